/*
 * ButterKnife binder for More_application. The constructor looks up the three slider views by id
 * in the source view and assigns them to the target's fields; unbind() clears them again.
 */
package com.music.mp3player.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;

import stylishplayer.audio.mp3music.R;

public class More_application_ViewBinding implements Unbinder {
  private More_application target;

  public More_application_ViewBinding(More_application target, View source) {
    this.target = target;

    target.mDemoSlider1 = Utils.findRequiredViewAsType(source, R.id.slider1, "field 'mDemoSlider1'", SliderLayout.class);
    target.mDemoSlider2 = Utils.findRequiredViewAsType(source, R.id.slider2, "field 'mDemoSlider2'", SliderLayout.class);
    target.mDemoSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mDemoSlider'", SliderLayout.class);
  }

  @Override
  public void unbind() {
    More_application target = this.target;
    // A second unbind() throws, because the first one set target to null. Clearing this.target
    // before the fields also drops the binder's own reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDemoSlider1 = null;
    target.mDemoSlider2 = null;
    target.mDemoSlider = null;
  }
}
