/*
 * Receives QR detections from the camera detector and copies a valid code into the scanner
 * screen's fields and labels. Only the first detected code is read. It must split on the
 * underscore into exactly two parts, so "AB_123" gives prefix "AB" and suffix "123", while "AB" or
 * "A_B_C" are ignored.
 */
package app.transport.callback;

import android.util.SparseArray;

import com.calnovik.general.jiep.transport.activity.ScanQRCode;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

public class QrDetectionCallback implements Detector.Processor<Barcode> {

    private final ScanQRCode scanner;

    public QrDetectionCallback(ScanQRCode scanner) {
        this.scanner = scanner;
    }

    @Override
    public void release() {

    }

    @Override
    public void receiveDetections(Detector.Detections<Barcode> qrCodeDetections) {
        final SparseArray<Barcode> sparse = qrCodeDetections.getDetectedItems();

        if(sparse.size() != 0) {
            // Posting to the label runs the field and text updates on the UI thread, where view
            // changes must happen.
            scanner.codePrefixText.post(new Runnable() {
                @Override
                public void run() {
                    // the QR content holds two parts separated by an underscore
                    String code = sparse.valueAt(0).rawValue;
                    String[] codeArray = code.split("\\_");

                    if(codeArray.length == 2){
                        // The fields are overwritten on every frame with a matching code, so the
                        // latest valid code wins.
                        scanner.codePrefix = codeArray[0];
                        scanner.codeSuffix = codeArray[1];
                        scanner.codePrefixText.setText(codeArray[0]);
                        scanner.codeSuffixText.setText(scanner.codeSuffix);
                    }
                }
            });
        }
    }
}
