/*
 * Opens OccexInsert for the item at the bound position of adapter.items. Its pid, operator nrp and
 * name, recommendation flag, location and loader go in as intent extras. The operator's dept code
 * is looked up from tbl_operator by nrp before the activity starts.
 */
package app.occ.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.occ.activity.OccexInsert;
import com.calnovik.onepama.table.occ.tbl_operator;

public class OccexOpenListener implements View.OnClickListener {

    public final int position;
    public final OccexAdapter adapter;

    public OccexOpenListener(OccexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, OccexInsert.class);

        intent.putExtra("header", adapter.items.get(position).getOperatorname());

        intent.putExtra("pid", adapter.items.get(position).getPid());

        intent.putExtra("nrpoperator", adapter.items.get(position).getOprnrp());

        intent.putExtra("nameoperator", adapter.items.get(position).getOperatorname());

        // Overwrites the adapter's shared operators field with every tbl_operator row whose nrp
        // matches; only the first one is used below.
        adapter.operators = com.orm.SugarRecord.find(tbl_operator.class, "nrp=?", adapter.items.get(position).getOprnrp());

        // When no row matches, deptcode is sent as an empty string.
        intent.putExtra("deptcode", adapter.operators.size() > 0 ? adapter.operators.get(0).getDept_code() : "");

        intent.putExtra("isRekomendasi", adapter.items.get(position).getIsrecommendation());

        intent.putExtra("location", adapter.items.get(position).getLocation());

        intent.putExtra("loader", adapter.items.get(position).getLoader());

        adapter.context.startActivity(intent);
    }

}
