/*
 * Toggles one mechanic's selection when its card is tapped. It flips the record's ischecked flag
 * and the checkbox together, then adds or removes the "nrp - name" entry in
 * ListSearch.instance.selectedNrps. Afterwards it rewrites ReadyRFU's mechanic field from the
 * whole selection when the action is "rfu_action". ListSearch.instance must exist whenever this
 * runs, and ReadyRFU.instance must exist for that action.
 */
package app.backlog.list;

import android.text.TextUtils;
import android.view.View;

import com.calnovik.omp.activity.ListSearch;
import com.calnovik.omp.activity.ReadyRFU;

/**
 * Click listener for the card of a row inside MechanicAdapter
 */
public class MechanicCheckClickListener implements View.OnClickListener {

    public final int position;
    public final MechanicAdapter.MechanicViewHolder holder;
    public final MechanicAdapter adapter;

    public MechanicCheckClickListener(MechanicAdapter adapter,
                                      MechanicAdapter.MechanicViewHolder holder,
                                      int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The on-screen checkbox decides the branch; it agrees with ischecked because bind sets it
        // from that flag and this method updates both together.
        if (holder.checkBox.isChecked()) {
            adapter.items.get(position).setIschecked(0);
            holder.checkBox.setChecked(false);
            // The removed entry has to be built exactly like the added one: nrp "N1" and name
            // "Mech" give "N1 - Mech".
            ListSearch.instance.selectedNrps.remove(adapter.items.get(position).getNrp()
                    + " - " + adapter.items.get(position).getName());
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
        // The field is always rebuilt from the full selection: entries "1 - A" and "2 - B" join to
        // "1 - A, 2 - B" in the set's iteration order. An empty selection clears the field, and
        // actions other than "rfu_action" leave it untouched.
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
