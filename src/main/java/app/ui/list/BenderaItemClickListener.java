/*
 * Opens the InputUnitAlter screen for a tapped flag row, passing a fixed header plus the row's
 * location and flag as extras.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.alter.activity.InputUnitAlter;

public class BenderaItemClickListener implements View.OnClickListener {

    public final BenderaAdapter adapter;
    public final int position;

    public BenderaItemClickListener(BenderaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent detail = new Intent(adapter.context, InputUnitAlter.class);
        detail.putExtra("header", "History Alat");
        // Both values are read from adapter.filteredItems at click time, using the position
        // captured when the row was bound.
        detail.putExtra("lokasi", adapter.filteredItems.get(position).getLokasialter());
        detail.putExtra("bendera", adapter.filteredItems.get(position).getBendera());

        adapter.context.startActivity(detail);
    }
}
