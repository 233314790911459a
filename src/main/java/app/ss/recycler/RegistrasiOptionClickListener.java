/*
 * Handles a tap on one radio option in the registration assessment list. It makes the tapped
 * option the only selected one in its adapter. It then copies the option's value into every entry
 * of the activity's selectedItems with the same item id and stores it in the matching per-question
 * score field. Finally it redraws the list.
 */
package app.ss.recycler;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;

public class RegistrasiOptionClickListener implements View.OnClickListener {
    public final RegistrasiPenilaianAdapter adapter;
    public final RegistrasiPenilaianAdapter.RegistrasiOptionHolder holder;

    public RegistrasiOptionClickListener(RegistrasiPenilaianAdapter adapter, RegistrasiPenilaianAdapter.RegistrasiOptionHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A holder that has left the adapter reports -1, and returning here keeps that value out
        // of the list lookups.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        // Clearing every flag first leaves at most one option selected, which gives the list its
        // radio-group behaviour.
        for (int q = 0; q < adapter.items.size(); q++) {
            if (adapter.items.get(q).isIs_selected()) {
                adapter.items.get(q).setIs_selected(false);
            }
        }
        adapter.items.get(holder.getAdapterPosition()).setIs_selected(true);
        RegistrasiSSActivity activity = (RegistrasiSSActivity) adapter.context;
        int value = adapter.items.get(holder.getAdapterPosition()).getValue();
        int item_id = adapter.items.get(holder.getAdapterPosition()).getItemId();
        int categoryId = adapter.categoryId;

        // Entries are matched by item id only, not by category, so every entry sharing that id
        // receives the new value.
        for (int i = 0; i < activity.selectedItems.size(); i++) {
            if (activity.selectedItems.get(i).getItems_id() == item_id) {
                activity.selectedItems.get(i).setValue(value);
            }
        }

        // Update the score field for this item_id
        switch (item_id) {
            // Ids 1 to 7 each have their own score field; any other id, for example 0 or 9, writes
            // ask8Score.
            case 1:
                activity.ask1Score = value;
                break;
            case 2:
                activity.ask2Score = value;
                break;
            case 3:
                activity.ask3Score = value;
                break;
            case 4:
                activity.ask4Score = value;
                break;
            case 5:
                activity.ask5Score = value;
                break;
            case 6:
                activity.ask6Score = value;
                break;
            case 7:
                activity.ask7Score = value;
                break;
            default:
                activity.ask8Score = value;
                break;
        }

        // A full rebind repaints the options that were just cleared as unchecked.
        adapter.notifyDataSetChanged();
    }
}
