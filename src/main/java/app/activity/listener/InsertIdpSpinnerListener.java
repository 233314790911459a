/*
 * Selection listener that reacts to nothing: the constructor stores no activity and onItemSelected
 * is empty, so a selected index has no effect.
 */
package app.activity.listener;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.activity.InsertIdpTeknikalActivity;

public class InsertIdpSpinnerListener implements CustomSpinner.SelectionListener {

    public InsertIdpSpinnerListener(InsertIdpTeknikalActivity activity) {

    }

    @Override
    public void onItemSelected(int index) {

    }
}
