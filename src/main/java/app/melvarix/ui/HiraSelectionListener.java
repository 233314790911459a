/*
 * Spinner listener that shows SafetyGradingCreate's hiraLayout while the chosen module mentions
 * HIRA, and sets it GONE otherwise so it takes no space.
 */
package app.melvarix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.melvarix.activity.SafetyGradingCreate;

public class HiraSelectionListener implements AdapterView.OnItemSelectedListener {

    public final SafetyGradingCreate create;

    public HiraSelectionListener(SafetyGradingCreate create) {
        this.create = create;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads create.modulSpinner rather than parent and matches a lowercased substring, e.g.
        // "Modul HIRA 2" shows the layout.
        if (create.modulSpinner.getSelectedItem().toString().toLowerCase().contains("hira")) {
            create.hiraLayout.setVisibility(View.VISIBLE);
        } else {
            create.hiraLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
