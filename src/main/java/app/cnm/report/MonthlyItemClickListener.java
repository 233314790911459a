/*
 * Opens CNCForm for a monthly row with the adapter's flag, status and periode and the row's NRP.
 * No recommendation date or daily flag is sent. The row is fetched at tap time by the index
 * captured at bind.
 */
package app.cnm.report;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.cnm.activity.CNCForm;

public class MonthlyItemClickListener implements View.OnClickListener {

    public final MonthlyAdapter adapter;
    public final int position;

    public MonthlyItemClickListener(MonthlyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent in = new Intent(adapter.context, CNCForm.class);
        in.putExtra("str_flag", adapter.flag);
        in.putExtra("nrp", adapter.items.get(position).getNrp());
        in.putExtra("status", adapter.status);
        in.putExtra("periode", adapter.periode);
        adapter.context.startActivity(in);
    }

}
