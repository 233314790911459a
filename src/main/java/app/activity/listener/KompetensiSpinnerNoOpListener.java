/*
 * Spinner selection listener that keeps nothing from the activity given to its constructor and
 * ignores every item selection.
 */
package app.activity.listener;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.activity.FormKompetensiActivity;

public class KompetensiSpinnerNoOpListener implements CustomSpinner.SelectionListener {
    public KompetensiSpinnerNoOpListener(FormKompetensiActivity activity) {

    }

    @Override
    public void onItemSelected(int position) {
    }
}
