/*
 * Opens the Occex activity for one card of an OccexAdapter2, passing the record's operator
 * details, pid, recommendation flag, location and loader. It also passes the department code
 * looked up in the local tbl_operator table.
 */
package app.occ.adapter;

import android.content.Intent;
import android.view.View;

import com.orm.SugarRecord;
import com.calnovik.occ.activity.Occex;
import com.calnovik.onepama.table.occ.tbl_operator;

public class OccexClickListener implements View.OnClickListener {

    public final OccexAdapter2 adapter;
    public final int position;

    public OccexClickListener(OccexAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, Occex.class);
        intent.putExtra("header", adapter.items.get(position).getOperatorname());
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("nrpoperator", adapter.items.get(position).getOprnrp());
        intent.putExtra("nameoperator", adapter.items.get(position).getOperatorname());
        // This Sugar ORM query finds operators whose nrp equals this record's oprnrp. The result
        // is stored in the adapter's operators field, overwriting whatever an earlier click left
        // there.
        adapter.operators = SugarRecord.find(tbl_operator.class, "nrp=?", adapter.items.get(position).getOprnrp());
        // Takes the dept_code of the first matching row, or an empty string when no operator row
        // has that nrp.
        intent.putExtra("deptcode", adapter.operators.size() > 0 ? adapter.operators.get(0).getDept_code() : "");
        intent.putExtra("isRekomendasi", adapter.items.get(position).getIsrecommendation());
        intent.putExtra("location", adapter.items.get(position).getLocation());
        intent.putExtra("loader", adapter.items.get(position).getLoader());
        adapter.context.startActivity(intent);
    }

}
