/*
 * Opens the tapped row's work-permit value as a PDF through the adapter's openPdf, which shows a
 * toast when no app can view PDFs.
 */
package app.dialog.list;

import android.view.View;

public class DownloadClickListener implements View.OnClickListener {

    public final HighRiskAdapter adapter;
    public final int position;

    public DownloadClickListener(HighRiskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.openPdf(adapter.items.get(position).getWorkpermit());
    }
}
