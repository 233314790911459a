/*
 * Retrofit callback for the HM/KM check of one unit number. A body whose status is true goes to
 * IxvoBexTasklist.onUnitChecked, while a false status or a missing body shows the empty view. On a
 * network failure, it builds a ClsCekUnitDT from the locally stored last HM/KM row for the unit
 * and passes it to validateAndSave. If no such row exists, it shows the empty view instead. The
 * progress bar is hidden on every path.
 */
package app.ixvobex.listener;

import android.view.View;

import com.orm.SugarRecord;
import com.calnovik.onepama.table.tca.tbl_m_tca_last_hmkm;
import com.calnovik.tca.activity.IxvoBexTasklist;
import com.calnovik.tca.model.ClsCekUnitDT;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitHmKmCallback implements Callback<ClsCekUnitDT> {
    private final IxvoBexTasklist tasklist;
    private final String unitNumber;

    public UnitHmKmCallback(IxvoBexTasklist tasklist, String unitNumber) {
        this.tasklist = tasklist;
        this.unitNumber = unitNumber;
    }

    @Override
    public void onResponse(Call<ClsCekUnitDT> call, Response<ClsCekUnitDT> response) {
        ClsCekUnitDT body = response.body();
        if (body != null) {
            if (body.isStatus()) {
                IxvoBexTasklist.onUnitChecked(tasklist, body);
            } else {
                tasklist.emptyView.setVisibility(View.VISIBLE);
                tasklist.progressBar.setVisibility(View.GONE);
            }
        } else {
            tasklist.emptyView.setVisibility(View.VISIBLE);
            tasklist.progressBar.setVisibility(View.GONE);
        }
        tasklist.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ClsCekUnitDT> call, Throwable t) {
        t.printStackTrace();
        tasklist.progressBar.setVisibility(View.GONE);
        // Offline: fall back to the last HM/KM stored locally for this unit
        if (SugarRecord.count(tbl_m_tca_last_hmkm.class) > 0) {
            List<tbl_m_tca_last_hmkm> rows = SugarRecord.find(tbl_m_tca_last_hmkm.class,
                    "unitnumber = ?", unitNumber);
            // The query can return several rows for the unit; only the first one is used.
            tbl_m_tca_last_hmkm hmkm = rows.isEmpty() ? null : rows.get(0);
            if (hmkm != null) {
                ClsCekUnitDT response = new ClsCekUnitDT();
                response.setMin_hm(hmkm.getHm());
                // Only the stored HM is known offline, so min_hm is that value and max_hm is 500
                // above it. For example, a stored HM of 1200 gives 1200 and 1700.
                response.setMax_hm(hmkm.getHm() + 500);
                response.setKm(hmkm.getKm());
                tasklist.validateAndSave(response);
            } else {
                tasklist.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            tasklist.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
