/*
 * Opens EvnetraReview for the TransAdapter item at the captured position, passing its PID and its
 * PREDIKAT_OJI as text via String.valueOf. The position indexes adapter.items, which TransFilter
 * may have replaced with a filtered list.
 */
package evnetra.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.evnetra.activity.EvnetraReview;

public class ReviewClickListener implements View.OnClickListener {

    public final TransAdapter adapter;
    public final int position;

    public ReviewClickListener(TransAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context.getApplicationContext(), EvnetraReview.class);
        intent.putExtra("PID", adapter.items.get(position).getPID());
        intent.putExtra("PREDIKAT_OJI", String.valueOf(adapter.items.get(position).getPREDIKAT_OJI()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);        }

}
