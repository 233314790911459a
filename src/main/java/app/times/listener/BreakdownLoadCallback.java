/*
 * Retrofit callback for BreakdownFragment's remote breakdown list. A successful, non-empty result
 * is shown through a new TBreakdownAdapter. A network failure, an unsuccessful status or an empty
 * list all fall back to the fragment's local loadBreakdowns.
 */
package app.times.listener;

import com.calnovik.general.mtbu.times.model.ClsTimesTBreakdown;

import java.util.List;

import app.times.adapter.TBreakdownAdapter;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import android.view.View;

public class BreakdownLoadCallback implements Callback<List<ClsTimesTBreakdown>> {
    public final BreakdownFragment breakdownFragment;

    public BreakdownLoadCallback(BreakdownFragment breakdownFragment) {
        this.breakdownFragment = breakdownFragment;
    }

    public void onFailure(Call<List<ClsTimesTBreakdown>> call, Throwable throwable) {
        this.breakdownFragment.loadBreakdowns();
    }

    public void onResponse(Call<List<ClsTimesTBreakdown>> call, Response<List<ClsTimesTBreakdown>> response) {
        if (response.isSuccessful()) {
            List<ClsTimesTBreakdown> body = response.body();
            // Only a list with at least one item replaces the adapter; an empty list goes to the
            // local data instead.
            if (body.size() > 0) {
                BreakdownFragment breakdownFragment2 = this.breakdownFragment;
                breakdownFragment2.tBreakdownAdapter = new TBreakdownAdapter(breakdownFragment2.getActivity(), body, new TBreakdownAdapter.TBreakdownClickListener() {
                    // Delete does nothing, so the shown rows stay as received.
                    @Override
                    public void onDelete(ClsTimesTBreakdown timesTBreakdown) {
                    }
                });
                BreakdownFragment breakdownFragment3 = this.breakdownFragment;
                breakdownFragment3.breakdownList.setAdapter(breakdownFragment3.tBreakdownAdapter);
                this.breakdownFragment.breakdownList.setVisibility(View.VISIBLE);
                // The loading panel must be hidden here because loadBreakdowns is not called on
                // this path and onResume left the panel visible.
                this.breakdownFragment.loadingLayout.setVisibility(View.GONE);
                return;
            }
            this.breakdownFragment.loadBreakdowns();
            return;
        }
        this.breakdownFragment.loadBreakdowns();
    }
}
