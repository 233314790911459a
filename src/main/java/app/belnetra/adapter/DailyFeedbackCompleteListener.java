/*
 * Handles clicks on COMPLETE rows of the daily feedback list: when clicked, it looks up the row at
 * its stored position and starts BelneTraFeedbackCnmClose, the same screen as for closed rows,
 * with only the pid extra.
 */
package app.belnetra.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.belnetra.activity.BelneTraFeedbackCnmClose;

public class DailyFeedbackCompleteListener implements View.OnClickListener {
    public final int position;
    public final DailyFeedbackAdapter adapter;

    public DailyFeedbackCompleteListener(DailyFeedbackAdapter adapter, int position) {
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
