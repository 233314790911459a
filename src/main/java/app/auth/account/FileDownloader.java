package app.auth.account;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.caroline.listener.FileSelectListener;
import app.net.insecure.ApiUrls;
import app.util.ApiContainer;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a document of the SAP file service (its path hex-encoded, as the SAP screens address their files) into
 * the shared Download folder under the document's file name, off the main thread. The listener hears on the main
 * thread: the saved file, or a text saying why nothing was saved.
 */
public class FileDownloader {

    public final Context context;
    public FileSelectListener listener;

    public FileDownloader(Context context) {
        this.context = context;
    }

    public void download(String path) {
        final String url = ApiUrls.sapFileCryptUrl + "?u=" + ApiContainer.toHexString(path);
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ApiContainer.getFileNameFromPath(path));
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean writing = false;
            try (Response response = ApiContainer.createHttpClientBuilder(300).build().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                file.getParentFile().mkdirs();
                writing = true;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
                main.post(() -> listener.onFileSelected(file));
            } catch (IOException e) {
                if (writing) file.delete();
                main.post(() -> listener.onPathSelected("File " + file.getName() + " gagal diunduh (" + e.getMessage() + ")"));
            }
        }).start();
    }
}
