package com.music.mp3player.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.music.mp3player.utils.AppUtils;

import java.util.ArrayList;

import stylishplayer.audio.mp3music.R;

/**
 * Shows three sliders of app images; tapping a slide opens the page for the package name stored on
 * that slide.
 */
public class More_application extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, com.glide.slider.library.b.a_2.b_2 {

    @BindView(R.id.slider)
    com.glide.slider.library.SliderLayout mDemoSlider;
    @BindView(R.id.slider1)
    com.glide.slider.library.SliderLayout mDemoSlider1;
    @BindView(R.id.slider2)
    com.glide.slider.library.SliderLayout mDemoSlider2;

    public Context context;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // No navigation item is handled, so false is always returned.
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_layout);
        // Set before binding and setup because every slide is constructed with this context.
        context=this;
        // Binding must come before the setup calls, which dereference the three slider fields.
        ButterKnife.bind(this);

        // Each setup method fills one slider; the three differ only in the target slider and the
        // list contents.
        setupBrowserSlider();
        setupPlayerSlider();
        setupConverterSlider();

    }

    private void setupBrowserSlider() {
        mDemoSlider.b();

        // The two lists are parallel: image i belongs to package name i. Adding to one list
        // without the other pairs images with the wrong package, or throws
        // IndexOutOfBoundsException when the image list is longer.
        ArrayList<Integer> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();



        arrayList.add(R.drawable.browser_application);
        arrayList2.add("com.defaultbrowser.fastbrowser");

        arrayList.add(R.drawable.facebook_downloader);
        arrayList2.add("com.facebookvideo.instagramvideo.videodownloader");




        arrayList.add(R.drawable.pvp);
        arrayList2.add("videoplayer.videovault.privatelocker");

        arrayList.add(R.drawable.face_book_downloader);
        arrayList2.add("com.facebookvideodownloader.fbvideo");





        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        // The loop is bounded by the image list alone, so the package list must be at least as
        // long.
        for (int i = 0; i < arrayList.size(); i++) {
            com.glide.slider.library.b.b_2 textSliderView = new com.glide.slider.library.b.b_2(context);
            textSliderView
                    .a(arrayList.get(i))
                    .a((String) null)
                    .a(requestOptions)
                    .b(0)
                    .a(false)
                    .a(this);
            // A fresh Bundle is attached to each slide before d() is written to, and the click
            // handler reads the package name back from it.
            textSliderView.a(new Bundle());
            // Each slide carries the package name of the app it shows
            textSliderView.d().putString("extra", arrayList2.get(i));
            mDemoSlider.a((com.glide.slider.library.b.a_2) textSliderView);
        }
        mDemoSlider.setPresetTransformer(SliderLayout.b_2.Accordion);
        mDemoSlider.setPresetIndicator(SliderLayout.a_2.Center_Bottom);
        mDemoSlider.setCustomAnimation(new com.glide.slider.library.a.b_2());
        mDemoSlider.setDuration(2000);
    }


    /**
     * Same steps as setupBrowserSlider, applied to mDemoSlider1; keep both lists the same length.
     */
    private void setupPlayerSlider() {
        mDemoSlider1.b();

        ArrayList<Integer> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();

        arrayList.add(R.drawable.mp3player);
        arrayList2.add("musicplayer.audio.mp3player");

        arrayList.add(R.drawable.videophoto);
        arrayList2.add("com.videotophoto");

        arrayList.add(R.drawable.photomovie);
        arrayList2.add("com.examplestudio.photomoviecreate");

        arrayList.add(R.drawable.videomp3);
        arrayList2.add("com.extractmp3.extractaudio");

        arrayList.add(R.drawable.videocutter_convert);
        arrayList2.add("com.examplestudio.videoconverter");

        arrayList.add(R.drawable.photmovieeditor);
        arrayList2.add("com.examplestudio.videocreator");

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        for (int i = 0; i < arrayList.size(); i++) {
            com.glide.slider.library.b.b_2 textSliderView = new com.glide.slider.library.b.b_2(context);
            textSliderView
                    .a(arrayList.get(i))
                    .a((String) null)
                    .a(requestOptions)
                    .b(0)
                    .a(false)
                    .a(this);
            textSliderView.a(new Bundle());
            textSliderView.d().putString("extra", arrayList2.get(i));
            mDemoSlider1.a((com.glide.slider.library.b.a_2) textSliderView);
        }
        mDemoSlider1.setPresetTransformer(SliderLayout.b_2.Accordion);
        mDemoSlider1.setPresetIndicator(SliderLayout.a_2.Center_Bottom);
        mDemoSlider1.setCustomAnimation(new com.glide.slider.library.a.b_2());
        mDemoSlider1.setDuration(2000);
    }


    /**
     * Same steps as setupBrowserSlider, applied to mDemoSlider2; keep both lists the same length.
     */
    private void setupConverterSlider() {
        mDemoSlider2.b();

        ArrayList<Integer> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();

        arrayList.add(R.drawable.video_converter);
        arrayList2.add("com.videocutter.videoconverter");

        arrayList.add(R.drawable.converter);
        arrayList2.add("com.mp3.audio.converter");

        arrayList.add(R.drawable.music_player);
        arrayList2.add("com.music.freemp3.audioplayer");

        arrayList.add(R.drawable.video_photo_converter);
        arrayList2.add("com.imageconverter.videotoimageconverter");

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        for (int i = 0; i < arrayList.size(); i++) {
            com.glide.slider.library.b.b_2 textSliderView = new com.glide.slider.library.b.b_2(context);
            textSliderView
                    .a(arrayList.get(i))
                    .a((String) null)
                    .a(requestOptions)
                    .b(0)
                    .a(false)
                    .a(this);
            textSliderView.a(new Bundle());
            textSliderView.d().putString("extra", arrayList2.get(i));
            mDemoSlider2.a((com.glide.slider.library.b.a_2) textSliderView);
        }
        mDemoSlider2.setPresetTransformer(SliderLayout.b_2.Accordion);
        mDemoSlider2.setPresetIndicator(SliderLayout.a_2.Center_Bottom);
        mDemoSlider2.setCustomAnimation(new com.glide.slider.library.a.b_2());
        mDemoSlider2.setDuration(2000);
    }

    /**
     * Called for the slides because each slide was given this activity through .a(this).
     */
    @Override
    public void a(com.glide.slider.library.b.a_2 baseSliderView) {
        Bundle bundle = baseSliderView.d();
        // A slide without a bundle is ignored.
        if (bundle != null) {
            String extra = bundle.getString("extra");
            // extra is null when the bundle has no "extra" key; it is passed on unchanged.
            AppUtils.openAppPage(context, extra);
        }

    }


}
