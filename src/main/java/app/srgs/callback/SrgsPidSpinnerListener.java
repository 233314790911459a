/*
 * Stores the pid and kode of the chosen jenisIndexList entry on CreateNewSRGS, then calls
 * loadIndexData(2). Both fields are set before the load, so it sees the new selection.
 */
package app.srgs.callback;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.srgs.activity.CreateNewSRGS;

public class SrgsPidSpinnerListener implements CustomSpinner.SelectionListener {
    public final CreateNewSRGS srgs;

    public SrgsPidSpinnerListener(CreateNewSRGS srgs) {
        this.srgs = srgs;
    }

    @Override
    public void onItemSelected(int position) {
        srgs.pidKategori = srgs.jenisIndexList.get(position).getPid();
        srgs.kodeKategori = srgs.jenisIndexList.get(position).getKode();

        srgs.loadIndexData(2);
    }
}
