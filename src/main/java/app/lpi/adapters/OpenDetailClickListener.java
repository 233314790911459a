/*
 * Row click handler for the report list. It starts the LPIdetail screen with the header "Insiden
 * Detail" and the incident number of the row at the stored position. It expects no result, so any
 * Context can start it.
 */
package app.lpi.adapters;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.lpi.activity.LPIdetail;

public class OpenDetailClickListener implements View.OnClickListener {

    public final LpiListAdapter adapter;
    public final int position;

    public OpenDetailClickListener(LpiListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, LPIdetail.class);
        intent.putExtra("header", "Insiden Detail");
        intent.putExtra("noInsiden", adapter.items.get(position).getNo_insiden());
        adapter.context.startActivity(intent);
    }
}
