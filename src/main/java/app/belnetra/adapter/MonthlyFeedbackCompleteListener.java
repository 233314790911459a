/*
 * Handles clicks on COMPLETE rows of the monthly list, opening the same BelneTraFeedbackCnmClose
 * screen as closed rows; the row at the stored position is looked up at click time and only its
 * pid is passed on.
 */
package app.belnetra.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.belnetra.activity.BelneTraFeedbackCnmClose;

public class MonthlyFeedbackCompleteListener implements View.OnClickListener {
    public final int position;
    public final MonthlyFeedbackAdapter adapter;

    public MonthlyFeedbackCompleteListener(MonthlyFeedbackAdapter adapter, int position) {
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
