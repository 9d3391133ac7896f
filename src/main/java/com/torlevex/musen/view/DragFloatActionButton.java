/*
 * Image view that the user can drag inside its parent and that also acts as a button. A down event
 * records the finger's raw screen point and the view's position. A move past the system touch slop
 * switches to drag mode, and the view is then placed at its start position plus the finger offset,
 * clamped to the parent. An up event without a drag fires performClick.
 */
package com.torlevex.musen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button that follows the finger inside its parent. A touch that does not move beyond the
 * touch slop is a click.
 */
public class DragFloatActionButton extends AppCompatImageView {

    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the view moves under the finger, which would shift
     * view-local coordinates.
     */
    private float downRawX, downRawY;
    private float startX, startY;
    private boolean isDrag;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every handled action returns true, so the view keeps receiving the rest of the
                // gesture.
                isDrag = false;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Distance is measured from the down point: with a slop of 16 px, a move of (10,
                // 13) gives 16.4 and starts the drag. Once set, isDrag stays true until the next
                // down event.
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                    setPressed(false);
                }
                if (isDrag) {
                    moveTo(startX + dx, startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!isDrag) {
                    performClick();
                }
                return true;
            // A cancelled gesture only clears the pressed state and never clicks.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 限制在父布局内
     */
    private void moveTo(float x, float y) {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Clamps x to the range 0 to parent width minus own width: a parent of 1080 and a
            // button of 150 keep x within 0..930. If the button is wider than the parent, the
            // upper bound is negative and max pins x to 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
