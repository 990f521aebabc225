/*
 * Stand-in for the licences dialog library (not served): builds the dialog on the support
 * library's AlertDialog, the heading, then each library's name, address and licence.
 */
package com.d.a;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;

public class d {
    private final AlertDialog.Builder builder;
    private final StringBuilder text = new StringBuilder();
    private int background;

    public d(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    public d a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public d a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public d b(int backgroundColor) {
        background = backgroundColor;
        return this;
    }

    public d b(String heading) {
        text.append(heading).append("\n\n");
        return this;
    }

    public d b(a_2 library) {
        text.append(library.name.trim()).append('\n').append(library.url).append('\n').append(library.licence.name).append("\n\n");
        return this;
    }

    public d a(int text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog b() {
        AlertDialog dialog = builder.setMessage(text.toString().trim()).show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(background));
        return dialog;
    }
}
