/*
 * On tap, copies the chosen row's equipment number into the input field of the shared FacheckInput
 * instance and closes the picking activity.
 */
package app.facheck.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.facheck.activity.FacheckInput;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_eq;

public class EquipClickListener implements View.OnClickListener {
    public final EquipAdapter adapter;
    public final int position;

    public EquipClickListener(EquipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The static instance must still be set, or the setText below fails.
        final FacheckInput facheckInput = FacheckInput.instance;
        final tbl_t_facheck_eq item = adapter.items.get(position);
        facheckInput.equipNoInput.setText(item.getEQUIP_NO());
        ((Activity) adapter.context).finish();
    }
}
