/*
 * Opens the free-text editor for a coaching row's plan-benefit field when it is tapped, and seeds
 * the editor with the field's current text. The row index is stored in the host activity's
 * indextemp first. Request code 6 tells this result apart from the other coaching text fields.
 */
package app.coaching.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.moving.activity.FormAdmpCoachingActivity;
import com.calnovik.general.jiep.moving.activity.FreeTextActivity;

public class CoachingPlanBenefitListener implements View.OnClickListener {

    public final CoachingAdapter adapter;
    public final CoachingAdapter.CoachingViewHolder holder;

    public CoachingPlanBenefitListener(CoachingAdapter adapter, CoachingAdapter.CoachingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FormAdmpCoachingActivity activity = (FormAdmpCoachingActivity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        String value = holder.planBenefitInput.getText().toString();
        // indextemp is shared by all rows' listeners, so it holds only the row tapped last.
        activity.indextemp = adapterPosition;
        Intent intent = new Intent(activity, FreeTextActivity.class);
        // Bounds 30 and 500 go in the minInput and maxInput extras, as for the other coaching text
        // fields.
        intent.putExtra("minInput", 30);
        intent.putExtra("maxInput", 500);
        intent.putExtra("value", value);
        activity.startActivityForResult(intent, 6);
    }
}
