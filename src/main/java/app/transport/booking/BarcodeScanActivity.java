/*
 * Shows a full-screen camera barcode scanner and sends the first decoded code, with the pid, bis
 * and seat values it received as intent extras, to a confirmation dialog on
 * TransportDetailBooking.instance, then closes itself. The camera runs only between onResume and
 * onPause, and onResume registers this activity as the view's result handler.
 */
package app.transport.booking;

import android.os.Bundle;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.mtbu.bis.activity.TransportDetailBooking;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

public class BarcodeScanActivity extends AppCompatActivity implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {

    public me.dm7.barcodescanner.zxing.ZXingScannerView scanner;
    public String pidValue;
    public String bisCode;
    public String seatNumber;

    public BarcodeScanActivity() {
        new ClsFTWCheckFatigue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        scanner = new me.dm7.barcodescanner.zxing.ZXingScannerView(this);
        setContentView(scanner);

        pidValue = getIntent().getStringExtra("pid");
        String nrpValue = getIntent().getStringExtra("nrp");
        bisCode = getIntent().getStringExtra("bis");
        seatNumber = getIntent().getStringExtra("seat");
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scanner.setResultHandler(this);
        scanner.startCamera();
    }

    @Override
    public void handleResult(Result rawResult)
    {
        // This relies on the static TransportDetailBooking.instance being set before a scan
        // arrives; the decoded text is passed as the last argument, after the extras read in
        // onCreate.
        TransportDetailBooking.instance.showConfirmationWithDates("Apakah anda memilih Pad ini?", pidValue, bisCode, seatNumber, rawResult.getText());

        // Finishing here means each launch of the scanner yields at most one scan result.
        finish();
    }

}
