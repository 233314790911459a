/*
 * Opens the free-text editor for a risalah row's intangible benefit, seeded from the stored
 * getBenefit_intangible value. The row index is written to the host activity's selectedIndex
 * first. Request code 105 separates this result from 101, 102 and 104, which the other risalah
 * text fields use, and the bounds are 0 and 300.
 */
package app.coaching.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.moving.activity.FormRisalahAndActionActivity;
import com.calnovik.general.jiep.moving.activity.FreeTextActivity;

public class RisalahBenefitIntangibleListener implements View.OnClickListener {

    public final RisalahActionAdapter adapter;
    public final RisalahActionAdapter.RisalahActionViewHolder holder;

    public RisalahBenefitIntangibleListener(RisalahActionAdapter adapter, RisalahActionAdapter.RisalahActionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FormRisalahAndActionActivity activity = (FormRisalahAndActionActivity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        // The position is read again for the lookup. It needs the holder bound to a row, or get
        // throws.
        String benefitIntangible = adapter.items.get(holder.getAdapterPosition()).getBenefit_intangible();
        // This must be set before startActivityForResult. It is shared with the other risalah
        // fields.
        activity.selectedIndex = adapterPosition;
        Intent intent = new Intent(activity, FreeTextActivity.class);
        intent.putExtra("minInput", 0);
        intent.putExtra("maxInput", 300);
        intent.putExtra("value", benefitIntangible);
        activity.startActivityForResult(intent, 105);
    }
}
