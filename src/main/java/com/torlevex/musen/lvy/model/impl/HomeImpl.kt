/*
 * Sends home-screen requests to the server and turns the replies into calls on a listener. Each
 * request method clears the one shared parameter map, fills it, posts it to its own server path
 * through XUtils with commonCallback, and returns this. commonCallback parses the reply into a
 * ResBean and passes its resobj to _onSuccess or _onSuccessOther depending on its code. Failures
 * go to _onError, show a toast and dismiss the loading view of BaseActivity.getInstance().
 */
package com.torlevex.musen.lvy.model.impl

import com.blankj.utilcode.util.ToastUtils
import com.torlevex.musen.config.BuildConfig
import com.torlevex.musen.lvy.base.BaseActivity
import com.torlevex.musen.lvy.model.http.FastJsonUtils
import com.torlevex.musen.lvy.model.http.OnCallBack
import com.torlevex.musen.lvy.model.http.ResBean
import com.torlevex.musen.lvy.model.http.XUtils
import com.torlevex.musen.lvy.model.inter.IHome
import org.xutils.common.Callback
import java.util.HashMap

class HomeImpl : IHome {

    /**
     * Every use goes through a safe call, so while this is null no listener gets replies or
     * errors, though toasts and dismissLoading still run.
     */
    private var onCallBack: OnCallBack? = null
    /**
     * All requests reuse this map and each one clears it first, so a name left from an earlier
     * appointmentList never reaches agreement.
     */
    private val map: MutableMap<String, Any?> = HashMap()

    fun setOnCallBack(onCallBack: OnCallBack?) {
        this.onCallBack = onCallBack
    }

    override fun appointmentList(page: Int, rows: Int, arJluuid: String?, type: Int, name: String?): HomeImpl {
        map.clear()
        map["page"] = page
        map["rows"] = rows
        map["arJluuid"] = arJluuid
        map["type"] = type
        // name is sent only when it is non-null and holds text; otherwise the key is left out
        // rather than sent blank.
        if (name?.isNotEmpty() == true) {
            map["name"] = name
        }
        XUtils.post(BuildConfig.SERVER + "appTorlevexAppointmentRecord/getNewAppointmentForPage", map, commonCallback)

        return this
    }

    override fun historyList(page: Int, rows: Int, uuid: String?, type: Int, tt: Int, name: String?): HomeImpl {
        map.clear()
        map["page"] = page
        map["rows"] = rows
        map["uuid"] = uuid
        map["type"] = type
        map["tt"] = tt
        if (name?.isNotEmpty() == true) {
            map["name"] = name
        }
        XUtils.post(BuildConfig.SERVER + "appTorlevexTestRecord/getNewTestRecordForPage", map, commonCallback)
        return this
    }

    override fun agreement(type: Int): HomeImpl {
        map.clear()
        map["type"] = type
        XUtils.post(BuildConfig.SERVER + "appAgreement/selectBeanByType", map, commonCallback)
        return this
    }

    /** 集合数据回调  */
    private val listCallback: Callback.CommonCallback<String> = object : Callback.CommonCallback<String> {
        override fun onCancelled(cex: Callback.CancelledException) {}
        // Unlike commonCallback, this passes on the raw reply string without parsing it.
        override fun onSuccess(result: String?) {
            onCallBack?._onSuccess(result)
        }

        override fun onError(ex: Throwable, isOnCallback: Boolean) {
            onCallBack?._onError(ex)
            val str = ex.message
            // A null message gives no toast. The checks run in order, so a message holding both
            // "timeout" and "Not Found" gets the first toast.
            if (str != null) {
                //根据异常返回提示用户
                if (str.contains("timeout") || str.contains("Failed to connect to") || str.contains("Internal Server Error")) {
                    ToastUtils.showShort("网络请求超时")
                } else if (str.contains("Not Found")) {
                    ToastUtils.showShort("服务端接口异常，请联系管理员")
                } else {
                    ToastUtils.showShort(str)
                }
            }
            BaseActivity.getInstance().dismissLoading()
        }

        override fun onFinished() {
            onCallBack?._onFinished()
        }
    }

    /** 单个数据回调  */
    private val commonCallback: Callback.CommonCallback<String> = object : Callback.CommonCallback<String> {
        override fun onCancelled(cex: Callback.CancelledException) {}
        override fun onSuccess(result: String?) {
            val bean = FastJsonUtils.getResult(result, ResBean::class.java)
            if (null != bean) {
                // Only code "40000" counts as success. Any other code goes to _onSuccessOther with
                // its resobj and also ends the loading view. A reply that parses to no bean
                // reaches no listener method here.
                if ("40000" == bean.code) {
                    onCallBack?._onSuccess(bean.resobj)
                } else {
                    onCallBack?._onSuccessOther(bean.code, bean.resobj)
                    BaseActivity.getInstance().dismissLoading()
                }
            }
        }

        override fun onError(ex: Throwable, isOnCallback: Boolean) {
            onCallBack?._onError(ex)
            val str = ex.message
            if (str != null) {
                //根据异常返回提示用户
                if (str.contains("timeout") || str.contains("Failed to connect to") || str.contains("Internal Server Error")) {
                    ToastUtils.showShort("网络请求超时")
                } else if (str.contains("Not Found")) {
                    ToastUtils.showShort("服务端接口异常，请联系管理员")
                } else {
                    ToastUtils.showShort(str)
                }
            }
            BaseActivity.getInstance().dismissLoading()
        }

        override fun onFinished() {
            onCallBack?._onFinished()
        }
    }
}
