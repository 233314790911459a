package app.tca.backlog;

import android.view.View;

import com.calnovik.onepama.table.tca.tbl_vw_mobile_tyre_list;
import com.calnovik.tca.model.ClsReturnGetTyreList;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The backlog page's "try again": the district's tyre list (ServiceTCA getTyreList) replaces the local
 * tyre list, and the form is prepared again from it; an empty list shows the no-data view, a failed call
 * the failed-connection view with its try again.
 */
public class TyreListCallback implements Callback<ClsReturnGetTyreList> {
    private final BacklogIxvoBexFragment fragment;

    public TyreListCallback(BacklogIxvoBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsReturnGetTyreList> call, Response<ClsReturnGetTyreList> response) {
        fragment.progressMasterLayout.setVisibility(View.GONE);
        ClsReturnGetTyreList body = response.body();
        if (body == null || !body.isStatus()) {
            fragment.failedConnectLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (body.getData() == null || body.getData().isEmpty()) {
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        SugarRecord.deleteAll(tbl_vw_mobile_tyre_list.class);
        SugarRecord.saveInTx(body.getData());
        fragment.scrollView.setVisibility(View.VISIBLE);
        fragment.populateBacklogForm();
    }

    @Override
    public void onFailure(Call<ClsReturnGetTyreList> call, Throwable t) {
        t.printStackTrace();
        fragment.progressMasterLayout.setVisibility(View.GONE);
        fragment.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
