/*
 * Click handler for an inspection row's delete icon. It takes the inspection number at the
 * position captured at bind time and hands it to the inspection screen's delete routine.
 */
package app.distro.adapter2;

import android.view.View;

import com.calnovik.onepama.jiep.distro.activity.InspectionActivity;

public class DeleteInspectionListener implements View.OnClickListener {
    public final InspectionAdapter adapter;
    public final int position;

    public DeleteInspectionListener(InspectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        InspectionActivity.instance.deleteData(adapter.inspections.get(position).getNo_inspection());
    }
}
