/*
 * Handles a tap on a grader card by building an Intent from the row at the stored position. Values
 * are read from adapter.items when the tap happens, not when the listener is created.
 */
package app.occ.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.occ.activity.OccInsert;
import com.calnovik.onepama.table.occ.tbl_operator;

/**
 * Opens the grader screen OccInsert for the tapped row, passing its operator, pid, location and loader.
 */
public class OccgrClickListener implements View.OnClickListener {

    public final OccgrAdapter adapter;
    /**
     * Position captured when the card was bound; it indexes adapter.items as the list stands at
     * click time.
     */
    public final int position;

    public OccgrClickListener(OccgrAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, OccInsert.class);
        // The operator name is sent twice, under "header" and under "nameoperator".
        i.putExtra("header", adapter.items.get(position).getOperatorname());
        i.putExtra("pid", adapter.items.get(position).getPid());
        i.putExtra("nrpoperator", adapter.items.get(position).getOprnrp());
        i.putExtra("nameoperator", adapter.items.get(position).getOperatorname());
        // Sugar ORM query run on the UI thread during the click; its result replaces
        // adapter.operators.
        adapter.operators = com.orm.SugarRecord.find(tbl_operator.class, "nrp=?", adapter.items.get(position).getOprnrp());
        // Sends the dept_code of the first matching operator, or an empty string when no operator
        // has that nrp.
        i.putExtra("deptcode", adapter.operators.size() > 0 ? adapter.operators.get(0).getDept_code() : "");
        i.putExtra("isRekomendasi", adapter.items.get(position).isrecommendation);
        i.putExtra("location", adapter.items.get(position).getLocation());
        i.putExtra("loader", adapter.items.get(position).getLoader());
        adapter.context.startActivity(i);
    }
}
