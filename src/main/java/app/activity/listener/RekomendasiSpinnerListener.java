/*
 * Applies a spinner choice to the activity: the chosen keahlian is stored as selectedKeahlian and
 * the competence list is then loaded for it.
 */
package app.activity.listener;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.activity.ListRekomendasiTeknikalActivity;

public class RekomendasiSpinnerListener implements CustomSpinner.SelectionListener {
    private final ListRekomendasiTeknikalActivity activity;

    public RekomendasiSpinnerListener(ListRekomendasiTeknikalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        // The index must be valid for keahlianList, or List.get throws; the selection is stored
        // before loadKompetensi runs.
        this.activity.selectedKeahlian = this.activity.keahlianList.get(index);
        this.activity.loadKompetensi();
    }
}
