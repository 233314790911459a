/*
 * Fills the choices of spinnerBandaraDari on PengajuanTiket from the reply's getDari_penerbangan
 * string list. Each reply builds a new stringListU and spinnerAdapterZ, starts the selection on
 * the "-" entry and hides the loading view. An empty list shows an info dialog whose button
 * finishes the activity. A network failure hides the loading and master layouts and shows the
 * failed layout. A failed status or a thrown exception only hides the loading view and shows an
 * error dialog. SubmitTiketClickListener later reads this spinner's selected item as the ticket's
 * origin value.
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

public class TiketDariCallback implements Callback<ClsPenerbangan> {

    public final PengajuanTiket activity;

    public TiketDariCallback(PengajuanTiket activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsPenerbangan> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsPenerbangan> call, Response<ClsPenerbangan> response) {
        if(response.isSuccessful()) {
            try {
                // A null body or list throws here and is handled by the catch below, which hides the
                // loading view and shows an error.
                List<String> dari_penerbangan = response.body().getDari_penerbangan();

                // A new list is made on each reply, so the new adapter never shares items with an
                // earlier load.
                activity.stringListU = new ArrayList<>();

                if(dari_penerbangan.size() > 0) {
                    for (int i = 0; i < dari_penerbangan.size(); i++) {
                        activity.stringListU.add(dari_penerbangan.get(i).toString());
                    }

                    // item_spinner lays out the closed spinner, while the dropdown resource set
                    // next lays out the open list rows.
                    activity.spinnerAdapterZ = new ArrayAdapter(activity, R.layout.item_spinner, activity.stringListU);
                    activity.spinnerAdapterZ.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    activity.spinnerBandaraDari.setAdapter(activity.spinnerAdapterZ);
                    // getPosition finds the first item equal to "-". If there is none it returns
                    // -1, which is then passed to setSelection.
                    activity.spinnerBandaraDari.setSelection(activity.spinnerAdapterZ.getPosition("-"));

                    activity.loadingLayout.setVisibility(View.GONE);
                }else {
                    // With an empty list the loading view is not hidden. Confirming the dialog
                    // closes the screen.
                    SweetAlertDialog.OnSweetClickListener callback = new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog finished) {
                            activity.finish();
                        }
                    };

                    ApiContainer.showInfoWithCallback(activity, "Data Penerbangan tidak ditemukan.", callback);
                }
            }catch (Exception e) {
                e.printStackTrace();
                activity.loadingLayout.setVisibility(View.GONE);
                ApiContainer.showErrorDialog(activity, "Get data Failed!");
            }
        }else {
            activity.loadingLayout.setVisibility(View.GONE);
            ApiContainer.showErrorDialog(activity, "Get data Failed!");
        }
    }
}
