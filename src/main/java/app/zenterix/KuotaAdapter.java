/*
 * Shows ClsPageKuotaBus records in a RecyclerView and lets them be filtered through KuotaFilter.
 * The adapter keeps two lists: allItems is the full source and filteredItems is what is shown, and
 * both start as the list passed in. KuotaFilter searches allItems and, in publishResults, replaces
 * filteredItems and calls notifyDataSetChanged. getItemCount and onBindViewHolder then follow the
 * new list.
 */
package app.zenterix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.impage.model.ClsPageKuotaBus;
import com.calnovik.onepama.general.R;

import java.util.List;

public class KuotaAdapter extends RecyclerView.Adapter
    implements Filterable {
    /**
     * Set only in the constructor here; KuotaFilter searches this list and returns it as is for
     * empty text.
     */
    public List<ClsPageKuotaBus> allItems;
    public List<ClsPageKuotaBus> filteredItems;
    public View itemLayout;

    public KuotaAdapter(Context mContext, List<ClsPageKuotaBus> items) {
        ViewUtils.createTwoDates();
        this.allItems = items;
        this.filteredItems = items;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderX, int position) {
        KuotaViewHolder holder = (KuotaViewHolder)holderX;
        // Getter and view names do not line up: getKuotaopt goes to unitText, getKeperluan to
        // shiftText, and getKuotamk and getKuotanonom to hmAwalText and hmAkhirText.
        holder.tanggalText.setText(filteredItems.get(position).getTanggal());
        holder.unitText.setText(filteredItems.get(position).getKuotaopt());
        holder.shiftText.setText(filteredItems.get(position).getKeperluan());
        holder.hmAwalText.setText(filteredItems.get(position).getKuotamk());
        holder.hmAkhirText.setText(filteredItems.get(position).getKuotanonom());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int type) {

        // itemLayout is overwritten by each created row, so it refers only to the most recently
        // inflated one.
        itemLayout = ViewUtils.inflateLayout(group, R.layout.rv_list_page_kuota, group, false);
        return new KuotaViewHolder(itemLayout);
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call, each bound to this adapter.
        return new KuotaFilter(this);
    }

    public class KuotaViewHolder extends RecyclerView.ViewHolder {
        public TextView tanggalText, unitText, shiftText, hmAwalText, hmAkhirText;
        public KuotaViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            tanggalText = itemView.findViewById(R.id.tanggal);
            unitText = itemView.findViewById(R.id.unit);
            hmAwalText = itemView.findViewById(R.id.hmawal);
            hmAkhirText = itemView.findViewById(R.id.hmakhir);
            shiftText = itemView.findViewById(R.id.shift);

        }
    }
}
