/*
 * Displays delay detail entries, one row each with the description, the duration as a two-decimal
 * number, and a detail button. DelayDetailViewHolder finds the three views once per row.
 * onBindViewHolder fills them from details and gives the button a DelayDetailClickListener built
 * from this adapter and the holder. When tapped, that listener reads details and listener from
 * here, so listener has to be assigned before any button is pressed.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.registrasi.ClsProblemDetailDelay;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class DelayDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor does not set this. DelayDetailClickListener casts it to DelayDetailHost to
     * reach the activity it finishes.
     */
    public DelayDetailListener listener;
    public Context context;
    /**
     * The list is held by reference, so the click listener indexes the same list the rows were
     * bound from.
     */
    public List<ClsProblemDetailDelay.ProblemDelayDetail> details;

    public interface DelayDetailListener {
    }

    public DelayDetailAdapter(Context context, List<ClsProblemDetailDelay.ProblemDelayDetail> listDelayDetail) {
        this.context = context;
        details = listDelayDetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View view = mLayoutInflater.inflate(R.layout.item_view_detail_delay, parent, false);
        return new DelayDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DelayDetailViewHolder viewHolder = (DelayDetailViewHolder) holder;

        viewHolder.descLabel.setText(details.get(position).getDelay_detail());
        // Formatting uses the default locale. For example, a duration of 1.5 shows as "1.50", or
        // as "1,50" where the locale uses a decimal comma.
        String dur = String.format("%.2f", details.get(position).getDurasi());

        viewHolder.timeLabel.setText(dur);
        // The listener keeps the holder rather than this position, so it looks up the row's
        // current position when the button is clicked.
        viewHolder.detailButton.setOnClickListener(new DelayDetailClickListener(this, viewHolder));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class DelayDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView descLabel;
        public TextView timeLabel;
        public Button detailButton;

        public DelayDetailViewHolder(View itemView) {
            super(itemView);

            detailButton = itemView.findViewById(R.id.btn_detail);
            timeLabel = itemView.findViewById(R.id.tvTime);
            descLabel = itemView.findViewById(R.id.tvDesc);
        }
    }
}
