/*
 * Shows saved fatigue check records with their input time, NRP, home location, equipment number
 * and a sync status badge. Each row is labelled as plain text, not HTML. Tapping a row opens that
 * record's review screen through HistoryItemClickListener.
 */
package app.facheck.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.facheck.model.ClsFaCheckVerFTW;
import com.calnovik.onepama.facheck.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsFaCheckVerFTW> items;

    public HistoryAdapter(Context ctx, List<ClsFaCheckVerFTW> itemsIn) {
        context = ctx;
        // Keeps the given list by reference; the adapter never filters or replaces it.
        items = itemsIn;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // Plain setText, so field values show exactly as stored, including the text NULL written
        // by CheckAdapter.saveRecord.
        viewHolder.dateText.setText(ViewUtils.newBuilder("Tanggal Input : ")
                .append(items.get(position).getDatetime_input()).toString());
        viewHolder.nrpText.setText(ViewUtils.newBuilder("Nrp : ")
                .append(items.get(position).getNrp()).toString());
        viewHolder.alamatText.setText(ViewUtils.newBuilder("Tempat Tinggal : ")
                .append(items.get(position).getAlamat()).toString());
        viewHolder.equipNoText.setText(ViewUtils.newBuilder("Equip No : ")
                .append(items.get(position).getEquip_no()).toString());

        // Only status 1 counts as synchronized; every other value, such as 0, shows the rejected
        // style. Both branches set text, background and color so recycled rows never keep a
        // previous state.
        if (items.get(position).getStatus() == 1) {
            viewHolder.statusText.setText("Synchronized");
            viewHolder.statusText.setBackgroundResource(R.drawable.facheck_back_accept);
            ViewUtils.setTextViewColor(context, R.color.hijau, viewHolder.statusText);
        } else {
            viewHolder.statusText.setText("Not Synchronized");
            viewHolder.statusText.setBackgroundResource(R.drawable.facheck_back_reject);
            ViewUtils.setTextViewColor(context, R.color.merah, viewHolder.statusText);
        }

        // A new listener per bind captures the bind-time position.
        viewHolder.bodyView.setOnClickListener(new HistoryItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_facheck_history, parent, false);
        return new HistoryViewHolder(view);
    }


    /**
     * Looks up each row's views once when the row is inflated, so binding only fills them.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public View bodyView;
        public TextView dateText;
        public TextView nrpText;
        public TextView alamatText;
        public TextView equipNoText;
        public TextView statusText;

        public HistoryViewHolder(View view) {
            super(view);
            Context context = itemView.getContext();

            dateText = view.findViewById(R.id.tgl);
            nrpText = view.findViewById(R.id.nrp);
            alamatText = view.findViewById(R.id.tempatTinggal);
            equipNoText = view.findViewById(R.id.equip_no);
            statusText = view.findViewById(R.id.status);
            bodyView = view.findViewById(R.id.body);
        }
    }
}
