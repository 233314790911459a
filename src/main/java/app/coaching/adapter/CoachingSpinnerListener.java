/*
 * When a row's performance spinner changes, copies the chosen value into the matching detail held
 * by FormCoachingProgram2Activity.
 */
package app.coaching.adapter;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;

public class CoachingSpinnerListener implements CustomSpinner.SelectionListener {

    public final CoachingProgressAdapter adapter;
    public final CoachingProgressAdapter.ViewHolder holder;

    public CoachingSpinnerListener(CoachingProgressAdapter adapter, CoachingProgressAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(int position) {
        FormCoachingProgram2Activity activity = (FormCoachingProgram2Activity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        // The text comes from the spinner's selected item through toString, not from the position
        // argument, and is what setHig_or_hib stores.
        String selected = holder.performanceSpinner.getSelectedItem().toString();
        // The row of activity.details is taken to be the same as the adapter row.
        activity.details.get(adapterPosition).setHig_or_hib(selected);
    }
}
