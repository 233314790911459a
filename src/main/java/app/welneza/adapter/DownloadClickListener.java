/*
 * Starts a download for one PDF list row when its download button is tapped, by creating a
 * FileDownloader with the adapter's context, that row's button, the row's URL and file name, and a
 * target folder.
 */
package app.welneza.adapter;

import android.os.Environment;
import android.view.View;

import app.download.FileDownloader;

public class DownloadClickListener implements View.OnClickListener {
    public final PdfListAdapter adapter;
    public final PdfListAdapter.PdfViewHolder pdfItem;
    public final String url;
    public final String fileName;

    public DownloadClickListener(PdfListAdapter adapter,
                                 PdfListAdapter.PdfViewHolder pdfItem, String url, String fileName) {
        this.adapter = adapter;
        this.pdfItem = pdfItem;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        // The target folder is the Download directory directly under the external storage root.
        new FileDownloader(
                adapter.context,
                pdfItem.btnDownload,
                url,
                fileName,
                Environment.getExternalStorageDirectory() + "/Download"
        );
    }
}
