/*
 * Binds home-screen history records into the same row layout as the appointment list, with the
 * avatar, name, age, time, a fixed button label and a gender icon. A status label is also shown,
 * and its text and colour follow terYuliu4.
 */
package com.torlevex.musen.lvy.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torlevex.musen.R
import com.torlevex.musen.android.bean.HomeHistoryBean
import com.torlevex.musen.lvy.utils.GlideUtils

class HomeHistoryAdapter(data: List<HomeHistoryBean>?) : BaseQuickAdapter<HomeHistoryBean, BaseViewHolder>(R.layout.item_appointment1, data) {

    override fun convert(helper: BaseViewHolder, item: HomeHistoryBean) {
        val imgAvatar = helper.getView<ImageView>(R.id.img_avatar)
        val tvIsTest = helper.getView<TextView>(R.id.tv_is_test)
        val tvName = helper.getView<TextView>(R.id.tv_name)

        GlideUtils.show(mContext, item.terStuimage, imgAvatar, R.drawable.default_avatar)

        helper.setText(R.id.tv_right_btn, "查看")
                .setText(R.id.tv_name, item.terStuname)
                .setText(R.id.tv_age, item.terAge)
                .setText(R.id.tv_time, item.terCreatetime)

        // Visibility is set on every bind because rows are recycled. The branch below rewrites
        // both the text and the colour each time, so nothing stale carries over from a previous
        // row.
        tvIsTest.visibility = View.VISIBLE

        //1代表已经体测过
        if ("1" == item.terYuliu4) {
            tvIsTest.setTextColor(Color.parseColor("#ff5a5a"))
            tvIsTest.text = "已测完"
        } else {
            tvIsTest.setTextColor(Color.parseColor("#58e07e"))
            tvIsTest.text = "未测完"
        }

        // Unlike AppointmentAdapter, sex is compared as a number here: only 0 gives the girl icon,
        // and every other value gives the boy icon.
        tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0,
                if (item.terStusex == 0) R.drawable.item_girl else R.drawable.item_boy, 0  //terStusex 0代表女，其他代表男
        )

    }
}
