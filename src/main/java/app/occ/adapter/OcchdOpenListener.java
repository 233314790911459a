/*
 * Opens OcchdInsert for a row of OcchdAdapter. It passes the operator name as both header and
 * nameoperator, plus pid, nrp, recommendation flag, location and loader. A dept code found through
 * tbl_operator is added as well.
 */
package app.occ.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.occ.activity.OcchdInsert;
import com.calnovik.onepama.table.occ.tbl_operator;

public class OcchdOpenListener implements View.OnClickListener {

    public final int position;
    public final OcchdAdapter adapter;

    public OcchdOpenListener(OcchdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, OcchdInsert.class);

        // Every extra is read from visibleOcchds, the list the adapter shows, so position must be
        // an index into that list.
        intent.putExtra("header", adapter.visibleOcchds.get(position).getOperatorname());

        intent.putExtra("pid", adapter.visibleOcchds.get(position).getPid());

        intent.putExtra("nrpoperator", adapter.visibleOcchds.get(position).getOprnrp());

        intent.putExtra("nameoperator", adapter.visibleOcchds.get(position).getOperatorname());

        // Replaces the adapter's operators field with all tbl_operator rows for this nrp; the
        // first row, if any, supplies deptcode, and otherwise an empty string is sent.
        adapter.operators = com.orm.SugarRecord.find(tbl_operator.class, "nrp=?", adapter.visibleOcchds.get(position).getOprnrp());

        intent.putExtra("deptcode", adapter.operators.size() > 0 ? adapter.operators.get(0).getDept_code() : "");

        intent.putExtra("isRekomendasi", adapter.visibleOcchds.get(position).getIsrecommendation());

        intent.putExtra("location", adapter.visibleOcchds.get(position).getLocation());

        intent.putExtra("loader", adapter.visibleOcchds.get(position).getLoader());

        adapter.context.startActivity(intent);
    }

}
