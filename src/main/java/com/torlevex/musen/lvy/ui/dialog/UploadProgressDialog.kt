/*
 * Builds a centred dialog that cannot be cancelled, holding a title TextView and a
 * CircleProgressView that callers update through public fields.
 */
package com.torlevex.musen.lvy.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.king.view.circleprogressview.CircleProgressView
import com.torlevex.musen.R

class UploadProgressDialog(context: Context?) : Dialog(context!!, R.style.transparentFrameWindowStyle) {

    var tvTitle: TextView
    var cpv: CircleProgressView

    init {
        setContentView(R.layout.dialog_uoload_progress)

        // window is null-checked before its gravity is changed, and the attributes are assigned
        // back so the change takes effect.
        val window = window
        if (window != null) {
            val wl = window.attributes
            wl.gravity = Gravity.CENTER //设置重力
            window.attributes = wl
        }

        tvTitle = findViewById(R.id.tv_title)
        cpv = findViewById(R.id.cpv)

        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}
