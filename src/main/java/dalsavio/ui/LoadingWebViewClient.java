/*
 * Ties a WebView's page loading to the loading dialog of ObDelayFragment. When a page starts, the
 * dialog is shown, made non-cancelable and given no window background. It is dismissed when the
 * page finishes, or when the main frame fails, in which case a bundled error page is loaded
 * instead.
 */
package dalsavio.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LoadingWebViewClient extends WebViewClient {

    public final ObDelayFragment owner;
    public final WebView webView;

    public LoadingWebViewClient(ObDelayFragment owner, WebView webView) {
        super();
        this.owner = owner;
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        owner.loadingDialog.show();
        owner.loadingDialog.getWindow().setBackgroundDrawable(null);
        owner.loadingDialog.setCancelable(false);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors of sub-resources such as images or scripts are ignored, so one failed asset
        // doesn't replace the whole page.
        if (!request.isForMainFrame()) {
            return;
        }
        owner.loadingDialog.dismiss();
        // Loading the local error page starts a new page load, so the dialog shows again until
        // that page finishes.
        webView.loadUrl("file:///android_asset/error.html");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        owner.loadingDialog.dismiss();
    }
}
