package com.music.mp3player.activities;

import android.view.View;

import butterknife.Unbinder;

import com.glide.slider.library.SliderLayout;

import stylishplayer.audio.mp3music.R;

public class More_application_ViewBinding implements Unbinder {
  private More_application target;

  public More_application_ViewBinding(More_application target, View source) {
    this.target = target;

    target.mDemoSlider1 = butterknife.a.a_2.a(source, R.id.slider1, "field 'mDemoSlider1'", SliderLayout.class);
    target.mDemoSlider2 = butterknife.a.a_2.a(source, R.id.slider2, "field 'mDemoSlider2'", SliderLayout.class);
    target.mDemoSlider = butterknife.a.a_2.a(source, R.id.slider, "field 'mDemoSlider'", SliderLayout.class);
  }

}
