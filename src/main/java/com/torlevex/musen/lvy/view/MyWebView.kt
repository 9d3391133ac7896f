/*
 * A plain WebView with no added behaviour; the overloads let both layouts and code create it.
 */
package com.torlevex.musen.lvy.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class MyWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
