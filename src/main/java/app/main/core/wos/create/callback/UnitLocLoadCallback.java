package app.main.core.wos.create.callback;

import android.app.ProgressDialog;

import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The district's units with their actual location (ServiceWos/GetUnitLocActual) for the create-WO
 * screen's unit picker: the answer becomes the screen's lsUnitActLoc, which showUnitPicker lists,
 * and the loading dialog that onCreate opened is closed either way. A failed call leaves the list
 * unset and shows the screen's connection error.
 */
public class UnitLocLoadCallback implements Callback<List<ClsWosUnitActLoc>> {
    private final WosCreateWOActivity activity;
    private final ProgressDialog progressDialog;

    public UnitLocLoadCallback(WosCreateWOActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
        progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            activity.lsUnitActLoc = response.body();
        } else {
            activity.ErrorDialog();
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
        progressDialog.dismiss();
        activity.ErrorDialog();
    }
}
