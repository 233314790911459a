/*
 * Handles a tap on an assessment row's NOT OK radio. It checks that radio, unchecks OK, and stores
 * "NOT OK" as the row's value. It then redraws the list and asks the open SafetyLeadershipCreate
 * screen, if any, to recalculate its observation value.
 */
package app.safety.adapter;

import android.view.View;

import com.calnovik.general.jiep.flds.activity.SafetyLeadershipCreate;

public class RadioNotOkClickListener implements View.OnClickListener {
    public final SlPenilaianAdapter adapter;
    public final int position;
    public final SlPenilaianAdapter.PenilaianViewHolder holder;

    public RadioNotOkClickListener(SlPenilaianAdapter adapter, SlPenilaianAdapter.PenilaianViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.rbOk.setChecked(false);
        holder.rbNotOk.setChecked(true);
        // Lowercased, this text matches the "not ok" branch in SlPenilaianAdapter binding, so the
        // rebind keeps this radio checked.
        adapter.items.get(position).setValue("NOT OK");

        adapter.notifyDataSetChanged();

        // The static instance may be null when that screen is not open, and the recalculation is
        // then skipped.
        if (SafetyLeadershipCreate.instance != null) {
            SafetyLeadershipCreate.instance.calculateObservationValue();
        }
    }
}
