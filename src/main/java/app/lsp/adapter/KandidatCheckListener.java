/*
 * Keeps the approval selection in step with a row's checkbox. Checking adds the row's pid_usulan
 * to selectedIds and the row object to selected on ApprovalUsulanKandidat.instance; unchecking
 * removes both.
 */
package app.lsp.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.calnovik.ocel_lsp.activity.ApprovalUsulanKandidat;

public class KandidatCheckListener implements View.OnClickListener {

    public final ApprovalKandidatAdapter adapter;
    public final int position;

    public KandidatCheckListener(ApprovalKandidatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The click has already toggled the box when this runs, so isChecked reports the new
        // state.
        if (((CheckBox) v).isChecked()) {
            ApprovalUsulanKandidat.instance.selectedIds.add(adapter.items.get(position).getPid_usulan());
            ApprovalUsulanKandidat.instance.selected.add(adapter.items.get(position));
            Log.d("pidkandidat", TextUtils.join(",", ApprovalUsulanKandidat.instance.selectedIds));
        } else {
            // Both collections change only when the id is present, so unchecking a row that was
            // never selected does nothing.
            if (ApprovalUsulanKandidat.instance.selectedIds.contains(adapter.items.get(position).
                    getPid_usulan())) {
                ApprovalUsulanKandidat.instance.selectedIds.remove(adapter.items.get(position).
                        getPid_usulan());
                ApprovalUsulanKandidat.instance.selected.remove(adapter.items.get(position));
            }
        }
    }

}
