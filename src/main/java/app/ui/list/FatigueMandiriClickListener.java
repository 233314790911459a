/*
 * Starts the FTWCheckFatigueSebelumMandiri screen for one row of a FatigueMandiriAdapter. Only the
 * disposal area name comes from the row. The date, shift and mode extras are read from fields of
 * the adapter itself, so every row sends the same values, taken as they are at tap time rather
 * than at bind time.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueSebelumMandiri;

public class FatigueMandiriClickListener implements View.OnClickListener {
    public final FatigueMandiriAdapter adapter;
    public final int position;

    public FatigueMandiriClickListener(FatigueMandiriAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View view) {
        Intent printFatigueMandiriIntent = new Intent(adapter.context, FTWCheckFatigueSebelumMandiri.class);
        printFatigueMandiriIntent.putExtra("disposal", adapter.items.get(position).getAreaname());
        printFatigueMandiriIntent.putExtra("tanggal", adapter.date);
        printFatigueMandiriIntent.putExtra("shift", adapter.shift);
        printFatigueMandiriIntent.putExtra("mode", adapter.mode);
        adapter.context.startActivity(printFatigueMandiriIntent);
    }
}
