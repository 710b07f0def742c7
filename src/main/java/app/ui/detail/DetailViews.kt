package app.ui.detail

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.UntypedViewFinder
import com.velnono.base.widget.LollipopFixedWebView
import com.velnono.tourists.R

/**
 * Each view id gets three getters. The Activity and Fragment forms cast the receiver to
 * UntypedViewFinder with a plain `as`, so a host that does not implement it throws ClassCastException
 * instead of returning null. A null lookup passes through as null, but a view of another type
 * under the id still throws. The view under tvShowText must be a WebView.
 */
inline val Activity.getTvClient: TextView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvClient) } as TextView?

inline val Fragment.getTvClient: TextView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvClient) } as TextView?

inline val UntypedViewFinder.getTvClient: TextView?
    get() = findViewByIdCached(this, R.id.tvClient) as TextView?


inline val Activity.getTvConfirm: TextView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvConfirm) } as TextView?

inline val Fragment.getTvConfirm: TextView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvConfirm) } as TextView?

inline val UntypedViewFinder.getTvConfirm: TextView?
    get() = findViewByIdCached(this, R.id.tvConfirm) as TextView?


inline val Activity.getTvShowText: WebView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvShowText) } as WebView?

inline val Fragment.getTvShowText: WebView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvShowText) } as WebView?

inline val UntypedViewFinder.getTvShowText: WebView?
    get() = findViewByIdCached(this, R.id.tvShowText) as WebView?


inline val Activity.getWebview: LollipopFixedWebView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.webview) } as LollipopFixedWebView?

inline val Fragment.getWebview: LollipopFixedWebView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.webview) } as LollipopFixedWebView?

inline val UntypedViewFinder.getWebview: LollipopFixedWebView?
    get() = findViewByIdCached(this, R.id.webview) as LollipopFixedWebView?
