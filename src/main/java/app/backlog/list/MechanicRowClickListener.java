/*
 * Toggles one mechanic's selection when the checkbox area of its row is tapped, with the same
 * steps the card tap runs. The record's ischecked flag and the checkbox flip together, and the
 * "nrp - name" entry is added to or removed from ListSearch.instance.selectedNrps. For the action
 * "rfu_action", ReadyRFU's mechanic field is then rewritten from the whole selection. Both shared
 * instances must exist when the tap happens.
 */
package app.backlog.list;

import android.text.TextUtils;
import android.view.View;

import com.calnovik.omp.activity.ListSearch;
import com.calnovik.omp.activity.ReadyRFU;

/**
 * Click listener for the checkbox area of a row inside MechanicAdapter
 */
public class MechanicRowClickListener implements View.OnClickListener {

    public final int position;
    public final MechanicAdapter.MechanicViewHolder holder;
    public final MechanicAdapter adapter;

    public MechanicRowClickListener(MechanicAdapter adapter,
                                    MechanicAdapter.MechanicViewHolder holder,
                                    int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The checkbox, not the record, picks the branch; both stay equal because bind sets the
        // checkbox from ischecked and this method changes both at once.
        if (holder.checkBox.isChecked()) {
            adapter.items.get(position).setIschecked(0);
            holder.checkBox.setChecked(false);
            // The entry must match the one added in the else branch character for character; nrp
            // "N2" and name "Tech" give "N2 - Tech".
            ListSearch.instance.selectedNrps.remove(adapter.items.get(position).getNrp()
                    + " - " +adapter.items.get(position).getName());
            switch (adapter.action) { // Percabangan untuk set isian di field mechanic
                case ("rfu_action"):
                    ReadyRFU.instance.edtMechanic.getText().clear();
                    break;
            }
        } else {
            adapter.items.get(position).setIschecked(1);
            holder.checkBox.setChecked(true);
            ListSearch.instance.selectedNrps.add(adapter.items.get(position).getNrp()
                    + " - " + adapter.items.get(position).getName());
        }
        // After either branch the field is rebuilt from the whole set: two entries "1 - A" and "2
        // - B" become "1 - A, 2 - B". An empty set clears the field instead, and any action other
        // than "rfu_action" leaves it as it was.
        if (ListSearch.instance.selectedNrps.size()>0) {
            String result = TextUtils.join(", ", ListSearch.instance.selectedNrps);
            switch (adapter.action) { //Percabangan untuk set isian pada field mechanic
                case ("rfu_action"):
                    ReadyRFU.instance.edtMechanic.setText(result);
                    break;
            }
        }
        else{
            switch (adapter.action) { //Percabangan untuk set isian pada field mechanic
                case ("rfu_action"):
                    ReadyRFU.instance.edtMechanic.getText().clear();
                    break;
            }
        }
    }
}
