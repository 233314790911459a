/*
 * Shows the order records on the review screen along with a total box count in its statistics
 * text. The response body is stored in allItems and the progress dialog is dismissed. sessionIndex
 * is then reset and summed from each record's jumlah before the text is chosen from the building
 * spinner that GedungSpinnerCallback fills. A non-empty list gets a new MessOrderAdapter on the
 * recycler view. An empty list or an unsuccessful response hides the recycler view and shows the
 * no-data layout, while a failure only dismisses the dialog.
 */
package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderSummary;
import com.calnovik.general.mtbu.mess.model.ClsMess;

import adapters.MessOrderAdapter;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class OrderSummaryCallback implements Callback<List<ClsMess>> {
    public final MessExReviewOrderSummary summary;

    public OrderSummaryCallback(MessExReviewOrderSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
        if (response.isSuccessful()) {
            final List<ClsMess> m = response.body();
            summary.allItems = m;
            summary.progressDialog.dismiss();
            try {
                final List<ClsMess> fr = summary.allItems;
                // The total is reset before summing so a repeated response does not add onto the
                // previous total; e.g. jumlah values 2, 3 and 5 give 10.
                summary.sessionIndex = 0;
                for (ClsMess r : summary.allItems) {
                    summary.sessionIndex += r.getJumlah();
                }
                try {
                    // getSelectedItem() is null while the spinner has no adapter or selection; the
                    // inner catch then blanks the text instead of aborting the whole update.
                    if (summary.buildingSpinner.getSelectedItem().toString().equals("-PILIH GEDUNG-")) {
                        summary.statisticText.setText("");
                    } else if (summary.buildingSpinner.getSelectedItem().toString().equals("ALL")) {
                        summary.statisticText.setText("Total TorriTia Keseluruhan " + summary.sessionIndex.toString() + " Box");
                    } else {
                        summary.statisticText.setText("Total TorriTia Gedung " + summary.buildingSpinner.getSelectedItem().toString() + " " + summary.sessionIndex.toString() + " Box");
                    }
                } catch (Exception e) {
                    summary.statisticText.setText("");
                }
                if (fr.size() < 1) {
                    summary.recyclerView.setVisibility(View.GONE);
                    summary.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    summary.noDataLayout.setVisibility(View.GONE);
                }
                if (fr.size() > 0) {
                    summary.adapter = new MessOrderAdapter(summary, fr, summary.header, new MessOrderAdapter.MessCallback() {});
                    summary.adapter.notifyDataSetChanged();
                    summary.recyclerView.setAdapter(summary.adapter);
                    summary.recyclerView.setVisibility(View.VISIBLE);
                    summary.noDataLayout.setVisibility(View.GONE);
                } else {
                    summary.recyclerView.setVisibility(View.GONE);
                    summary.progressLayout.setVisibility(View.GONE);
                    summary.noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        } else {
            // Dismissing here as well keeps the dialog from staying open when the server returns
            // an HTTP error code.
            summary.recyclerView.setVisibility(View.GONE);
            summary.noDataLayout.setVisibility(View.VISIBLE);
            summary.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<List<ClsMess>> call, Throwable t) {
        summary.progressDialog.dismiss();
    }
}
