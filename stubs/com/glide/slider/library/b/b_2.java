/* Stand-in for the image slider library's default slide (not served): Glide loads its image. */
package com.glide.slider.library.b;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class b_2 extends a_2 {
    public b_2(Context context) {
        super(context);
    }

    public View getView() {
        ImageView view = new ImageView(context);
        view.setBackgroundColor(background);
        view.setContentDescription(description);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(image).apply(options).into(view);
        listenForTaps(view);
        return view;
    }
}
