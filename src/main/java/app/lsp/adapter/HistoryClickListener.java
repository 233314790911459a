/*
 * Opens a screen for a tapped history card and passes the item's pid_usulan as an extra; which
 * screen depends on the adapter's user role.
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.AssesmentMandiriCek;
import com.calnovik.ocel_lsp.activity.StatusRegistrasi;

public class HistoryClickListener implements View.OnClickListener {
    public final HistoryAssesmentAdapter adapter;
    /**
     * Bind-time index into adapter.items, read when the tap happens.
     */
    public final int position;

    public HistoryClickListener(HistoryAssesmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only role 0 goes to StatusRegistrasi; every other value, negative ones included, goes to
        // AssesmentMandiriCek.
        if (adapter.userRole == 0) {
            Intent intent = new Intent(adapter.context, StatusRegistrasi.class);
            intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, AssesmentMandiriCek.class);
            intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
            adapter.context.startActivity(intent);
        }
    }
}
