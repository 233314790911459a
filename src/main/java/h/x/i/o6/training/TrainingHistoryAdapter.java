/*
 * Binds a list of training history entries to a RecyclerView that has a single row type, showing
 * each entry's year and training name. The list is kept by reference, so later changes to it need
 * an adapter notification from the caller.
 */
package h.x.i.o6.training;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.history_training.model.ClsHistoryTraining;
import com.calnovik.onepama.general.R;

import java.util.List;

public class TrainingHistoryAdapter extends RecyclerView.Adapter {
    public List<ClsHistoryTraining> items;

    /**
     * The context argument is accepted but not stored.
     */
    public TrainingHistoryAdapter(Context context, List<ClsHistoryTraining> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates TrainingViewHolder; adding
        // another row type would need a type check here.
        TrainingViewHolder holder = (TrainingViewHolder) viewHolder;

        holder.yearText.setText(items.get(i).getTahun());
        holder.trainingNameText.setText(items.get(i).getNama_training());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored; every row uses the same rv_history_training layout.
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.rv_history_training, viewGroup, false);
        RecyclerView.ViewHolder holder = new TrainingViewHolder(v);
        return holder;
    }

    public class TrainingViewHolder extends RecyclerView.ViewHolder {
        public TextView trainingNameText;
        public TextView yearText;

        public TrainingViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            trainingNameText = itemView.findViewById(R.id.txt_training);
            yearText = itemView.findViewById(R.id.tahun);
        }
    }
}
