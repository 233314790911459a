/*
 * Click handler that opens RetApprovalStatus for one row of a PerformanceMekanikAdapter list. It
 * reads the row from adapter.filteredList at click time, using the position fixed when the handler
 * was made.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetApprovalStatus;

public class RetStatusClickListener implements View.OnClickListener {
    public final PerformanceMekanikAdapter adapter;
    public final int position;

    public RetStatusClickListener(PerformanceMekanikAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View i) {
        Intent approvalstatus = new Intent(adapter.context, RetApprovalStatus.class);
        // The extra keys do not describe their values: "sn" carries the activity date as text,
        // "la" the name and "cb" the district.
        approvalstatus.putExtra("sn", adapter.filteredList.get(position).getActivity_date().toString());
        approvalstatus.putExtra("la", adapter.filteredList.get(position).getName());
        approvalstatus.putExtra("cb", adapter.filteredList.get(position).getDistrik());
        adapter.context.startActivity(approvalstatus);
    }
}
