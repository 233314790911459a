/*
 * Starts the validation screen for one pump row, sending its work order, pump name and sump name
 * under snake_case keys. The adapter's context must be an Activity, because it is cast to one to
 * call startActivityForResult with request code 0.
 */
package app.closeloop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.ids.activity.CloseLoopProblemValidasi;

public class PumpValidationClickListener implements View.OnClickListener {

    public final PumpStatusAdapter pumpStatusAdapter;
    /**
     * Fixed when the row is bound; the pump itself is looked up in the adapter's list only when
     * clicked.
     */
    public final int position;

    public PumpValidationClickListener(PumpStatusAdapter sumpAdapter, int position) {
        this.pumpStatusAdapter = sumpAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(pumpStatusAdapter.context, CloseLoopProblemValidasi.class);
        intent.putExtra("wo_number", pumpStatusAdapter.pumps.get(this.position).getWO_NUMBER());
        intent.putExtra("pump_name", pumpStatusAdapter.pumps.get(this.position).getNAMA_POMPA());
        intent.putExtra("sump_name", pumpStatusAdapter.pumps.get(this.position).getNAMA_SUMP());
        ((Activity) pumpStatusAdapter.context).startActivityForResult(intent, 0);
    }

}
