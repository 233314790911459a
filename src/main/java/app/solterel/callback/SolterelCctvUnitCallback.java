/*
 * Turns the unit-list reply into the SolterelCctv form. Unit names from the server go into the
 * screen's own items list and unit spinner, a fixed power-source list goes into the power spinner,
 * and then the progress view gives way to masterLayout. An HTTP error, any exception while
 * building the form, and a network failure each replace the progress view with failedConnectLayout
 * and show a dialog.
 */
package app.solterel.callback;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.solterel.activity.SolterelCctv;
import com.calnovik.onepama.brcb.solterel.model.ClsSolterelUnit;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the unit list for SolterelCctv and fills its unit and power spinners.
 */
public class SolterelCctvUnitCallback implements Callback<ClsSolterelUnit> {
    public final SolterelCctv cctv;
    public SolterelCctvUnitCallback(SolterelCctv cctv) {
        this.cctv = cctv;
    }
    @Override
    public void onResponse(Call<ClsSolterelUnit> call, Response<ClsSolterelUnit> response) {
        // The try also covers reading the body, so a null body or a null unit list throws into the
        // catch below and ends on the failed-connect path.
        try{
            if (response.isSuccessful()) {
                List<ClsSolterelUnit> items = response.body().getListAllUnit();
                response.body().getListCpe();

                // extra receives the current date formatted as yyyy-MM-dd, set before any spinner
                // is built.
                cctv.extra = DateFormatter.format(new Date(), "yyyy-MM-dd");

                // items is appended to, not cleared, and the placeholder goes first. On a first
                // load with 3 units the spinner holds 4 entries, and items.get(n) sits at position
                // n+1.
                cctv.items.add("--Pilih Salah Satu--");
                for(int n=0; n<items.size(); n++){
                    cctv.items.add(items.get(n).getUnit());
                }

                // The unit adapter is stored on the screen as cctv.adapter; the power adapter
                // stays local.
                cctv.adapter = new ArrayAdapter<String>(cctv, R.layout.item_spinner, cctv.items);
                cctv.adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                cctv.unitSpinner.setAdapter(cctv.adapter);

                List<String> items3 = new ArrayList<>();

                // Power choices are fixed in code, and position 0 is again the placeholder.
                items3.add("--Pilih Salah Satu--");
                items3.add("Solar Panel");
                items3.add("Genset");
                items3.add("PLN");

                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(cctv, R.layout.item_spinner3, items3);
                adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
                cctv.powerSpinner.setAdapter(adapter2);


                // The form is shown only after both spinners have adapters.
                cctv.progressLayout.setVisibility(View.GONE);
                cctv.masterLayout.setVisibility(View.VISIBLE);


            }
            else{
                // A non-2xx reply leaves items untouched and shows failedConnectLayout together
                // with an error dialog.
                cctv.progressLayout.setVisibility(View.GONE);
                cctv.failedConnectLayout.setVisibility(View.VISIBLE);

                ApiContainer.showErrorDialog(cctv,"Gagal mengambil data !");
            }
        }
        catch(Exception e)
        {
            // The failed-connect layout replaces the progress view and stays visible after Yes; a
            // null message is shown as "null".
            cctv.progressLayout.setVisibility(View.GONE);
            cctv.failedConnectLayout.setVisibility(View.VISIBLE);
            ApiContainer.showSingleButtonDialog(cctv, "Confirm", "Erorr ambil data " + e.getMessage(), "Yes", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    cctv.failedConnectLayout.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    @Override
    public void onFailure(Call<ClsSolterelUnit> call, Throwable t) {
        // The failed-connect layout is made visible here and stays visible after Yes.
        cctv.progressLayout.setVisibility(View.GONE);
        cctv.failedConnectLayout.setVisibility(View.VISIBLE);
        ApiContainer.showSingleButtonDialog(cctv, "Confirm", "Erorr ambil data " + t.getMessage(), "Yes", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                cctv.failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
