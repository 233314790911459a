/*
 * Opens BlastingPlanForm for the tapped plan, putting a title, the plan record, its district code
 * and an action code into the intent.
 */
package app.blasting.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.blastmob.activity.BlastingPlanForm;

public class BlastingPlanClickListener implements View.OnClickListener {

    /**
     * Gives access to the adapter's context and plans list at click time rather than at bind time.
     */
    public final BlastingPlanAdapter adapter;
    public final int position;

    public BlastingPlanClickListener(BlastingPlanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, BlastingPlanForm.class);
        intent.putExtra("header", "Form Plan Blasting");
        // The record object itself is put into the intent, so tbl_blasting_header must be a type
        // that putExtra accepts, such as Serializable or Parcelable.
        intent.putExtra("data", adapter.plans.get(position));
        intent.putExtra("distrik", adapter.plans.get(position).getDstrct_code());
        intent.putExtra("action", 2);
        adapter.context.startActivity(intent);

    }

}
