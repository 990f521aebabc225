/*
 * Stand-in for the image slider library's slider (not served): shows one slide at a time and
 * moves to the next every duration; transformer, indicator and animation are kept as set.
 */
package com.glide.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    public enum b_2 { Accordion }

    public enum a_2 { Center_Bottom }

    private final List<View> slides = new ArrayList<>();
    private int current;
    private long duration;
    private b_2 transformer;
    private a_2 indicator;
    private com.glide.slider.library.a.b_2 animation;
    private final Runnable next = new Runnable() {
        public void run() {
            show((current + 1) % slides.size());
            postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b() {
        removeCallbacks(next);
        slides.clear();
        removeAllViews();
    }

    public void a(com.glide.slider.library.b.a_2 slide) {
        slides.add(slide.getView());
        if (slides.size() == 1) {
            show(0);
        }
    }

    private void show(int index) {
        current = index;
        removeAllViews();
        // Only the current slide is a child, so getChildAt(0) is that slide; the library's slider
        // instead keeps its slides inside a pager.
        addView(slides.get(index), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresetTransformer(b_2 transformer) {
        this.transformer = transformer;
    }

    public void setPresetIndicator(a_2 indicator) {
        this.indicator = indicator;
    }

    public void setCustomAnimation(com.glide.slider.library.a.b_2 animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        removeCallbacks(next);
        postDelayed(next, duration);
    }
}
