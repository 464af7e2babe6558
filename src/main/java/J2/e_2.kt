package J2

import android.webkit.WebView
import androidx.annotation.RequiresApi

/** androidx.webkit's WebViewGlueCommunicator under R8's name: b() is the WebView provider's class loader. */
object e_2 {
    /** WebView.getWebViewClassLoader() (API 28). */
    @JvmStatic
    @RequiresApi(28)
    fun b(): ClassLoader = WebView.getWebViewClassLoader()
}
