/* Stand-in for the image slider library's slide (not served): what it shows and who hears its taps. */
package com.glide.slider.library.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;

public abstract class a_2 {
    public interface b_2 {
        void a(a_2 slide);
    }

    protected final Context context;
    protected int image;
    protected String description;
    protected RequestOptions options;
    protected int background;
    protected boolean loadingIndicator;
    private b_2 listener;
    private Bundle bundle;

    protected a_2(Context context) {
        this.context = context;
    }

    public a_2 a(int image) {
        this.image = image;
        return this;
    }

    public a_2 a(String description) {
        this.description = description;
        return this;
    }

    public a_2 a(RequestOptions options) {
        this.options = options;
        return this;
    }

    public a_2 b(int backgroundColor) {
        this.background = backgroundColor;
        return this;
    }

    public a_2 a(boolean loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
        return this;
    }

    public a_2 a(b_2 listener) {
        this.listener = listener;
        return this;
    }

    public a_2 a(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle d() {
        return bundle;
    }

    /** The slide's view; a tap on it is handed to the listener. */
    public abstract View getView();

    protected void listenForTaps(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(a_2.this);
                }
            }
        });
    }
}
