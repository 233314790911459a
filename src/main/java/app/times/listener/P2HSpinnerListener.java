/*
 * Selection listener attached to the approval activity's shift spinner, which reads the chosen
 * shift's text when an item is picked.
 */
package app.times.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.times.activity.TimesP2HApproval;

public class P2HSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TimesP2HApproval approval;

    public P2HSpinnerListener(TimesP2HApproval approvalActivity) {
        approval = approvalActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only reached after a selection, so the spinner has an item for getSelectedItem() to
        // return.
        approval.shiftSpinner.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
