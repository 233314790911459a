/*
 * RecyclerView adapter for the draratix rows of the hauler screen, holding a full list and a
 * visible list that start as the same list. The draratix filter reads the full list and replaces
 * the visible one. Each bind reads only the visible list, so the item count and the rows follow
 * the last published filter result.
 */
package app.galvibex.hauler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratix;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

/**
 * Adapter for draratix rows, filterable by unit; the grouping argument is accepted but never stored.
 */
public class DraratixAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Full list the filter searches; nothing in this adapter changes it.
     */
    public List<ClsGalvibexDraratix> allItems;
    /**
     * Rows currently shown; the filter replaces it, and a null value gives zero rows.
     */
    public List<ClsGalvibexDraratix> visibleItems;


    public DraratixAdapter(Context context,  List<ClsGalvibexDraratix> clusterList,String groupBy) {
        this.allItems = clusterList;
        this.visibleItems = clusterList;

    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter object, and every one is bound to this adapter.
        return new DraratixFilter(this);
    }

    public class DraratixViewHolder extends RecyclerView.ViewHolder {
        public TextView unitText,jamText;
        public TextView draratixText,payloadText,speedText,timeText;

        public DraratixViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            unitText = itemView.findViewById(R.id.unit);
            draratixText = itemView.findViewById(R.id.draratix);
            payloadText = itemView.findViewById(R.id.payload);
            speedText = itemView.findViewById(R.id.speed);
            timeText = itemView.findViewById(butterknife.R.id.time);
            jamText = itemView.findViewById(R.id.jam);

        }
    }

    @Override
    public int getItemCount() {
        if (visibleItems != null) {
            return visibleItems.size();
        }

        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout into the same holder type, since viewType is ignored.
        View  v = ViewUtils.inflateLayout(parent,R.layout.temp_rv_list_cas_vhms_draratix, parent,false);
        return new DraratixViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DraratixViewHolder seViewHolder = (DraratixViewHolder) holder;
        // Every field except unit is turned into text with toString, so jam, draratix, payload,
        // speed and loading time must be non-null in every visible item.
        seViewHolder.unitText.setText(visibleItems.get(position).getUnit());
        seViewHolder.jamText.setText(visibleItems.get(position).getJam().toString());
        seViewHolder.draratixText.setText(visibleItems.get(position).getDraratix().toString());
        seViewHolder.payloadText.setText(visibleItems.get(position).getPayload().toString());
        seViewHolder.speedText.setText(visibleItems.get(position).getSpeed().toString());
        seViewHolder.timeText.setText(visibleItems.get(position).getLoading_time().toString());


    }

}
