/*
 * Opens FreeTextActivity to edit the actual intangible benefit of an action-plan row. It first
 * stores the row in PengisianEEPActivity.selectedPosition so the returned text can be matched to
 * it.
 */
package app.coaching.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.moving.activity.FreeTextActivity;
import com.calnovik.general.jiep.moving.activity.PengisianEEPActivity;

public class IntangibleBenefitClickListener implements View.OnClickListener{

    public final ActionPlanAdapter.ViewHolder holder;
    public final ActionPlanAdapter adapter;

    public IntangibleBenefitClickListener(ActionPlanAdapter adapter, ActionPlanAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PengisianEEPActivity activity = ((PengisianEEPActivity) adapter.context);
        int position = holder.getAdapterPosition();
        String value = adapter.items.get(holder.getAdapterPosition()).getbENEFIT_INTANGIBLE_ACTUAL();
        // Remember the row so the free-text result can be written back to it
        activity.selectedPosition = position;
        Intent intent = new Intent(activity, FreeTextActivity.class);
        // Sends the current text with limits 0 and 300 under minInput and maxInput; request code
        // 106 keeps this result apart from the tangible edit's 103.
        intent.putExtra("minInput", 0);
        intent.putExtra("maxInput", 300);
        intent.putExtra("value", value);
        activity.startActivityForResult(intent, 106);
    }
}
