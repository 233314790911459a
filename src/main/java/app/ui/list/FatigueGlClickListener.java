/*
 * Starts the fatigue check screen for one row of a FatigueGlAdapter and passes only that row's
 * glnrp value under the "gl" extra. The row is read from the adapter's items at the stored
 * position when the tap happens.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigue;

public class FatigueGlClickListener implements View.OnClickListener {
    public final FatigueGlAdapter adapter;
    public final int position;

    public FatigueGlClickListener(FatigueGlAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View view) {
        Intent formCheckFatigueIntent = new Intent(adapter.context, FTWCheckFatigue.class);
        formCheckFatigueIntent.putExtra("gl", adapter.items.get(position).getGlnrp());
        adapter.context.startActivity(formCheckFatigueIntent);
    }
}
