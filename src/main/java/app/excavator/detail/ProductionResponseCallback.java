/*
 * Applies one production-summary response to the fragment that started the request, writing
 * straight into that fragment's public fields and views. A successful response with a true status
 * replaces the daily production and productivity lists, shows the first daily total and fills both
 * recyclers. A false status shows the remarks in a snackbar along with the failure layout. Every
 * outcome ends by hiding the progress layout and stopping the refresh spinner.
 */
package app.excavator.detail;

import android.view.View;

import com.calnovik.excavator_control.model.ClsProd;

import app.auth.account.SnackbarHelper;
import app.auth.account.ThousandsFormatter;
import app.zentanor.ProdDailyAdapter;
import app.zentanor.PdtyAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductionResponseCallback implements Callback<ClsProd> {
    /**
     * Fragment whose views receive the result; its onCreateView must have run so that these views
     * are bound.
     */
    public final ProductionSummaryFragment fragment;

    public ProductionResponseCallback(ProductionSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ClsProd> call, Throwable t) {
        fragment.failedLayout.setVisibility(View.VISIBLE);
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<ClsProd> call, Response<ClsProd> response) {
        if (response.isSuccessful()) {
            ClsProd prod = response.body();
            // An HTTP success whose status is false is still treated as a failure for the layout.
            if (prod.isStatus()) {
                fragment.prodDailyList = prod.getProd_daily();
                fragment.pdtyList = prod.getPdty();

                if (fragment.prodDailyList.size() > 0) {
                    // The headline total comes only from the first daily row's prod_actual_daily,
                    // formatted by ThousandsFormatter.
                    fragment.totalProdText.setText(new ThousandsFormatter(String.valueOf(fragment.prodDailyList.get(0).getProd_actual_daily())).format());
                    fragment.prodDailyAdapter = new ProdDailyAdapter(fragment.getActivity(), fragment.prodDailyList);
                    fragment.prodDailyRecycler.setAdapter(fragment.prodDailyAdapter);
                    fragment.prodDailyAdapter.notifyDataSetChanged();
                    fragment.prodDailyRecycler.setVisibility(View.VISIBLE);
                    fragment.noProdDailyView.setVisibility(View.GONE);
                } else {
                    fragment.totalProdText.setText("0");
                    fragment.prodDailyRecycler.setVisibility(View.GONE);
                    fragment.noProdDailyView.setVisibility(View.VISIBLE);
                }

                if (fragment.pdtyList.size() > 0) {
                    fragment.pdtyAdapter = new PdtyAdapter(fragment.getActivity(), fragment.pdtyList);
                    fragment.pdtyRecycler.setAdapter(fragment.pdtyAdapter);
                    fragment.pdtyAdapter.notifyDataSetChanged();
                    fragment.pdtyRecycler.setVisibility(View.VISIBLE);
                    fragment.noPdtyView.setVisibility(View.GONE);
                } else {
                    fragment.pdtyRecycler.setVisibility(View.GONE);
                    fragment.noPdtyView.setVisibility(View.VISIBLE);
                }

                // masterLayout is shown only on this path; loadProduction hid it, so failures
                // leave it hidden.
                fragment.masterLayout.setVisibility(View.VISIBLE);
            } else {
                new SnackbarHelper(fragment.getActivity(), prod.getRemarks(), "merah");
                fragment.failedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.failedLayout.setVisibility(View.VISIBLE);
        }

        // Reached on every onResponse path, so the progress layout never stays visible after a
        // response.
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(false);
    }
}
