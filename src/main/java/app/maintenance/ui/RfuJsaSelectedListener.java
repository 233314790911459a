/*
 * Drives the JSA title spinner on the ReadyRFU screen. Picking Other opens and resets a manual
 * entry form; any other title becomes jsaCategory, and loadJsaData fills in its data.
 */
package app.maintenance.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.omp.activity.ReadyRFU;
import com.calnovik.omp.model.ClsJSAData;

import app.auth.account.DateFormatter;

import java.text.MessageFormat;

public class RfuJsaSelectedListener implements AdapterView.OnItemSelectedListener {

    private final ReadyRFU readyRfuScreen;

    public RfuJsaSelectedListener(ReadyRFU readyRfuScreen) {
        this.readyRfuScreen = readyRfuScreen;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selCat = readyRfuScreen.spnJudulJsa.getItemAtPosition(position).toString();
        if (selCat.equals("Other")) {
            readyRfuScreen.lnrOtherJsa.setVisibility(View.VISIBLE);
            readyRfuScreen.lnrReason.setVisibility(View.VISIBLE);
            readyRfuScreen.prgsMaster.setVisibility(View.GONE);
            readyRfuScreen.failledConnect.setVisibility(View.GONE);
            // The JSA number has the form JSA/district/equipment/timestamp, using the current time
            // as yyyyMMddHHmmss, so each selection of Other makes a new number.
            readyRfuScreen.edtGenerateJsa.setText(MessageFormat.format("JSA/{0}/{1}/{2}",
                    readyRfuScreen.dstrctCode,
                    readyRfuScreen.equipNo,
                    DateFormatter.formatNow("yyyyMMddHHmmss")
            ));
            readyRfuScreen.edtJudulJsa.getText().clear();
            readyRfuScreen.edtRemarksJsa.getText().clear();
            // Clearing the photos, calling no_data_foto, and setting a null jsaCategory and an
            // empty ClsJSAData drop whatever an earlier selection left behind.
            readyRfuScreen.photoPaths.clear();
            readyRfuScreen.photoAdapter.notifyDataSetChanged();
            readyRfuScreen.no_data_foto();
            readyRfuScreen.jsaCategory = null;
            readyRfuScreen.jsaData = new ClsJSAData();
        } else {
            // Only this branch sets jsaCategory, and it must be set before loadJsaData runs.
            readyRfuScreen.jsaCategory = readyRfuScreen.spnJudulJsa.getItemAtPosition(position).toString();
            readyRfuScreen.loadJsaData();
            readyRfuScreen.lnrOtherJsa.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
