// Stand-in for Anko sdk27-coroutines (not served): View.onClick { } (runs the block on the UI thread, no coroutine).
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}
