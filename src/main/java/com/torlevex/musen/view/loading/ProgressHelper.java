/*
 * Remembers a bar colour and pushes it to a ProgressWheel whenever either the colour or the wheel
 * is set, so the two setters can be called in either order.
 */
package com.torlevex.musen.view.loading;

import android.content.Context;
import android.graphics.Color;

/**
 * Keeps the bar colour of a ProgressWheel, also when the wheel is attached later.
 */
public class ProgressHelper {

    private ProgressWheel mProgressWheel;
    private int mBarColor;

    public ProgressHelper(Context ctx) {
        // Starts with the same colour the wheel draws by default.
        mBarColor = Color.parseColor("#46AFFF");
    }

    public void setProgressWheel(ProgressWheel progressWheel) {
        mProgressWheel = progressWheel;
        updatePropsIfNeed();
    }

    public void setBarColor(int barColor) {
        mBarColor = barColor;
        updatePropsIfNeed();
    }

    private void updatePropsIfNeed() {
        // Skips the call when the colours already match, which avoids an extra invalidate on the
        // wheel.
        if (mProgressWheel != null && mProgressWheel.getBarColor() != mBarColor) {
            mProgressWheel.setBarColor(mBarColor);
        }
    }
}
