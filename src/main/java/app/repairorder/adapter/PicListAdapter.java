/*
 * Shows a list of repair people in a RecyclerView: each row is inflated from rv_ro_pic_perbaikan,
 * and onBindViewHolder writes the entry's pic_perbaikan code, name and closed-ticket count into
 * three text views.
 */
package app.repairorder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.ro.model.ClsListPicPerbaikan;

import java.util.List;

import app.text.ViewUtils;

public class PicListAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference as passed in, so the caller's later changes to this list show after a
     * notify; a null list gives zero rows.
     */
    public List<ClsListPicPerbaikan> items;

    public class PicViewHolder extends RecyclerView.ViewHolder {
        public TextView nrp, nama, qty;

        public PicViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            nrp = itemView.findViewById(R.id.nrp);
            nama = itemView.findViewById(R.id.nama);
            TextView dept = itemView.findViewById(R.id.dept);
            qty = itemView.findViewById(R.id.qty);

        }
    }

    public PicListAdapter(Context context,List<ClsListPicPerbaikan> orders) {
        this.items = orders;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PicViewHolder viewHolder = (PicViewHolder) holder;

        // Each call looks the entry up again by position; RecyclerView binds only positions below
        // getItemCount, so a null list is never read here.
        viewHolder.nrp.setText(items.get(position).getPic_perbaikan());
        viewHolder.nama.setText(items.get(position).getNama());
        viewHolder.qty.setText(String.valueOf(items.get(position).getJml_tiket_closed()));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_ro_pic_perbaikan, parent, false);
        return new PicViewHolder(view);
    }
}
