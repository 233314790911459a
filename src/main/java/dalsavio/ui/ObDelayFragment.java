/*
 * Shows the unit delay report for the current day in a WebView, in the same way as the daily
 * breakdown screen but with a different page path and WebView id. On view creation it builds the
 * loading dialog, reads token and district from the "opage" preferences, and loads the page with
 * them as HTTP headers. LoadingWebViewClient gets this fragment and the WebView, so loadingDialog
 * is created before loadUrl. onDestroyView stops the load and dismisses the dialog.
 */
package dalsavio.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.net.insecure.ApiUrls;
import app.text.ViewUtils;

import com.calnovik.onepama.R;

import java.util.HashMap;

public class ObDelayFragment extends Fragment {

    /**
     * rootView starts as null so onDestroyView can tell whether onCreateView ever ran.
     */
    public View rootView=null, loadingView;
    public SharedPreferences prefs;
    public AlertDialog.Builder loadingBuilder;
    /**
     * Created in onViewCreated before the page load starts, since the WebView client is given this
     * fragment and the page load begins right after.
     */
    public AlertDialog loadingDialog;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_dalsavio_ob_unitdelay, container, false);
        Context context = getContext();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("DELAY TODAY");

        loadingBuilder = new AlertDialog.Builder(getActivity());
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.dalsavio_loading_layout, null);
        loadingBuilder.setView(loadingView);
        loadingDialog = loadingBuilder.create();


        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String token = prefs.getString("token", "");
        String district = prefs.getString("district", "");

        // The header names are "token" and "distrik"; each value defaults to an empty string when
        // the preference key is absent.
        HashMap<String, String> param = ViewUtils.mapOfTwoPairs("token", token, "distrik", district);
        String siteURL = ViewUtils.appendTwo(new StringBuilder(), ApiUrls.reportUrl, "dalsavio/ob_delay_view");
        final WebView webView = rootView.findViewById(R.id.unitdelay);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new LoadingWebViewClient(this, webView));
        // The map passed here is sent as additional request headers, not as query parameters.
        webView.loadUrl(siteURL, param);
    }

    @Override
    public void onDestroyView() {
        if (rootView != null) {
            ((WebView) rootView.findViewById(R.id.unitdelay)).stopLoading();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
