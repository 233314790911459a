/*
 * Fills the choices of spinnerJamBerangkat on PengajuanTiket from the reply's getJam_terbang
 * string list, building a new stringListX and spinnerAdapterC and starting the selection on "-".
 * An empty list shows an info dialog whose button finishes the activity. A network failure hides
 * the loading view and shows the failed layout but leaves the master layout as it was. A failed
 * status, a null body or a null list hides loading and shows an error dialog.
 * SubmitTiketClickListener reads this spinner's selected item as the departure time.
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

public class TiketJamTerbangCallback implements Callback<ClsPenerbangan> {

    public final PengajuanTiket activity;

    public TiketJamTerbangCallback(PengajuanTiket activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsPenerbangan> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsPenerbangan> call, Response<ClsPenerbangan> response) {
        if(response.isSuccessful() && response.body() != null && response.body().getJam_terbang() != null) {
            // A null body or list goes to the failure branch below.
            List<String> jam_terbang = response.body().getJam_terbang();

            activity.stringListX = new ArrayList<>();
            if(jam_terbang.size() > 0) {
                for (int i = 0; i < jam_terbang.size(); i++) {
                    activity.stringListX.add(jam_terbang.get(i).toString());
                }

                // item_spinner lays out the closed spinner, while the dropdown resource set next
                // lays out the open list rows.
                activity.spinnerAdapterC = new ArrayAdapter(activity, R.layout.item_spinner, activity.stringListX);
                activity.spinnerAdapterC.setDropDownViewResource(R.layout.spinner_dropdown_item);
                activity.spinnerJamBerangkat.setAdapter(activity.spinnerAdapterC);
                // getPosition returns the index of the first "-" item, or -1 when the list has
                // none.
                activity.spinnerJamBerangkat.setSelection(activity.spinnerAdapterC.getPosition("-"));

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
            // The raw response message is the HTTP reason phrase, for example "Not Found" for a
            // 404. When the status was successful but the body or list was null, it is the success
            // phrase, such as "OK".
            ApiContainer.showErrorDialog(activity, "Get data Failed! "+response.raw().message().toString());
        }
    }
}
