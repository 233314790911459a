/*
 * Shows an e-resources screen. When the view is created it asks the API, using the stored token,
 * for a banner image, a page URL and a username/password pair, then shows the banner and loads
 * that page in a WebView. The loading, failed and content layouts track the API call. A second
 * pair, webLoadingLayout and webFailedLayout, tracks page loads and is switched by
 * ResourceWebViewClient, which also reads and writes this fragment's public fields. Downloads
 * started by the page go through the DownloadListener: blob URLs are handed to a script from
 * WebJsBridge, and other URLs are copied by DownloadTask into the public Downloads folder while a
 * progress dialog shows.
 */
package app.garlefen.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.WebJsBridge;
import app.net.insecure.ApiUrls;
import app.data.remote.api.ApiClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import retrofit2.Call;
import retrofit2.Callback;

public class GarlefenResourcesFragment extends Fragment {

    public SecurePreferences preferences;
    public RelativeLayout loadingLayout, failedLayout, contentLayout, webLoadingLayout, webFailedLayout;
    public ImageView bannerImage;
    public WebView webView;
    public Button btnTryAgain, btnTryAgainWebview;
    /**
     * webUrl is set from each successful API response and reused by the page retry button and by
     * ResourceWebViewClient for host checks. fileName and mimeType are overwritten by the download
     * listener just before each DownloadTask starts, so they hold only the latest download's
     * values.
     */
    public String webUrl, errorDescription, fileName, mimeType, username, password;
    /**
     * Created in DownloadTask.onPreExecute and then updated and dismissed by the same task's
     * progress and finish callbacks.
     */
    public ProgressDialog downloadDialog;
    /**
     * Set false by ResourceWebViewClient.onPageStarted and true by its shouldOverrideUrlLoading;
     * onPageFinished does its work only while this is false.
     */
    public boolean urlOverridden = false;

    public GarlefenResourcesFragment() {
        // Required empty public constructor
    }

    /**
     * Finds the views and wires the two retry buttons, the download listener and the back key,
     * then starts loadData. The WebView itself is configured only later, in the success branch of
     * that call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_garlefen_resources, container, false);
        // Must exist before loadData runs at the end of this method, because loadData reads the
        // "token" entry from it.
        preferences = new SecurePreferences(getActivity());

        bannerImage = rootView.findViewById(R.id.image_banner);
        loadingLayout = rootView.findViewById(R.id.prgs_master);
        failedLayout = rootView.findViewById(R.id.failled_connect);
        contentLayout = rootView.findViewById(R.id.rlt_content);
        webLoadingLayout = rootView.findViewById(R.id.prgs_master_webview);
        webFailedLayout = rootView.findViewById(R.id.failled_connect_webview);
        webView = rootView.findViewById(R.id.webView);
        btnTryAgain = rootView.findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the whole API request, not just the page load.
                reloadData(GarlefenResourcesFragment.this);
            }
        });
        btnTryAgainWebview = rootView.findViewById(R.id.btn_try_again_webview);
        btnTryAgainWebview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the page error layout and reloads the URL kept from the last successful
                // API response, without calling the API again.
                webFailedLayout.setVisibility(View.GONE);
                webView.loadUrl(webUrl);
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeTypeDownload, long contentLength) {

                // A blob: URL refers to data held inside the page, so it is not fetched over the
                // network; a script built by WebJsBridge is run in the WebView instead.
                if(url.startsWith("blob")){
                    webView.loadUrl(WebJsBridge.buildBlobDownloadScript(url));
                } else {
                    // guessFileName builds a name from the Content-Disposition header, the URL
                    // path or the MIME type. It is stored in the field because DownloadTask reads
                    // fileName for the dialog text, the target file and the toast.
                    fileName = URLUtil.guessFileName(url, contentDisposition, mimeTypeDownload);
                    mimeType = mimeTypeDownload;
                    new DownloadTask().execute(url);
                }

            }
        });
        webView.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Back is handled, so one press steps back one page. With no
                // history, or for any other key, false lets the host handle the event.
                if((keyCode == KeyEvent.KEYCODE_BACK)&&event.getAction() == KeyEvent.ACTION_UP){
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        loadData();

        return rootView;
    }

    public static void reloadData(GarlefenResourcesFragment fragment) {
        fragment.loadData();
    }

    /**
     * Shows only the loading layout, then requests the resources menu with the stored token. The
     * callback switches to content when the body has a true status, and to the failed layout for a
     * false status, a null body (as Retrofit gives for a non-2xx reply) or a network failure.
     */
    public final void loadData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        Call<ClsGarlefen.Response> call = ApiClient.getService().getMenuEResources(preferences.getString("token"));
        call.enqueue(new Callback<ClsGarlefen.Response>() {
            @Override
            public void onResponse(Call<ClsGarlefen.Response> call, retrofit2.Response<ClsGarlefen.Response> response) {
                if (response.body() != null) {

                    if (response.body().isStatus()) {
                        // Kept on the fragment so ResourceWebViewClient can write them into the
                        // login form.
                        username = response.body().getUser();
                        password = response.body().getPass();

                        // Any exception from building the path or starting Glide is only printed,
                        // and the content layout is still shown below.
                        try {
                            // The banner file name from the response is appended to the file base
                            // URL under the GarlefenImage folder.
                            String imagePath = ApiUrls.fileBaseUrl + "GarlefenImage/" + response.body().getBannerIMG();

                            com.bumptech.glide.Glide.with(getActivity())
                                    .load(imagePath)
                                    .into(bannerImage);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);

                        webUrl = response.body().getUrlWebview();

                        // Configured on each successful response, right before loading, so the
                        // settings, the JavaScript bridge and both clients are in place before the
                        // first page starts. LOAD_NO_CACHE makes every load come from the network.
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        webView.getSettings().setDatabaseEnabled(true);
                        webView.getSettings().setDomStorageEnabled(true);
                        webView.getSettings().setUseWideViewPort(true);
                        webView.getSettings().setLoadWithOverviewMode(true);
                        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                        webView.getSettings().setBuiltInZoomControls(false);
                        webView.getSettings().setDisplayZoomControls(false);
                        // Pages reach WebJsBridge methods through the global JavaScript name
                        // "Android".
                        webView.addJavascriptInterface(new WebJsBridge(getActivity()), "Android");
                        webView.setWebChromeClient(new CustomChromeClient(getActivity()));
                        // ResourceWebViewClient switches the page loading and failed layouts and
                        // fills the login form from username and password.
                        webView.setWebViewClient(new ResourceWebViewClient(GarlefenResourcesFragment.this));
                        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        webView.loadUrl(webUrl);

                    } else {

                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                    }

                } else {

                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsGarlefen.Response> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Copies one URL into the public Downloads folder as fileName on a background thread, while a
     * 0–100 progress dialog shows. It returns the file's absolute path on success or null on any
     * exception, and onPostExecute picks a success or failure toast from that.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            FileOutputStream output = null;
            try {
                // Only the first URL passed to execute is used.
                URL url = new URL(f_url[0]);
                // This connection is used to read the content length; the bytes are then read
                // through a separate stream from url.openStream().
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int length = conection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                // The file goes straight into the shared Downloads directory under the guessed
                // name, and FileOutputStream overwrites any existing file with that name.
                File file = new File(storageDir, fileName);
                output = new FileOutputStream(file);

                byte data[] = new byte[1024];

                long total = 0;

                // Reads up to 1024 bytes at a time until read returns -1 at the end of the stream.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (length > 0) {
                        // Percent of bytes read so far, e.g. 300 of 1200 gives 300*100/1200 = 25.
                        // total is a long, so total*100 stays exact for large files. When the
                        // server sends no length (-1), no progress is published.
                        publishProgress(""+(int)((total*100)/length));
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                // Reaching this line means every byte was written, and the path tells
                // onPostExecute the download succeeded.
                return file.getAbsolutePath();

            } catch (Exception e) {
                // Any failure, whether URL, network or storage, ends with a null return after the
                // finally block.
                Log.e("Error: ", e.getMessage());
            } finally {
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other close.
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
            }

            return null;
        }

        /**
         * Updating progress bar
         * */
        @Override
        public void onProgressUpdate(String... progress) {
            // setting progress percentage
            if ( downloadDialog != null ) {
                // The strings come from doInBackground as whole numbers between 0 and 100, so
                // parseInt reads them directly.
                downloadDialog.setProgress(Integer.parseInt(progress[0]));
            }
        }

        /**
         * Runs on the UI thread. It sets the bar to 100 before dismissing the dialog, then chooses
         * the toast by whether a path came back; any exception here is caught and ignored.
         */
        @Override
        public void onPostExecute(String file_url) {
            try {
                // dismiss the dialog after the file was downloaded
                if ( downloadDialog != null ) {
                    downloadDialog.setProgress(100);
                    downloadDialog.dismiss();
                }

                if (file_url == null) {
                    Toast.makeText(getActivity(), fileName + " \nDownload Failed", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), fileName + " \nDownload Success", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {

            }
        }

        /**
         * Before starting background thread Show Progress Dialog
         * */
        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground. The dialog cannot be cancelled, so it
            // stays up until onPostExecute dismisses it.
            super.onPreExecute();

            downloadDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            downloadDialog.setMessage("Downloading file " + fileName + "...");
            downloadDialog.setIndeterminate(false);
            downloadDialog.setMax(100);
            downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadDialog.setCancelable(false);
            downloadDialog.show();
        }

    }

    /**
     * Keeps all of WebChromeClient's default behaviour; the constructor stores nothing.
     */
    public class CustomChromeClient extends WebChromeClient {
        public CustomChromeClient (Context context) {

        }
    }
}
