/*
 * Lists training entries, each showing the competence name and the training description. A delete
 * icon is hidden when mode is 1 and shown for any other mode. Each bind attaches a
 * TrainingDeleteClickListener with the row position, which casts the context to
 * DetailListTeknikalActivity, so the adapter must be built with that activity.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsGetDetailTeknikal;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class TrainingAdapter extends RecyclerView.Adapter{
    public List<ClsGetDetailTeknikal.Training> trainings;
    public Context context;
    /**
     * Only the value 1 is checked; every other value behaves the same way.
     */
    public int mode = 0;

    public TrainingAdapter(Context context, List<ClsGetDetailTeknikal.Training> trainings, int mode) {
        this.trainings = trainings;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.item_view_detail_training, parent, false);
        return new TrainingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrainingViewHolder trainingViewHolder = (TrainingViewHolder) holder;

        trainingViewHolder.titleView.setText(trainings.get(position).getkOMPETENSI_NAMA());
        trainingViewHolder.descView.setText(trainings.get(position).getdESKRIPSI_TRAINING());

        // Both branches set visibility explicitly, because a recycled holder could otherwise keep
        // the state from an earlier row.
        if (mode == 1) {
            trainingViewHolder.deleteIcon.setVisibility(View.GONE);
        } else {
            trainingViewHolder.deleteIcon.setVisibility(View.VISIBLE);
        }

        // Attached in both modes; a GONE icon cannot receive taps, so the listener only fires when
        // the icon is shown.
        trainingViewHolder.deleteIcon.setOnClickListener(new TrainingDeleteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The list is held by reference from the constructor, so callers' changes show after a
        // notify call.
        return trainings.size();
    }

    /**
     * Holds the title, description and delete-icon views of one row, looked up once when the row
     * is inflated.
     */
    public class TrainingViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView deleteIcon;

        public TrainingViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.descView = itemView.findViewById(R.id.tv_deskripsi);
            this.deleteIcon = itemView.findViewById(R.id.ic_delete);
        }
    }
}
