/*
 * Lists ClsTcalHistory records in a RecyclerView with title, description, editor and date, and
 * supports search through HistoryFilter. allItems keeps the full list from the constructor and
 * visibleItems the rows currently shown. Both start as the same list, and the filter replaces
 * visibleItems and then calls notifyDataSetChanged. Each bound row attaches a
 * HistoryRowClickListener to the whole item view and a HistoryRootClickListener, given the row
 * position, to its rv_master layout.
 */
package app.tcal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.onepama.general.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ClsTcalHistory> visibleItems;
    /**
     * Full list the filter searches each time, so a new query never starts from a previous result.
     */
    public List<ClsTcalHistory> allItems;
    public Context context;

    public interface HistoryClickListener {

    }

    public HistoryClickListener listener;
    public View inflatedView;

    public HistoryAdapter(Context context, List<ClsTcalHistory> items) {
        ViewUtils.createDates();
        this.context = context;
        this.visibleItems =  items;
        this.allItems = items;
    }

    /**
     * Same as the two-argument constructor, but also keeps the listener handed to each row's
     * HistoryRowClickListener.
     */
    public HistoryAdapter(Context context, List<ClsTcalHistory> items, HistoryClickListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.visibleItems =  items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = ViewUtils.inflateLayout(parent,R.layout.rv_history_alat, parent, false);
        return new HistoryViewHolder(inflatedView);
    }

    /**
     * position refers to visibleItems, so after filtering it is the index in the filtered list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((HistoryViewHolder) holder).titleText.setText(String.valueOf(visibleItems.get(position).getJudul()));
        ((HistoryViewHolder) holder).descriptionText.setText(String.valueOf(visibleItems.get(position).getKeterangan()));
        ((HistoryViewHolder) holder).ownerText.setText(String.valueOf(visibleItems.get(position).getDieditoleh()));
        ((HistoryViewHolder) holder).dateText.setText(String.valueOf(visibleItems.get(position).getTanggal()));
        ClsTcalHistory data = visibleItems.get(position);
        holder.itemView.setOnClickListener(new HistoryRowClickListener(HistoryAdapter.this, listener, data));
        ((HistoryViewHolder) holder).rootLayout.setOnClickListener(new HistoryRootClickListener(this, position));
    }

    /**
     * A new HistoryFilter in its history mode is created on every call.
     */
    @Override
    public Filter getFilter() {
        return new HistoryFilter(this);
    }

    @Override
    public int getItemCount() {
        // visibleItems must be non-null here; a null list given to a constructor fails on the
        // first count.
        return visibleItems.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView descriptionText;
        public TextView ownerText;
        public TextView dateText;
        public LinearLayout rootLayout;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // rootLayout is the rv_master view, which takes its own click listener apart from the
            // whole row.
            rootLayout = itemView.findViewById(R.id.rv_master);
            dateText = itemView.findViewById(R.id.txttanggal);
            titleText = itemView.findViewById(R.id.txtjudul);
            descriptionText = itemView.findViewById(R.id.txtketerangan);
            ownerText = itemView.findViewById(R.id.txtoleh);
        }
    }
}
