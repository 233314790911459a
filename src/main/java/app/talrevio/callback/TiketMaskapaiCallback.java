/*
 * Fills the choices of spinnerMaskapai on PengajuanTiket from the reply's getMaskapai string list,
 * building a new stringListW and spinnerAdapterB and starting the selection on "-". An empty list
 * shows an info dialog whose button finishes the activity. A network failure hides the loading
 * view and shows the failed layout. A failed status, a null body or a null list hides loading and
 * shows an error dialog with the HTTP reason phrase. SubmitTiketClickListener reads this spinner's
 * selected item into the ticket.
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

public class TiketMaskapaiCallback implements Callback<ClsPenerbangan> {

    public final PengajuanTiket activity;

    public TiketMaskapaiCallback(PengajuanTiket activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsPenerbangan> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsPenerbangan> call, Response<ClsPenerbangan> response) {
        if(response.isSuccessful() && response.body() != null && response.body().getMaskapai() != null) {
            List<String> maskapai = response.body().getMaskapai();

            activity.stringListW = new ArrayList<>();
            if(maskapai.size() > 0) {
                for (int i = 0; i < maskapai.size(); i++) {
                    // The items are already strings, so they are added as they are. A null entry
                    // would be kept as null in the list.
                    activity.stringListW.add(maskapai.get(i));
                }

                // item_spinner lays out the closed spinner, while the dropdown resource set next
                // lays out the open list rows.
                activity.spinnerAdapterB = new ArrayAdapter(activity, R.layout.item_spinner, activity.stringListW);
                activity.spinnerAdapterB.setDropDownViewResource(R.layout.spinner_dropdown_item);
                activity.spinnerMaskapai.setAdapter(activity.spinnerAdapterB);
                // getPosition returns the index of the first "-" item, or -1 when the list has
                // none.
                activity.spinnerMaskapai.setSelection(activity.spinnerAdapterB.getPosition("-"));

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
