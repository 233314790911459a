/*
 * Writes the department chosen in a checklist row's spinner into that row's record, but only while
 * the row is marked "Tidak Baik".
 */
package app.zenvodex.adapter;

import android.view.View;
import android.widget.AdapterView;

public class DeptSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DckkDetailAdapter adapter;
    public final int position;

    public DeptSelectedListener(DckkDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The field position picks the record, while the parameter of the same name is the spinner
        // entry whose text is stored.
        if (adapter.details.get(this.position).getKondisi().equals("Tidak Baik")) {
            String dept = parent.getItemAtPosition(position).toString();
            adapter.details.get(this.position).setPic_dept(dept);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
