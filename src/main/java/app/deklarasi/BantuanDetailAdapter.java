/*
 * RecyclerView adapter that lists assistance detail rows, each showing its description, assistance
 * value and note. Each bound row's delete button gets a DeleteDetailClickListener that holds this
 * adapter and the row's position. That listener later reads the row's pid straight from items, so
 * items must match what the list shows.
 */
package app.deklarasi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.hcnoi.model.ClsBantuanDetail;
import com.calnovik.onepama.hcnoi.R;

import java.util.List;

public class BantuanDetailAdapter extends RecyclerView.Adapter {

    public List<ClsBantuanDetail> items;

    public BantuanDetailAdapter(Context context, List<ClsBantuanDetail> listBantuanDetail){
        this.items = listBantuanDetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_hcnoi_kwitansi, parent, false);
        return new BantuanDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BantuanDetailViewHolder viewHolder = (BantuanDetailViewHolder) holder;
        viewHolder.header.setText(items.get(position).getBantu_desc());
        // Appending to a StringBuilder turns the value into a String for setText; a null object
        // reference would show as the text "null".
        viewHolder.nilaiBantuan.setText(new StringBuilder("").append(items.get(position).getNilai_bantuan()).toString());
        viewHolder.detail.setText(new StringBuilder("").append(items.get(position).getBantuan_keterangan()).toString());
        // The listener keeps the position from bind time, so items must not be reordered or shrunk
        // without notifying the adapter.
        viewHolder.deleteButton.setOnClickListener(new DeleteDetailClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (items != null) ? items.size() : 0;
    }

    /**
     * Finds the row's views once per inflated row so that binding only sets values.
     */
    public class BantuanDetailViewHolder extends RecyclerView.ViewHolder {

        TextView header, detail, nilaiBantuan;
        ImageView deleteButton;


        public BantuanDetailViewHolder(View itemView) {
            super(itemView);

            LinearLayout masterLayout = itemView.findViewById(R.id.lnr_master);
            header = itemView.findViewById(R.id.tv_header);
            nilaiBantuan = itemView.findViewById(R.id.tv_nilai_bantuan);
            detail = itemView.findViewById(R.id.tv_detail);
            deleteButton = itemView.findViewById(R.id.img_hapus);
        }
    }
}
