/*
 * Opens FormSafetyLeadershipGLReview for a tapped row of ObservasiAdapter. It passes a title and
 * the row's pid, target number and date as extras.
 */
package app.list.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGLReview;

public class TransItemClickListener implements View.OnClickListener {
    // Reference
    public final ObservasiAdapter adapter;

    // final value
    public final int position;

    public TransItemClickListener(ObservasiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // adapter.context is both the Intent's context and the caller of startActivity.
        Intent intent = new Intent(adapter.context, FormSafetyLeadershipGLReview.class);
        intent.putExtra("header", "Form Welneza Alat");
        // The row is looked up in items at click time, so the position must still be valid in the
        // current, possibly filtered list.
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("targetnrp", adapter.items.get(position).getTarget_nrp());
        intent.putExtra("tanggal", adapter.items.get(position).getTanggal());
        adapter.context.startActivity(intent);
    }
}
