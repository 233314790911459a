/*
 * Selection listener with no effect: the constructor keeps no reference to the activity and
 * onItemSelected has an empty body, so choosing an item changes no state.
 */
package app.activity.listener;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.activity.FormCnCActivity;

public class FormCnCSpinnerListener implements CustomSpinner.SelectionListener {

    public FormCnCSpinnerListener(FormCnCActivity activity) {

    }

    @Override
    public void onItemSelected(int index) {

    }
}
