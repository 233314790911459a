/*
 * Fills the activity's companySpinner with the distinct departemen values of a successful reply,
 * and reloads the list data whenever an entry is selected. Failed requests are ignored, and any
 * exception while building the spinner is only logged.
 */
package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.SegarBugarListDataOlahraga;
import com.calnovik.melvarix.model.ClsSegarBugarOlahraga;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class SegarBugarDepartemenCallback implements Callback<List<ClsSegarBugarOlahraga>> {
    public final SegarBugarListDataOlahraga olahraga;

    public SegarBugarDepartemenCallback(SegarBugarListDataOlahraga olahraga) {
        this.olahraga = olahraga;
    }

    @Override
    public void onResponse(Call<List<ClsSegarBugarOlahraga>> call, Response<List<ClsSegarBugarOlahraga>> response) {
        if(response.isSuccessful()){
            List<ClsSegarBugarOlahraga> data = response.body();
            try{
                // Duplicates are dropped while first-seen order is kept, so departments A, B, A, C
                // give A, B, C. The contains check scans the list each time, so the cost grows
                // with the square of the reply size.
                List<String> dataCompany = new ArrayList<>();
                // A null body makes this loop throw, which lands in the catch below.
                for (ClsSegarBugarOlahraga o : data) {
                    if(dataCompany.contains(o.getDepartemen())) {
                        continue;
                    }
                    dataCompany.add(o.getDepartemen());
                }

                ArrayAdapter<String> dataAdapter;
                dataAdapter = new ArrayAdapter<String>(olahraga,R.layout.temp_item_spinner_melvarix, dataCompany);
                dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                olahraga.companySpinner.setAdapter(dataAdapter);
                // A Spinner reports its initial selection to this listener once it is laid out, so
                // loadListData normally runs once without any user tap.
                olahraga.companySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        olahraga.loadListData();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } catch (Exception e) {
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSegarBugarOlahraga>> call, Throwable t) {

    }
}
