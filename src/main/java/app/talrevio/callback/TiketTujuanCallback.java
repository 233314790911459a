/*
 * Fills the choices of spinnerBandaraTujuan on PengajuanTiket from the reply's
 * getTujuan_penerbangan string list, building a new stringListV and spinnerAdapterA and starting
 * the selection on "-". An empty list shows an info dialog whose button finishes the activity. A
 * network failure hides the loading view and shows the failed layout. A failed status, a null body
 * or a null list hides loading and shows an error dialog with the HTTP reason phrase.
 * SubmitTiketClickListener reads this spinner's selected item as the ticket's destination value.
 */
package app.talrevio.callback;

import android.view.View;
import android.widget.ArrayAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.activity.PengajuanTiket;
import com.calnovik.onepama.aria.hrga.model.ClsPenerbangan;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TiketTujuanCallback implements Callback<ClsPenerbangan> {

    public final PengajuanTiket activity;

    public TiketTujuanCallback(PengajuanTiket activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsPenerbangan> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsPenerbangan> call, Response<ClsPenerbangan> response) {
        if(response.isSuccessful() && response.body() != null && response.body().getTujuan_penerbangan() != null) {
            // A null body or list goes to the failure branch below.
            List<String> tujuan_penerbangan = response.body().getTujuan_penerbangan();

            // A new list is made on each reply, so the new adapter never shares items with an
            // earlier load.
            activity.stringListV = new ArrayList<>();
            if(tujuan_penerbangan.size() > 0) {
                for (int i = 0; i < tujuan_penerbangan.size(); i++) {
                    activity.stringListV.add(tujuan_penerbangan.get(i).toString());
                }

                // item_spinner lays out the closed spinner, while the dropdown resource set next
                // lays out the open list rows.
                activity.spinnerAdapterA = new ArrayAdapter(activity, R.layout.item_spinner, activity.stringListV);
                activity.spinnerAdapterA.setDropDownViewResource(R.layout.spinner_dropdown_item);
                activity.spinnerBandaraTujuan.setAdapter(activity.spinnerAdapterA);
                // getPosition returns the index of the first "-" item, or -1 when the list has
                // none.
                activity.spinnerBandaraTujuan.setSelection(activity.spinnerAdapterA.getPosition("-"));

                activity.loadingLayout.setVisibility(View.GONE);
            }else {
                // With an empty list the loading view stays visible under this dialog until the
                // activity finishes.
                SweetAlertDialog.OnSweetClickListener callback = new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog finished) {
                        activity.finish();
                    }
                };

                ApiContainer.showInfoWithCallback(activity, "Data Penerbangan tidak ditemukan.", callback);
            }
        }else {
            activity.loadingLayout.setVisibility(View.GONE);
            // The raw message is the HTTP reason phrase, for example "Not Found" for a 404, or the
            // success phrase when only the body or list was null.
            ApiContainer.showErrorDialog(activity, "Get data Failed! "+response.raw().message().toString());
        }
    }
}
