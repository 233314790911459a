/*
 * Handles clicks on OPEN rows of the ScNewAdapter list: when clicked, it reads the record at the
 * stored position, puts its pid, group leader, operator and status fields into extras, and starts
 * BelneTraScNew from the adapter's context. The extra keys match those of ScNewCloseListener.
 */
package app.belnetra.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.belnetra.activity.BelneTraScNew;

public class ScNewOpenListener implements View.OnClickListener {
    public final int position;
    public final ScNewAdapter adapter;

    public ScNewOpenListener(ScNewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, BelneTraScNew.class);
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("nrp_gl", adapter.items.get(position).getNrp_gl());
        intent.putExtra("nama_gl",adapter.items.get(position).getNama_gl());
        intent.putExtra("gl_dept_code",adapter.items.get(position).getGl_dept_code());
        // The distrik extra is filled from the group leader's district code field.
        intent.putExtra("distrik",adapter.items.get(position).getGl_dstrct_code());
        intent.putExtra("nrp_operator",adapter.items.get(position).getNrp_operator());
        intent.putExtra("nama_operator",adapter.items.get(position).getNama_operator());
        intent.putExtra("dept_code",adapter.items.get(position).getDept_code());
        // Rows that reach this listener have status 0, so this extra is 0 whenever a bound row is
        // clicked.
        intent.putExtra("status",adapter.items.get(position).getStatus());
        adapter.context.startActivity(intent);
    }
}
