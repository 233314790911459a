/*
 * Ties the fragment's loading dialog to WebView page events and swaps in a bundled error page when
 * the main document fails. It reads fragment.loadingDialog on every event, so that field must be
 * set before the first load.
 */
package dalsavio.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BreakdownWebViewClient extends WebViewClient {
    public final BreakdownFragment fragment;
    public final WebView webView;

    public BreakdownWebViewClient(BreakdownFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.loadingDialog.show();
        // A null window background lets the loading layout draw without the default dialog frame,
        // and non-cancelable keeps back presses or outside taps from closing it mid-load.
        fragment.loadingDialog.getWindow().setBackgroundDrawable(null);
        fragment.loadingDialog.setCancelable(false);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failures of images, scripts and other subresources are ignored; only a failed main
        // document replaces the page.
        if (!request.isForMainFrame()) {
            return;
        }
        fragment.loadingDialog.dismiss();
        webView.loadUrl("file:///android_asset/error.html");
    }
}
