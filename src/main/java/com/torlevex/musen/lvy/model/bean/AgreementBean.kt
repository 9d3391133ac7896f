/*
 * Holds the agreement text as HTML; it is null until set.
 */
package com.torlevex.musen.lvy.model.bean

class AgreementBean {
    //协议内容(html)
    var description: String? = null
}
