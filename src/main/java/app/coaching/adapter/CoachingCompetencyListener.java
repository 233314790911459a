/*
 * Opens a searchable bottom list of competencies when a coaching row's competency field is tapped.
 * The row index goes into the host activity's indextemp first. The choice is handled by an
 * AdmpCoachingCompetencyListener built only from the activity, which receives no row index of its
 * own.
 */
package app.coaching.adapter;

import android.view.View;

import app.auth.account.BottomListDialog;
import app.coaching.form.AdmpCoachingCompetencyListener;
import com.calnovik.general.jiep.moving.activity.FormAdmpCoachingActivity;

public class CoachingCompetencyListener implements View.OnClickListener {

    public final CoachingAdapter adapter;
    public final CoachingAdapter.CoachingViewHolder holder;

    public CoachingCompetencyListener(CoachingAdapter adapter, CoachingAdapter.CoachingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FormAdmpCoachingActivity activity = (FormAdmpCoachingActivity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        // The current text is read but not used
        holder.competencyInput.getText().toString();
        // This must be set before the dialog opens, because the selection listener gets only the
        // activity and has no other way to know the row.
        activity.indextemp = adapterPosition;
        BottomListDialog dialog = new BottomListDialog(activity);
        dialog.title = "Pilih Kompetensi";
        dialog.showSearch = true;
        dialog.items = activity.kompetensiBottomList;
        dialog.listener = new AdmpCoachingCompetencyListener(activity);
        // Title, search flag, items and listener are all assigned before openList shows the
        // dialog.
        dialog.openList();
    }
}
