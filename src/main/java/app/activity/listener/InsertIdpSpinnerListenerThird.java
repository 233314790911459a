/*
 * No-op selection handler: the constructor discards its activity argument and onItemSelected does
 * nothing with the chosen index.
 */
package app.activity.listener;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.activity.InsertIdpTeknikalActivity;

public class InsertIdpSpinnerListenerThird implements CustomSpinner.SelectionListener {

    public InsertIdpSpinnerListenerThird(InsertIdpTeknikalActivity activity) {

    }

    @Override
    public void onItemSelected(int index) {

    }
}
