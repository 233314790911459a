/*
 * Opens the follow-up detail screen for the fault summary captured when the row was bound. The
 * screen gets a "nrp - name" header and the record's fields as string extras.
 */
package app.inpro.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.inpro.activity.InproDetailFollowUpActivity;
import com.calnovik.onepama.table.inpro.tbl_inpro_sum_fault;

public class FollowUpClickListener implements View.OnClickListener {

    public final tbl_inpro_sum_fault fault;
    public final FollowUpAdapter adapter;

    public FollowUpClickListener(FollowUpAdapter adapter, tbl_inpro_sum_fault fault) {
        this.adapter = adapter;
        this.fault = fault;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, InproDetailFollowUpActivity.class);
        intent.putExtra("header", fault.getNrp() + " - " + fault.getNama());

        intent.putExtra("nrp", fault.getNrp());
        intent.putExtra("nama", fault.getNama());
        intent.putExtra("dept", fault.getDept());
        // The total, week and period values are objects turned into text with toString. Each must
        // be non-null for the click to succeed.
        intent.putExtra("jumlah", fault.getJumah().toString());

        intent.putExtra("week", fault.getWeek().toString());
        intent.putExtra("periode", fault.getPeriode().toString());

        adapter.context.startActivity(intent);
    }
}
