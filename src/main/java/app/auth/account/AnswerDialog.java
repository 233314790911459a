package app.auth.account;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import app.net.insecure.ApiUrls;

import java.io.File;

/**
 * Shows a text, a page or a document in a dialog, and downloads attachments. A web address is
 * loaded in the dialog (a PDF through the document viewer); any other text is shown as HTML.
 */
public class AnswerDialog {

    public void show(Context context, String content) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String text = content == null ? "" : content;
        String lower = text.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            webView.loadUrl(lower.endsWith(".pdf") ? ApiUrls.docsViewerUrl + text : text);
        } else {
            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        }
        new AlertDialog.Builder(context)
                .setView(webView)
                .setPositiveButton("Tutup", null)
                .show();
    }

    /**
     * Hands the address to the system download manager; the file goes to the public Download
     * folder under the last part of the address, with a notification while and after it loads.
     */
    public void download(Context context, String url) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    public void downloadFile(Context context, String url) {
        download(context, url);
    }

    /**
     * A folder under the app's external files directory, e.g. "/Pictures/Compress/"; it is not
     * created here.
     */
    public static File getStorageFolder(String path, Context context) {
        return new File(context.getExternalFilesDir(null).getAbsolutePath() + path);
    }
}
