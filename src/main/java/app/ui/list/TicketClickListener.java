/*
 * Downloads the file for the ticket at the bind-time position by passing the adapter's context and
 * the row's PATH_TIKET_NEW value to PdfDownloader.
 */
package app.ui.list;

import android.view.View;

import app.documents.PdfDownloader;

public class TicketClickListener implements View.OnClickListener {
    public final app.ui.list.TicketDetailAdapter adapter;
    public final int position;

    public TicketClickListener(app.ui.list.TicketDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PdfDownloader downloader = new PdfDownloader();
        downloader.downloadFile(adapter.context, adapter.tickets.get(position).getPATH_TIKET_NEW());
    }
}
