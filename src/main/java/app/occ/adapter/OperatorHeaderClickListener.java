/*
 * Opens the Occhd screen for a tapped header card, passing the operator's name, NRP, pid,
 * recommendation flag, location and loader as extras. The department code is looked up at tap time
 * from the operator table by NRP through Sugar ORM.
 */
package app.occ.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.occ.activity.Occhd;
import com.calnovik.onepama.table.occ.tbl_operator;

import com.orm.SugarRecord;

public class OperatorHeaderClickListener implements View.OnClickListener {

    public final OccHdAdapter adapter;
    public final int position;

    public OperatorHeaderClickListener(OccHdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Occhd.class);
        intent.putExtra("header", adapter.occHds.get(position).getOperatorname());
        intent.putExtra("pid", adapter.occHds.get(position).getPid());
        intent.putExtra("nrpoperator", adapter.occHds.get(position).getOprnrp());
        intent.putExtra("nameoperator", adapter.occHds.get(position).getOperatorname());
        // The query runs on the calling thread at each tap, and its result is kept in the
        // adapter's operators field.
        adapter.operators = SugarRecord.find(tbl_operator.class, "nrp=?", adapter.occHds.get(position).getOprnrp());
        // With no matching operator, deptcode is sent as an empty string; with several, the first
        // one returned is used.
        intent.putExtra("deptcode", adapter.operators.size() > 0 ? adapter.operators.get(0).getDept_code() : "");
        intent.putExtra("isRekomendasi", adapter.occHds.get(position).getIsrecommendation());
        intent.putExtra("location", adapter.occHds.get(position).getLocation());
        intent.putExtra("loader", adapter.occHds.get(position).getLoader());
        adapter.context.startActivity(intent);
    }
}
