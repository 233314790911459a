/*
 * Shows a list of loader history records in a RecyclerView, one row per record with the GL name,
 * the NRP and labelled start and end dates. The list given to the constructor is kept by reference
 * and read directly by getItemCount and onBindViewHolder, so the row count is that list's size at
 * the moment RecyclerView asks. The Context argument is accepted but not stored.
 * onCreateViewHolder inflates the row layout, and the holder looks up its four text views once, so
 * each bind only sets text.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoaderHistory;
import com.calnovik.onepama.general.R;

import java.util.List;

public class LoaderHistoryAdapter extends RecyclerView.Adapter<LoaderHistoryAdapter.LoaderHistoryViewHolder> {
    public List<ClsListMappingGlLoaderHistory> histories;

    public LoaderHistoryAdapter(Context context, List<ClsListMappingGlLoaderHistory> histories){
        this.histories = histories;
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LoaderHistoryViewHolder holder, int position) {
        holder.nameText.setText(histories.get(position).getGl_fleet_name());
        holder.nrpText.setText(histories.get(position).getGl_fleet_nrp());
        // Each date goes through String.valueOf and is appended after its label, so a row reads as
        // "Start Date : " followed by the value's text form. The end date is built the same way
        // with its own label.
        holder.startDateText.setText(ViewUtils.newBuilder("Start Date : ").append(String.valueOf(histories.get(position).getStartdate())).toString());
        holder.endDateText.setText(ViewUtils.newBuilder("End Date : ").append(String.valueOf(histories.get(position).getEnddate())).toString());
    }

    @NonNull
    @Override
    public LoaderHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_mapping_gl_loader_history, parent, false);
        return new LoaderHistoryViewHolder(view);
    }

    public class LoaderHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView nrpText;
        public TextView startDateText;
        public TextView endDateText;

        public LoaderHistoryViewHolder(@NonNull View view) {
            super(view);
            this.nrpText = view.findViewById(R.id.tv_nrp_gl);
            this.nameText = view.findViewById(R.id.tv_nama_gl);
            this.startDateText = view.findViewById(R.id.tv_start_date);
            this.endDateText = view.findViewById(R.id.tv_end_date);
        }
    }
}
