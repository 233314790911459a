/*
 * Handles a tap on an assessment row's OK radio. It checks OK, unchecks NOT OK, and stores an
 * empty string as the row's value. It then redraws the list and asks an open
 * SafetyLeadershipCreate screen to recalculate its observation value.
 */
package app.safety.adapter;

import android.view.View;

import com.calnovik.general.jiep.flds.activity.SafetyLeadershipCreate;

public class RadioOkClickListener implements View.OnClickListener {
    public final SlPenilaianAdapter adapter;
    public final int position;
    public final SlPenilaianAdapter.PenilaianViewHolder holder;

    public RadioOkClickListener(SlPenilaianAdapter adapter, SlPenilaianAdapter.PenilaianViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.rbOk.setChecked(true);
        holder.rbNotOk.setChecked(false);
        // The OK choice is written as an empty string rather than a label of its own.
        adapter.items.get(position).setValue("");

        adapter.notifyDataSetChanged();

        // The instance is checked because it is null whenever that screen is not open.
        if (SafetyLeadershipCreate.instance != null) {
            SafetyLeadershipCreate.instance.calculateObservationValue();
        }
    }
}
