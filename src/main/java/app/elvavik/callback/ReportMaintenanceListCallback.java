/*
 * Builds the maintenance report list from the server's reply. A non-empty list gets a vertical
 * linear layout manager, a new MaintenanceAdapter stored on the screen, and a CreateQrCellAdapter
 * scroll listener; the content layout then appears and the paging bounds are set. An empty list
 * shows the empty layout. An HTTP error status or a network failure shows the error layout and
 * hides the recycler view.
 */
package app.elvavik.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.zaldano.ui.MaintenanceAdapter;
import app.text.ViewUtils;

import com.calnovik.general.adro.elvavik.activity.ReportMaintenanceSarana;
import com.calnovik.general.adro.elvavik.model.ClsMaintenanceSarana;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportMaintenanceListCallback implements Callback<List<ClsMaintenanceSarana>> {

    public final ReportMaintenanceSarana sarana;
    public ReportMaintenanceListCallback(ReportMaintenanceSarana sarana){
        this.sarana = sarana;
    }

    @Override
    public void onFailure(Call<List<ClsMaintenanceSarana>> call, Throwable t) {
        sarana.loadingLayout.setVisibility(View.GONE);
        sarana.errorLayout.setVisibility(View.VISIBLE);
        sarana.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsMaintenanceSarana>> call, Response<List<ClsMaintenanceSarana>> response) {
        if (response.isSuccessful()) {
            List<ClsMaintenanceSarana> history = response.body();
            if (history.size() > 0) {

                LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(sarana.recyclerView, true, LinearLayoutManager.VERTICAL, false);
                sarana.recyclerView.setLayoutManager(linearLayoutManager);
                sarana.adapter = new MaintenanceAdapter(sarana, history);

                sarana.recyclerView.setAdapter(sarana.adapter);
                // setOnScrollListener replaces any listener set earlier instead of adding one, so
                // reloading does not stack listeners.
                sarana.recyclerView.setOnScrollListener(new CreateQrCellAdapter(sarana, linearLayoutManager));

                sarana.adapter.notifyDataSetChanged();
                sarana.loadingLayout.setVisibility(View.GONE);
                sarana.contentLayout.setVisibility(View.VISIBLE);

                // The first page counts as loaded, so the next range on the screen becomes
                // pageStart 5 to pageEnd 5 + 5 = 10.
                sarana.pageStart = 5;
                sarana.pageEnd = sarana.pageStart + 5;

                sarana.loadingLayout.setVisibility(View.GONE);
                sarana.contentLayout.setVisibility(View.VISIBLE);
            } else {
                // Both the loading and content layouts are hidden here, so only the empty layout
                // remains visible.
                sarana.emptyLayout.setVisibility(View.VISIBLE);

                // set view element
                sarana.loadingLayout.setVisibility(View.GONE);
                sarana.contentLayout.setVisibility(View.GONE);
            }
        } else {
            // Hiding the recycler view along with showing the error layout keeps stale rows from
            // an earlier load out of sight.
            sarana.loadingLayout.setVisibility(View.GONE);
            sarana.errorLayout.setVisibility(View.VISIBLE);
            sarana.recyclerView.setVisibility(View.GONE);
        }
    }

}
