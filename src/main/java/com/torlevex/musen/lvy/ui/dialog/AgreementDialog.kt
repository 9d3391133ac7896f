/*
 * Shows an agreement prompt whose text links to the user agreement and privacy policy pages.
 * Agreeing stores the flag through SPUtils, posts a MyEvent with code 0x111 on the default
 * EventBus, and closes the dialog. Disagreeing finishes all activities.
 */
package com.torlevex.musen.lvy.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.torlevex.musen.R
import com.torlevex.musen.lvy.event.MyEvent
import com.torlevex.musen.lvy.ui.activity.WebViewAct
import com.torlevex.musen.lvy.ui.dialog.base.CenterDialog
import com.torlevex.musen.utils.SPUtils

import kotlinx.android.synthetic.main.dialog_agreement.view.*

import org.greenrobot.eventbus.EventBus

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

class AgreementDialog (context: Context?) : CenterDialog(context!!) {

    /**
     * With both flags cleared, back presses and outside taps do nothing, so the only way out is
     * one of the two buttons.
     */
    init {
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    override fun initView(): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null)

        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight hides the default press background on a tapped link.
        view.tv_content.movementMethod = LinkMovementMethod.getInstance()
        view.tv_content.highlightColor = ColorUtils.getColor(R.color.transparent)
        view.tv_content.text = contentData().create()

        view.tv_disagree.onClick {
            ActivityUtils.finishAllActivities()
        }

        view.tv_agree.onClick {
            SPUtils.setAgreement("1")
            EventBus.getDefault().post(MyEvent().apply { this.code = 0x111 })
            dismissDialog()
        }

        return view
    }

    /**
     * Each style call applies to the segment appended just before it, so every setForegroundColor
     * and setFontSize follows its own text. The true flag gives the size in sp.
     */
    private fun contentData(): SpanUtils {
        val utils = SpanUtils()

        utils.append("感谢您下载并使用${AppUtils.getAppName()}！我们非常重视您的个人信息和隐私保护。\n为了更好的保障您的权益，请您认真阅读")
        utils.setForegroundColor(Color.parseColor("#8a95a9"))
        utils.setFontSize(15, true)



        utils.append("《用户协议》").setForegroundColor(ColorUtils.getColor(R.color.colorPrimary)).setFontSize(16, true)
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens WebViewAct with this title and pageType 2. The privacy link below
                        // differs only in its title and in pageType 3.
                        context.startActivity<WebViewAct>("titleName" to "用户协议", "pageType" to 2)
                    }

                    // Only the colour is set here, so the link keeps the primary colour and the
                    // default underline is not drawn.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ColorUtils.getColor(R.color.colorPrimary)
                    }
                })

        utils.append("和").setForegroundColor(Color.parseColor("#8a95a9")).setFontSize(15, true)

        utils.append("《隐私政策》").setForegroundColor(ColorUtils.getColor(R.color.colorPrimary)).setFontSize(16, true)
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        context.startActivity<WebViewAct>("titleName" to "隐私政策", "pageType" to 3)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ColorUtils.getColor(R.color.colorPrimary)
                    }
                })

        utils.append("的全部内容，同意并接受全部条款后开始使用我们的产品和服务。").setForegroundColor(Color.parseColor("#8a95a9")).setFontSize(15, true)

        return utils
    }

}
