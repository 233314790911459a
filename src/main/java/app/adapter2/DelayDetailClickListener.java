/*
 * Ends the hosting screen with the tapped delay detail as its result. On click it reads the row's
 * fields from the adapter's list at the holder's current position and puts them as string extras
 * in an Intent. It sets that Intent as the RESULT_OK result of the activity reached through the
 * adapter's listener, then finishes that activity.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.text.ViewUtils;
import cdo.home.callbacks.DelayDetailHost;

public class DelayDetailClickListener implements View.OnClickListener {

    public final DelayDetailAdapter.DelayDetailViewHolder holder;
    public final DelayDetailAdapter adapter;

    public DelayDetailClickListener(DelayDetailAdapter adapter, DelayDetailAdapter.DelayDetailViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        DelayDetailAdapter.DelayDetailListener listener = adapter.listener;

        String delay_detail = adapter.details.get(holder.getAdapterPosition()).getDelay_detail();
        // This uses plain String.valueOf, not the two-decimal form shown in the row, so 1.5 is
        // sent as "1.5".
        String durasi = String.valueOf(adapter.details.get(holder.getAdapterPosition()).getDurasi());
        String satuan = adapter.details.get(holder.getAdapterPosition()).getSatuan();
        String code = adapter.details.get(holder.getAdapterPosition()).getDelay_code();
        String delay_detail_code = adapter.details.get(holder.getAdapterPosition()).getDelay_detail_code();

        Activity activity = ((DelayDetailHost) listener).activity;

        Intent result = ViewUtils.createTwoExtraIntent("detail", delay_detail, "durasi", durasi);
        result.putExtra("satuan", satuan);
        result.putExtra("code", code);
        result.putExtra("codeDetail", delay_detail_code);
        // setResult has to come before finish so the calling screen receives these extras.
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();

    }
}
