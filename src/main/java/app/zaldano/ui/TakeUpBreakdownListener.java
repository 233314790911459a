/*
 * Opens TakeUpBdSarana for the breakdown record at the captured position. It passes the record
 * under "outstanding" and the title "Take Up Breakdown" under "header".
 */
package app.zaldano.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.adro.elvavik.activity.TakeUpBdSarana;

public class TakeUpBreakdownListener implements View.OnClickListener {
    public final OutstandingBreakdownAdapter adapter;
    public final int position;

    public TakeUpBreakdownListener(OutstandingBreakdownAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TakeUpBdSarana.class);
        // The index is resolved at click time, so it must still be valid in items.
        intent.putExtra("outstanding", adapter.items.get(position));
        intent.putExtra("header", "Take Up Breakdown");
        adapter.context.startActivity(intent);
    }
}
