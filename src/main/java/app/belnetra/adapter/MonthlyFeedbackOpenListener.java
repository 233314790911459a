/*
 * Handles clicks on OPEN rows of the monthly list, starting BelneTraFeedbackCnm with the row's
 * details. When clicked, it copies the adapter-wide flag, status and period, then the clicked
 * row's pid, operator NRP and name, district and group leader NRP and name, into extras, and
 * starts the activity from the adapter's context.
 */
package app.belnetra.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.belnetra.activity.BelneTraFeedbackCnm;

public class MonthlyFeedbackOpenListener implements View.OnClickListener {
    public final int position;
    public final MonthlyFeedbackAdapter adapter;

    public MonthlyFeedbackOpenListener(MonthlyFeedbackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent ( adapter.context, BelneTraFeedbackCnm.class);
        // These three extras come from the adapter's constructor arguments, not from the row, so
        // every row of one adapter sends the same values.
        intent.putExtra("str_flag", adapter.flag);
        intent.putExtra("status", adapter.status);
        intent.putExtra("periode", adapter.period);
        // The row is looked up by the position captured at bind time, so the list must not have
        // shrunk below it before the click.
        intent.putExtra("pid",adapter.items.get(position).getPid());
        intent.putExtra("nrp_operator",adapter.items.get(position).getNrp_operator());
        intent.putExtra("nama_operator",adapter.items.get(position).getNama_operator());
        intent.putExtra("distrik",adapter.items.get(position).getDistrik());
        intent.putExtra("nrp_gl",adapter.items.get(position).getNrp_gl());
        intent.putExtra("nama_gl",adapter.items.get(position).getNama_gl());
        adapter.context.startActivity(intent);
    }
}
