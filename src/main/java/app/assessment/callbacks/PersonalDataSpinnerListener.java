/*
 * Spinner selection listener whose callbacks have empty bodies, so selecting or clearing an item
 * does nothing. The constructor does not store its argument.
 */
package app.assessment.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.ocel_lsp.activity.InputPersonalData;

public class PersonalDataSpinnerListener implements AdapterView.OnItemSelectedListener {

    public PersonalDataSpinnerListener(InputPersonalData data) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
