/*
 * Builds a dialog centered on screen around a view the subclass supplies, and a tap outside the
 * dialog closes it. The constructor builds everything at once, so initView runs inside the
 * superclass constructor, before the subclass's field initializers. Show, dismiss and cancel act
 * only when the activity from BaseActivity.getInstance is not finishing and the dialog's showing
 * state suits the call.
 */
package com.torlevex.musen.lvy.ui.dialog.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.torlevex.musen.R
import com.torlevex.musen.lvy.base.BaseActivity

abstract class CenterDialog {

    protected var context: Context
    protected lateinit var dialog: Dialog

    constructor(context: Context) {
        this.context = context
        init()
    }

    private fun init() {
        dialog = Dialog(context, R.style.transparentFrameWindowStyle)
        // This is integer math, so a screen 1080 pixels wide gives 1080 * 4 / 5 = 864 pixels, and
        // the height follows the content.
        val layoutParams = LinearLayout.LayoutParams(
            ScreenUtils.getScreenWidth() * 4 / 5,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.setContentView(initView(), layoutParams)
        val window = dialog.window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
        }
        dialog.setCanceledOnTouchOutside(true)
    }

    abstract fun initView(): View

    fun showDialog() {
        if (!BaseActivity.getInstance().isFinishing() && !dialog.isShowing()) {
            dialog.show()
        }
    }

    fun dismissDialog() {
        if (!BaseActivity.getInstance().isFinishing() && dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    fun cancelDialog() {
        if (!BaseActivity.getInstance().isFinishing() && dialog.isShowing()) {
            dialog.cancel()
        }
    }

    fun isShowing(): Boolean {
        return dialog.isShowing()
    }
}
