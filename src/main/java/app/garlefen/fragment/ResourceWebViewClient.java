/*
 * Drives page loading in GarlefenResourcesFragment's WebView, working directly on that fragment's
 * public views and fields. onPageStarted shows the web loading layout and hides the page, and
 * onReceivedError records the error and shows the web failed layout. onPageFinished either fills
 * and submits the e-book login form with the fragment's username and password, or reveals the page
 * or the error layout. shouldOverrideUrlLoading keeps links to the resources host and the e-book
 * host inside the WebView and sends links to other hosts to an external activity.
 */
package app.garlefen.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public class ResourceWebViewClient extends WebViewClient {

    public final GarlefenResourcesFragment fragment;

    public ResourceWebViewClient(GarlefenResourcesFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.webLoadingLayout.setVisibility(View.VISIBLE);
        fragment.webView.setVisibility(View.GONE);
        // Cleared for every new page, so a finish is handled unless shouldOverrideUrlLoading sets
        // the flag again.
        fragment.urlOverridden = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Stored on the fragment; onPageFinished shows the failed layout whenever this is
        // non-null.
        fragment.errorDescription = description;
        fragment.webLoadingLayout.setVisibility(View.GONE);
        fragment.webFailedLayout.setVisibility(View.VISIBLE);
        Log.e("Error", description + " | " + failingUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Nothing happens while urlOverridden is true: no login fill and no layout change.
        if(!fragment.urlOverridden) {
            // On the e-book login page, three scripts run in order: set the username, set the
            // password, then click the login button. The loading layout stays up here, so the page
            // after login is the one that reveals the WebView.
            if( url.startsWith("https://ebookcentral.proquest.com/auth/lib/examplelib/login.action") ) {
                // credentials are quoted as JS string literals so that quotes in them cannot break the script
                String js = "javascript:(function() {"
                        + "document.getElementById('username').value= " + JSONObject.quote(fragment.username) + ";"
                        + "}) ();";
                fragment.webView.loadUrl(js);

                js = "javascript:(function() {"
                        + "document.getElementById('password').value= " + JSONObject.quote(fragment.password) + ";"
                        + "}) ();";
                fragment.webView.loadUrl(js);

                js = "javascript:document.getElementById('login_button').dispatchEvent(new MouseEvent('click'))";
                fragment.webView.loadUrl(js);

            } else {
                fragment.webLoadingLayout.setVisibility(View.GONE);

                if (fragment.errorDescription != null) {
                    fragment.webView.setVisibility(View.GONE);
                    fragment.webFailedLayout.setVisibility(View.VISIBLE);

                } else {
                    fragment.webView.setVisibility(View.VISIBLE);
                    fragment.webFailedLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only the resources page and its e-book login site load here, with the "Android" bridge; other sites open in the browser
        String host = Uri.parse(url).getHost();
        // A URL with no host, such as a javascript: or data: URL, also loads in the WebView. If no
        // activity can open an outside link, the link is only logged and dropped.
        if (host != null && !host.equalsIgnoreCase(Uri.parse(fragment.webUrl).getHost()) && !host.equalsIgnoreCase("ebookcentral.proquest.com")) {
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Log.d("Open External Link", String.valueOf(e.getMessage()));
            }
            return true;
        }
        // The URL is loaded by hand and true is returned, so the WebView does not also start its
        // own load for it.
        view.loadUrl(url);
        fragment.urlOverridden = true;

        return true;
    }
}
