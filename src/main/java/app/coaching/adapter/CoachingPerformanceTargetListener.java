/*
 * Opens the free-text editor for a coaching row's performance-target field when it is tapped, and
 * seeds the editor with the field's current text. The row index goes into the host activity's
 * indextemp before launch. Request code 2 marks the result apart from the codes 3, 5 and 6 of the
 * sibling fields.
 */
package app.coaching.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.moving.activity.FormAdmpCoachingActivity;
import com.calnovik.general.jiep.moving.activity.FreeTextActivity;

public class CoachingPerformanceTargetListener implements View.OnClickListener {

    public final CoachingAdapter adapter;
    public final CoachingAdapter.CoachingViewHolder holder;

    public CoachingPerformanceTargetListener(CoachingAdapter adapter, CoachingAdapter.CoachingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FormAdmpCoachingActivity activity = (FormAdmpCoachingActivity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        String value = holder.performanceTargetInput.getText().toString();
        // This must be set before startActivityForResult. It is shared by every row, so the last
        // tap wins.
        activity.indextemp = adapterPosition;
        Intent intent = new Intent(activity, FreeTextActivity.class);
        intent.putExtra("minInput", 30);
        intent.putExtra("maxInput", 500);
        intent.putExtra("value", value);
        activity.startActivityForResult(intent, 2);
    }
}
