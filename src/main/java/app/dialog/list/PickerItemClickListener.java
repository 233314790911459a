/*
 * Copies the tapped string from a picker list into one of the planning form's fields, chosen by
 * the adapter's title, then closes the picker popup. It works through
 * FormPlanningActivity.instance, so that static instance has to be set while the picker is open.
 */
package app.dialog.list;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calnovik.plan_high_risk.activity.FormPlanningActivity;

public class PickerItemClickListener implements View.OnClickListener {

    public final StringListAdapter adapter;
    public final int position;

    public PickerItemClickListener(StringListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FormPlanningActivity activity = FormPlanningActivity.instance;
        String title = adapter.title;
        String value = adapter.filtered.get(position);
        // Titles are compared ignoring case. Both site and planning_high_risk call
        // loadLokasiPelaksanaan after setting their field, while dept_in_charge only sets its
        // field. Any other title changes no field but still closes the popup.
        if (title.equalsIgnoreCase("site")) {
            activity.siteField.setText(value);
            activity.loadLokasiPelaksanaan();
        } else if (title.equalsIgnoreCase("planning_high_risk")) {
            activity.planningHrField.setText(value);
            activity.loadLokasiPelaksanaan();
        } else if (title.equalsIgnoreCase("dept_in_charge")) {
            activity.deptInChargeField.setText(value);
        }
        // The keyboard is hidden using the popup's window token before the popup is dismissed. The
        // whole step is skipped when no popup is stored.
        if (FormPlanningActivity.instance.popup != null) {
            InputMethodManager imm = (InputMethodManager) FormPlanningActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(FormPlanningActivity.instance.popup.getContentView().getWindowToken(), 0);
            FormPlanningActivity.instance.popup.dismiss();
        }
    }
}
