/*
 * Spinner selection listener for MessExCheckBarcode. Its constructor keeps nothing and both
 * handlers have empty bodies, so selecting or clearing an item triggers no work here.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.mess.activity.MessExCheckBarcode;

public class CheckBarcodeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public CheckBarcodeSpinnerListener(MessExCheckBarcode m) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long ll) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
