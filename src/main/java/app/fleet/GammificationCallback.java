/*
 * Shows the operator results of the gamification screen in its recycler view. A successful reply
 * with rows gets a new OperatorAdapter, whose listener overrides nothing; the adapter is stored in
 * the screen's resultAdapter field and attached to the list. An empty reply shows the no-data
 * panel. A non-success status or a network failure shows the failed-connection panel. Every path
 * hides the progress panel, and no swipe-refresh state is touched here.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.model.ClsFPTGammificationOperator;
import com.calnovik.general.mtbu.fpt.activity.FPTGammifications;

import app.ui.list.OperatorAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GammificationCallback implements Callback<List<ClsFPTGammificationOperator>> {

    public final FPTGammifications gammifications;

    public GammificationCallback(FPTGammifications gammifications) {
        this.gammifications = gammifications;
    }

    @Override
    public void onResponse(Call<List<ClsFPTGammificationOperator>> call, Response<List<ClsFPTGammificationOperator>> response) {
        if (response.isSuccessful()) {
            List<ClsFPTGammificationOperator> list = response.body();
            if (list.size() > 0) {
                if (list.size() > 0) {
                    gammifications.resultAdapter = new OperatorAdapter(list, new OperatorAdapter.OperatorListener() {
                    });
                    gammifications.recyclerView.setAdapter(gammifications.resultAdapter);
                    gammifications.resultAdapter.notifyDataSetChanged();
                    gammifications.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    gammifications.contentLayout.setVisibility(View.VISIBLE);
                    gammifications.recyclerView.setVisibility(View.GONE);
                }
            } else {
                gammifications.noDataLayout.setVisibility(View.VISIBLE);
            }

            // Hidden for both the rows case and the empty case, so the loading panel never stays
            // over the result.
            gammifications.progressLayout.setVisibility(View.GONE);
        } else {
            gammifications.failedConnectLayout.setVisibility(View.VISIBLE);
            gammifications.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsFPTGammificationOperator>> call, Throwable t) {
        gammifications.failedConnectLayout.setVisibility(View.VISIBLE);
        gammifications.progressLayout.setVisibility(View.GONE);
    }
}
