package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.VaksinCheckBarcode;

/**
 * Ok of the dialog that confirms a saved vaccine check; as TwentyBarcodeOkListener does for the
 * twenty scan, the click only closes the dialog and the form stays open for the next scan.
 */
public class VaksinCheckBarcodeDialogOkListener implements View.OnClickListener {
    public VaksinCheckBarcodeDialogOkListener(VaksinCheckBarcode activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
