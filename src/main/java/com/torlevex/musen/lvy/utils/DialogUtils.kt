/*
 * Shows styled confirmation dialogs on NormalDialog, with either a cancel and confirm pair or a
 * single confirm button. A confirm tap goes to one callback stored on this singleton. The callback
 * is a single shared field, so setting it replaces it for every dialog already on screen. Both
 * show methods return the object itself, so a callback can be set after the dialog is shown. The
 * listeners read the field only when the button is tapped.
 */
package com.torlevex.musen.lvy.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import com.blankj.utilcode.util.ColorUtils
import com.flyco.dialog.listener.OnBtnClickL
import com.flyco.dialog.widget.NormalDialog
import com.torlevex.musen.R

object DialogUtils {

    /**
     * Called after the confirm button has already dismissed the dialog.
     */
    interface MyCallback {
        fun okBtnClick()
    }

    /**
     * Null means confirm only closes the dialog. It is not reset after a tap, so the same callback
     * also fires for later dialogs until it is replaced.
     */
    private var myCallback: MyCallback? = null

    fun setMyCallback(myCallback: MyCallback?) {
        this.myCallback = myCallback
    }

    /**
     * 显示Dialog
     * content 内容
     * isShowTitle dialog是否showTitle
     * titleText 标题内容
     * cancelBtnText 取消文字信息
     * okBtnText 确定文字信息
     */
    fun showDialog(mContext: Context
                   , content: String
                   , isShowTitle: Boolean = true
                   , titleText: String = "温馨提示"
                   , cancelBtnText: String = "取消"
                   , okBtnText: String = "确定"
                   , isCancelable: Boolean= true
    ): DialogUtils {

        // Each call builds a new dialog. The builder chain styles it and ends with show(), so
        // cancelability and listeners are attached to a dialog that is already visible.
        val dialog = NormalDialog(mContext)

        dialog.bgColor(ColorUtils.getColor(R.color.white))
                .isTitleShow(isShowTitle)
                .title(titleText)
                .titleTextColor(ColorUtils.getColor(R.color.color_666))
                .titleTextSize(17f)
                .btnNum(2)
                .content(content)
                .contentGravity(Gravity.CENTER)
                .contentTextSize(16f)
                .contentTextColor(ColorUtils.getColor(R.color.color_333))
                .dividerColor(ColorUtils.getColor(R.color.color_E6))//设置分割线的颜色
                .btnText(cancelBtnText, okBtnText)
                .btnTextSize(14f)
                .btnTextColor(Color.parseColor("#46AFFF"), Color.parseColor("#46AFFF"))
                .btnPressColor(ColorUtils.getColor(R.color.color_F7))
                .cornerRadius(6f)
                .widthScale(0.8f)
                .show()

        // One flag governs both outside touches and the back key. It defaults to true here, so
        // this dialog can close without either button firing.
        dialog.setCanceledOnTouchOutside(isCancelable)
        dialog.setCancelable(isCancelable)

        // Listener order matches the btnText order, so the first listener belongs to the
        // cancelBtnText button. It closes the dialog and never calls the callback.
        val cancelListener = OnBtnClickL {
            dialog.dismiss()
        }
        val okListener = OnBtnClickL {
            dialog.dismiss()
            // The field is read at tap time, so DialogUtils.showDialog(ctx,
            // "...").setMyCallback(cb) still delivers the tap to cb.
            myCallback?.okBtnClick()

        }
        dialog.setOnBtnClickL(cancelListener, okListener)

        return this
    }

    /**
     * 显示Dialog one
     * content 内容
     * isShowTitle dialog是否showTitle
     * titleText 标题内容
     * okBtnText 确定文字信息
     */
    fun showDialogOne(mContext: Context
                   , content: String
                   , isShowTitle: Boolean = true
                   , titleText: String = "温馨提示"
                   , okBtnText: String = "确定"
                   , isCancelable: Boolean= false
    ): DialogUtils {

        // Single-button variant with a darker title colour than showDialog.
        val dialog = NormalDialog(mContext)

        dialog.bgColor(ColorUtils.getColor(R.color.white))
                .isTitleShow(isShowTitle)
                .title(titleText)
                .titleTextColor(ColorUtils.getColor(R.color.color_333))
                .titleTextSize(17f)
                .btnNum(1)
                .content(content)
                .contentGravity(Gravity.CENTER)
                .contentTextSize(16f)
                .contentTextColor(ColorUtils.getColor(R.color.color_333))
                .dividerColor(ColorUtils.getColor(R.color.color_E6))//设置分割线的颜色
                .btnText(okBtnText)
                .btnTextSize(14f)
                .btnTextColor(Color.parseColor("#46AFFF"))
                .btnPressColor(ColorUtils.getColor(R.color.color_F7))
                .cornerRadius(6f)
                .widthScale(0.8f)
                .show()

        // The default is false here, so the user must tap the button to leave the dialog.
        dialog.setCanceledOnTouchOutside(isCancelable)
        dialog.setCancelable(isCancelable)

        val okListener = OnBtnClickL {
            dialog.dismiss()
            myCallback?.okBtnClick()

        }
        // Only one listener is given, matching btnNum(1).
        dialog.setOnBtnClickL(okListener)

        return this
    }

}
