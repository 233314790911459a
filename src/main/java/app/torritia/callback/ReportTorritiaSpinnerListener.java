/*
 * Reacts to a selection in the activity's meal spinner by loading locations for the chosen
 * category, ignoring the "Pilih Jenis" entry.
 */
package app.torritia.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.syvoro.activity.ReportTorritiaOrderActivity;

public class ReportTorritiaSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ReportTorritiaOrderActivity activity;

    public ReportTorritiaSpinnerListener(ReportTorritiaOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The text comes from activity.mealSpinner rather than from adapterView or the position
        // argument, so the selected item's toString() value is the category passed on.
        String selectedCategory = activity.mealSpinner.getSelectedItem().toString();

        // The comparison ignores case, and every other item, e.g. "Kantin", triggers
        // loadLocations.
        if (!selectedCategory.equalsIgnoreCase("Pilih Jenis")) {
            ReportTorritiaOrderActivity.loadLocations(activity, selectedCategory);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
