/*
 * RecyclerView adapter that shows one row per CNC summary detail: the GL's NRP and name joined by
 * " - ", and the CNC count as text. It displays the given list as is, with no filtering or click
 * handling.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.mds_ocr.model.ClsCNCSummary;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class CncSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty ArrayList initializer is replaced by the constructor argument. getItemCount calls
     * size on that list, so it must not be null.
     */
    public List<ClsCNCSummary.Detail> items = new ArrayList<>();

    public CncSummaryAdapter(Context instance, List<ClsCNCSummary.Detail> details){
        this.items = details;
    }

    public class CncSummaryViewHolder  extends RecyclerView.ViewHolder{

        public TextView nameText, cncText;

        public CncSummaryViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_name);
            cncText = itemView.findViewById(R.id.tv_cnc);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CncSummaryViewHolder.
        CncSummaryViewHolder vh = (CncSummaryViewHolder) holder;
        // String.valueOf turns the count into text, so setText never receives a bare int, which
        // TextView would read as a string resource id.
        vh.cncText.setText(String.valueOf(items.get(position).getJml_cnc()));
        // For example, NRP 100 and name X display as "100 - X".
        vh.nameText.setText(items.get(position).getGl_nrp() + " - " + items.get(position).getGl_nama());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_view_blank_sheet_summary, which must contain the tv_name and tv_cnc views
        // the holder looks up.
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_blank_sheet_summary, parent, false);
        return new CncSummaryViewHolder(view);
    }



}
