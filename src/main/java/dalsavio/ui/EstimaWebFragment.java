package dalsavio.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.net.insecure.ApiUrls;

import com.calnovik.onepama.R;

import java.util.HashMap;

/**
 * The fuel tank estimate as the server's web report, loaded as the other dalsavio web reports
 * are (token and district as request headers, loading dialog, bundled error page).
 */
public class EstimaWebFragment extends Fragment {

    public View rootView;
    public AlertDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dalsavio_estima_web, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("ESTIMASI TANGKI");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(LayoutInflater.from(getActivity()).inflate(R.layout.dalsavio_loading_layout, null));
        loadingDialog = builder.create();

        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", prefs.getString("token", ""));
        headers.put("distrik", prefs.getString("district", ""));

        final WebView webView = rootView.findViewById(R.id.estima_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingDialog.show();
                loadingDialog.getWindow().setBackgroundDrawable(null);
                loadingDialog.setCancelable(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (!request.isForMainFrame()) {
                    return;
                }
                loadingDialog.dismiss();
                webView.loadUrl("file:///android_asset/error.html");
            }
        });
        webView.loadUrl(ApiUrls.reportUrl + "dalsavio/estimasi_tangki_view", headers);
    }

    @Override
    public void onDestroyView() {
        if (rootView != null) {
            ((WebView) rootView.findViewById(R.id.estima_web)).stopLoading();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
