/*
 * Shows ClsAtmpAdmp training records in a RecyclerView, one rv_atmp_admp row per item. Each
 * ViewHolder looks up its three TextViews once. Binding then fills them with the training
 * description, the due date reformatted to month and year, and the type with its spaces removed.
 */
package app.training.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.plan_atmp_admp.model.ClsAtmpAdmp;
import com.calnovik.onepama.general.R;

import app.util.DateFormatter;

import java.util.List;

public class TrainingAdapter extends RecyclerView.Adapter<TrainingAdapter.ViewHolder> {

    /**
     * The adapter reads this list directly, so after changing it the caller must notify the
     * adapter for the rows to update.
     */
    public List<ClsAtmpAdmp> items;

    public TrainingAdapter(Context context, List<ClsAtmpAdmp> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_atmp_admp, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All spaces are removed, so a type of "A B" shows as "AB"; a null type would throw here.
        String type = items.get(position).getTipe().replace(" ", "");
        // DateFormatter is given the patterns MM/yyyy and MMMM yyyy, so a two-digit month is shown
        // as the full month name.
        holder.yearText.setText(DateFormatter.reformatDate("MM/yyyy","MMMM yyyy",items.get(position).getDue_date()));
        holder.trainingText.setText(items.get(position).getDeskripsi_training());
        holder.typeText.setText(type);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView trainingText;
        public TextView yearText;
        public TextView typeText;

        /**
         * The views are found once per holder, so binding only sets text and does no lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            trainingText        = (TextView) itemView.findViewById(R.id.txt_training);
            yearText            = (TextView) itemView.findViewById(R.id.tahun);
            typeText            = (TextView) itemView.findViewById(R.id.tipe);
        }
    }
}
