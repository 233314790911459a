package app.core.general.flds.pdca.listeners;

import android.view.View;

import com.calnovik.general.jiep.flds.activity.PdcaShList;
import com.calnovik.general.jiep.flds.model.ClsPdcaSh;

import app.auth.account.SnackbarHelper;
import app.safety.adapter.PdcaShListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the PDCA SH list call: shows the district's PICA rows of the range and status in the
 * list with their count; a refusal shows the server's remarks, a failed call the retry panel.
 */
public class PdcaShListListener implements Callback<ClsPdcaSh.ClsPdcaShR> {
    public final PdcaShList list;

    public PdcaShListListener(PdcaShList list) {
        this.list = list;
    }

    @Override
    public void onResponse(Call<ClsPdcaSh.ClsPdcaShR> call, Response<ClsPdcaSh.ClsPdcaShR> response) {
        list.loadingLayout.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            ClsPdcaSh.ClsPdcaShR result = response.body();
            if (result.isStatus()) {
                list.items = result.getPdca_sh();
                list.adapter = new PdcaShListAdapter(list, list.items);
                list.recyclerView.setAdapter(list.adapter);
                list.adapter.notifyDataSetChanged();
                list.no_data(list.items.size());
            } else {
                new SnackbarHelper(list, result.getRemarks(), "merah");
                list.failedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            list.failedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsPdcaSh.ClsPdcaShR> call, Throwable t) {
        list.loadingLayout.setVisibility(View.GONE);
        list.failedLayout.setVisibility(View.VISIBLE);
    }
}
