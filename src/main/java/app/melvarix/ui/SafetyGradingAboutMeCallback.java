/*
 * Retrofit callback that fills SafetyGradingCreate's departemenSpinner with one entry taken from a
 * list of ClsAboutMeMelvarix records. A failed call and an unsuccessful reply both construct a
 * SnackbarHelper with "Error Connection" and "merah"; any error while building the spinner is only
 * logged.
 */
package app.melvarix.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.SafetyGradingCreate;
import com.calnovik.melvarix.model.ClsAboutMeMelvarix;

import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SafetyGradingAboutMeCallback implements Callback<List<ClsAboutMeMelvarix>> {

    public final SafetyGradingCreate create;

    public SafetyGradingAboutMeCallback(SafetyGradingCreate create) {
        this.create = create;
    }

    @Override
    public void onFailure(Call<List<ClsAboutMeMelvarix>> call, Throwable t) {
        new SnackbarHelper(create, "Error Connection", "merah");
    }

    @Override
    public void onResponse(Call<List<ClsAboutMeMelvarix>> call, Response<List<ClsAboutMeMelvarix>> response) {
        if (response.isSuccessful()) {
            List<ClsAboutMeMelvarix> aboutme = response.body();
            // A null body throws here and lands in the catch just like a short list.
            try {
                ArrayList<String> departemen = new ArrayList<>();
                // Uses the record at index 16 and keeps the first four characters of its
                // field_value, e.g. "ABCD123" gives "ABCD"; a list of 16 or fewer records or a
                // value under four characters throws and leaves the spinner unset.
                departemen.add(aboutme.get(16).getField_value().substring(0, 4));
                ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(create, R.layout.temp_item_spinner_melvarix, departemen);

                dataAdapter2.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                create.departemenSpinner.setAdapter(dataAdapter2);
                create.departemenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        } else {
            new SnackbarHelper(create, "Error Connection", "merah");
        }
    }
}
