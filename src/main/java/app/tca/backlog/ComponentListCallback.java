package app.tca.backlog;

import android.view.View;

import com.calnovik.onepama.table.tca.tca_tbl_r_component;
import com.calnovik.tca.model.ClsReturnTblComponent;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The component refresh of the backlog page: the components (ServiceTCA getTyreComponent) replace the
 * local component table and fill the component spinner again; the refresh button comes back when the
 * call fails or brings none, as the temuan refresh does.
 */
public class ComponentListCallback implements Callback<ClsReturnTblComponent> {
    private final BacklogIxvoBexFragment fragment;

    public ComponentListCallback(BacklogIxvoBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsReturnTblComponent> call, Response<ClsReturnTblComponent> response) {
        fragment.componentProgress.setVisibility(View.INVISIBLE);
        ClsReturnTblComponent body = response.body();
        if (body != null && body.isStatus() && body.getData() != null && !body.getData().isEmpty()) {
            SugarRecord.deleteAll(tca_tbl_r_component.class);
            SugarRecord.saveInTx(body.getData());
            fragment.loadComponentSpinner();
            fragment.refreshComponentButton.setVisibility(View.INVISIBLE);
        } else {
            fragment.refreshComponentButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsReturnTblComponent> call, Throwable t) {
        t.printStackTrace();
        fragment.componentProgress.setVisibility(View.INVISIBLE);
        fragment.refreshComponentButton.setVisibility(View.VISIBLE);
    }
}
