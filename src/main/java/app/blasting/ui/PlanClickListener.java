/*
 * Opens BlastingActualForm for a tapped plan, sending a fixed title, the header's bheader_pid, its
 * district code and action 2. Unlike the DPI listener, only these ids are sent, not the whole
 * record.
 */
package app.blasting.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.blastmob.activity.BlastingActualForm;

public class PlanClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    public final int position;

    public PlanClickListener(PlanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, BlastingActualForm.class);
        intent.putExtra("header", "Detail Activity");
        intent.putExtra("header_pid", adapter.plans.get(position).getBheader_pid());
        intent.putExtra("distrik", adapter.plans.get(position).getDstrct_code());
        intent.putExtra("action", 2);
        adapter.context.startActivity(intent);
    }
}
