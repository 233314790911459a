/*
 * Starts the Occio screen for a tapped row of OccioAdapter, sending the row's operator name (as
 * both header and name), NRP, pid, recommendation flag, location and loader as intent extras.
 */
package app.occ.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.occ.activity.Occio;
import com.calnovik.onepama.table.occ.tbl_operator;

import com.orm.SugarRecord;

public class OperatorIoClickListener implements View.OnClickListener {

    public final OccioAdapter adapter;
    public final int position;

    public OperatorIoClickListener(OccioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Occio.class);
        intent.putExtra("header", adapter.items.get(position).getOperatorname());
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("nrpoperator", adapter.items.get(position).getOprnrp());
        intent.putExtra("nameoperator", adapter.items.get(position).getOperatorname());
        // The operator is found by NRP through Sugar ORM on each tap, and the resulting list is
        // left in the adapter's operators field.
        adapter.operators = SugarRecord.find(tbl_operator.class, "nrp=?", adapter.items.get(position).getOprnrp());
        // deptcode falls back to an empty string when no operator has that NRP, and takes the
        // first match when several do.
        intent.putExtra("deptcode", adapter.operators.size() > 0 ? adapter.operators.get(0).getDept_code() : "");
        intent.putExtra("isRekomendasi", adapter.items.get(position).getIsrecommendation());
        intent.putExtra("location", adapter.items.get(position).getLocation());
        intent.putExtra("loader", adapter.items.get(position).getLoader());
        adapter.context.startActivity(intent);
    }
}
