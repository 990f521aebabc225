/*
 * Shows the app's library credits as soon as the activity is created, by chaining calls on a `d`
 * object built with this activity and `R.style.DialogStyle`. The chain passes the "Licenses" text,
 * the theme's primary colour, a "Library Files:" label and a series of a_2 entries, each made from
 * a library name, a link and a b_2 constant. The OK button's listener finishes the activity.
 */
package com.music.mp3player.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.d.a.b_2;
import com.d.a.d;

import stylishplayer.audio.mp3music.R;

public class MainActivity_license extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Entries keep the order of the calls. Two names end with "\n", which stays part of the
        // text passed in. The last two entries use b_2.b where all the others use b_2.a.
        new d(this, R.style.DialogStyle)
                .a("Licenses")
                .a(true)
                .b(ContextCompat.getColor(this, R.color.colorPrimary))
                .b("Library Files:")
                .b(new com.d.a.a_2("Android Support Libraries", "https://developer.android.com/topic/libraries/support-library/index.html", b_2.a))
                .b(new com.d.a.a_2("Android-ObservableScrollView\n", "https://github.com/ksoichiro/Android-ObservableScrollView/blob/master/LICENSE.txt", b_2.a))
                .b(new com.d.a.a_2("Library-ColorPicker", "https://github.com/xdtianyu/ColorPicker/blob/master/LICENSE", b_2.a))
                .b(new com.d.a.a_2("Library-Pop", "https://github.com/00ec454/pop/blob/master/LICENSE", b_2.a))
                .b(new com.d.a.a_2("Library-android-autofittextview", "https://github.com/grantland/android-autofittextview/blob/master/LICENSE.txt", b_2.a))
                .b(new com.d.a.a_2("Library-Retrofit", "https://github.com/square/retrofit/blob/master/LICENSE.txt", b_2.a))
                .b(new com.d.a.a_2("Library-okhttp", "https://github.com/square/okhttp/tree/master/okhttp", b_2.a))
                .b(new com.d.a.a_2("Library-gson", "https://github.com/google/gson/blob/master/LICENSE", b_2.a))
                .b(new com.d.a.a_2("Library-AppIntro", "https://github.com/apl-devs/AppIntro/blob/master/LICENSE", b_2.a))
                .b(new com.d.a.a_2("Library-android-ringtone-picker\n", "https://github.com/kevalpatel2106/android-ringtone-picker/blob/master/LICENSE", b_2.a))
                .b(new com.d.a.a_2("Library-android-audio-visualizer", "https://github.com/GautamChibde/android-audio-visualizer/blob/master/LICENSE", b_2.a))
                .b(new com.d.a.a_2("Library-afollestad/material-dialogs", "https://github.com/afollestad/material-dialogs/blob/master/LICENSE.txt", b_2.b))
                .b(new com.d.a.a_2("Library-License", "https://github.com/marcoscgdev/Licenser/blob/master/LICENSE", b_2.b))
                .a(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // onCreate sets no content view, so finishing here leaves nothing of this
                        // screen behind once OK is pressed.
                        finish();
                    }
                })

                .b();
    }


}
