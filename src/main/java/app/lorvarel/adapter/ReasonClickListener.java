/*
 * Makes the pending reasons behave as a single choice and publishes the choice to
 * ApprovalTaskPRM.instance as reasonDesc and pendingReasonId. Both are reset to null and 0 when
 * the ticked reason is clicked again. It also opens or closes the approval screen's over-shift
 * section.
 */
package app.lorvarel.adapter;

import android.view.View;

import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;

public class ReasonClickListener implements View.OnClickListener {

    public final ReasonAdapter adapter;
    public final int position;

    public ReasonClickListener(ReasonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Single choice: clears the other reasons and toggles the clicked one
    @Override
    public void onClick(View v) {
        // Example: with row 1 ticked, a click on row 3 sets row 1 to 0 and row 3 to 1, and
        // pendingReasonId becomes row 3's reason id; clicking row 3 again leaves nothing ticked.
        for (int row = 0; row < adapter.reasons.size(); row++) {
            if (row != position) {
                adapter.reasons.get(row).setIs_chekbox(0);
            }
        }
        if (adapter.reasons.get(position).getIs_chekbox() == 1) {
            adapter.reasons.get(position).setIs_chekbox(0);
            ApprovalTaskPRM.instance.reasonDesc = null;
            ApprovalTaskPRM.instance.pendingReasonId = 0;
        } else {
            adapter.reasons.get(position).setIs_chekbox(1);
            ApprovalTaskPRM.instance.reasonDesc = adapter.reasons.get(position).getReason_desc();
            ApprovalTaskPRM.instance.pendingReasonId = adapter.reasons.get(position).getReason_id();
        }

        // The over-shift section opens only when the clicked reason has id 5 and is now ticked;
        // any other click, including unticking id 5, collapses it.
        if (adapter.reasons.get(position).getReason_id() == 5
                && adapter.reasons.get(position).getIs_chekbox() == 1) {
            ApprovalTaskPRM.instance.overShiftExpandable.setExpanded(true, true);
        } else {
            ApprovalTaskPRM.instance.overShiftExpandable.collapse();
        }
        // Rebinds every row, so the rows unticked in the loop above also redraw.
        adapter.notifyDataSetChanged();
    }
}
