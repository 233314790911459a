/*
 * Downloads the file attached to one CSR row when its download icon is tapped. The request URL is
 * built from the saved session name and the row's pid_condusivity. It goes to a FileDownloader
 * with the saved token as authorization. On older Android versions storage permission is requested
 * before the download starts.
 */
package csr.kondusivitas.adapter;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.calnovik.general.jiep.csr.model.ClsCSRReturn;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;
import app.documents.FileDownloader;
import app.text.ViewUtils;

public class DownloadClickListener implements View.OnClickListener {

    public final CsrDetailAdapter adapter;
    public final ClsCSRReturn.ModelCsrDetail detail;

    public DownloadClickListener(CsrDetailAdapter adapter, ClsCSRReturn.ModelCsrDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // Example: pid_condusivity 42 gives a URL ending in "&pidcondusivity=42", after the
        // sessionname parameter.
        String path = ViewUtils.newBuilder("https://app-server.example/")
                        .append("api/ServiceCSR/downloadFileIssue?sessionname=")
                        .append(adapter.prefs.getString("name"))
                        .append("&pidcondusivity=")
                        .append(detail.pid_condusivity)
                        .toString();

        FileDownloader downloader = new FileDownloader();
        downloader.context = adapter.context;
        downloader.url = path;
        downloader.authorization = adapter.prefs.getString("token");

        // the extracted id is not used
        downloader.url.substring(downloader.url.lastIndexOf('=') + 1);
        // Up to API level 32 (S_V2), storage permissions are requested and the task starts only
        // when requestPermissions reports them granted; newer versions start the download
        // directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PermissionRequester requester = new PermissionRequester(downloader.context, R.drawable.ic_storage_permission
                    , "mengakses media penyimpanan eksternal untuk mengunduh file", false);
            if (requester.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}))
                downloader.new PreviewDownloadTask().execute();
        } else {
            downloader.new PreviewDownloadTask().execute();
        }
    }

}
