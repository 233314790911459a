/*
 * Opens the free-text editor for a risalah row's action plan when that field is tapped. The editor
 * is seeded from the row's stored value rather than the EditText. The row index is written to the
 * host activity's selectedIndex before launch, with bounds 0 and 300 and request code 101.
 */
package app.coaching.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.moving.activity.FormRisalahAndActionActivity;
import com.calnovik.general.jiep.moving.activity.FreeTextActivity;

public class RisalahActionPlanListener implements View.OnClickListener {

    public final RisalahActionAdapter adapter;
    public final RisalahActionAdapter.RisalahActionViewHolder holder;

    public RisalahActionPlanListener(RisalahActionAdapter adapter, RisalahActionAdapter.RisalahActionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FormRisalahAndActionActivity activity = (FormRisalahAndActionActivity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        // The holder must still be bound to a row, because a NO_POSITION of -1 would make this
        // list lookup throw.
        String actionPlan = adapter.items.get(holder.getAdapterPosition()).getAction_plan();
        // selectedIndex is one field shared by all risalah text listeners, so the last tapped row
        // replaces any earlier one.
        activity.selectedIndex = adapterPosition;
        Intent intent = new Intent(activity, FreeTextActivity.class);
        intent.putExtra("minInput", 0);
        intent.putExtra("maxInput", 300);
        intent.putExtra("value", actionPlan);
        activity.startActivityForResult(intent, 101);
    }
}
