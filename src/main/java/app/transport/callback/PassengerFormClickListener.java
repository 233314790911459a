/*
 * Opens the passenger observation form from the scanner's dialog and passes it the scan reply's
 * data, update id and observation items, then closes the scanner.
 */
package app.transport.callback;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.transport.activity.FormPassengerObservation;
import com.calnovik.general.jiep.transport.activity.ScanQRCode;
import com.calnovik.general.jiep.transport.model.TransportReturnModel;

import java.util.ArrayList;

public class PassengerFormClickListener implements View.OnClickListener {

    private final ScanQRCode scanner;
    private final TransportReturnModel model;

    public PassengerFormClickListener(ScanQRCode scanner, TransportReturnModel model) {
        this.scanner = scanner;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(scanner, FormPassengerObservation.class);
        // The raw ArrayList casts require both lists to be ArrayList instances at run time, or a
        // ClassCastException is thrown.
        intent.putParcelableArrayListExtra("data", (ArrayList) this.model.getData());
        intent.putExtra("id_update",this.model.getId_update());
        intent.putParcelableArrayListExtra("obs_item", (ArrayList) this.model.getObs_item());
        scanner.startActivity(intent);
        // Because the scanner is finished, going back from the form skips it.
        scanner.finish();
    }
}
