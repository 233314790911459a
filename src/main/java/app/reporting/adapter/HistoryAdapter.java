/*
 * Lists history entries for a report as read-only rows. Each row splits the modification timestamp
 * into a date and a time, and also shows a status description and an accumulated day count
 * labelled as lead time. The row count is the size of the list given to the constructor, and rows
 * are built from the rv_pelaporan_history layout.
 */
package app.reporting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.simple.model.ClsHistory;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Read by position on every bind, so any change to it must be followed by a notify call on
     * this adapter.
     */
    public List<ClsHistory> items;

    public HistoryAdapter(Context context, List<ClsHistory> items) {
        this.items = items;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView time;
        public TextView statusDesc;
        public TextView leadTime;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            LinearLayout master = itemView.findViewById(R.id.lnr_master);

            date = itemView.findViewById(R.id.tv_tgl);
            time = itemView.findViewById(R.id.tv_jam);
            statusDesc = itemView.findViewById(R.id.tv_status_desc);
            leadTime = itemView.findViewById(R.id.tv_lead_time);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

        // mod_date is parsed with the input pattern and formatted as day, month and year only; the
        // next line parses the same value again and keeps hours, minutes and seconds.
        viewHolder.date.setText(DateFormatter.reformatDate("yyy-MM-dd HH:mm:ss", "dd-MM-yyyy", items.get(position).getMod_date()));
        viewHolder.time.setText(DateFormatter.reformatDate("yyy-MM-dd HH:mm:ss", "HH:mm:ss", items.get(position).getMod_date()));
        viewHolder.statusDesc.setText(ApiContainer.nullToBlank(items.get(position).getStatus_desc()));
        // The day count is appended after the fixed label, so a count of 3 shows as "Lead Time
        // (hari) : 3".
        viewHolder.leadTime.setText(ViewUtils.newBuilder("Lead Time (hari) : ").append(items.get(position).getAkumulasi_hari()).toString());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_pelaporan_history, parent, false);
        return new HistoryViewHolder(v);
    }
}
