/*
 * Shows a searchable list of reference trainings by code and description. items holds the full
 * list and filteredItems holds the rows currently shown; both start as the same list.
 * TrainingReferenceFilter replaces filteredItems with the matches for a query. Tapping a row's
 * header gives the row's datum to TrainingSelectListener, which fills the competency form.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.pertama_online.model.ClsReferenceTraining;
import com.calnovik.onepama.general.R;

import java.util.List;

public class TrainingReferenceAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ClsReferenceTraining.Datum> items;
    public List<ClsReferenceTraining.Datum> filteredItems;


    public TrainingReferenceAdapter(List<ClsReferenceTraining.Datum> items, Context context) {
        this.items = items;
        this.filteredItems = items;


    }

    @Override
    public Filter getFilter() {
        return new TrainingReferenceFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counting and binding both use filteredItems, so positions index the filtered list, not
        // the full one.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TrainingViewHolder viewHolder = (TrainingViewHolder) holder;
        ClsReferenceTraining.Datum datum = filteredItems.get(position);

        viewHolder.kodeView.setText(datum.getkODE_TRAINING());
        viewHolder.deskripsiView.setText(datum.getdESKRIPSI_TRAINING());
        // The listener holds the datum rather than a position, so a tap selects the exact record
        // bound to this row.
        viewHolder.headerView.setOnClickListener(new TrainingSelectListener(this, datum));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = ViewUtils.inflateLayout(parent, R.layout.rv_item_training, parent, false);
        return new TrainingViewHolder(view);
    }

    public class TrainingViewHolder extends RecyclerView.ViewHolder {
        public TextView kodeView;
        public TextView deskripsiView;
        public View headerView;

        public TrainingViewHolder(View itemView) {
            super(itemView);

            kodeView = itemView.findViewById(R.id.kode);
            deskripsiView = itemView.findViewById(R.id.deskripsi);

            headerView = itemView.findViewById(R.id.lnr_header);

        }
    }
}
