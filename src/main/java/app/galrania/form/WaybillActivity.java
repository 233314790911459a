package app.galrania.form;

import android.util.SparseArray;

import com.calnovik.general.kpcs.galrania.activity.GalraniaScanning;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * The scanning screen's barcode results: the value of a detected unit barcode is shown in the
 * screen's text view (on the UI thread, as detections arrive on the detector's thread).
 */
public class WaybillActivity implements Detector.Processor<Barcode> {
    public final GalraniaScanning scanning;

    public WaybillActivity(GalraniaScanning scanning) {
        this.scanning = scanning;
    }

    @Override
    public void release() {
    }

    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        final SparseArray<Barcode> barcodes = detections.getDetectedItems();
        if (barcodes.size() > 0) {
            scanning.textView.post(new Runnable() {
                @Override
                public void run() {
                    scanning.textView.setText(barcodes.valueAt(0).displayValue);
                }
            });
        }
    }
}
