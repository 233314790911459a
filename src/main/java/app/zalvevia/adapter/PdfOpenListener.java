/*
 * Starts a download of a history card's PDF through a new PdfDownloader, using the path stored on
 * the item at the captured position.
 */
package app.zalvevia.adapter;

import android.view.View;

import app.documents.PdfDownloader;

public class PdfOpenListener implements View.OnClickListener {

    public final ZalveViaHistoryAdapter adapter;
    public final int position;

    public PdfOpenListener(ZalveViaHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PdfDownloader pdfDownloader = new PdfDownloader();
        // Each click creates its own downloader instance.
        pdfDownloader.downloadFile(adapter.context, adapter.items.get(position).getPath_pdf());
    }
}
