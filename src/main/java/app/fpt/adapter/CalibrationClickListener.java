/*
 * Click handler for one row of a UnitProdtyAdapter: it opens the TigaPuluhMenitTab screen with a
 * fixed header text and that row's equipment number as intent extras.
 */
package app.fpt.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.TigaPuluhMenitTab;

public class CalibrationClickListener implements View.OnClickListener {

    public final UnitProdtyAdapter adapter;
    public final int position;

    public CalibrationClickListener(UnitProdtyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, TigaPuluhMenitTab.class);
        intent.putExtra("header", "Form Input Kalibrasi");
        // The row is read from visibleList when the click happens, so position must still be valid
        // for that list at that time.
        intent.putExtra("unit", adapter.visibleList.get(position).getEquipno());
        adapter.context.startActivity(intent);

    }

}
