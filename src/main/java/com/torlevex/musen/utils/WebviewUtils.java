/*
 * Parses an HTML fragment with jsoup, strips inline styles from every img and sets width 100% and
 * height auto so images scale to the WebView's width, then loads the rewritten document.
 */
package com.torlevex.musen.utils;

import android.webkit.WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * WebView工具
 **/
public class WebviewUtils {

    public static void webViewLoadData(WebView mWebView,String data){
        Document doc = Jsoup.parse(data);
        Elements elements = doc.getElementsByTag("img");
        if(elements.size()!=0){
            // hasAttr is true if any image has the attribute, and removeAttr then removes it from
            // all of them.
            if(elements.hasAttr("style")){
                elements.removeAttr("style");
            }
            for (Element element : elements){
                element.attr("width", "100%");
                element.attr("height", "auto");
            }
        }
        // With a null base URL the page loads as about:blank, so relative links have no site to
        // resolve against.
        mWebView.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
    }
}
