/*
 * Copies the district code of the chosen row into CreateNewSRGS.distrikCode by indexing
 * distrikList with the spinner position, so the rows must follow distrikList order.
 */
package app.srgs.callback;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.srgs.activity.CreateNewSRGS;

public class SrgsDstrctSpinnerListener implements CustomSpinner.SelectionListener {
    public final CreateNewSRGS srgs;

    public SrgsDstrctSpinnerListener(CreateNewSRGS srgs) {
        this.srgs = srgs;
    }

    @Override
    public void onItemSelected(int position) {
        srgs.distrikCode = srgs.distrikList.get(position).getDstrct_code();
    }
}
