package app.evnetra.ui.callback;

import android.graphics.Color;
import android.view.View;

import com.calnovik.evnetra.activity.EvnetraRecom;
import com.calnovik.evnetra.model.ClsEvnetraRecom;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import evnetra.adapter.RecomAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to the recommendation screen's range query: the group leaders recommended for OJI in
 * the range become the list (done ones, STATUS_OJI 1, show as done; the others open the input form),
 * and the summary counts them: done, not yet, total, with a pie of the two. A failed call shows the
 * retry layout.
 */
public class RecomRangeCallback implements Callback<List<ClsEvnetraRecom>> {

    public final EvnetraRecom activity;

    public RecomRangeCallback(EvnetraRecom activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsEvnetraRecom>> call, Response<List<ClsEvnetraRecom>> response) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (!response.isSuccessful() || response.body() == null) {
            activity.failedLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.recomItems = response.body();
        activity.loadedCount = activity.recomItems.size();
        activity.adapter = new RecomAdapter(activity, activity.recomItems);
        activity.recomRecycler.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();

        int done = 0;
        for (ClsEvnetraRecom item : activity.recomItems) {
            if (item.getSTATUS_OJI() == 1) done++;
        }
        int open = activity.recomItems.size() - done;
        activity.doneCountView.setText("Sudah OJI: " + done);
        activity.unfilledCountView.setText("Belum OJI: " + open);
        activity.totalCountView.setText("Total: " + activity.recomItems.size());

        List<PieEntry> slices = new ArrayList<>();
        slices.add(new PieEntry(done, "Sudah"));
        slices.add(new PieEntry(open, "Belum"));
        PieDataSet dataSet = new PieDataSet(slices, "OJI");
        dataSet.setColors(Color.parseColor("#2E7D32"), Color.parseColor("#C62828"));
        dataSet.setValueTextColor(Color.WHITE);
        activity.recomChart.getDescription().setEnabled(false);
        activity.recomChart.setDrawSliceText(false);
        activity.recomChart.setData(new PieData(dataSet));
        activity.recomChart.invalidate();

        activity.summaryCard.setVisibility(activity.recomItems.isEmpty() ? View.GONE : View.VISIBLE);
        activity.no_data(activity.recomItems.size());
    }

    @Override
    public void onFailure(Call<List<ClsEvnetraRecom>> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }
}
