/*
 * Fills the report screen's unit list from the server's response, replacing its contents only on a
 * successful response with a non-null list. Otherwise a short message dialog says the unit data
 * could not be fetched or the server could not be reached.
 */
package app.p2h.inspection.listener;

import com.calnovik.general.jiep.p2h.activity.P2HReportUnit;
import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.table.general.tbl_p2h_unit;

import java.util.List;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportUnitListCallback implements Callback<ResponseP2H> {
    public final P2HReportUnit unit;

    public ReportUnitListCallback(P2HReportUnit unit) {
        this.unit = unit;
    }

    @Override
    public void onResponse(Call<ResponseP2H> call, Response<ResponseP2H> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception exception) {

        }
        if (response.body() != null) {
            if (response.body().isStatus()) {
                List<tbl_p2h_unit> units = response.body().getListUnit();
                // A null list leaves the previous units in place; this callback notifies no
                // adapter of the change.
                if(units!=null){
                    unit.units.clear();
                    unit.units.addAll(units);
                }
            } else {
                // Status false and a missing body share the same message.
                ApiContainer.showMessageDialog(unit, "Gagal mengambil data unit !");
            }
        } else {
            ApiContainer.showMessageDialog(unit, "Gagal mengambil data unit !");
        }
    }

    @Override
    public void onFailure(Call<ResponseP2H> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception exception) {

        }
        // Transport failure gets its own message, separate from the one for a bad response.
        ApiContainer.showMessageDialog(unit, "Gagalterhubung ke server !");
    }
}
