/*
 * Saves the "valid" choice from a row's spinner into a tbl_fr_ia_08 record each time the selection
 * changes. It first tells the UjianPortofolioAsesi instance to refresh its verification choice,
 * then has EmptyClickHost restyle the row's valid frame for the new position. The value goes into
 * the first stored answer when one exists, or else into the fresh record the adapter passed in,
 * which gets its pid and pid_usulan before saving.
 */
package app.lsp.adapter;

import android.view.View;
import android.widget.AdapterView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.activity.UjianPortofolioAsesi;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_08;

import java.util.List;

public class ValidSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EmptyClickHost adapter;
    public final EmptyClickHost.Holder holder;
    public final List answers;
    public final tbl_fr_ia_08 record;

    public ValidSpinnerListener(EmptyClickHost adapter, EmptyClickHost.Holder holder, List answers, tbl_fr_ia_08 record) {
        this.adapter = adapter;
        this.holder = holder;
        this.answers = answers;
        this.record = record;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        UjianPortofolioAsesi.instance.updateVerificationChoice();

        EmptyClickHost.updateSpinnerState(adapter, holder.validFrame, position);

        // Only element 0 of the stored answers is updated; any spinner text other than "tidak"
        // (case ignored) stores true.
        if (answers.size() != 0) {
            ((tbl_fr_ia_08) answers.get(0)).setValid(!ViewUtils.spinnerEqualsIgnoreCase(holder.validSpinner, "tidak"));
            ((tbl_fr_ia_08) answers.get(0)).save();
        }

        else {
            // The row's pid is read from the holder's position at selection time, not at bind
            // time.
            record.setPid(adapter.items.get(holder.getAdapterPosition()).getPid());
            record.setPid_usulan(adapter.pidUsulan);
            record.setValid(!ViewUtils.spinnerEqualsIgnoreCase(holder.validSpinner, "tidak"));
            record.save();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
