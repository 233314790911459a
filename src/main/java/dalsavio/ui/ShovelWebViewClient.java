/*
 * Ties the shovel report WebView to ShovelPerformanceFragment's loading dialog: the dialog is
 * shown during a page load and hidden after, and a main-frame error loads a bundled error page.
 */
package dalsavio.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ShovelWebViewClient extends WebViewClient {

    public final ShovelPerformanceFragment shovelFragment;
    public final WebView webView;

    public ShovelWebViewClient(ShovelPerformanceFragment shovelPerformanceFragment, WebView webview) {
        this.shovelFragment = shovelPerformanceFragment;
        this.webView = webview;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        final ShovelPerformanceFragment fragment = this.shovelFragment;
        // Shown non-cancelable with no window background, so only the loading layout is visible
        // and the back key cannot close it.
        fragment.loadingDialog.show();
        fragment.loadingDialog.getWindow().setBackgroundDrawable(null);
        fragment.loadingDialog.setCancelable(false);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.shovelFragment.loadingDialog.dismiss();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Subresource failures are ignored. Loading the error page starts a new page, so the
        // dialog reappears until that page finishes.
        if (!request.isForMainFrame()) {
            return;
        }
        this.shovelFragment.loadingDialog.dismiss();
        // Show the bundled error page
        this.webView.loadUrl("file:///android_asset/error.html");
    }
}
