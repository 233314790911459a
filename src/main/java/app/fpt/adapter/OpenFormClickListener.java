/*
 * Opens the FormExconSelisihPdty form for a tapped UnitAdapter row, passing a fixed header title
 * and the row's loader as Intent extras.
 */
package app.fpt.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormExconSelisihPdty;

public class OpenFormClickListener implements View.OnClickListener {
    public final UnitAdapter adapter;
    public final int position;


    public OpenFormClickListener(UnitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // position indexes the adapter's items at tap time, which is the list UnitFilter replaces.
        // The adapter's stored context starts the activity.
        Intent intent = new Intent(adapter.context, FormExconSelisihPdty.class);
        intent.putExtra("header", "Form Input Kalibrasi");
        intent.putExtra("loader", adapter.items.get(position).getLoader());
        adapter.context.startActivity(intent);
    }
}
