/*
 * Lists follow-up fault records in a RecyclerView, one row per record, with no filtering. Each row
 * shows NRP with name, date with validator, and a status badge. The badge's text, background and
 * text color depend on whether the record was submitted. The stored context is used to resolve the
 * badge text color through ViewUtils.
 */
package app.inpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_followup_fault;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<tbl_inpro_followup_fault> items;

    public HistoryAdapter(Context context, List<tbl_inpro_followup_fault> items, String nrp) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must not be null here, unlike the filtered adapters in this package, which return
        // 0 for a null list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        historyViewHolder.deviceText.setText(items.get(position).getNrp() + " | " + items.get(position).getNama());
        historyViewHolder.infoText.setText(items.get(position).getTanggal() + " | validator : " + items.get(position).getInstruktur());
        // Only the exact value 1 counts as synchronized; 0 or any other value gets the
        // not-synchronized styling. Both branches set text, background and color, so a recycled
        // row never keeps the previous record's badge.
        if (items.get(position).getSubmit() == 1) {
            historyViewHolder.statusText.setText("Synchronized");
            historyViewHolder.statusText.setBackgroundResource(R.drawable.back_accept);
            ViewUtils.setTextViewColor(this.context, R.color.hijau, historyViewHolder.statusText);
        } else {
            historyViewHolder.statusText.setText("Not Synchronized");
            historyViewHolder.statusText.setBackgroundResource(R.drawable.back_btn_reject);
            ViewUtils.setTextViewColor(this.context, R.color.white, historyViewHolder.statusText);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout and ids come from the inpro R class, while the drawables and colors used
        // in binding come from the onepama R class.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(com.calnovik.onepama.inpro.R.layout.rv_inpro_history, parent, false);
        return new HistoryViewHolder(itemLayoutView);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView deviceText;
        public TextView infoText;
        public TextView statusText;
        private View bodyView;

        public HistoryViewHolder(View view) {
            super(view);
            Context context = itemView.getContext();

            deviceText = view.findViewById(com.calnovik.onepama.inpro.R.id.tv_device);
            infoText = view.findViewById(com.calnovik.onepama.inpro.R.id.info);
            statusText = view.findViewById(com.calnovik.onepama.inpro.R.id.status);
            bodyView = view.findViewById(com.calnovik.onepama.inpro.R.id.body);
        }
    }

}
