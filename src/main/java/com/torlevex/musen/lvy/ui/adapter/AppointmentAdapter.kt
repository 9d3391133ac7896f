/*
 * Fills each appointment row of the shared item_appointment1 layout: the avatar through GlideUtils
 * with a default fallback, the name, age and time text, a fixed button label, and a gender icon
 * after the name.
 */
package com.torlevex.musen.lvy.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torlevex.musen.R
import com.torlevex.musen.android.bean.AppointmentBean
import com.torlevex.musen.lvy.utils.GlideUtils

class AppointmentAdapter(data: List<AppointmentBean.RowsBean>?) : BaseQuickAdapter<AppointmentBean.RowsBean, BaseViewHolder>(R.layout.item_appointment1, data) {

    override fun convert(helper: BaseViewHolder, item: AppointmentBean.RowsBean) {
        val imgAvatar = helper.getView<ImageView>(R.id.img_avatar)
        val tvName = helper.getView<TextView>(R.id.tv_name)

        GlideUtils.show(mContext, item.arStuimage, imgAvatar, R.drawable.default_avatar)

        helper.setText(R.id.tv_right_btn, "体测")
                .setText(R.id.tv_name, item.arStuname)
                .setText(R.id.tv_age, item.arAge)
                .setText(R.id.tv_time, item.arCreatetime)

        // Only the exact string "0" gives the girl icon; null, empty or any other value shows the
        // boy icon.
        tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0,
                if (item.arStusex == "0") R.drawable.item_girl else R.drawable.item_boy, 0  //arStusex“0“代表女，”1“代表男
        )

    }
}
