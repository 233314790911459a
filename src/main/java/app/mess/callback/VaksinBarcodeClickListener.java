/*
 * Click listener that ignores the VaksinCheckBarcode it receives and does nothing when clicked.
 */
package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.VaksinCheckBarcode;

public class VaksinBarcodeClickListener implements View.OnClickListener{

    public VaksinBarcodeClickListener(VaksinCheckBarcode details) {
    }

    @Override
    public void onClick(View view) {
    }
}
