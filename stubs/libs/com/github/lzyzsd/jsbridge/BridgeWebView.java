// Stand-in for JsBridge (not served): a WebView whose pages call registered native handlers by name.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Once a page has loaded, it gets {@code window.WebViewJavascriptBridge.callHandler(name, data, callback)}
 * (and {@code send(data, callback)} for the default handler). Each call reaches {@link #onJsCall}
 * through the JavaScript interface {@link #JS_INTERFACE}; the handler's answer goes back to the
 * page's callback.
 */
public class BridgeWebView extends WebView {

    public static final String JS_INTERFACE = "WebViewJavascriptBridgeNative";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},next=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id=null;"
            + "if(callback){id='cb_'+(next++);callbacks[id]=callback;}"
            + "var text=(data==null)?null:(typeof data==='string'?data:JSON.stringify(data));"
            + JS_INTERFACE + ".onJsCall(name==null?null:String(name),text,id);},"
            + "send:function(data,callback){this.callHandler(null,data,callback);},"
            + "_reply:function(id,answer){var cb=callbacks[id];delete callbacks[id];if(cb)cb(answer);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, JS_INTERFACE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * A call from the page: runs the handler registered under handlerName (or the default handler)
     * on the UI thread. callbackId names the page callback that receives the answer; null when
     * the page wants none.
     */
    @JavascriptInterface
    public void onJsCall(final String handlerName, final String data, final String callbackId) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
                if (handler == null) {
                    handler = defaultHandler;
                }
                if (handler != null) {
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            reply(callbackId, answer);
                        }
                    });
                }
            }
        };
        runOnMain(call);
    }

    private void reply(String callbackId, String answer) {
        if (callbackId == null) {
            return;
        }
        final String script = "window.WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + ","
                + (answer == null ? "null" : JSONObject.quote(answer)
                        .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")) + ");";
        runOnMain(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
