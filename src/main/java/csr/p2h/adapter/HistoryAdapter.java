/*
 * Shows past inspection history records in a RecyclerView, one row per record in the list passed
 * to the constructor. onCreateViewHolder inflates the history item layout and looks up its text
 * views once per row. onBindViewHolder then fills the date, unit type, equipment number, status
 * and time from the record at that position. The date is reformatted for display; the other fields
 * are shown as stored.
 */
package csr.p2h.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ResponseP2H.HistoryP2H> histories;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView tanggal;
        public TextView kodeUnit;
        public TextView noUnit;
        public TextView status;
        public TextView jam;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            tanggal = itemView.findViewById(R.id.tanggal);
            kodeUnit = itemView.findViewById(R.id.kode_unit);
            noUnit = itemView.findViewById(R.id.no_unit);
            status = itemView.findViewById(R.id.status);
            LinearLayout lnrMaster = itemView.findViewById(R.id.lnr_master);
            jam = itemView.findViewById(R.id.jam);
        }
    }

    /**
     * The context argument is not kept. The list is held by reference, so getItemCount and binding
     * always read the caller's current list.
     */
    public HistoryAdapter(Context context, List<ResponseP2H.HistoryP2H> histories) {
        this.histories = histories;
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // The stored date text is parsed with the first pattern and written back out with the
        // second, giving day, abbreviated month and four-digit year.
        viewHolder.tanggal.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "dd MMM yyyy", histories.get(position).getTANGGAL()));
        viewHolder.kodeUnit.setText(histories.get(position).getJENIS_UNIT());
        viewHolder.noUnit.setText(histories.get(position).getEQUIP_NO());
        viewHolder.status.setText(histories.get(position).getSTATUS());
        viewHolder.jam.setText(histories.get(position).getJAM());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View historyView = ViewUtils.inflateLayout(parent, R.layout.item_p2h_history, parent, false);
        return new HistoryViewHolder(historyView);
    }


}
