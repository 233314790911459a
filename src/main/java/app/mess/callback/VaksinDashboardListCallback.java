/*
 * Fills the VaksinDashboardReview list with the ClsVaksin records that match the filterSpinner
 * choice, or with all records when "ALL" is chosen. The matching rows go into a new
 * VaccineListAdapter with vaccineMode "pama". A success with no matches shows the no-data layout.
 * Every outcome hides progressLayout. An exception, a non-2xx reply or a transport failure shows
 * failedConnectLayout.
 */
package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.VaksinDashboardReview;
import com.calnovik.general.mtbu.mess.model.ClsVaksin;

import java.util.ArrayList;
import java.util.List;

import adapters.VaccineListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VaksinDashboardListCallback implements Callback<List<ClsVaksin>> {

    private final VaksinDashboardReview review;

    public VaksinDashboardListCallback(VaksinDashboardReview review) {
        this.review = review;
    }

    @Override
    public void onResponse(Call<List<ClsVaksin>> call, Response<List<ClsVaksin>> response) {
        if (response.isSuccessful()) {
            try {
                    // A null body makes the loop throw, and the catch shows the retry view.
                    List<ClsVaksin> items = response.body();
                    ArrayList<ClsVaksin> newItems = new ArrayList<>();
                    for (ClsVaksin item : items) {
                        // A null keterangan or no selected filter throws; the catch below
                        // then shows the retry view and stops the loading state.
                        if (item.getKeterangan().equals(review.filterSpinner.getSelectedItem().toString()) ||
                                review.filterSpinner.getSelectedItem().toString().equals("ALL")) {
                            newItems.add(item);
                        }

                    }
                    // When nothing matches, only noDataLayout is set visible; the recycler view
                    // keeps whatever visibility it had before.
                    if (newItems.size() > 0) {
                        if (newItems.size() > 0) {
                            // vaccineMode is set on the activity before it is passed to the
                            // adapter, so both hold the same value.
                            review.vaccineMode = "pama";
                            // The VaccineCallback passed in has an empty body, so it adds no
                            // behaviour.
                            review.adapter = new VaccineListAdapter(review, newItems, review.vaccineMode, new VaccineListAdapter.VaccineCallback() {
                            });
                            review.adapter.notifyDataSetChanged();
                            review.recyclerView.setAdapter(review.adapter);
                            review.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            review.noDataLayout.setVisibility(View.VISIBLE);
                            review.contentLayout.setVisibility(View.GONE);
                            review.recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        review.noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // These three steps run after both the match and no-match branches, clearing
                    // the retry view and every loading indicator.
                    review.failedConnectLayout.setVisibility(View.GONE);
                review.progressLayout.setVisibility(View.GONE);
                review.swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                review.failedConnectLayout.setVisibility(View.VISIBLE);
                review.progressLayout.setVisibility(View.GONE);
                review.swipeRefresh.setRefreshing(false);
            }
        } else {
            // A non-2xx reply shows the retry view and hides the progress view.
            review.failedConnectLayout.setVisibility(View.VISIBLE);
            review.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsVaksin>> call, Throwable t) {
        review.failedConnectLayout.setVisibility(View.VISIBLE);
        review.progressLayout.setVisibility(View.GONE);
        review.swipeRefresh.setRefreshing(false);
    }
}
