/*
 * Shows a list of ClsGetKwitansi assistance entries in a RecyclerView, one rv_list_kwitansi row
 * each, with a description, an amount and a detail text. Each row's delete icon gets a
 * KwitansiDeleteClickListener that holds this adapter and the row position. When the icon is
 * tapped, the listener uses these to find the entry's id and start the confirm-and-delete flow.
 */
package app.declaration.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetKwitansi;

import app.text.ViewUtils;

import java.util.List;

public class KwitansiAdapter extends RecyclerView.Adapter {

    /**
     * Read here while binding and again by KwitansiDeleteClickListener at tap time, so the list
     * held at the moment of the tap decides which entry is targeted.
     */
    public List<ClsGetKwitansi> kwitansiList;

    public KwitansiAdapter(Context context, List<ClsGetKwitansi> kwitansiList) {
        this.kwitansiList = kwitansiList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = ViewUtils.inflateLayout(parent, R.layout.rv_list_kwitansi, parent, false);
        return new KwitansiViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        KwitansiViewHolder holder = (KwitansiViewHolder) viewHolder;
        holder.headerText.setText(kwitansiList.get(position).getBantu_desc());
        holder.nilaiText.setText(ViewUtils.newBuilder("").append(kwitansiList.get(position).getNilai_bantuan()).toString());
        holder.detailText.setText(ViewUtils.newBuilder("").append(kwitansiList.get(position).getBantuan_keterangan()).toString());
        // The position is captured at bind time and looked up in kwitansiList only when tapped;
        // each rebind of the holder replaces the previous listener.
        holder.deleteButton.setOnClickListener(new KwitansiDeleteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null kwitansiList shows zero rows.
        if (kwitansiList != null) {
            count = kwitansiList.size();
        }
        return count;
    }

    public class KwitansiViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText, nilaiText, detailText;
        public ImageView deleteButton;

        public KwitansiViewHolder(View itemView) {
            super(itemView);
            LinearLayout rootLayout = itemView.findViewById(R.id.lnr_master);
            headerText = itemView.findViewById(R.id.tv_header);
            nilaiText = itemView.findViewById(R.id.tv_nilai_bantuan);
            detailText = itemView.findViewById(R.id.tv_detail);
            deleteButton = itemView.findViewById(R.id.img_hapus);
        }
    }
}
