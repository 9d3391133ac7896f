/*
 * Connects script in a WebView to Java handlers. The constructor turns on JavaScript and exposes a
 * WVJBInterface object to pages. onPageFinished injects BRIDGE_JS, which stores each page callback
 * under an id and forwards calls to that object. Each call is reposted to the main looper, where
 * dispatch picks a handler by name. It hands that handler a response callback that runs
 * _handleResponse in the page with the same id. The handler map and the default handler are read
 * by dispatch on the main thread.
 */
package com.torlevex.musen;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebViewClient with a small JS bridge. After each page load it defines
 * window.WebViewJavascriptBridge in the page:
 * <pre>
 *   WebViewJavascriptBridge.callHandler(name, data, function (response) { ... });
 *   WebViewJavascriptBridge.send(data, callback);   // the default handler
 * </pre>
 * and fires the document event "WebViewJavascriptBridgeReady". A call reaches the handler
 * registered under its name (or the default handler) on the main thread; what the handler passes
 * to its WVJBResponseCallback goes back to the page's callback.
 */
public class WVJBWebViewClient extends WebViewClient {

    private static final String TAG = "WVJBWebViewClient";
    /**
     * Name the page uses for the injected object; it is spliced into BRIDGE_JS, so both sides
     * always agree on it.
     */
    private static final String INTERFACE = "WVJBInterface";

    /**
     * The early return makes a repeat injection into the same page do nothing, so stored callbacks
     * survive. Ids count up per page: the first call with a callback sends 'cb_1', the next
     * 'cb_2', and a call without one sends an empty id. Non-string data is JSON-stringified, so
     * Java receives a string or null.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},uniqueId=0;"
            + "function callHandler(handlerName,data,responseCallback){"
            + "var callbackId='';"
            + "if(responseCallback){callbackId='cb_'+(++uniqueId);callbacks[callbackId]=responseCallback;}"
            + "var text=(data===undefined||data===null)?null:(typeof data==='string'?data:JSON.stringify(data));"
            + INTERFACE + ".send(handlerName||'',text,callbackId);}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:callHandler,"
            + "send:function(data,responseCallback){callHandler('',data,responseCallback);},"
            + "_handleResponse:function(callbackId,data){var cb=callbacks[callbackId];if(cb){delete callbacks[callbackId];cb(data);}}};"
            + "var readyEvent=document.createEvent('Events');readyEvent.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(readyEvent);"
            + "})();";

    private final WebView webView;
    private final WVJBHandler messageHandler;
    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean logging = false;

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public WVJBWebViewClient(WebView webView, WVJBHandler messageHandler) {
        this.webView = webView;
        this.messageHandler = messageHandler;
        // An object added with addJavascriptInterface appears only after the next page load, so
        // this client should be set up before a URL is loaded.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.addJavascriptInterface(new WVJBInterface(), INTERFACE);
    }

    public void enableLogging() {
        logging = true;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        // An empty name is reserved, because dispatch sends an empty name to the default handler
        // instead.
        if (handlerName == null || handlerName.length() == 0 || handler == null) {
            return;
        }
        messageHandlers.put(handlerName, handler);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Each new document starts without the bridge, so it is injected again after every load.
        view.evaluateJavascript(BRIDGE_JS, null);
        super.onPageFinished(view, url);
    }

    private void dispatch(String handlerName, String data, final String callbackId) {
        log("RCVD", handlerName + " " + data);
        // Unknown names are logged and dropped, so the page callback for that call never fires.
        WVJBHandler handler = TextUtils.isEmpty(handlerName) ? messageHandler : messageHandlers.get(handlerName);
        if (handler == null) {
            log("ERROR", "no handler for " + handlerName);
            return;
        }
        WVJBResponseCallback responseCallback = new WVJBResponseCallback() {
            @Override
            public void callback(Object response) {
                // An empty id means the page gave no callback, so the response is discarded.
                if (TextUtils.isEmpty(callbackId)) {
                    return;
                }
                // The response is sent as a quoted JS string, e.g. 42 arrives as "42" and null as
                // null. Handlers may call this more than once, but the page deletes the entry on
                // the first call and ignores the rest.
                String text = response == null ? "null" : JSONObject.quote(String.valueOf(response));
                log("SEND", callbackId + " " + response);
                webView.evaluateJavascript("WebViewJavascriptBridge._handleResponse('" + callbackId + "'," + text + ");", null);
            }
        };
        handler.request(data, responseCallback);
    }

    private void log(String action, String message) {
        if (logging) {
            Log.i(TAG, action + ": " + message);
        }
    }

    /**
     * Called by the page on the WebView's JS thread; the handlers run on the main thread.
     */
    public class WVJBInterface {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }
    }
}
