package com.music.mp3player.widgets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drag and drop of a list's rows. A drag starts from a touch down on a row's handle view; while
 * the finger moves, the row is drawn over the list where the finger is; on release the listener
 * hears the row's position and the position where it was dropped, when they differ.
 */
public class DragSortRecycler extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    public interface OnItemMovedListener {
        void onItemMoved(int from, int to);
    }

    private int viewHandleId = -1;
    private OnItemMovedListener moveListener;
    private int draggedPosition = -1;
    private Bitmap draggedRow;
    private int fingerY;
    private int fingerOffsetInRow;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The drop position is read from the rows under the finger, so a redraw keeps it right.
            if (draggedPosition != -1) {
                recyclerView.invalidate();
            }
        }
    };

    public void setViewHandleId(int id) {
        viewHandleId = id;
    }

    public void setOnItemMovedListener(OnItemMovedListener listener) {
        moveListener = listener;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            if (draggedPosition == -1) {
                return false;
            }
            onTouchEvent(rv, e);
            return true;
        }
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        View handle = row == null ? null : row.findViewById(viewHandleId);
        if (handle == null || handle.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect handleBounds = new Rect();
        handle.getDrawingRect(handleBounds);
        rv.offsetDescendantRectToMyCoords(handle, handleBounds);
        if (!handleBounds.contains((int) e.getX(), (int) e.getY())) {
            return false;
        }
        draggedPosition = rv.getChildAdapterPosition(row);
        draggedRow = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(draggedRow));
        fingerY = (int) e.getY();
        fingerOffsetInRow = fingerY - row.getTop();
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        fingerY = (int) e.getY();
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int to = dropPosition(rv);
            int from = draggedPosition;
            draggedPosition = -1;
            draggedRow = null;
            if (action == MotionEvent.ACTION_UP && to != from && moveListener != null) {
                moveListener.onItemMoved(from, to);
            }
        }
        rv.invalidate();
    }

    /** The position of the row under the middle of the dragged row. */
    private int dropPosition(RecyclerView rv) {
        int middle = fingerY - fingerOffsetInRow + draggedRow.getHeight() / 2;
        int position = draggedPosition;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (i == 0 || middle >= child.getTop()) {
                position = rv.getChildAdapterPosition(child);
            }
        }
        return position;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (draggedRow != null) {
            canvas.drawBitmap(draggedRow, 0, fingerY - fingerOffsetInRow, null);
        }
    }
}
