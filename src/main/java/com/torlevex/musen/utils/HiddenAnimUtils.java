/*
 * Expands or collapses a view by animating its layout height between 0 and a fixed pixel height,
 * and can also rotate an arrow view. toggle reads the current visibility to choose a direction. To
 * open, it sets height 0, shows the view and grows it. To close, it shrinks the view from its
 * laid-out height and hides it once the animator ends. Both directions use one animator factory
 * that writes each value into the view's LayoutParams.
 */
package com.torlevex.musen.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens a GONE view to the given height, or closes a visible one to 0 and GONE.
 * mode 0: the second view is only the view that was tapped and stays as it is.
 * mode 1: the second view is an arrow and turns 180° when open, back to 0° when closed.
 */
public class HiddenAnimUtils {

    /**
     * The height animator and the arrow rotation both use this duration, so they finish together.
     */
    private static final long DURATION = 300;

    private final View hideView;
    private final View arrowView;
    private final int mHeight;
    private final int mode;

    public static HiddenAnimUtils newInstance(Context context, View hideView, View arrowView, int height, int mode) {
        return new HiddenAnimUtils(context, hideView, arrowView, height, mode);
    }

    private HiddenAnimUtils(Context context, View hideView, View arrowView, int height, int mode) {
        this.hideView = hideView;
        this.arrowView = arrowView;
        this.mode = mode;
        // Converts the dp argument to pixels, rounded to nearest: 100 dp at density 2.0 gives
        // 200.5, which is cast to 200.
        float density = context.getResources().getDisplayMetrics().density;
        mHeight = (int) (density * height + 0.5f);
    }

    public void toggle() {
        // Only GONE counts as closed; VISIBLE or INVISIBLE both lead to closing.
        boolean open = hideView.getVisibility() == View.GONE;
        if (mode == 1 && arrowView != null) {
            arrowView.animate().rotation(open ? 180f : 0f).setDuration(DURATION).start();
        }
        if (open) {
            animateOpen();
        } else {
            animateClose();
        }
    }

    private void animateOpen() {
        // The height is zeroed before the view is made visible, so it does not show at full size
        // for one frame before the first update.
        hideView.getLayoutParams().height = 0;
        hideView.setVisibility(View.VISIBLE);
        createDropAnimator(0, mHeight).start();
    }

    private void animateClose() {
        // Starts from the current laid-out height rather than mHeight, so a view caught at another
        // height still collapses from where it is.
        int origHeight = hideView.getHeight();
        ValueAnimator animator = createDropAnimator(origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view becomes GONE only after the animation ends, and the next toggle reads
                // that as closed.
                hideView.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private ValueAnimator createDropAnimator(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = hideView.getLayoutParams();
                // setLayoutParams requests a new layout; changing the height field alone would not
                // resize the view.
                layoutParams.height = (int) animation.getAnimatedValue();
                hideView.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
