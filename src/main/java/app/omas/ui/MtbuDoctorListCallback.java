/*
 * Retrofit callback that fills the doctor spinner of HrgaPermohonanIzinMTBUReview with the
 * distinct doctor names from a ClsPocketPageIjin list and ties the spinner to doctorNameEdit.
 * Choosing "Lainnya" clears and enables the field for typing. Any other choice copies the chosen
 * name into the field and disables it. The progress dialog is dismissed once the list is handled,
 * after an unsuccessful response and on failure.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.omas.activity.HrgaPermohonanIzinMTBUReview;
import com.calnovik.omas.model.ClsPocketPageIjin;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MtbuDoctorListCallback implements Callback<List<ClsPocketPageIjin>> {
    public final HrgaPermohonanIzinMTBUReview reviewActivity;
    public final ProgressDialog progressDialog;

    public MtbuDoctorListCallback(HrgaPermohonanIzinMTBUReview reviewActivity, ProgressDialog progressDialog) {
        this.reviewActivity = reviewActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<List<ClsPocketPageIjin>> call, Throwable t) {
        this.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<List<ClsPocketPageIjin>> call, Response<List<ClsPocketPageIjin>> response) {
        if (response.isSuccessful())
        {
            List list = response.body();
            List<String> listString = new ArrayList<> ();
            // An empty list keeps whatever adapter the spinner had and only dismisses the dialog.
            if (list.size() > 0)
            {
                for (ClsPocketPageIjin eq : (List<ClsPocketPageIjin>)list)
                {
                    // Names are kept once each, in first-seen order; for doctors X, Y, X the
                    // spinner lists X, Y.
                    if (!listString.contains(eq.getNama_dokter()))
                    {
                        listString.add(eq.getNama_dokter());
                    }
                }
                ArrayAdapter<String> doctorAdapter = new ArrayAdapter<>(this.reviewActivity, R.layout.temp_item_spinner3_omas, listString);
                doctorAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                this.reviewActivity.doctorSpinner.setAdapter(doctorAdapter);
                // The listener is attached after the adapter, and each selection rewrites
                // doctorNameEdit from scratch.
                this.reviewActivity.doctorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (ViewUtils.spinnerTextEquals(MtbuDoctorListCallback.this.reviewActivity.doctorSpinner, "Lainnya"))
                        {
                            // The field is emptied so that the hint shows as the prompt for a
                            // typed name.
                            MtbuDoctorListCallback.this.reviewActivity.doctorNameEdit.setText("");
                            MtbuDoctorListCallback.this.reviewActivity.doctorNameEdit.setHint("Ketik nama dokter..");
                            MtbuDoctorListCallback.this.reviewActivity.doctorNameEdit.setEnabled(true);
                        }
                        else
                        {
                            // The field follows the selection and is disabled, so the typed name
                            // and the spinner cannot disagree.
                            reviewActivity.doctorNameEdit.setText(reviewActivity.doctorSpinner.getSelectedItem().toString());
                            MtbuDoctorListCallback.this.reviewActivity.doctorNameEdit.setEnabled(false);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
            this.progressDialog.dismiss();
        }
        else
        {
            this.progressDialog.dismiss();
        }
    }
}
