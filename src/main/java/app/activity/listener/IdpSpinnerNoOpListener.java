/*
 * Spinner selection listener that keeps nothing from the activity given to its constructor and
 * ignores every item selection it receives.
 */
package app.activity.listener;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.activity.InsertIdpTeknikalActivity;

public class IdpSpinnerNoOpListener implements CustomSpinner.SelectionListener {
    public IdpSpinnerNoOpListener(InsertIdpTeknikalActivity activity) {

    }

    @Override
    public void onItemSelected(int position) {
    }
}
