package com.torlevex.musen.lvy.model.http

/**
 * Reply envelope: code "40000" is success. resobj is the payload as JSON text, or the message of
 * a failure.
 */
class ResBean {
    var code: String? = null
    var resobj: String? = null
}
