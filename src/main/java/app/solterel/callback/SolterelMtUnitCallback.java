/*
 * Turns the unit-list reply into the SolterelMT form. Server unit names are added after a
 * placeholder to the screen's items list and unit spinner. Three fixed lists then fill the speed,
 * wiring and solar-cell spinners before the progress view is swapped for masterLayout. An HTTP
 * error, any exception thrown while building the form, and a network failure each swap the
 * progress view for failedConnectLayout and show a dialog.
 */
package app.solterel.callback;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.solterel.activity.SolterelMT;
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
 * Loads the unit list for SolterelMT and fills the unit, speed, wiring and solar-cell spinners.
 */
public class SolterelMtUnitCallback implements Callback<ClsSolterelUnit> {
    public final SolterelMT mt;
    public SolterelMtUnitCallback(SolterelMT mt) {
        this.mt = mt;
    }
    @Override
    public void onResponse(Call<ClsSolterelUnit> call, Response<ClsSolterelUnit> response) {
        // Reading the body is inside the try, so a null body or a null unit list throws into the
        // catch and takes the failed-connect path.
        try{
            if (response.isSuccessful()) {
                List<ClsSolterelUnit> items = response.body().getListAllUnit();
                response.body().getListCpe();

                // mt.extra is set to the current date as yyyy-MM-dd before any spinner is filled.
                mt.extra = DateFormatter.format(new Date(), "yyyy-MM-dd");

                // Entries are appended to mt.items without clearing it. On a first load with 5
                // units the spinner gets 6 rows, and items.get(k) sits at position k+1.
                mt.items.add("--Pilih Salah Satu--");
                for(int n=0; n<items.size(); n++){
                    mt.items.add(items.get(n).getUnit());
                }

                // The unit adapter is kept on the screen as mt.adapter and uses item_spinner,
                // while the fixed lists below use item_spinner3 with local adapters.
                mt.adapter = new ArrayAdapter<String>(mt, R.layout.item_spinner, mt.items);
                mt.adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                mt.unitSpinner.setAdapter(mt.adapter);

                List<String> items3 = new ArrayList<>();

                // Speeds run from 0,5 to 6,5 Mbps in steps of 0,5, written with a decimal comma.
                // The row at position p holds p×0,5 Mbps for p from 1 to 13; for example, p=4
                // gives 2 Mbps.
                items3.add("--Pilih Salah Satu--");
                items3.add("0,5 Mbps");
                items3.add("1 Mbps");
                items3.add("1,5 Mbps");
                items3.add("2 Mbps");
                items3.add("2,5 Mbps");
                items3.add("3 Mbps");
                items3.add("3,5 Mbps");
                items3.add("4 Mbps");
                items3.add("4,5 Mbps");
                items3.add("5 Mbps");
                items3.add("5,5 Mbps");
                items3.add("6 Mbps");
                items3.add("6,5 Mbps");

                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(mt, R.layout.item_spinner3, items3);
                adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
                mt.speedSpinner.setAdapter(adapter2);

                List<String> items4 = new ArrayList<>();

                // One OK / NOT OK list backs two spinners: each spinner gets its own ArrayAdapter,
                // but both adapters read the same items4 list.
                items4.add("--Pilih Salah Satu--");
                items4.add("OK");
                items4.add("NOT OK");

                ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(mt, R.layout.item_spinner3, items4);
                adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
                mt.wiringSpinner.setAdapter(adapter3);

                ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(mt, R.layout.item_spinner3, items4);
                adapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
                mt.solarCellSpinner.setAdapter(adapter4);


                // The form appears only once all four spinners have adapters.
                mt.progressLayout.setVisibility(View.GONE);
                mt.masterLayout.setVisibility(View.VISIBLE);


            }
            else{
                // An HTTP error leaves mt.items untouched.
                mt.progressLayout.setVisibility(View.GONE);
                mt.failedConnectLayout.setVisibility(View.VISIBLE);
                ApiContainer.showErrorDialog(mt,"Gagal mengambil data !");
            }
        }
        catch(Exception e)
        {
            // The failed-connect layout replaces the progress view and stays visible after Yes; a
            // null message is shown as "null".
            mt.progressLayout.setVisibility(View.GONE);
            mt.failedConnectLayout.setVisibility(View.VISIBLE);
            ApiContainer.showSingleButtonDialog(mt, "Confirm", "Erorr ambil data " + e.getMessage(), "Yes", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    mt.failedConnectLayout.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    @Override
    public void onFailure(Call<ClsSolterelUnit> call, Throwable t) {
        // The failed-connect layout is made visible here and stays visible after Yes.
        mt.progressLayout.setVisibility(View.GONE);
        mt.failedConnectLayout.setVisibility(View.VISIBLE);
        ApiContainer.showSingleButtonDialog(mt, "Confirm", "Erorr ambil data " + t.getMessage(), "Yes", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                mt.failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
