package com.music.mp3player.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.appthemeengine.a.a_2;

/** Applies the theme that a themed activity asks for before its views are made. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this instanceof a_2) {
            setTheme(((a_2) this).B_());
        }
        super.onCreate(savedInstanceState);
    }

    /** Refresh hook for subclasses; nothing to refresh here. */
    public void f() {
    }
}
