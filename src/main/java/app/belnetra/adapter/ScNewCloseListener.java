/*
 * Handles clicks on CLOSE rows of the ScNewAdapter list: when clicked, it copies nine fields of
 * the record at the stored position into extras and starts BelneTraScNewClose from the adapter's
 * context. It sends the same extra keys as ScNewOpenListener, so only the target activity differs.
 */
package app.belnetra.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.belnetra.activity.BelneTraScNewClose;

public class ScNewCloseListener implements View.OnClickListener {
    public final int position;
    public final ScNewAdapter adapter;

    public ScNewCloseListener(ScNewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, BelneTraScNewClose.class);
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("nrp_gl", adapter.items.get(position).getNrp_gl());
        intent.putExtra("nama_gl",adapter.items.get(position).getNama_gl());
        intent.putExtra("gl_dept_code",adapter.items.get(position).getGl_dept_code());
        // The extra is named distrik but carries the group leader's district code.
        intent.putExtra("distrik",adapter.items.get(position).getGl_dstrct_code());
        intent.putExtra("nrp_operator",adapter.items.get(position).getNrp_operator());
        intent.putExtra("nama_operator",adapter.items.get(position).getNama_operator());
        intent.putExtra("dept_code",adapter.items.get(position).getDept_code());
        // The status goes out as the record's raw status value, so the close screen can tell which
        // non-zero value led there.
        intent.putExtra("status",adapter.items.get(position).getStatus());
        adapter.context.startActivity(intent);
    }
}
