/*
 * Opens CNCForm for an overspeed row. The extras are the adapter's flag, status and periode and
 * the row's NRP and recommendation date; no daily flag is sent. The item is read from
 * adapter.items at tap time, at the index captured when the row was bound.
 */
package app.cnm.report;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.cnm.activity.CNCForm;

public class OverspeedItemClickListener implements View.OnClickListener {

    public final OverspeedAdapter adapter;
    public final int position;

    public OverspeedItemClickListener(OverspeedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent in = new Intent(adapter.context, CNCForm.class);
        in.putExtra("str_flag", adapter.flag);
        in.putExtra("nrp", adapter.items.get(position).getNrp());
        in.putExtra("recommendation_date", adapter.items.get(position).getRecommendation_date());
        in.putExtra("status", adapter.status);
        in.putExtra("periode", adapter.periode);
        adapter.context.startActivity(in);
    }

}
