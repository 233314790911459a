/*
 * Opens TreatmentPlanUpdate for the row at the stored position. It passes the row's risk number as
 * "header", its pid as "notif_key" and the integer 2 as "action". The item is read from the
 * adapter's list at click time, not when the listener is built.
 */
package fenrirex.treatmentplan.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.fenrirex.activity.TreatmentPlanUpdate;

public class TreatmentPlanClickListener implements View.OnClickListener {

    public final int position;
    public final TreatmentPlanAdapter adapter;

    public TreatmentPlanClickListener(TreatmentPlanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TreatmentPlanUpdate.class);
        intent.putExtra("header", adapter.items.get(position).getRisk_no());
        intent.putExtra("notif_key", adapter.items.get(position).getPid());
        intent.putExtra("action", 2);
        adapter.context.startActivity(intent);
    }

}
