/*
 * Loads joint-survey payload records into the InputPayloadJointSurvey screen's location spinner
 * and keeps the payload field in step with the chosen location. A successful reply stores the list
 * on the activity, builds the spinner entries from each record's location in list order, and
 * installs a selection listener. The progress dialog is closed on every path. An error dialog
 * appears only when the call itself fails.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.omas.activity.InputPayloadJointSurvey;
import com.calnovik.omas.model.ClsPayloadJointSurvey;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JointSurveyResponseCallback implements Callback<List<ClsPayloadJointSurvey>> {
    public final InputPayloadJointSurvey activity;
    public final ProgressDialog dialog;

    public JointSurveyResponseCallback(InputPayloadJointSurvey inputPayloadJointSurvey, ProgressDialog progressDialog) {
        this.activity = inputPayloadJointSurvey;
        this.dialog = progressDialog;
    }

    public void onResponse(Call<List<ClsPayloadJointSurvey>> call, Response<List<ClsPayloadJointSurvey>> response) {
        if (response.isSuccessful()) {
            // The list is kept on the activity because the selection listener reads it from there
            // again on every selection.
            this.activity.surveyList = response.body();
            List<String> list = new ArrayList<>();
            for (ClsPayloadJointSurvey s : this.activity.surveyList) {
                list.add(s.getLokasi());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this.activity, R.layout.temp_item_spinner3_omas, list);
            adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
            this.activity.locationSpinner.setAdapter(adapter);
            this.activity.locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onNothingSelected(AdapterView<?> adapterView) {
                }

                // Matching uses the location text through ViewUtils.spinnerEqualsReversed, not the
                // selected index. Every match writes the payload field, so when locations repeat,
                // the last matching record wins.
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                    for (ClsPayloadJointSurvey clsPayloadJointSurvey : JointSurveyResponseCallback.this.activity.surveyList) {
                        String lokasi = clsPayloadJointSurvey.getLokasi();
                        if (ViewUtils.spinnerEqualsReversed(JointSurveyResponseCallback.this.activity.locationSpinner, lokasi)) {
                            JointSurveyResponseCallback.this.activity.payloadEdit.setText(clsPayloadJointSurvey.getPayload());
                        }
                    }
                }
            });
            this.dialog.dismiss();
            return;
        }
        // An unsuccessful HTTP reply closes the dialog without any message and leaves the spinner
        // as it was.
        this.dialog.dismiss();
    }

    public void onFailure(Call<List<ClsPayloadJointSurvey>> call, Throwable throwable) {
        this.dialog.dismiss();
        this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
