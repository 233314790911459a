/*
 * Shows a list of ClsListHistory records in a RecyclerView, one rv_history_deklarasi row each, and
 * lets the user filter it by text. The full list is kept in items and the shown list in
 * filteredItems. Both start as the same list, and HistoryFilter later replaces filteredItems.
 * Binding and counting read filteredItems. Each bound row gets a HistoryItemClickListener, which
 * opens a detail screen and reuses this adapter's context and currencyFormat.
 */
package app.declaration.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.gardanor.model.ClsListHistory;

import app.text.ViewUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ClsListHistory> items;
    /**
     * Starts as the same reference as items; HistoryFilter swaps in a new list for a non-empty
     * query and puts items back for an empty one.
     */
    public List<ClsListHistory> filteredItems;
    public Context context;
    /**
     * Assigned during each bind and read by HistoryItemClickListener, so it stays null until the
     * first row has been bound.
     */
    public NumberFormat currencyFormat;

    public HistoryAdapter(Context context, List<ClsListHistory> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = ViewUtils.inflateLayout(parent, R.layout.rv_history_deklarasi, parent, false);
        return new HistoryViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final HistoryAdapter.HistoryViewHolder holder = (HistoryAdapter.HistoryViewHolder) viewHolder;
        final ClsListHistory history = filteredItems.get(position);
        holder.noFormText.setText(history.getNo_form());
        holder.keteranganText.setText(history.getKeterangan());
        holder.tipeText.setText(history.getTipe());
        holder.tglText.setText(ViewUtils.newBuilder("").append(history.getTgl_noi()).toString());
        // Rebuilt on every bind with an empty language and country; getJml_biaya must not return
        // null because floatValue is called on it.
        currencyFormat= NumberFormat.getCurrencyInstance(new Locale("",""));
        holder.nominalText.setText(currencyFormat.format(history.getJml_biaya().floatValue()));
        holder.rootLayout.setOnClickListener(new HistoryItemClickListener(this,history));

        // Compares against the last index of the full items list; the else branch is needed
        // because a recycled holder keeps the GONE state set for an earlier row.
        if (position == items.size() - 1) {
            holder.bodyView.setVisibility(View.GONE);
        } else {
            holder.bodyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null filteredItems gives zero rows instead of throwing.
        int count = 0;
        if (filteredItems != null) {
            count = filteredItems.size();
        }
        return count;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView noFormText, keteranganText, tipeText, nominalText, tglText;
        public RelativeLayout rootLayout;
        public View bodyView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlt_master);
            noFormText = itemView.findViewById(R.id.tv_noform);
            keteranganText = itemView.findViewById(R.id.tv_ket);
            tipeText = itemView.findViewById(R.id.tv_tipe);
            nominalText = itemView.findViewById(R.id.tv_nominal);
            tglText=itemView.findViewById(R.id.tv_tgl);
            bodyView = itemView.findViewById(R.id.v_body);
        }
    }


    /**
     * Returns a new HistoryFilter on each call, bound to this adapter so that its results land in
     * filteredItems.
     */
    @Override
    public Filter getFilter() {
        return new HistoryFilter(this);
    }

}
