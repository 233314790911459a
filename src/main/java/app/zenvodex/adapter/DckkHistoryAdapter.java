/*
 * Lists past checklist submissions, where each row shows one History entry's date string, type,
 * unit, status and time in five text views. The adapter keeps only the list it was given and reads
 * it on every bind, so callers change that list and then notify the adapter to refresh.
 */
package app.zenvodex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.model.GetResponData;

import app.text.ViewUtils;

import java.util.List;

public class DckkHistoryAdapter extends RecyclerView.Adapter {

    public List<GetResponData.History> items;

    /**
     * Only the list reference is kept; the context argument is not stored.
     */
    public DckkHistoryAdapter(Context context, List<GetResponData.History> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        DckkHistoryViewHolder viewHolder = (DckkHistoryViewHolder) holder;
        // Each field is copied as a string from the entry; jenis goes to the view named kodeUnit
        // and unit goes to noUnit.
        viewHolder.tanggal.setText(items.get(position).getTgl_str());
        viewHolder.kodeUnit.setText(items.get(position).getJenis());
        viewHolder.noUnit.setText(items.get(position).getUnit());
        viewHolder.status.setText(items.get(position).getStatus());
        viewHolder.jam.setText(items.get(position).getJam());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated without attaching, because the RecyclerView attaches the view itself.
        View v = ViewUtils.inflateLayout(parent, R.layout.item_dckk_history, parent, false);
        return new DckkHistoryViewHolder(v);
    }

    public class DckkHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView tanggal, kodeUnit, noUnit, status, jam;

        public DckkHistoryViewHolder(View view) {
            super(view);
            tanggal = view.findViewById(R.id.tanggal);
            kodeUnit = view.findViewById(R.id.kode_unit);
            noUnit = view.findViewById(R.id.no_unit);
            status = view.findViewById(R.id.status);
            LinearLayout lnrMaster = view.findViewById(R.id.lnr_master);
            jam = view.findViewById(R.id.jam);
        }
    }
}
