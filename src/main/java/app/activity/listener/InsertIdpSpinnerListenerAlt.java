/*
 * Spinner listener whose methods are empty: the activity argument is not kept and onItemSelected
 * ignores the index it receives.
 */
package app.activity.listener;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.activity.InsertIdpTeknikalActivity;

public class InsertIdpSpinnerListenerAlt implements CustomSpinner.SelectionListener {

    public InsertIdpSpinnerListenerAlt(InsertIdpTeknikalActivity activity) {

    }

    @Override
    public void onItemSelected(int index) {

    }
}
