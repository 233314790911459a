/*
 * Click handler for an inspection row's edit icon that opens the inspection create screen in edit
 * mode for that row's inspection.
 */
package app.distro.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.distro.activity.InspectionCreateActivity;

public class EditInspectionListener implements View.OnClickListener {
    public final InspectionAdapter adapter;
    public final int position;

    public EditInspectionListener(InspectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, InspectionCreateActivity.class);
        intent.putExtra("header", "Edit Inspection");
        intent.putExtra("flag", "edit");
        // The inspection number is read at click time, from whatever item sits at the position
        // captured at bind time.
        intent.putExtra("noIns", adapter.inspections.get(position).getNo_inspection());
        adapter.context.startActivity(intent);
    }
}
