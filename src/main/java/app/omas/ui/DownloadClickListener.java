/*
 * Opens or downloads the document at one position of an HrDocumentAdapter when a row is tapped.
 * The file name is taken from the item's link path and looked up in the public Downloads
 * directory. If a file with that name is already there, it is opened directly. Otherwise a
 * FileDownloader fetches the link, and its listener reports the outcome in dialogs.
 */
package app.omas.ui;

import android.os.Environment;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.FileDownloader;
import app.caroline.listener.FileSelectListener;
import app.omas.ui.list.HrDocumentAdapter;
import app.util.ApiContainer;

import java.io.File;

public class DownloadClickListener implements View.OnClickListener {

    public final HrDocumentAdapter adapter;
    public final int position;

    public DownloadClickListener(HrDocumentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        String fileName = ApiContainer.getFileNameFromPath(adapter.items.get(position).getLink_path());
        // The check uses only the name returned by getFileNameFromPath, so any two links giving
        // the same name map to the same file in Downloads.
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName);

        if (file.exists()) {
            HrDocumentAdapter.openFile(adapter, file);
        } else {
            FileDownloader downloader = new FileDownloader(adapter.context);
            // The listener is assigned before download is called, so its callbacks are in place
            // when the download reports back.
            downloader.listener = new FileSelectListener() {

                @Override
                public void onPathSelected(String path) {
                    ApiContainer.showTitledDialog(adapter.context, "Info", path);
                }

                @Override
                public void onFileSelected(final File uri) {
                    // The click handler given here opens the saved file through
                    // HrDocumentAdapter.openFile.
                    ApiContainer.showProblemBanner(adapter.context, "Info", "File berhasil tersimpan di folder download", "Lihat File", "", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            HrDocumentAdapter.openFile(adapter, uri);
                        }
                    });
                }

            };
            downloader.download(adapter.items.get(position).getLink_path());
        }
    }

}
