package app.cnm.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cnm.callbacks.CnmOperatorListener;
import app.text.ViewUtils;

/**
 * Click handler for one operator row; it returns the picked operator to the activity that owns the
 * picker dialog and closes that activity.
 */
public class OperatorPickListener implements View.OnClickListener {

    public final OperatorAdapter adapter;
    public final OperatorAdapter.OperatorViewHolder holder;

    public OperatorPickListener(OperatorAdapter adapter, OperatorAdapter.OperatorViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        OperatorAdapter.OperatorPickerCallback callback = adapter.listener;
        String nrp = adapter.operators.get(holder.getAdapterPosition()).getNrp();
        String name = adapter.operators.get(holder.getAdapterPosition()).getName();
        String dept_code = adapter.operators.get(holder.getAdapterPosition()).getDept_code();
        String distric = adapter.operators.get(holder.getAdapterPosition()).getDistrik();
        // The cast only succeeds when the adapter's callback is a CnmOperatorListener; any other
        // callback type throws ClassCastException here.
        CnmOperatorListener dialog = (CnmOperatorListener) callback;
        // Hand the picked operator back to the calling activity and close it
        Intent intent = ViewUtils.createTwoExtraIntent("nrp", nrp, "name", name);
        intent.putExtra("dept", dept_code);
        intent.putExtra("distric", distric);
        // -1 is the value of Activity.RESULT_OK, so the caller reads this intent as a successful
        // pick.
        dialog.activity.setResult(Activity.RESULT_OK, intent);
        dialog.activity.finish();
    }

}
