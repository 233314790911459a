/*
 * Opens the approval update screen for one row of the approval adapter, copying that row's fields
 * into the launch intent as extras.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.impageUpdateApprovalOmas;

public class ApprovalItemClickListener implements View.OnClickListener {
    public final ImpageApprovalAdapter adapter;
    /**
     * Index into adapter.items captured when the listener is made; it is read again on each click,
     * so whatever item sits at that index at click time is the one sent.
     */
    public final int position;

    public ApprovalItemClickListener(ImpageApprovalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, impageUpdateApprovalOmas.class);
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("aplikasi", adapter.items.get(position).getAplikasi());
        intent.putExtra("modul", adapter.items.get(position).getModul());
        intent.putExtra("nomor", adapter.items.get(position).getNomor());
        intent.putExtra("status_app", adapter.items.get(position).getStatus_app());
        intent.putExtra("deskripsi", adapter.items.get(position).getDeskripsi());
        // The start and end extras sit in their own try block; if a getter here throws, the rest
        // of this block is skipped but the activity is still started with the extras already
        // added.
        try {
            intent.putExtra("awal", adapter.items.get(position).getAwal());
            intent.putExtra("akhir", adapter.items.get(position).getAkhir());
        } catch (Exception e) {
            // Ignore exceptions
        }
        adapter.context.startActivity(intent);
    }
}
