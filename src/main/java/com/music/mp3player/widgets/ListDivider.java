/*
 * An item decoration that, for orientation 1, reserves the drawable's intrinsic height below each
 * row and paints the drawable in that gap across the list's padded width. Any other orientation
 * gets neither a gap nor a drawing.
 */
package com.music.mp3player.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Draws a drawable between the rows of a vertical list (orientation 1) and leaves room for it. */
public class ListDivider extends RecyclerView.ItemDecoration {
    private static final int VERTICAL = 1;
    private final Drawable divider;
    private final int orientation;

    public ListDivider(Context context, int orientation, int drawable) {
        this.divider = ContextCompat.getDrawable(context, drawable);
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (orientation != VERTICAL) {
            return;
        }
        // Stops one short of the last child, so no divider is painted after the final laid-out
        // row, though its gap is still reserved.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Starts below the row's bottom margin, inside the offset that getItemOffsets adds
            // after the margin.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, orientation == VERTICAL ? divider.getIntrinsicHeight() : 0);
    }
}
