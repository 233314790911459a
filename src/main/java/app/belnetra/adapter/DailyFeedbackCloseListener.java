/*
 * Handles clicks on CLOSE rows of the daily feedback list: when clicked, it reads the row at the
 * stored position from the adapter's list and starts BelneTraFeedbackCnmClose, passing only that
 * row's pid extra.
 */
package app.belnetra.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.belnetra.activity.BelneTraFeedbackCnmClose;

public class DailyFeedbackCloseListener implements View.OnClickListener {
    public final int position;
    public final DailyFeedbackAdapter adapter;

    public DailyFeedbackCloseListener(DailyFeedbackAdapter adapter, int position) {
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
