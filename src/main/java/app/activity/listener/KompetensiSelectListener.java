/*
 * Spinner listener that, on selection, shows the chosen competency's definition in the activity's
 * definition field and records that competency as the current choice.
 */
package app.activity.listener;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.activity.FormKompetensiActivity;

public class KompetensiSelectListener implements CustomSpinner.SelectionListener {
    public final FormKompetensiActivity activity;

    public KompetensiSelectListener(FormKompetensiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // position indexes kompetensiList directly, so the spinner entries must line up with that
        // list.
        activity.definisiEdit.setText(activity.kompetensiList.get(position).getkOMPETENSI_DEFINISI());
        activity.selectedKompetensi = activity.kompetensiList.get(position);
    }
}
