/*
 * Spinner selection listener that takes a SafetyGradingCreate but keeps no reference to it, so
 * selecting or clearing an item does nothing.
 */
package app.melvarix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.melvarix.activity.SafetyGradingCreate;

public class EmptySelectionListener implements AdapterView.OnItemSelectedListener {

    public EmptySelectionListener(SafetyGradingCreate create) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
