package app.velvadex.callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.auth.account.SnackbarHelper;
import app.main.shared.feature.karma.MenuMakanAdapter;

import com.calnovik.general.adro.velvadex.activity.SMessCathering;
import com.calnovik.general.adro.velvadex.model.ClsSMessMenuHariIni;
import com.calnovik.general.jiep.karma.model.ClsMenuMakan;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's menu for SMessCathering: each meal with its dishes in the screen's menu list; a refused or failed call
 * says so in a red snackbar and leaves the list empty.
 */
public class CateringCallback implements Callback<List<ClsSMessMenuHariIni>> {
    public final SMessCathering activity;

    public CateringCallback(SMessCathering activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSMessMenuHariIni>> call, Response<List<ClsSMessMenuHariIni>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            new SnackbarHelper(activity, "Menu hari ini gagal dimuat", "merah");
            return;
        }
        if (response.body().isEmpty()) {
            new SnackbarHelper(activity, "Belum ada menu hari ini", "merah");
        }
        activity.menuList.setLayoutManager(new LinearLayoutManager(activity));
        activity.menuList.setAdapter(new MenuMakanAdapter(activity, new ArrayList<ClsMenuMakan>(response.body())));
    }

    @Override
    public void onFailure(Call<List<ClsSMessMenuHariIni>> call, Throwable t) {
        new SnackbarHelper(activity, "Menu hari ini gagal dimuat", "merah");
    }
}
