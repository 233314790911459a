/*
 * Lists PredictionData rows in a RecyclerView, showing each row's time and its getE_t value as
 * text in the rv_fatigue_detail_fase2 layout.
 */
package app.opa.fase2.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.opa.R;
import com.calnovik.opa.model.ClsModelOPAFase2;

import java.util.List;

import app.text.ViewUtils;

public class PredictionAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept by reference, so changes the caller makes appear only after the adapter is
     * notified; a null list makes getItemCount throw.
     */
    public List<ClsModelOPAFase2.PredictionData> predictions;

    public PredictionAdapter(Context context, List<ClsModelOPAFase2.PredictionData> data) {
        this.predictions = data;
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PredictionViewHolder holder = (PredictionViewHolder) viewHolder;
        holder.timeView.setText(predictions.get(position).getTime());
        // String.valueOf writes the number as is with no rounding, so 0.75 shows as "0.75".
        holder.phaseView.setText(String.valueOf(predictions.get(position).getE_t()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_fatigue_detail_fase2, viewGroup, false);
        return new PredictionViewHolder(view);
    }

    public class PredictionViewHolder extends RecyclerView.ViewHolder {
        public TextView phaseView;
        public TextView timeView;
        public TextView headerView;

        public PredictionViewHolder(View view) {
            super(view);
            phaseView = view.findViewById(R.id.txt_ph);
            timeView = view.findViewById(R.id.txt_waktu);
            headerView = view.findViewById(R.id.txt_header);
            // The header is set once when the holder is built rather than on each bind, since
            // every row shows the same "Score" text and it survives recycling.
            headerView.setText("Score");
        }
    }
}
