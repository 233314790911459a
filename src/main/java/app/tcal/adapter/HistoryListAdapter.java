/*
 * Lists ClsTcalHistory records in a RecyclerView with title, description, editor and date, without
 * search. Every row is bound to a DocumentClickListener carrying the record and the listener given
 * here. That class casts the listener to TcalActionCallback to open the document, so the listener
 * passed in must be of that type.
 */
package app.tcal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.onepama.general.R;

import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports no rows.
     */
    public List<ClsTcalHistory> items;

    public interface HistoryListClickListener {

    }

    public HistoryListClickListener listener;
    public View inflatedView;

    /**
     * No context is stored; the document click reaches an activity through the listener instead.
     */
    public HistoryListAdapter(List<ClsTcalHistory> items, HistoryListClickListener listener) {
        this.items =  items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same rv_history_alat layout as HistoryAdapter and looks up the same text views.
        inflatedView = ViewUtils.inflateLayout(parent,R.layout.rv_history_alat, parent, false);
        return new HistoryListViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((HistoryListViewHolder) holder).titleText.setText(String.valueOf(items.get(position).getJudul()));
        ((HistoryListViewHolder) holder).descriptionText.setText(String.valueOf(items.get(position).getKeterangan()));
        ((HistoryListViewHolder) holder).ownerText.setText(String.valueOf(items.get(position).getDieditoleh()));
        ((HistoryListViewHolder) holder).dateText.setText(String.valueOf(items.get(position).getTanggal()));

        ClsTcalHistory data = items.get(position);
        // The record is captured on each bind, so a reused row opens the document of the item it
        // now shows.
        holder.itemView.setOnClickListener(new DocumentClickListener(HistoryListAdapter.this, listener, data));
    }

    @Override
    public int getItemCount() {
        if(items != null) return items.size();
        else return 0;
    }

    public class HistoryListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView descriptionText;
        public TextView ownerText;
        public TextView dateText;

        public HistoryListViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            dateText = itemView.findViewById(R.id.txttanggal);
            titleText = itemView.findViewById(R.id.txtjudul);
            descriptionText = itemView.findViewById(R.id.txtketerangan);
            ownerText = itemView.findViewById(R.id.txtoleh);
        }
    }
}
