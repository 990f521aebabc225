/*
 * Fills three image sliders with slides for other apps and opens an app's page when a slide is
 * tapped. onCreate inflates ad_layout, binds the three SliderLayout fields through ButterKnife,
 * then runs one setup method per slider. Each setup method pairs a drawable list with a
 * package-name list by index and builds one slide per pair. It stores the package name in that
 * slide's Bundle under "extra" and passes this activity, which implements the slider's b_2
 * callback interface. The callback a(...) reads "extra" back and hands it with the stored context
 * to AppUtils.openAppPage.
 */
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

public class More_application extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, com.glide.slider.library.b.a_2.b_2 {

    /**
     * All three slider fields stay null until ButterKnife.bind runs in onCreate; the binder throws
     * if any of the three ids cannot be found in the inflated layout.
     */
    @BindView(R.id.slider)
    com.glide.slider.library.SliderLayout mDemoSlider;
    @BindView(R.id.slider1)
    com.glide.slider.library.SliderLayout mDemoSlider1;
    @BindView(R.id.slider2)
    com.glide.slider.library.SliderLayout mDemoSlider2;

    /**
     * Assigned to this activity in onCreate before any setup method runs; every slide is built
     * with it, and the tap callback passes it to openAppPage.
     */
    public Context context;

    /**
     * Always returns false, so a selected navigation item is not shown as checked and the
     * selection has no effect here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_layout);
        context=this;
        // Binding has to come after setContentView, so the ids can be found, and before the setup
        // calls, which dereference the slider fields.
        ButterKnife.bind(this);

        setupBrowserSlider();
        setupPlayerSlider();
        setupConverterSlider();

    }

    private void setupBrowserSlider() {
        mDemoSlider.b();

        // images and packageNames are parallel lists: index i in one describes the same app as
        // index i in the other, so entries must be added in pairs. With four pairs here, the loop
        // builds four slides.
        ArrayList<Integer> images = new ArrayList<>();
        ArrayList<String> packageNames = new ArrayList<>();



        images.add(R.drawable.browser_application);
        packageNames.add("com.defaultbrowser.fastbrowser");

        images.add(R.drawable.facebook_downloader);
        packageNames.add("com.facebookvideo.instagramvideo.videodownloader");




        images.add(R.drawable.pvp);
        packageNames.add("videoplayer.videovault.privatelocker");

        images.add(R.drawable.face_book_downloader);
        packageNames.add("com.facebookvideodownloader.fbvideo");





        // One centerCrop RequestOptions object is shared by every slide of this slider.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        for (int i = 0; i < images.size(); i++) {
            com.glide.slider.library.b.b_2 textSliderView = new com.glide.slider.library.b.b_2(context);
            textSliderView
                    .a(images.get(i))
                    .a((String) null)
                    .a(requestOptions)
                    .b(0)
                    .a(false)
                    .a(this);
            // The slide gets a fresh Bundle before d() is read on the next line; the tap callback
            // later reads the same "extra" key back from d().
            textSliderView.a(new Bundle());
            // Each slide carries the package name of the app it shows
            textSliderView.d().putString("extra", packageNames.get(i));
            mDemoSlider.a(textSliderView);
        }
        // Transition, indicator position, custom animation and a duration of 2000 are applied
        // after all slides have been added.
        mDemoSlider.setPresetTransformer(SliderLayout.b_2.Accordion);
        mDemoSlider.setPresetIndicator(SliderLayout.a_2.Center_Bottom);
        mDemoSlider.setCustomAnimation(new com.glide.slider.library.a.b_2());
        mDemoSlider.setDuration(2000);
    }


    /**
     * Same pattern as setupBrowserSlider, with six image and package pairs, filling mDemoSlider1.
     */
    private void setupPlayerSlider() {
        mDemoSlider1.b();

        ArrayList<Integer> images = new ArrayList<>();
        ArrayList<String> packageNames = new ArrayList<>();

        images.add(R.drawable.mp3player);
        packageNames.add("musicplayer.audio.mp3player");

        images.add(R.drawable.videophoto);
        packageNames.add("com.videotophoto");

        images.add(R.drawable.photomovie);
        packageNames.add("com.examplestudio.photomoviecreate");

        images.add(R.drawable.videomp3);
        packageNames.add("com.extractmp3.extractaudio");

        images.add(R.drawable.videocutter_convert);
        packageNames.add("com.examplestudio.videoconverter");

        images.add(R.drawable.photmovieeditor);
        packageNames.add("com.examplestudio.videocreator");

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        for (int i = 0; i < images.size(); i++) {
            com.glide.slider.library.b.b_2 textSliderView = new com.glide.slider.library.b.b_2(context);
            textSliderView
                    .a(images.get(i))
                    .a((String) null)
                    .a(requestOptions)
                    .b(0)
                    .a(false)
                    .a(this);
            textSliderView.a(new Bundle());
            textSliderView.d().putString("extra", packageNames.get(i));
            mDemoSlider1.a(textSliderView);
        }
        mDemoSlider1.setPresetTransformer(SliderLayout.b_2.Accordion);
        mDemoSlider1.setPresetIndicator(SliderLayout.a_2.Center_Bottom);
        mDemoSlider1.setCustomAnimation(new com.glide.slider.library.a.b_2());
        mDemoSlider1.setDuration(2000);
    }


    /**
     * Same pattern with four pairs, filling mDemoSlider2.
     */
    private void setupConverterSlider() {
        mDemoSlider2.b();

        ArrayList<Integer> images = new ArrayList<>();
        ArrayList<String> packageNames = new ArrayList<>();

        images.add(R.drawable.video_converter);
        packageNames.add("com.videocutter.videoconverter");

        images.add(R.drawable.converter);
        packageNames.add("com.mp3.audio.converter");

        images.add(R.drawable.music_player);
        packageNames.add("com.music.freemp3.audioplayer");

        images.add(R.drawable.video_photo_converter);
        packageNames.add("com.imageconverter.videotoimageconverter");

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        for (int i = 0; i < images.size(); i++) {
            com.glide.slider.library.b.b_2 textSliderView = new com.glide.slider.library.b.b_2(context);
            textSliderView
                    .a(images.get(i))
                    .a((String) null)
                    .a(requestOptions)
                    .b(0)
                    .a(false)
                    .a(this);
            textSliderView.a(new Bundle());
            textSliderView.d().putString("extra", packageNames.get(i));
            mDemoSlider2.a(textSliderView);
        }
        mDemoSlider2.setPresetTransformer(SliderLayout.b_2.Accordion);
        mDemoSlider2.setPresetIndicator(SliderLayout.a_2.Center_Bottom);
        mDemoSlider2.setCustomAnimation(new com.glide.slider.library.a.b_2());
        mDemoSlider2.setDuration(2000);
    }

    /**
     * Shared by all three sliders because every slide was given this activity. A slide whose d()
     * returns null is ignored.
     */
    @Override
    public void a(com.glide.slider.library.b.a_2 baseSliderView) {
        Bundle bundle = baseSliderView.d();
        if (bundle != null) {
            String extra = bundle.getString("extra");
            AppUtils.openAppPage(context, extra);
        }

    }


}
