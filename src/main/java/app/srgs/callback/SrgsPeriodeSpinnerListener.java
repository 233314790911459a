/*
 * Stores the chosen period from periodeList and then calls CreateNewSRGS.confirmCreate, so each
 * period selection immediately starts the create confirmation.
 */
package app.srgs.callback;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.srgs.activity.CreateNewSRGS;

public class SrgsPeriodeSpinnerListener implements CustomSpinner.SelectionListener {
    public final CreateNewSRGS srgs;

    public SrgsPeriodeSpinnerListener(CreateNewSRGS srgs) {
        this.srgs = srgs;
    }

    @Override
    public void onItemSelected(int position) {
        srgs.selectedPeriode = srgs.periodeList.get(position).getPeriode();

        // selectedPeriode is set first so that confirmCreate sees the new period.
        CreateNewSRGS.confirmCreate(srgs);
    }
}
