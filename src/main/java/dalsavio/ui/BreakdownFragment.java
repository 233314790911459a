/*
 * Shows the daily breakdown report in a WebView. When the view is created it builds a loading
 * dialog, reads the saved token and district from the "opage" preferences, and loads the report
 * page with both values sent as extra HTTP headers. BreakdownWebViewClient shows and hides this
 * fragment's loadingDialog around each page load, so the dialog must exist before loadUrl runs.
 * onDestroyView stops any load still in progress and dismisses the dialog so it does not outlive
 * the view.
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

public class BreakdownFragment extends Fragment {
    /**
     * Kept so onDestroyView can find the WebView again; it stays null until onCreateView runs,
     * which is what the null check there relies on.
     */
    public View rootView;

    public View loadingView;

    public SharedPreferences prefs;

    public AlertDialog.Builder loadingBuilder;
    /**
     * Read directly by BreakdownWebViewClient, which shows it on page start and dismisses it on
     * page finish or on a main-frame error.
     */
    public AlertDialog loadingDialog;


    public BreakdownFragment() {
        rootView = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dalsavio_daily_breakdown, container, false);
        Context context = getContext();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("DAILY BREAKDOWN");



        loadingBuilder = new AlertDialog.Builder(getActivity());
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.dalsavio_loading_layout, null);

        loadingBuilder.setView(loadingView);


        loadingDialog = loadingBuilder.create();


        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String token = prefs.getString("token", "");
        String district = prefs.getString("district", "");



        HashMap<String, String> param = ViewUtils.mapOfTwoPairs("token", token, "distrik", district);
        String siteURL = ViewUtils.appendTwo(new StringBuilder(), ApiUrls.reportUrl, "dalsavio/daily_breakdown");
        final WebView webView = rootView.findViewById(R.id.allbreakdown_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new BreakdownWebViewClient(this, webView));
        // The second argument of loadUrl is a map of additional HTTP headers, so token and distrik
        // travel as request headers rather than in the URL.
        webView.loadUrl(siteURL, param);
    }

    @Override
    public void onDestroyView() {
        if (rootView != null) {
            ((WebView) rootView.findViewById(R.id.allbreakdown_webview)).stopLoading();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
