package app.base.core.mtbu.wos.ui;

import com.calnovik.general.mtbu.wos.activity.WosUnitSubcontActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.mapping.adapter2.MapMarker;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The district's units on WosUnitSubcontActivity's map (written from it and its twin GalritoMobileMapListener): each
 * unit a cluster item at its last position, titled with its WO (which the item's info window hands the rating), its
 * icon by the unit's type, then the map reclustered.
 */
public class UnitLocationCallback implements Callback<List<ClsWosUnitActLoc>> {
    private final WosUnitSubcontActivity activity;

    public UnitLocationCallback(WosUnitSubcontActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        for (ClsWosUnitActLoc unit : response.body()) {
            int icon = R.drawable.ic_sbc_d_idl;
            if (ViewUtils.unitContains(unit, "EX") || ViewUtils.unitContains(unit, "WE")) {
                icon = R.drawable.ic_sbc_l_act;
            } else if (ViewUtils.unitContains(unit, "DZ")) {
                icon = R.drawable.ic_sbc_d_act;
            } else if (ViewUtils.unitContains(unit, "BM")) {
                icon = R.drawable.ic_sbc_b_act;
            }
            try {
                LatLng position = new LatLng(Double.valueOf(unit.getPointlat()), Double.valueOf(unit.getPointlon()));
                activity.clusterManager.addItem(new MapMarker(position, unit.getNowo(), icon));
            } catch (NumberFormatException e) {
                ViewUtils.logThrowable(e, "ERROR");
            }
        }
        activity.clusterManager.cluster();
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
        ViewUtils.logThrowable(t, "ERROR");
    }
}
