/*
 * Opens the MelviniaHistoryComm screen for the tapped document row, passing its description,
 * number and subject as intent extras.
 */
package app.melvinia.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.melvinia.activity.MelviniaHistoryComm;

public class HistoryClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final int position;

    public HistoryClickListener(DocumentAdapter documentAdapter, int i) {
        this.adapter = documentAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.position;
        DocumentAdapter documentAdapter = this.adapter;
        Intent intent = new Intent(documentAdapter.context.getApplicationContext(), MelviniaHistoryComm.class);
        // The item is read from mItems at click time, so after filtering it is the row as
        // currently displayed.
        intent.putExtra("desc", documentAdapter.mItems.get(i).getDOC_DESCRIPTION());
        intent.putExtra("doc_number", documentAdapter.mItems.get(i).getDOC_NUMBER());
        intent.putExtra("subject", "UNIT : " + documentAdapter.mItems.get(i).getDOC_SUBJECT());
        // The intent is started from the adapter's context, which need not be an Activity; Android
        // requires this flag when an activity is started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        documentAdapter.context.startActivity(intent);
    }
}
