/*
 * Spinner listener that stores the selected development method as the activity's current choice.
 * It indexes pengembanganList directly with the spinner position, so the spinner entries and that
 * list must stay aligned.
 */
package app.activity.listener;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.activity.FormKompetensiActivity;

public class MethodSelectListener implements CustomSpinner.SelectionListener {
    public final FormKompetensiActivity activity;

    public MethodSelectListener(FormKompetensiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.selectedPengembangan = activity.pengembanganList.get(position);
    }
}
