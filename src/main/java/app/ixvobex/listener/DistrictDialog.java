package app.ixvobex.listener;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.calnovik.tca.activity.IxvoBexActivity;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsReturnGetDistrik;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The district picker of the TCA main screen: the districts with tyre data (ServiceTCA getDistrik),
 * the login district first when it is among them; the district picked is synced.
 */
public class DistrictDialog {
    public final IxvoBexActivity activity;
    public final String loginDistrict;
    public AlertDialog dialog;

    public DistrictDialog(IxvoBexActivity activity, String loginDistrict) {
        this.activity = activity;
        this.loginDistrict = loginDistrict;
    }

    public void show() {
        ServiceTCA.getClientTCA().getDistrik(activity.token).enqueue(new Callback<ClsReturnGetDistrik>() {
            @Override
            public void onResponse(Call<ClsReturnGetDistrik> call, Response<ClsReturnGetDistrik> response) {
                ClsReturnGetDistrik body = response.body();
                if (body == null || !body.isStatus() || body.getData() == null || body.getData().isEmpty()) {
                    new SnackbarHelper(activity, body == null ? "Gagal Get Data Distrik" : body.getRemarks(), "merah");
                    return;
                }
                List<String> districts = new ArrayList<>();
                for (String d : body.getData()) {
                    if (d.equalsIgnoreCase(loginDistrict)) districts.add(0, d); else districts.add(d);
                }
                choose(districts);
            }

            @Override
            public void onFailure(Call<ClsReturnGetDistrik> call, Throwable t) {
                new SnackbarHelper(activity, "Gagal Get Data Distrik", "merah");
            }
        });
    }

    /** Shows the districts; the one picked goes to {@link #onPicked(int, String)}. */
    public void choose(final List<String> districts) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Pilih Distrik")
                .setItems(districts.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onPicked(which, districts.get(which));
                    }
                })
                .setNegativeButton("Batal", null)
                .create();
        dialog.show();
    }

    public void onPicked(int index, String district) {
        activity.syncTyreInfo(district);
    }
}
