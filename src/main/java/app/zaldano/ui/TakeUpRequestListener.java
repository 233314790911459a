/*
 * Opens TakeUpRequest for the take-up record at the captured position. It passes the record under
 * "outstanding" and the title "Take Up Request" under "header".
 */
package app.zaldano.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.adro.elvavik.activity.TakeUpRequest;

public class TakeUpRequestListener implements View.OnClickListener {
    public final OutstandingTakeupAdapter adapter;
    public final int position;

    public TakeUpRequestListener(OutstandingTakeupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TakeUpRequest.class);
        // The index is resolved at click time, so it must still be valid in items.
        intent.putExtra("outstanding", adapter.items.get(position));
        intent.putExtra("header", "Take Up Request");
        adapter.context.startActivity(intent);
    }
}
