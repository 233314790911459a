/*
 * Opens the free-text editor for a coaching row's objectives field when it is tapped, and seeds
 * the editor with the field's current text. The row index is left in the host activity's indextemp
 * before launch. Request code 3 separates this result from the other text fields in the coaching
 * adapter.
 */
package app.coaching.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.moving.activity.FormAdmpCoachingActivity;
import com.calnovik.general.jiep.moving.activity.FreeTextActivity;

public class CoachingObjectivesListener implements View.OnClickListener {

    public final CoachingAdapter adapter;
    public final CoachingAdapter.CoachingViewHolder holder;

    public CoachingObjectivesListener(CoachingAdapter adapter, CoachingAdapter.CoachingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FormAdmpCoachingActivity activity = (FormAdmpCoachingActivity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        String value = holder.objectivesInput.getText().toString();
        // indextemp is one field on the activity, shared by all rows, so only the last tapped row
        // is kept.
        activity.indextemp = adapterPosition;
        Intent intent = new Intent(activity, FreeTextActivity.class);
        // The minInput and maxInput extras carry 30 and 500, the same bounds the other coaching
        // text fields send.
        intent.putExtra("minInput", 30);
        intent.putExtra("maxInput", 500);
        intent.putExtra("value", value);
        activity.startActivityForResult(intent, 3);
    }
}
