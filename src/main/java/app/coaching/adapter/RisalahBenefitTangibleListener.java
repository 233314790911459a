/*
 * Opens the free-text editor for a risalah row's tangible benefit, seeded from the stored
 * getBenefit_tangible value. The row index goes into the host activity's selectedIndex before
 * launch. Request code 104 tells this result apart from 101, 102 and 105, and the bounds sent are
 * 0 and 300.
 */
package app.coaching.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.moving.activity.FormRisalahAndActionActivity;
import com.calnovik.general.jiep.moving.activity.FreeTextActivity;

public class RisalahBenefitTangibleListener implements View.OnClickListener {

    public final RisalahActionAdapter adapter;
    public final RisalahActionAdapter.RisalahActionViewHolder holder;

    public RisalahBenefitTangibleListener(RisalahActionAdapter adapter, RisalahActionAdapter.RisalahActionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FormRisalahAndActionActivity activity = (FormRisalahAndActionActivity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        // The holder must still be bound to a row. Otherwise the position is -1 and this lookup
        // throws.
        String benefitTangible = adapter.items.get(holder.getAdapterPosition()).getBenefit_tangible();
        // One field covers all risalah rows, so only the last tapped row is remembered.
        activity.selectedIndex = adapterPosition;
        Intent intent = new Intent(activity, FreeTextActivity.class);
        intent.putExtra("minInput", 0);
        intent.putExtra("maxInput", 300);
        intent.putExtra("value", benefitTangible);
        activity.startActivityForResult(intent, 104);
    }
}
