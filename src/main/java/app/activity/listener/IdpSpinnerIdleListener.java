/*
 * Spinner selection listener that keeps nothing from the activity passed to its constructor and
 * does nothing when an item is selected.
 */
package app.activity.listener;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.activity.InsertIdpTeknikalActivity;

public class IdpSpinnerIdleListener implements CustomSpinner.SelectionListener {
    public IdpSpinnerIdleListener(InsertIdpTeknikalActivity activity) {

    }

    @Override
    public void onItemSelected(int position) {
    }
}
