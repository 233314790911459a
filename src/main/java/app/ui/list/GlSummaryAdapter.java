/*
 * Shows one row per ClsCNMListGL with the superior's name, NRP and a completion percentage
 * computed from done and total counts. Rows read displayedList, which starts as the same list as
 * originalList. GlSummaryFilter replaces displayedList with a filtered list and refreshes the
 * view. Each row's click is handled by SummaryExconClickListener with the row position.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsCNMListGL;
import com.calnovik.onepama.general.R;

import java.text.DecimalFormat;
import java.util.List;

public class GlSummaryAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ClsCNMListGL> originalList;
    public List<ClsCNMListGL> displayedList;
    /**
     * Stored from the constructor and not read by the code here.
     */
    public String title;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_cnm_list_gl_summarry, viewGroup, false);
        return new GlSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final GlSummaryViewHolder viewHolder = (GlSummaryViewHolder) holder;
        viewHolder.nameText.setText(displayedList.get(position).getGl_superior_name());
        viewHolder.infoText.setText(displayedList.get(position).getGl_superior_nrp());

        // The done count divided by the total, times 100. For example, 3 done of 8 gives 37.5, and
        // a total of 0 gives 0 so there is no division by zero.
        Float presentase = displayedList.get(position).getJml_all() == 0 ? 0f : (float) displayedList.get(position).getJml_done() / (float) displayedList.get(position).getJml_all() * 100;
        // "#.##" shows at most two decimals with no trailing zeros: 37.5 prints "37.5", 2 of 3
        // prints "66.67", and 0 prints "0".
        DecimalFormat f = new DecimalFormat("#.##");
        viewHolder.percentText.setText(f.format(presentase)+"%");
        // The listener gets the position, not the item, so it must read the same list the row was
        // bound from.
        viewHolder.masterLayout.setOnClickListener(new SummaryExconClickListener(this, position));
        // The body view is hidden for the row whose index equals the last index of displayedList.
        if(position == displayedList.size()-1){
            viewHolder.bodyView.setVisibility(View.GONE);
        }else{
            viewHolder.bodyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        if (displayedList != null) {
            return displayedList.size();
        } else {
            return 0;
        }
    }

    public GlSummaryAdapter(Context c, List<ClsCNMListGL> itemList, String title) {
        this.context=c;
        this.originalList = itemList;
        this.displayedList = itemList;
        this.title = title;
    }


    /**
     * Looks up the row's views once when a layout is inflated.
     */
    public class GlSummaryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout masterLayout;
        public TextView nameText, infoText, percentText;
        public View bodyView;

        public GlSummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.rlt_master);
            nameText = itemView.findViewById(R.id.tv_nama);
            infoText = itemView.findViewById(R.id.tv_info);
            percentText = itemView.findViewById(R.id.tv_presentage);
            bodyView = itemView.findViewById(R.id.v_body);
        }
    }

    @Override
    public Filter getFilter() {
        return new GlSummaryFilter(this);
    }
}
