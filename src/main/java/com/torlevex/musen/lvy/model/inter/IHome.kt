package com.torlevex.musen.lvy.model.inter

import com.torlevex.musen.lvy.model.impl.HomeImpl

/**
 * Each method posts its request at once and returns the HomeImpl that sent it. Results arrive
 * through that instance's OnCallBack.
 */
interface IHome {
    /**
     * 预约列表
     * @param page Int
     * @param rows Int
     * @param arJluuid String?
     * @param type Int
     * @param name String?
     * @return HomeImpl
     */
    fun appointmentList(page: Int, rows: Int, arJluuid: String?, type: Int, name: String?): HomeImpl

    /**
     * 测评列表
     * @param page Int
     * @param rows Int
     * @param uuid String?
     * @param type Int
     * @param name String?
     * @return HomeImpl
     */
    fun historyList(page: Int, rows: Int, uuid: String?, type: Int, tt: Int, name: String?): HomeImpl

    /**
     * 协议信息
     * @param type Int
     * @return HomeImpl
     */
    fun agreement(type: Int): HomeImpl
}
