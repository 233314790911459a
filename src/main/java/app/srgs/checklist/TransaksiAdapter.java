/*
 * Lists transactions as rows of four labelled lines: index type, transaction number, name and
 * period. Tapping a row hands it to KategoriItemClickListener, which uses this adapter's status to
 * choose the screen to open.
 */
package app.srgs.checklist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.jiep.srgs.model.ClsListTransaksi;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class TransaksiAdapter extends RecyclerView.Adapter {

    public List<ClsListTransaksi.Datum> items = new ArrayList<>();
    public Context context;
    /**
     * Not used for display; it only reaches the click listener, where 0 opens CreateNewSRGS and
     * other values open FormPengisianIndexActivity.
     */
    public int status;

    public TransaksiAdapter(Context context, List<ClsListTransaksi.Datum> items, int status) {
        this.context = context;
        this.items = items;
        this.status = status;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TransaksiViewHolder transaksiViewHolder = (TransaksiViewHolder) holder;
        transaksiViewHolder.jenisIndexText.setText(new StringBuilder().append("Jenis Index : ").append(items.get(position).getJenis_index()).toString());
        transaksiViewHolder.transaksiText.setText(new StringBuilder().append("Nomer Transaksi : ").append(items.get(position).getTransaction_no()).toString());
        transaksiViewHolder.namaText.setText(new StringBuilder().append("Nama : ").append(items.get(position).getName()).toString());
        // The stored period goes through ApiContainer.reformatDate2 with the patterns "yyyyMM" and
        // "MMMM yyyy" before the label is prepended.
        transaksiViewHolder.periodeText.setText(new StringBuilder().append("Periode : ").append(ApiContainer.reformatDate2("yyyyMM", "MMMM yyyy", items.get(position).getPeriode())).toString());
        // A new listener with the current position is set on every bind, replacing the one a
        // recycled row view held.
        transaksiViewHolder.itemView.setOnClickListener(
                new KategoriItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_list_transaksi, parent, false);
        return new TransaksiViewHolder(view);
    }

    /**
     * Inner class holding the four text views, which are looked up once when the row view is
     * created.
     */
    public class TransaksiViewHolder extends RecyclerView.ViewHolder {
        public TextView transaksiText;
        public TextView namaText;
        public TextView jenisIndexText;
        public TextView periodeText;

        public TransaksiViewHolder(View view) {
            super(view);
            transaksiText = view.findViewById(R.id.tv_transaksi);
            namaText = view.findViewById(R.id.tv_nama);
            jenisIndexText = view.findViewById(R.id.tv_jenis_index);
            periodeText = view.findViewById(R.id.tv_periode);
        }
    }

}
