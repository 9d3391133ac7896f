/*
 * Rewrites an HTML fragment so images fit the WebView width and paragraphs holding images are
 * centered, then loads the result as base64 data.
 */
package com.torlevex.musen.lvy.utils

import android.util.Base64
import com.torlevex.musen.lvy.view.MyWebView
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

object WebViewUtils {

    fun webViewLoadData(webView: MyWebView?, data: String) {
        try {
            // 解析html内容
            val doc: Document = Jsoup.parse(data)
            // 获取文档中的全部有img的p标签
            val parss: Elements = doc.select("p:has(img)")
            // 修改文件中p标签的样式
            for (pars in parss) {
                // Setting style replaces any inline style the paragraph already had.
                pars.attr("style", "text-align:center")
                pars.attr("max-width", "100%")
                pars.attr("height", "auto")
            }
            // 获取文档中的全部img
            val imgs = doc.select("img")
            for (img in imgs) {
                // The style attribute is set last and overwrites any inline image style.
                img.attr("max-width", "100%").attr("height", "auto")
                    .attr("style", "max-width:100%;height:auto")
            }
            // This serialises the whole rewritten document. With a null webView, the parsing still
            // runs but nothing loads.
            val html = doc.toString()
            // Base64 keeps '#' and '%' in the page from being read as URL syntax.
            webView?.loadData(
                Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64"
            )
        } catch (e: Exception) {
            // Any failure is only printed, and nothing is loaded.
            e.printStackTrace()
        }
    }
}
