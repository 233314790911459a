/*
 * A read-only list of tbl_sl_rekap rows. Each row shows a section-head label and a count formatted
 * with NumberFormatter.formatThousands. There is no click handling or filtering.
 */
package app.safety.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.NumberFormatter;
import app.text.ViewUtils;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_sl_rekap;

import java.util.List;

public class SlRekapAdapter extends RecyclerView.Adapter<SlRekapAdapter.RekapViewHolder> {

    public List<tbl_sl_rekap> items;

    /**
     * Only the list is stored, by reference. A caller that changes it must notify the adapter
     * itself.
     */
    public SlRekapAdapter(Context context, List<tbl_sl_rekap> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RekapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_sl_rekap, parent, false);
        return new RekapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RekapViewHolder holder, int position) {
        holder.tvPosisi.setText(items.get(position).getSect_head_nrp_name());
        // The count is converted to its decimal text first, because NumberFormatter is built from
        // a string.
        holder.tvJumlah.setText(new NumberFormatter(String.valueOf(items.get(position).getRekap())).formatThousands());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RekapViewHolder extends RecyclerView.ViewHolder {

        public TextView tvPosisi;
        public TextView tvJumlah;

        public RekapViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPosisi = itemView.findViewById(R.id.tv_posisi);
            tvJumlah = itemView.findViewById(R.id.tv_jumlah);
        }
    }
}
