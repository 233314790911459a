/*
 * Loads unit data for the SolterelVhms form and fills its spinners. The all-unit list feeds the
 * unit spinner. The CPE list feeds both the CPE spinner (unit names) and the simcard spinner
 * (serial numbers). The other spinners get fixed choices. Success hides progress and shows the
 * master layout; an HTTP error, a network failure or any exception shows the failed layout with a
 * dialog.
 */
package app.solterel.callback;

import android.view.View;
import android.widget.ArrayAdapter;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.solterel.activity.SolterelVhms;
import com.calnovik.onepama.brcb.solterel.model.ClsSolterelUnit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitListCallback implements Callback<ClsSolterelUnit> {
    public final SolterelVhms vhms;

    public UnitListCallback(SolterelVhms vhms) {
        this.vhms = vhms;
    }

    @Override
    public void onFailure(Call<ClsSolterelUnit> call, Throwable t) {
        vhms.progressLayout.setVisibility(View.GONE);
        vhms.failedLayout.setVisibility(View.VISIBLE);
        ApiContainer.showSingleButtonDialog(vhms, "Confirm", ViewUtils.newBuilder("Erorr ambil data ")
                .append(t.getMessage()).toString(), "Yes", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog confirmDialog) {
                // Confirming the dialog keeps the failed layout visible, so the user stays on the
                // failure view.
                vhms.failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsSolterelUnit> call, Response<ClsSolterelUnit> response) {
        try {
            if (response.isSuccessful()) {
                // A null body or a null list throws here, which the outer catch turns into the
                // failure dialog with the exception's message.
                List<ClsSolterelUnit> result = response.body().getListAllUnit();
                List<ClsSolterelUnit> resultCpe = response.body().getListCpe();
                // Stores today's date, formatted as year-month-day with hyphens, in the field
                // named district.
                vhms.district = DateFormatter.formatDate(new Date(), "yyyy-MM-dd");
                // The placeholder occupies position 0, so unit i of result sits at spinner
                // position i+1. For example, [U1, U2] gives positions 1 and 2.
                vhms.options.add("--Pilih Salah Satu--");
                for (int i = 0; i < result.size(); i++) {
                    // Options are appended to the activity's list without clearing, so a second
                    // successful response would add another placeholder and repeat every unit.
                    vhms.options.add(result.get(i).getUnit());
                }
                vhms.adapter = new ArrayAdapter<String>(vhms, R.layout.item_spinner, vhms.options);
                vhms.adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                vhms.spinnerUnit.setAdapter(vhms.adapter);

                // extraOptions and moreOptions are built from the same resultCpe in the same
                // order. A CPE at spinner position p therefore has its serial at position p of the
                // simcard spinner.
                vhms.extraOptions.add("--Pilih Salah Satu--");
                for (int i = 0; i < resultCpe.size(); i++) {
                    vhms.extraOptions.add(resultCpe.get(i).getUnit());
                }
                // This adapter stays local, unlike adapter and secondAdapter, which are kept on
                // the activity.
                ArrayAdapter cpeAdapter = new ArrayAdapter<String>(vhms, R.layout.item_spinner, vhms.extraOptions);
                cpeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                vhms.spinnerCpe.setAdapter(cpeAdapter);

                // Simcard
                vhms.moreOptions.add("--Pilih Salah Satu--");
                for (int i = 0; i < resultCpe.size(); i++) {
                    vhms.moreOptions.add(resultCpe.get(i).getSn_unit());
                }
                ArrayAdapter simcardAdapter = new ArrayAdapter<String>(vhms, R.layout.item_spinner, vhms.moreOptions);
                simcardAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                vhms.spinnerSimcard.setAdapter(simcardAdapter);

                //kabel controller
                List<String> controllerArray = new ArrayList<>();
                controllerArray.add("--Pilih Salah Satu--");
                controllerArray.add("OK");
                controllerArray.add("PUTUS");
                // Only the cable-controller adapter among the fixed lists is kept on the activity.
                vhms.secondAdapter = new ArrayAdapter<>(vhms, R.layout.item_spinner3, controllerArray);
                vhms.secondAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                vhms.spinnerKabel.setAdapter(vhms.secondAdapter);

                //Controller
                List<String> ctrArray = new ArrayList<>();
                ctrArray.add("--Pilih Salah Satu--");
                ctrArray.add("OK");
                ctrArray.add("PUTUS");
                ArrayAdapter controlAdapter = new ArrayAdapter<>(vhms, R.layout.item_spinner3, ctrArray);
                controlAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                vhms.spinnerController.setAdapter(controlAdapter);

                //Power
                List<String> pwrArray = new ArrayList<>();
                pwrArray.add("--Pilih Salah Satu--");
                pwrArray.add("OK");
                pwrArray.add("NOT OK");
                ArrayAdapter powerAdapter = new ArrayAdapter<>(vhms, R.layout.item_spinner3, pwrArray);
                powerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                vhms.spinnerPower.setAdapter(powerAdapter);

                //RJ45
                List<String> RJ45ctrArray = new ArrayList<>();
                RJ45ctrArray.add("--Pilih Salah Satu--");
                RJ45ctrArray.add("RJ45 LEPAS");
                RJ45ctrArray.add("KRIMPING RUSAK");
                ArrayAdapter rj45ControlAdapter = new ArrayAdapter<>(vhms, R.layout.item_spinner3, RJ45ctrArray);
                rj45ControlAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                vhms.spinnerRj45.setAdapter(rj45ControlAdapter);

                //konektor
                List<String> konektorPwrArray = new ArrayList<>();
                konektorPwrArray.add("--Pilih Salah Satu--");
                konektorPwrArray.add("RJ45 LEPAS");
                konektorPwrArray.add("KRIMPING RUSAK");
                ArrayAdapter konektorPrwAdapter = new ArrayAdapter<>(vhms, R.layout.item_spinner3, konektorPwrArray);
                konektorPrwAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                vhms.spinnerKonektor.setAdapter(konektorPrwAdapter);

                //Action
                List<String> actionPwrArray = new ArrayList<>();
                actionPwrArray.add("--Pilih Salah Satu--");
                actionPwrArray.add("RJ45 LEPAS");
                actionPwrArray.add("KRIMPING RUSAK");
                ArrayAdapter actionPrwAdapter = new ArrayAdapter<>(vhms, R.layout.item_spinner3, actionPwrArray);
                actionPrwAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                vhms.spinnerAction.setAdapter(actionPrwAdapter);

                //Type Simcard
                List<String> typeSimArray = new ArrayList<>();
                typeSimArray.add("--Pilih Salah Satu--");
                typeSimArray.add("SFPARTNER");
                typeSimArray.add("PLTE2");
                ArrayAdapter typeSimAdapter = new ArrayAdapter<>(vhms, R.layout.item_spinner3, typeSimArray);
                typeSimAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                vhms.spinnerTypeSim.setAdapter(typeSimAdapter);

                // Reached only after every spinner is set. An exception partway leaves the master
                // layout hidden and shows the failed layout instead.
                vhms.progressLayout.setVisibility(View.GONE);
                vhms.masterLayout.setVisibility(View.VISIBLE);

            } else {
                vhms.progressLayout.setVisibility(View.GONE);
                vhms.failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.showErrorDialog(vhms, "Gagal mengambil data !");

            }
        } catch (Exception e) {
            // Catches exceptions from the unsuccessful branch as well as the successful one.
            vhms.progressLayout.setVisibility(View.GONE);
            vhms.failedLayout.setVisibility(View.VISIBLE);
            ApiContainer.showSingleButtonDialog(vhms, "Confirm", ViewUtils.newBuilder("Erorr ambil data ")
                    .append(e.getMessage()).toString(), "Yes", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog confirmDialog) {
                    vhms.failedLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
