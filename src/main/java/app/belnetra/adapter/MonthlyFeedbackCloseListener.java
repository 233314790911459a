/*
 * Handles clicks on CLOSE rows of the monthly list: when clicked, it fetches the row at the stored
 * position from the adapter's list and starts BelneTraFeedbackCnmClose from the adapter's context,
 * with that row's pid as the only extra.
 */
package app.belnetra.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.belnetra.activity.BelneTraFeedbackCnmClose;

public class MonthlyFeedbackCloseListener implements View.OnClickListener {
    public final int position;
    public final MonthlyFeedbackAdapter adapter;

    public MonthlyFeedbackCloseListener(MonthlyFeedbackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent ( adapter.context, BelneTraFeedbackCnmClose.class);
        intent.putExtra("pid", adapter.items.get(position).getPid());
        adapter.context.startActivity(intent);
    }
}
