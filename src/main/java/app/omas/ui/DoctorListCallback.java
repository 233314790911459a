/*
 * Fills the activity's doctor spinner from a server list, with one entry per distinct doctor name,
 * and ties the spinner to the doctor text field. Choosing the option "Lainnya" clears the field
 * and enables it for typing. Any other choice copies the name into the field and disables it. The
 * progress dialog passed in is dismissed on failure, on an unsuccessful response, and after a
 * successful one, including an empty list.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.omas.activity.HrgaPermohonanIzinMTBU;
import com.calnovik.omas.model.ClsPocketPageIjin;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorListCallback implements Callback<List<ClsPocketPageIjin>> {
    /*=====================================  FIELD  ======================================================*/

    public final HrgaPermohonanIzinMTBU activity;
    /**
     * Dismissed by this callback once the result or failure arrives.
     */
    public final ProgressDialog progressDialog;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public DoctorListCallback(HrgaPermohonanIzinMTBU activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public void onFailure(Call<List<ClsPocketPageIjin>> call, Throwable t) {
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<List<ClsPocketPageIjin>> call, Response<List<ClsPocketPageIjin>> response) {
        if(response.isSuccessful()) {
            List<ClsPocketPageIjin> doctorData = response.body();

            List<String> doctor = new ArrayList<>();
            // With an empty list, the spinner keeps its previous adapter and listener, and the
            // text field is not touched.
            if(doctorData.size()>0) {
                for(ClsPocketPageIjin doctorItem : doctorData) {
                    // Names are compared with equals; "Dr A", "Dr B", "Dr A" give two entries, in
                    // that order.
                    if(!doctor.contains(doctorItem.getNama_dokter())) {
                        doctor.add(doctorItem.getNama_dokter());
                    }
                }

                ArrayAdapter doctorAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3_omas, doctor);
                doctorAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                activity.doctorSpinner.setAdapter(doctorAdapter);

                activity.doctorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The text is cleared so that a name copied from an earlier selection does
                        // not remain when the user switches to typing.
                        if(ViewUtils.spinnerTextEquals(activity.doctorSpinner, "Lainnya")) {
                            activity.doctorField.setText("");
                            activity.doctorField.setHint("Ketik nama dokter..");
                            activity.doctorField.setEnabled(true);
                        } else {
                            // Disabling the field keeps its text equal to the spinner choice until
                            // "Lainnya" is picked again.
                            activity.doctorField.setText(activity.doctorSpinner.getSelectedItem().toString());
                            activity.doctorField.setEnabled(false);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            // This runs after the spinner is set, so the dialog stays up while the adapter is
            // built.
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
        }
    }

    /*===================================  END CLASS  ====================================================*/
}
