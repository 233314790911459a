/*
 * Opens the Occdz activity for a tapped card with a header made of the operator number and name,
 * the record's pid and action 2.
 */
package app.occ.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.occ.activity.Occdz;

public class OccdzClickListener implements View.OnClickListener {

    public final OccdzAdapter adapter;
    public final int position;

    public OccdzClickListener(OccdzAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, Occdz.class);
        // The record is looked up in the adapter's current, possibly filtered, items list, giving
        // a header like "<oprnrp> - <operatorname>".
        intent.putExtra("header", adapter.items.get(position).getOprnrp() + " - " + adapter.items.get(position).getOperatorname());
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("action", 2);
        adapter.context.startActivity(intent);
    }

}
