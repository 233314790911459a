package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.PemilihanSPBarcode;

/**
 * Ok of the dialog that confirms a recorded SP selection scan; as TwentyBarcodeOkListener does, the click only
 * closes the dialog and the form stays open for the next scan.
 */
public class PemilihanSPBarcodeClickListener implements View.OnClickListener {
    public PemilihanSPBarcodeClickListener(PemilihanSPBarcode activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
