/*
 * Opens TakeUpNoDriver for the no-driver record at the captured position. It passes the record
 * under "outstanding" and the title "Take Up No Driver" under "header".
 */
package app.zaldano.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.adro.elvavik.activity.TakeUpNoDriver;

public class TakeUpNoDriverListener implements View.OnClickListener {
    public final OutstandingNoDriverAdapter adapter;
    public final int position;

    public TakeUpNoDriverListener(OutstandingNoDriverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TakeUpNoDriver.class);
        // The index is resolved at click time, so it must still be valid in items.
        intent.putExtra("outstanding", adapter.items.get(position));
        intent.putExtra("header", "Take Up No Driver");
        adapter.context.startActivity(intent);
    }
}
