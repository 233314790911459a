/*
 * Handles a tap on a grading row's Not OK button. It checks that button, clears OK, stores "NOT
 * OK" as the ClsPdshSlPenilaian value at the captured position, rebinds the list and asks the
 * hosting SlShForm to recalculate, so the adapter's context must be that activity.
 */
package app.inspection.adapter;

import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.SlShForm;

public class SlNotOkClickListener implements View.OnClickListener {

    public final int position;
    public final SlPenilaianAdapter.SlPenilaianViewHolder holder;
    public final SlPenilaianAdapter adapter;

    public SlNotOkClickListener(SlPenilaianAdapter ad, SlPenilaianAdapter.SlPenilaianViewHolder novh, int pos) {
        adapter = ad;
        holder = novh;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        holder.okButton.setChecked(false);
        holder.notOkButton.setChecked(true);
        adapter.items.get(position).setValue("NOT OK");
        adapter.notifyDataSetChanged();
        ((SlShForm) adapter.context).recalculateScores();
    }

}
