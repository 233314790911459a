/*
 * Ties the WebView's page-load events to the fragment's loading dialog, which is shown when a page
 * starts and closed when it finishes or the main page fails.
 */
package dalsavio.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class StatusWebViewClient extends WebViewClient {

    public final StatusLocationFragment fragment;
    public final WebView webView;

    public StatusWebViewClient(StatusLocationFragment fragment, WebView webView) {
        super();
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override
    public void onReceivedError(WebView view,
                                WebResourceRequest request,
                                WebResourceError error) {
        // Failures of sub-resources such as images or scripts are ignored; only a failed main page
        // is replaced by the bundled error page, whose own load shows the dialog again and closes
        // it on finish.
        if (!request.isForMainFrame()) {
            return;
        }
        fragment.loadingDialog.dismiss();
        webView.loadUrl("file:///android_asset/error.html");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        StatusLocationFragment fragment = this.fragment;
        // Relies on loadingDialog having been created in onViewCreated before the first load.
        fragment.loadingDialog.show();
        fragment.loadingDialog.getWindow().setBackgroundDrawable(null);
        fragment.loadingDialog.setCancelable(false); // User will not click outside
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        StatusLocationFragment fragment = this.fragment;
        fragment.loadingDialog.dismiss();
    }

}
