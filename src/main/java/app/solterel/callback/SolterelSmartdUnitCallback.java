/*
 * Turns the unit-list reply into the SolterelSmartd form. Server unit names follow a placeholder
 * in the screen's items list and spinnerUnit. Three fixed lists fill spinnerPenyebab,
 * spinnerProblem and spinnerAction before progressLayout is swapped for masterLayout. An HTTP
 * error, any exception while building the form, and a network failure each swap progressLayout for
 * failedLayout and show a dialog. Unlike the other unit callbacks, this one puts the date into
 * smartd.district.
 */
package app.solterel.callback;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.solterel.activity.SolterelSmartd;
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
 * Loads the unit list for SolterelSmartd and fills the unit, cause, problem and action spinners.
 */
public class SolterelSmartdUnitCallback implements Callback<ClsSolterelUnit> {
    public final SolterelSmartd smartd;
    public SolterelSmartdUnitCallback(SolterelSmartd smartd) {
        this.smartd = smartd;
    }
    @Override
    public void onResponse(Call<ClsSolterelUnit> call, Response<ClsSolterelUnit> response) {
        // The body is read inside the try, so a null body or a null unit list throws into the
        // catch and ends on failedLayout.
        try{
            if (response.isSuccessful()) {
                List<ClsSolterelUnit> items = response.body().getListAllUnit();
                response.body().getListCpe();

                // smartd.district receives the current date formatted as yyyy-MM-dd, not a value
                // from the reply.
                smartd.district = DateFormatter.format(new Date(), "yyyy-MM-dd");

                // smartd.items is appended to without being cleared, with the placeholder first.
                // On a first load with 4 units the spinner has 5 rows, and items.get(0) sits at
                // position 1.
                smartd.items.add("--Pilih Salah Satu--");
                for(int n=0; n<items.size(); n++){
                    smartd.items.add(items.get(n).getUnit());
                }

                // The unit spinner's adapter is stored on the screen as smartd.adapter, while the
                // three fixed-list adapters stay local.
                smartd.adapter = new ArrayAdapter<String>(smartd, R.layout.item_spinner, smartd.items);
                smartd.adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                smartd.spinnerUnit.setAdapter(smartd.adapter);

                // Each fixed list starts with the same placeholder, so position 0 is the
                // placeholder in every spinner and real entries start at position 1.
                List<String> items3 = new ArrayList<>();

                // items3 has 9 rows: the placeholder and 8 entries.
                items3.add("--Pilih Salah Satu--");
                items3.add("Intervolt Mati");
                items3.add("SmartD Hank");
                items3.add("Kabel GPS Rusak/Putus");
                items3.add("Fuse Putus");
                items3.add("Wiznet Hank/Rusak");
                items3.add("Password Mongodb Salah");
                items3.add("NTP Salah");
                items3.add("CPE Erorr");

                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(smartd, R.layout.item_spinner3, items3);
                adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
                smartd.spinnerPenyebab.setAdapter(adapter2);

                List<String> items4 = new ArrayList<>();

                // items4 has 6 rows: the placeholder plus 5 entries.
                items4.add("--Pilih Salah Satu--");
                items4.add("Tidak Ada");
                items4.add("Device Offline");
                items4.add("Data VHMS/GPS tidak masuk");
                items4.add("Device Unknown");
                items4.add("Cpe Erorr");

                ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(smartd, R.layout.item_spinner3, items4);
                adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
                smartd.spinnerProblem.setAdapter(adapter3);

                List<String> items5 = new ArrayList<>();

                // items5 has 16 rows, the placeholder plus 15 entries; for example, position 1 is
                // "Tidak Ada" and position 15 is "Restart CPE".
                items5.add("--Pilih Salah Satu--");
                items5.add("Tidak Ada");
                items5.add("Ganti Fuse");
                items5.add("Restart Fuse");
                items5.add("Restart Intevolt");
                items5.add("Restart Smart-D");
                items5.add("Replace GPS");
                items5.add("Replace Black Box");
                items5.add("Replace Kabel GPS");
                items5.add("Pindah Source Power");
                items5.add("Ganti Wiznet");
                items5.add("Reset/Setting Ulang Wiznet");
                items5.add("Setting Ulang Password Mongodb");
                items5.add("Setting Ulang NTP Server");
                items5.add("Pindah Kabel dari PDU ke Kabel Spare");
                items5.add("Restart CPE");

                ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(smartd, R.layout.item_spinner3, items5);
                adapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
                smartd.spinnerAction.setAdapter(adapter4);


                // masterLayout is shown only after all four spinners have adapters.
                smartd.progressLayout.setVisibility(View.GONE);
                smartd.masterLayout.setVisibility(View.VISIBLE);


            }
            else{
                // An HTTP error leaves smartd.items untouched and shows failedLayout together with
                // an error dialog.
                smartd.progressLayout.setVisibility(View.GONE);
                smartd.failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.showErrorDialog(smartd,"Gagal mengambil data !");
            }
        }
        catch(Exception e)
        {
            // failedLayout replaces the progress view and stays visible after Yes; a null message is
            // shown as "null".
            smartd.progressLayout.setVisibility(View.GONE);
            smartd.failedLayout.setVisibility(View.VISIBLE);
            ApiContainer.showSingleButtonDialog(smartd, "Confirm", "Erorr ambil data " + e.getMessage(), "Yes", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    smartd.failedLayout.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    @Override
    public void onFailure(Call<ClsSolterelUnit> call, Throwable t) {
        // failedLayout is made visible here and stays visible after Yes.
        smartd.progressLayout.setVisibility(View.GONE);
        smartd.failedLayout.setVisibility(View.VISIBLE);
        ApiContainer.showSingleButtonDialog(smartd, "Confirm", "Erorr ambil data " + t.getMessage(), "Yes", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                smartd.failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
