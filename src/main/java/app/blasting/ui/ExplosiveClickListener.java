/*
 * Opens DetailBlastingExplosive for a row of a BlastingHeaderAdapter, reading that adapter's
 * context and items list at click time. The extras carry the row's location id as the title, plus
 * its bheader_pid, its district code and action 2. The row is looked up by the position captured
 * when the listener was created.
 */
package app.blasting.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.blastmob.activity.DetailBlastingExplosive;

public class ExplosiveClickListener implements View.OnClickListener {
    public final BlastingHeaderAdapter adapter;
    public final int position;

    public ExplosiveClickListener(BlastingHeaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, DetailBlastingExplosive.class);
        intent.putExtra("header", adapter.items.get(position).getLocation_id());
        intent.putExtra("header_pid", adapter.items.get(position).getBheader_pid());
        intent.putExtra("distrik", adapter.items.get(position).getDstrct_code());
        intent.putExtra("action", 2);
        adapter.context.startActivity(intent);
    }
}
