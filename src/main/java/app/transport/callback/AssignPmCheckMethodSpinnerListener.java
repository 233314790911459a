/*
 * Copies the method_id of the selected entry into the activity's vendorBody as its process method
 * each time the spinner selection changes.
 */
package app.transport.callback;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.activity.AssignPmCheckActivity;
import com.calnovik.general.jiep.transport.model.ClsPriodicData;

import java.util.List;

public class AssignPmCheckMethodSpinnerListener implements CustomSpinner.SelectionListener
{
    private final AssignPmCheckActivity activity;
    private final List list;

    public AssignPmCheckMethodSpinnerListener(AssignPmCheckActivity activity, List list)
    {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemSelected(int position) {
        // The raw list is cast per item, so every entry must be a ClsPriodicData.PriodicMethod,
        // and position must index the same list the spinner shows.
        this.activity.vendorBody.setProcess_method(((ClsPriodicData.PriodicMethod) this.list.get(position)).method_id);
    }
}
