/*
 * Stores the department picked in a detail row's spinner into that row's item, but only while the
 * item's condition is "Tidak Baik".
 */
package csr.p2h.adapter;

import android.view.View;
import android.widget.AdapterView;

public class PicDeptSelectedListener implements AdapterView.OnItemSelectedListener {

    public final InspectionDetailAdapter adapter;
    public final int position;

    public PicDeptSelectedListener(InspectionDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (adapter.items.get(this.position).getKONDISI().equals("Tidak Baik")) {
            String selected = parent.getItemAtPosition(position).toString();
            adapter.items.get(this.position).setPIC_DEPT(selected);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
