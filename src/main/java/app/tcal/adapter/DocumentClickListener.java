/*
 * Opens the document attached to a ClsTcalHistory record when its row is clicked. The
 * HistoryListAdapter listener is cast to TcalActionCallback, and that callback's owner activity
 * either starts a WebViewActivity with the document address or shows an info dialog when the
 * record has no link or no approval. The address is built from ServerConfig and the UploadFPT
 * folder, in a direct form or a viewer-prefixed form chosen from the fragments the link contains.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import app.callbacks.ServerConfig;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;

import app.tcal.callback.TcalActionCallback;

public class DocumentClickListener implements View.OnClickListener {

    public final HistoryListAdapter.HistoryListClickListener listener;
    public final ClsTcalHistory history;

    public DocumentClickListener(HistoryListAdapter adapter, HistoryListAdapter.HistoryListClickListener listener, ClsTcalHistory history) {
        this.listener = listener;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        // The listener must be a TcalActionCallback; this cast sits outside the try, so any other
        // type throws ClassCastException out of onClick.
        TcalActionCallback callback = (TcalActionCallback) listener;
        try {
            if (history.getLinkdokumen() != null) {
                // A link whose approval value is null is treated as not yet validated and is not
                // opened.
                if (history.getApproved() != null) {
                    Intent intent = new Intent(callback.owner.activity.getApplicationContext(), WebViewActivity.class);
                    // document files are opened through the prefixed address
                    if (!history.getLinkdokumen().toLowerCase().contains(".doc")
                            && !history.getLinkdokumen().toLowerCase().contains(".pdf")
                            && !history.getLinkdokumen().toLowerCase().contains("")
                            && !history.getLinkdokumen().toLowerCase().contains("")
                            && !history.getLinkdokumen().toLowerCase().contains("")
                            && !history.getLinkdokumen().toLowerCase().contains("")
                            && !history.getLinkdokumen().toLowerCase().contains("")) {
                        // Used when the lower-cased link contains none of the listed fragments;
                        // the link itself is appended in its original case.
                        intent.putExtra("urls", ServerConfig.baseUrl + "UploadFPT/" + history.getLinkdokumen());
                    } else {
                        // For example a link of report.PDF lower-cases to report.pdf, matches
                        // .pdf, and opens as docsViewerUrl + fileBaseUrl + UploadFPT/report.PDF.
                        intent.putExtra("urls", ServerConfig.docsViewerUrl + ServerConfig.fileBaseUrl + "UploadFPT/" + history.getLinkdokumen());
                    }
                    callback.owner.activity.startActivity(intent);
                } else {
                    callback.owner.activity.showInfoDialog("Dokumen Belum Divalidasi!");
                }
            } else {
                callback.owner.activity.showInfoDialog("Dokumen Belum Ada!");
            }
        } catch (Exception e) {
            // Any exception while reading the record or starting the activity is reported with the
            // same message as a missing link.
            callback.owner.activity.showInfoDialog("Dokumen Belum Ada!");
        }
    }

}
