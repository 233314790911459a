/*
 * Copies the reason picked in the FUI reason spinner into the screen's cancelRemark.
 */
package app.maintenance.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.omp.activity.FUIAction;

public class FuiSelectionListener implements AdapterView.OnItemSelectedListener {
    private final FUIAction fuiAction;

    public FuiSelectionListener(FUIAction fuiAction) {
        this.fuiAction = fuiAction;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes reasonList directly, so reasonList must be the list behind this
        // spinner's adapter.
        fuiAction.cancelRemark = fuiAction.reasonList.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
