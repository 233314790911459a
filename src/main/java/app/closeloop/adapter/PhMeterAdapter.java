/*
 * RecyclerView adapter that lists daily pH readings, one row per GrafikDaily showing its time and
 * pH value. onCreateViewHolder inflates rv_ph_meter and wraps it in a PhViewHolder, which looks up
 * the two text views once. onBindViewHolder then casts the holder back and fills those views from
 * dailyList at the given position. The Context argument is accepted but not stored.
 */
package app.closeloop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ids.model.ClsPhMeter;
import com.calnovik.onepama.ids.R;

import java.util.List;

import app.text.ViewUtils;

public class PhMeterAdapter extends RecyclerView.Adapter {
    public List<ClsPhMeter.GrafikDaily> dailyList;

    public PhMeterAdapter(Context context, List<ClsPhMeter.GrafikDaily> dailyList) {
        this.dailyList = dailyList;
    }


    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must be non-null before the RecyclerView
        // asks for it.
        return dailyList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        PhViewHolder sumpViewHolder = (PhViewHolder) holder;

        sumpViewHolder.tvTime.setText(dailyList.get(position).getWaktu());
        // String.valueOf turns whatever getNilai_ph returns into its text form before it is shown.
        sumpViewHolder.tvPh.setText(String.valueOf(dailyList.get(position).getNilai_ph()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_ph_meter, parent, false);
        vh = new PhViewHolder(itemView);

        return vh;
    }

    public class PhViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPh, tvTime;

        public PhViewHolder(View itemView) {
            super(itemView);
            tvPh = itemView.findViewById(R.id.txt_ph);
            tvTime = itemView.findViewById(R.id.txt_waktu);
        }
    }
}
