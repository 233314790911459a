/*
 * Ok-button listener created by BarcodeApprovalCallback; it keeps no reference to the
 * TwentyBarcode it receives.
 */
package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.TwentyBarcode;

public class TwentyBarcodeOkListener implements View.OnClickListener {
    public TwentyBarcodeOkListener(TwentyBarcode barcode) {
    }

    @Override
    public void onClick(View view) {
    }
}
