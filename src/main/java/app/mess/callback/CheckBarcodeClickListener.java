/*
 * Click listener whose constructor keeps no reference to the activity and whose onClick has an
 * empty body.
 */
package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExCheckBarcode;

public class CheckBarcodeClickListener implements View.OnClickListener {

    public CheckBarcodeClickListener(MessExCheckBarcode m) {
    }

    @Override
    public void onClick(View view) {
    }
}
