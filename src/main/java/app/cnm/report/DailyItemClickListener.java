/*
 * Opens CNCForm for one daily row. It passes the adapter's flag, status and periode, plus the
 * row's NRP, recommendation date and daily flag, as extras. The row is read from adapter.items at
 * tap time, using the index captured at bind.
 */
package app.cnm.report;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.cnm.activity.CNCForm;

public class DailyItemClickListener implements View.OnClickListener {

    public final DailyAdapter adapter;
    public final int position;

    public DailyItemClickListener(DailyAdapter adapter, int position) {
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
        in.putExtra("flag_daily", adapter.items.get(position).getFlag_daily());
        adapter.context.startActivity(in);
    }

}
