/*
 * Shows ClsSSReward entries in a RecyclerView as two-line rows. Each reward's getJudul goes in the
 * title view and its getPeriode in the content view. onCreateViewHolder inflates
 * rv_pandora_ss_reward into an SsRewardHolder, which caches both views for onBindViewHolder.
 */
package app.pandora.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.adro.pandora.model.ClsSSReward;
import com.calnovik.onepama.general.R;

import java.util.List;

public class SsRewardAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind and count. It is not copied, so outside changes show after the adapter is
     * notified.
     */
    public List<ClsSSReward> rewards;

    public SsRewardAdapter(Context context, List<ClsSSReward> rewards){
        this.rewards = rewards;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SsRewardHolder h = (SsRewardHolder)holder;
        h.titleView.setText(rewards.get(position).getJudul());
        h.contentView.setText(rewards.get(position).getPeriode());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_pandora_ss_reward, parent, false);
        return new SsRewardHolder(v);
    }

    public class SsRewardHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;

        public SsRewardHolder(View v) {
            super(v);

            // This id comes from butterknife's R class, not the app's R, so rv_pandora_ss_reward
            // must carry that same id or titleView is null when bound.
            titleView = v.findViewById(butterknife.R.id.title);
            contentView = v.findViewById(R.id.content_text);
        }
    }
}
