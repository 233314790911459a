/*
 * Handles the Retrofit reply for the daily settling pond list and writes the outcome straight into
 * the public views of the ReIDSDailyDrabeTra activity it is given. Both callbacks first hide the
 * progress layout. A transport failure then shows the failure panel with the fixed code 522. A
 * reply is sorted by HTTP success, a non-null body and the body's status flag into a filled list,
 * a no-data state or the failure panel.
 */
package app.reids.callback;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.auth.account.SnackbarHelper;
import app.monitor.adapter.DailySettingPondAdapter;
import app.text.ViewUtils;

import com.calnovik.onepama.reids.R;
import com.calnovik.reids.activity.ReIDSDailyDrabeTra;
import com.calnovik.reids.model.ResponseDataDailySettingPond;

import java.text.MessageFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyDrabeTraCallback implements Callback<ResponseDataDailySettingPond> {

    public final ReIDSDailyDrabeTra pond;

    public DailyDrabeTraCallback(ReIDSDailyDrabeTra pond) {
        this.pond = pond;
    }

    @Override
    public void onFailure(Call<ResponseDataDailySettingPond> call, Throwable t) {
        this.pond.progressLayout.setVisibility(View.GONE);
        this.pond.failedConnectPanel.setVisibility(View.VISIBLE);
        this.pond.failedCodeLabel.setText("Error Code: 522");
        new SnackbarHelper(this.pond, this.pond.getString(R.string.gagal_terhubung), "merah");
    }

    @Override
    public void onResponse(Call<ResponseDataDailySettingPond> call, Response<ResponseDataDailySettingPond> response) {
        this.pond.progressLayout.setVisibility(View.GONE);
        // monthNoDataLayout is hidden on every reply, whichever branch follows.
        this.pond.monthNoDataLayout.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isStatus()) {
                if (response.body().getData().size() != 0) {
                    List<ResponseDataDailySettingPond.Data> data = response.body().getData();
                    this.pond.drabeTraList.setVisibility(View.VISIBLE);
                    // A new layout manager and adapter are built on each reply, so a repeated
                    // request replaces the previous rows instead of adding to them.
                    LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(this.pond.drabeTraList, true, LinearLayoutManager.VERTICAL, false);
                    this.pond.drabeTraList.setLayoutManager(manager);
                    DailySettingPondAdapter adapter = new DailySettingPondAdapter(this.pond, data);
                    this.pond.drabeTraList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    this.pond.noDataLayout.setVisibility(View.VISIBLE);
                }
                // This is set for both the filled and the empty list; the achievement value is
                // concatenated with " %", so 87 shows as "87 %".
                this.pond.achievementText.setText(response.body().getAchievement() + " %");
            } else {
                this.pond.failedConnectPanel.setVisibility(View.VISIBLE);
                // A false status arrives on a successful HTTP reply, so the label shows a 2xx code
                // such as "Error Code: 200", and the server's remarks become the message.
                this.pond.failedCodeLabel.setText(MessageFormat.format("Error Code: {0}", new Object[]{Integer.valueOf(response.raw().code())}));
                new SnackbarHelper(this.pond, response.body().getRemarks(), "merah");
            }
        } else {
            this.pond.failedConnectPanel.setVisibility(View.VISIBLE);
            // Here the label carries the real HTTP status, so 404 gives "Error Code: 404"; a 200
            // with a null body also lands here and shows 200.
            this.pond.failedCodeLabel.setText(MessageFormat.format("Error Code: {0}", new Object[]{Integer.valueOf(response.raw().code())}));
            new SnackbarHelper(this.pond, "Error, Response Daily Settling Pond Unsuccessful", "merah");
        }
    }
}
