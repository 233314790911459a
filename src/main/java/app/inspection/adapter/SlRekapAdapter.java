/*
 * Displays a recap list of tbl_pdsh_sl_rekap rows, each with its dh nrp and name text and a count.
 * The count is turned into a string and passed through NumberFormatter.formatThousands before
 * display. The adapter only reads items and attaches no listeners.
 */
package app.inspection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.NumberFormatter;
import app.text.ViewUtils;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_pdsh_sl_rekap;

import java.util.List;

public class SlRekapAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show; getItemCount is its size, so an empty list shows no rows.
     */
    public List<tbl_pdsh_sl_rekap> items;

    public SlRekapAdapter(Context pContext, List<tbl_pdsh_sl_rekap> pItems) {
        items = pItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_sl_rekap, parent, false);
        return new SlRekapViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SlRekapViewHolder holder = (SlRekapViewHolder) viewHolder;
        holder.positionText.setText(items.get(position).getDh_nrp_name());
        // getRekap is converted with String.valueOf first because NumberFormatter is constructed
        // from text.
        holder.countText.setText(new NumberFormatter(String.valueOf(items.get(position).getRekap())).formatThousands());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SlRekapViewHolder extends RecyclerView.ViewHolder {
        public TextView positionText;
        public TextView countText;

        /**
         * tv_posisi receives the dh nrp and name text, and tv_jumlah receives the formatted count.
         */
        public SlRekapViewHolder(View view) {
            super(view);
            positionText = view.findViewById(R.id.tv_posisi);
            countText = view.findViewById(R.id.tv_jumlah);
        }
    }

}
