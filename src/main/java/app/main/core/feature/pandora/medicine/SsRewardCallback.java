package app.main.core.feature.pandora.medicine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.pandora.activity.PandoraSSReward;
import com.calnovik.general.adro.pandora.model.ClsSSReward;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import app.pandora.adapter.SsRewardAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The SS rewards of a period on PandoraSSReward: the employee's name, the period's reward (the sum of its
 * SS rewards, in rupiah), its SS count and the year-to-date count, and the SS titles in the list. An empty
 * period or a failed call shows the reload row with its reason instead of the list.
 */
public class SsRewardCallback implements Callback<List<ClsSSReward>> {
    public final PandoraSSReward ssReward;

    public SsRewardCallback(PandoraSSReward ssReward) {
        this.ssReward = ssReward;
    }

    @Override
    public void onResponse(Call<List<ClsSSReward>> call, Response<List<ClsSSReward>> response) {
        ssReward.refreshlayout.setRefreshing(false);
        ssReward.shimmerLayout.setVisibility(View.GONE);
        List<ClsSSReward> rewards = response.body();
        if (!response.isSuccessful() || rewards == null) {
            showReload("Gagal memuat data SS, silakan coba lagi");
            return;
        }
        if (rewards.isEmpty()) {
            showReload("Belum ada SS pada periode ini");
            return;
        }
        ssReward.amount = 0;
        for (ClsSSReward reward : rewards) ssReward.amount += reward.getReward();
        ssReward.nameText.setText(rewards.get(0).getNama());
        ssReward.rewardSS.setText(NumberFormat.getCurrencyInstance(new Locale("in", "ID")).format(ssReward.amount));
        ssReward.actualSS.setText(String.valueOf(rewards.size()));
        ssReward.actualSSYTD.setText(String.valueOf(rewards.get(0).getYtd()));
        ssReward.recyclerView.setLayoutManager(new LinearLayoutManager(ssReward, RecyclerView.VERTICAL, false));
        ssReward.recyclerView.setAdapter(new SsRewardAdapter(ssReward, rewards));
        ssReward.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<List<ClsSSReward>> call, Throwable t) {
        ssReward.refreshlayout.setRefreshing(false);
        ssReward.shimmerLayout.setVisibility(View.GONE);
        showReload("Gagal memuat data SS, silakan coba lagi");
    }

    private void showReload(String reason) {
        ssReward.txtLoadSS.setText(reason);
        ssReward.loadingLayout.setVisibility(View.VISIBLE);
        ssReward.recyclerView.setVisibility(View.GONE);
    }
}
