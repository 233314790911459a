package com.calnovik.general.jiep.garlefen.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.PreviewVideo;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.ceylonlabs.imageviewpopup.ImagePopup;

import app.auth.account.ModuleLauncher;
import app.callbacks.ServerConfig;
import app.data.remote.api.ApiClient;
import app.garlefen.adapter.PseNewsAdapter;
import app.util.ApiContainer;
import garlefen.callback.PseHomeHistoryCallback;
import garlefen.callback.PseHomeResponseCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Start page of the garleFen search engine (PSE), opened from the garleFen home: a search box and a
 * microphone that open the search screen (PseSearch, "voice" for spoken search), and the headline
 * files the server publishes (PseHomeResponseCallback fills them). The user's search history is
 * fetched here too and kept in "pse_history" for the search box's suggestions
 * (PseHomeHistoryCallback). A headline opens like a search result: images in a popup, videos and
 * podcasts in the player, documents downloaded and opened, garleFen and Jarvis items in their
 * screens.
 */
public class PseHome extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public LinearLayout newsLayout, searchLayout;
    public ImageView micButton;
    public RecyclerView newsRecycler;
    public PseNewsAdapter newsAdapter;
    public List<ClsPse.ClsNews> newsItems = new ArrayList<>();

    public ProgressDialog progressDialog;
    public String fileName;
    private String pendingUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garlefen_pse_home);
        securePrefs = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        searchLayout = findViewById(R.id.lnr_search);
        micButton = findViewById(R.id.img_mic);
        newsLayout = findViewById(R.id.lnr_news);
        newsRecycler = findViewById(R.id.rv_news);

        newsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        newsAdapter = new PseNewsAdapter(this, newsItems);
        newsRecycler.setAdapter(newsAdapter);

        searchLayout.setOnClickListener(v -> startActivity(new Intent(this, PseSearch.class)));
        micButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, PseSearch.class);
            intent.putExtra("voice", true);
            startActivity(intent);
        });

        String token = securePrefs.getString("token");
        ApiClient.getService().getHeadlineNews(token).enqueue(new PseHomeResponseCallback(this));
        ApiClient.getService().getSearchHistory(token, null).enqueue(new PseHomeHistoryCallback(this));
    }

    /**
     * Opens a headline by its file type, the way the search screen opens a result.
     */
    public void openNews(ClsPse.ClsNews news) {
        // The open is recorded on the server without waiting for the reply.
        ApiClient.getService().insertSaveLogAkses(securePrefs.getString("token"),
                news.getAPP_ID(), news.getNAME_FILE()).enqueue(new Callback<ClsPse.ClsResponse>() {
                    @Override
                    public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
                    }
                });

        String urlApi = ServerConfig.sapFileCryptUrl;
        String paramVal = ApiContainer.toHexString(ApiContainer.nullToBlank(news.getURL_FILE()));
        String url = urlApi + "?" + "u" + "=" + paramVal;
        String type = ApiContainer.nullToBlank(news.getTYPE_FILE());
        boolean direct = news.getIS_DIRECT_OPEN() == 1;

        if (direct && (type.equalsIgnoreCase("PDF") || type.equalsIgnoreCase("BOOK"))) {
            openOrDownloadFile(url, ApiContainer.getFileNameFromPath(news.getURL_FILE()));
        } else if (type.equalsIgnoreCase("IMAGE")) {
            ImagePopup imagePopup = new ImagePopup(this);
            imagePopup.setBackgroundColor(Color.parseColor("#B3000000"));
            imagePopup.setFullScreen(true);
            imagePopup.setHideCloseIcon(true);
            imagePopup.setImageOnClickClose(true);
            imagePopup.initiatePopupWithGlide(url);
            imagePopup.viewPopup();
        } else if (direct && (type.equalsIgnoreCase("VIDEO") || type.equalsIgnoreCase("PODCAST"))) {
            Intent intent = new Intent(this, PreviewVideo.class);
            intent.putExtra("header", ApiContainer.nullToBlank(news.getKEY_SEARCH_FILE()));
            intent.putExtra("urls", url);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(news.getURL_APP_FILE())) {
            Uri uri = Uri.parse(news.getURL_APP_FILE());
            String path = ApiContainer.nullToBlank(uri.getPath());
            if (ApiContainer.nullToBlank(news.getAPP_ID()).equalsIgnoreCase("JARVIS")) {
                String extUrl = ServerConfig.reportUrl
                        + "DashboardJarvisEnh/Detail?s_pid_doc=" + uri.getQueryParameter("sstrpid");
                new ModuleLauncher(this, news.getKEY_MASTER_SEARCH_FILE(), "", extUrl);
            } else if (ApiContainer.nullToBlank(news.getAPP_ID()).equalsIgnoreCase("GARLEFEN")) {
                String pid = uri.getQueryParameter("pid_my_knowledge");
                if (type.equalsIgnoreCase("games")) {
                    Toast.makeText(this, "Unsupport media file", Toast.LENGTH_SHORT).show();
                } else if (path.contains("Knowledge/DetailKnowledge") || path.contains("Knowledge/DetailColeshare")) {
                    Intent intent = new Intent(this, DetailKmDatabase.class);
                    intent.putExtra("pseDirect", true);
                    intent.putExtra("pid_my_knowlege", pid);
                    startActivity(intent);
                } else if (path.contains("ILearning/DetailKnowledge")) {
                    Intent intent = new Intent(this, VideoPlay.class);
                    intent.putExtra("pid", pid);
                    intent.putExtra("pidAtt", news.getPID_FILE_PSE());
                    intent.putExtra("file", ApiContainer.getFileNameFromPath(news.getURL_FILE()));
                    startActivity(intent);
                } else if (path.contains("OfflineLibrary")) {
                    openOrDownloadFile(url, ApiContainer.getFileNameFromPath(news.getURL_FILE()));
                }
            }
        }
    }

    /**
     * The folder downloaded documents are kept in, shared with the search screen.
     */
    public static File documentFolder() {
        return Environment.getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf");
    }

    /**
     * Opens a document already downloaded, else downloads it first (asking for storage access
     * when needed).
     */
    public void openOrDownloadFile(String url, String file) {
        if (TextUtils.isEmpty(ApiContainer.getMimeTypeByExtension(file))) {
            Toast.makeText(this, "Format file tidak falid", Toast.LENGTH_SHORT).show();
            return;
        }
        fileName = file;
        if (new File(documentFolder(), fileName).exists()) {
            openFile(fileName);
        } else if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new DownloadTask().execute(url);
        } else {
            pendingUrl = url;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingUrl != null) {
            String url = pendingUrl;
            pendingUrl = null;
            new DownloadTask().execute(url);
        }
    }

    public void openFile(String file) {
        File document = new File(documentFolder(), file);
        Uri path = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                ? Uri.fromFile(document)
                : FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", document);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, ApiContainer.getMimeTypeByExtension(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Aplikasi pembuka file tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads a document into the document folder with a progress dialog, then opens it.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(PseHome.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("Opening file...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> {
                cancel(true);
                dialog.dismiss();
            });
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            File folder = documentFolder();
            File file = new File(folder, fileName);
            try {
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                try (InputStream input = new BufferedInputStream(connection.getInputStream(), 8192);
                     OutputStream output = new FileOutputStream(file)) {
                    byte[] data = new byte[4096];
                    long total = 0;
                    int count;
                    while (!isCancelled() && (count = input.read(data)) != -1) {
                        total += count;
                        if (fileLength > 0) {
                            publishProgress(String.valueOf((int) (total * 100 / fileLength)));
                        }
                        output.write(data, 0, count);
                    }
                }
                if (isCancelled()) {
                    file.delete();
                }
            } catch (Exception e) {
                Log.e("PseHome", "download failed", e);
                file.delete();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(String unused) {
            progressDialog.dismiss();
            if (new File(documentFolder(), fileName).exists()) {
                openFile(fileName);
            } else {
                Toast.makeText(PseHome.this, "File gagal diunduh", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
