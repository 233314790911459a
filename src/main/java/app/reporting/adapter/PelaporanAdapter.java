/*
 * Lists reports as rows showing the register number as a header, the input date, the source, the
 * violation and the status description, each passed through ApiContainer.nullToBlank. A tap on a
 * row goes to PelaporanClickListener, which opens PelaporanCreate for that entry. The listener
 * uses this adapter's context and looks the entry up in items at click time, so both fields are
 * shared with it.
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
import com.calnovik.onepama.jiep.simple.model.ClsPelaporan;

import app.util.ApiContainer;
import app.text.ViewUtils;

import java.util.List;

public class PelaporanAdapter extends RecyclerView.Adapter {
    /**
     * Kept so that PelaporanClickListener can start the detail activity from it.
     */
    public Context context;
    /**
     * The click listener reads the entry from this list when tapped rather than holding the
     * object, so the list must still match the bound positions then.
     */
    public List<ClsPelaporan> items;

    public PelaporanAdapter(Context context, List<ClsPelaporan> items) {
        this.context = context;
        this.items = items;
    }

    public class PelaporanViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout master;
        public TextView header;
        public TextView date;
        public TextView source;
        public TextView violation;
        public TextView status;

        public PelaporanViewHolder(View itemView) {
            super(itemView);
            master = itemView.findViewById(R.id.lnr_master);
            header = itemView.findViewById(R.id.tv_header);
            date = itemView.findViewById(R.id.tv_date);
            source = itemView.findViewById(R.id.tv_laporan_sumber);
            violation = itemView.findViewById(R.id.tv_pelanggaran);
            status = itemView.findViewById(R.id.tv_status);


        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PelaporanViewHolder viewHolder = (PelaporanViewHolder) holder;

        // The register number shown here is also what the click listener sends as the next
        // screen's header.
        viewHolder.header.setText(ApiContainer.nullToBlank(items.get(position).getLaporan_nomer_register()));
        viewHolder.date.setText(ApiContainer.nullToBlank(items.get(position).getLaporan_tgl_input()));
        viewHolder.source.setText(ApiContainer.nullToBlank(items.get(position).getLaporan_sumber_desc()));
        viewHolder.violation.setText(ApiContainer.nullToBlank(items.get(position).getPelanggaran_desc()));
        viewHolder.status.setText(ApiContainer.nullToBlank(items.get(position).getStatus_desc()));

        // A new listener is set on every bind, so a recycled holder opens the entry for the
        // position it now shows.
        viewHolder.master.setOnClickListener(new PelaporanClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_pelaporan_list, parent, false);
        return new PelaporanViewHolder(v);
    }
}
