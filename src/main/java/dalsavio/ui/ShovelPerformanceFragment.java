/*
 * Shows the loader (shovel) performance report in a WebView. onViewCreated takes the token and
 * district from shared preferences and sends them as request headers with the report URL.
 * ShovelWebViewClient drives the loading dialog built here, so the dialog must be ready before
 * loading begins. onDestroyView stops any pending load and closes the dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calnovik.onepama.R;

import app.net.insecure.ApiUrls;

import java.util.HashMap;

public class ShovelPerformanceFragment extends Fragment {

    public View loadingView;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Public because ShovelWebViewClient shows it on page start and dismisses it on finish or on a
     * main-frame error.
     */
    public AlertDialog loadingDialog;
    public SharedPreferences prefs;

    public View rootView = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dalsavio_ob_shovel_performance_web, container, false);
        final Context context = this.getContext();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle("LOADER PERFORMANCE");

        dialogBuilder = new AlertDialog.Builder(getActivity());
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.dalsavio_loading_layout, null);
        dialogBuilder.setView(loadingView);
        loadingDialog = dialogBuilder.create();

        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        final String token = prefs.getString("token","");
        final String distrik = prefs.getString("district","");

        // Given to loadUrl as extra HTTP headers, not a form body; absent preference keys give
        // empty strings.
        HashMap<String,String> post = new HashMap<>();
        post.put("token", token);
        post.put("distrik", distrik);

        // get report / webview url
        String url =  ApiUrls.reportUrl + "dalsavio/shovel_performance_view";
        // Shovel performance web view
        WebView shovelPerformanceWebView = rootView.findViewById(R.id.shovel_performance_web);

        shovelPerformanceWebView.getSettings().setJavaScriptEnabled(true);
        // set webview settings
        shovelPerformanceWebView.setWebChromeClient(new WebChromeClient());
        // The client reaches loadingDialog through this fragment, so the dialog must be created
        // above this line or it would be null when the page starts.
        shovelPerformanceWebView.setWebViewClient(new ShovelWebViewClient(this, shovelPerformanceWebView));
        // load url with header
        shovelPerformanceWebView.loadUrl(url, post);
    }

    @Override
    public void onDestroyView() {
        // Halting the load keeps ShovelWebViewClient from calling back into this fragment once its
        // view is gone.
        if (rootView != null) {
            ((WebView) rootView.findViewById(R.id.shovel_performance_web)).stopLoading();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
