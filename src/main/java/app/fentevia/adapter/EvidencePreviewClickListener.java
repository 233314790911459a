/*
 * Opens WebViewActivity titled "Preview" when a task row's evidence is tapped, passing that row's
 * evidence path under "urls".
 */
package app.fentevia.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.WebViewActivity;

public class EvidencePreviewClickListener implements View.OnClickListener {

    public final TaskMbaAdapter adapter;
    public final int position;

    public EvidencePreviewClickListener(TaskMbaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        intent.putExtra("header", "Preview");
        // The row is fixed at bind time, so after the list changes a rebind is needed before this
        // index points to the right task again.
        intent.putExtra("urls", adapter.taskList.get(position).getEvidence_path());
        adapter.context.startActivity(intent);
    }

}
