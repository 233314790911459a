/*
 * Click listener for a PemilihanSPBarcode screen that does nothing on click; the constructor
 * argument is accepted and not kept.
 */
package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.PemilihanSPBarcode;

public class BarcodeNoopClickListener implements View.OnClickListener {
     public BarcodeNoopClickListener(PemilihanSPBarcode manual) {
     }

     @Override
     public void onClick(View view) {

     }
}
