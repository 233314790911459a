/*
 * Shows the unit status report as a web page inside a WebView, requesting it with the stored token
 * and district sent as headers. onViewCreated builds the loading dialog before starting the load,
 * because StatusWebViewClient shows and dismisses that dialog as the page starts and finishes.
 * onDestroyView stops the load and closes the dialog so neither outlives the view.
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
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.net.insecure.ApiUrls;

import com.calnovik.onepama.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class StatusLocationFragment extends Fragment {

    public View rootView = null;
    public SharedPreferences prefs;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog loadingDialog;
    public View loadingView ;

    public StatusLocationFragment() { }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_dalsavio_ob_statuslocation, container, false);

        final Context context = getContext();


        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle("STATUS UNIT");

        // Must exist before loadUrl, since the client's onPageStarted shows it.
        dialogBuilder = new AlertDialog.Builder(getActivity());
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.dalsavio_loading_layout, null);
        dialogBuilder.setView(loadingView);
        loadingDialog = dialogBuilder.create();

        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Map<String, String> headers = new HashMap<>();
        // Missing preferences are sent as empty header values; the stored "district" value goes
        // out under the header name "distrik".
        headers.put("token", prefs.getString("token", ""));
        headers.put("distrik", prefs.getString("district", ""));
        String url = ApiUrls.reportUrl + "dalsavio/unit_location_view";

        WebView webView = rootView.findViewById(R.id.status_location);
        WebSettings webSetting = webView.getSettings();
        // JavaScript is enabled so the report page can run its scripts.
        webSetting.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new StatusWebViewClient(this, webView));
        webView.loadUrl(url, headers);
    }

    @Override
    public void onDestroyView() {
        // rootView is null if onCreateView never ran; otherwise any load still running is stopped
        // before the view goes away.
        if (rootView != null) {
            ((WebView) rootView.findViewById(R.id.status_location)).stopLoading();
        }
        // Closes a dialog left open by an unfinished load.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
