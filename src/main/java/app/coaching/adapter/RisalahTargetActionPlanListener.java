/*
 * Opens the free-text editor for a risalah row's target action plan, seeded from the stored
 * getTarget_action_plan value. The row index is written to the host activity's selectedIndex
 * before launch. Request code 102 marks the result apart from 101, 104 and 105, and the bounds
 * sent are 0 and 300.
 */
package app.coaching.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.moving.activity.FormRisalahAndActionActivity;
import com.calnovik.general.jiep.moving.activity.FreeTextActivity;

public class RisalahTargetActionPlanListener implements View.OnClickListener {

    public final RisalahActionAdapter adapter;
    public final RisalahActionAdapter.RisalahActionViewHolder holder;

    public RisalahTargetActionPlanListener(RisalahActionAdapter adapter, RisalahActionAdapter.RisalahActionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FormRisalahAndActionActivity activity = (FormRisalahAndActionActivity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        // The lookup needs the holder bound to a row. Otherwise getAdapterPosition returns -1 and
        // get throws.
        String targetActionPlan = adapter.items.get(holder.getAdapterPosition()).getTarget_action_plan();
        // selectedIndex is shared by all risalah text fields, so only the last tapped row is kept.
        activity.selectedIndex = adapterPosition;
        Intent intent = new Intent(activity, FreeTextActivity.class);
        intent.putExtra("minInput", 0);
        intent.putExtra("maxInput", 300);
        intent.putExtra("value", targetActionPlan);
        activity.startActivityForResult(intent, 102);
    }
}
