/*
 * Turns a getVHMS response into the rows of the fragment's list. Each hauler group, then each
 * loader group, becomes one ClsVHMS holding its unit and operator, with one ClsVHMSData per hourly
 * record, so haulers always come before loaders. The fragment's listVHMS is cleared and refilled
 * in place, then a new VhmsAdapter is built over it and set on the recycler. Every path closes the
 * progress dialog passed in.
 */
package app.rapor.vhms.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.rapor_operator.model.ClsGetVHMS;
import com.calnovik.rapor_operator.model.ClsHauler;
import com.calnovik.rapor_operator.model.ClsLoader;
import com.calnovik.rapor_operator.model.ClsVHMS;

import app.auth.account.SnackbarHelper;

import app.rapor.vhms.adapter.VhmsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VhmsResponseCallback implements Callback<ClsGetVHMS> {
    public final VhmsHourlyFragment fragment;
    public final ProgressDialog dialog;

    public VhmsResponseCallback(VhmsHourlyFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ClsGetVHMS> call, Throwable t) {
        new SnackbarHelper(fragment.getActivity(), "Terjadi kesalahan", "merah");
        dialog.dismiss();
        fragment.noData.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsGetVHMS> call, Response<ClsGetVHMS> response) {
        if (response.isSuccessful()) {
            ClsGetVHMS body = response.body();
            List<ClsGetVHMS.ClsDataHauler> hauler = body.getData_hauler();
            List<ClsGetVHMS.ClsDataLoader> loader = body.getData_loader();
            // When both groups are empty the old rows are cleared and hidden, and the empty view is
            // shown.
            if (hauler.size() == 0 && loader.size() == 0) {
                fragment.listVHMS.clear();
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.rvVHMS.setVisibility(View.GONE);
                fragment.noData.setVisibility(View.VISIBLE);
            } else {
                // The list is cleared before the new data is put in its place.
                fragment.listVHMS.clear();
                if(hauler.size() > 0){
                    for (ClsGetVHMS.ClsDataHauler item: hauler){
                        ClsVHMS mainList = new ClsVHMS();
                        mainList.setUnit(item.getUnitCN());
                        mainList.setOpr(item.getOpr());
                        // Each hauler record maps prodtime to the hour, plus loader, hm, ritasi,
                        // average speed and mean loaded stop time; the raw record is also kept on
                        // the row.
                        ArrayList<ClsVHMS.ClsVHMSData> list = new ArrayList<>();
                        for (ClsHauler item2 : item.getData()){
                            ClsVHMS.ClsVHMSData data = new ClsVHMS.ClsVHMSData();
                            data.setJam(item2.getProdtime());
                            data.setLoader(item2.getLoader());
                            data.setHm(item2.getHm());
                            data.setRitasi(item2.getDraratix_actual());
                            data.setSpeed(item2.getAvg_speed());
                            data.setLoading_time(item2.getLoadedstoptime_Mean());
                            data.setType("hauler");
                            data.setData_hauler(item2);
                            list.add(data);
                        }
                        mainList.setData(list);
                        fragment.listVHMS.add(mainList);
                    }
                }

                if(loader.size() > 0){
                    for (ClsGetVHMS.ClsDataLoader item: loader){
                        ClsVHMS mainList = new ClsVHMS();
                        mainList.setUnit(item.getUnitCN());
                        mainList.setOpr(item.getOpr());
                        ArrayList<ClsVHMS.ClsVHMSData> list = new ArrayList<>();
                        for (ClsLoader item2 : item.getData()){
                            ClsVHMS.ClsVHMSData data = new ClsVHMS.ClsVHMSData();
                            data.setJam(item2.getProdtime());
                            // Loader records carry no loader name or hm, so those fields get an
                            // empty string and 0.0; speed and loading time come from the loader's
                            // own fields.
                            data.setLoader("");
                            data.setHm(0.0);
                            data.setRitasi(item2.getDraratix_actual());
                            data.setSpeed(item2.getSpeed());
                            data.setLoading_time(item2.getLoadingstoptime());
                            data.setType("loader");
                            data.setData_loader(item2);
                            list.add(data);
                        }
                        mainList.setData(list);
                        fragment.listVHMS.add(mainList);
                    }
                }

                // A new adapter, rather than a notify on the old one, leaves the fragment's
                // adapter field, which the search box filters through, pointing at an adapter
                // built over the fresh list.
                fragment.adapter = new VhmsAdapter(fragment.getActivity(), fragment.listVHMS);
                fragment.rvVHMS.setAdapter(fragment.adapter);
                fragment.adapter.notifyDataSetChanged();
                fragment.rvVHMS.setVisibility(View.VISIBLE);
                dialog.dismiss();
                fragment.noData.setVisibility(View.GONE);
            }
        } else {
            new SnackbarHelper(fragment.getActivity(), "Terjadi kesalahan", "merah");
            dialog.dismiss();
            fragment.noData.setVisibility(View.GONE);
        }
        // The empty-result branch does not close the dialog itself, so this final dismiss closes
        // it there; in the other branches it repeats an earlier dismiss.
        dialog.dismiss();
    }
}
