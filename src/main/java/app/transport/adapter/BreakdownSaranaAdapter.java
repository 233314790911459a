/*
 * RecyclerView adapter that shows breakdown records, one labelled card per Datum in items. Callers
 * fill items and set listener directly. onCreateViewHolder inflates item_breakdown_sarana.
 * onBindViewHolder fills the seven TextViews and attaches a BreakdownItemClickListener, which
 * sends the tapped Datum back through listener.
 */
package app.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsResponseBreakdownSarana;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class BreakdownSaranaAdapter extends RecyclerView.Adapter {
    /**
     * Public and mutable: callers fill or replace this list and notify the adapter themselves, as
     * RecyclerView requires; getItemCount reads its size.
     */
    public List<ClsResponseBreakdownSarana.Datum> items = new ArrayList<>();

    /**
     * Must be set by the host before any row is tapped; BreakdownItemClickListener reads it on
     * every click.
     */
    public BreakdownAdapterListener listener;

    public BreakdownSaranaAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BreakdownViewHolder viewHolder = (BreakdownViewHolder) holder;
        viewHolder.tanggal.setText(items.get(position).getTanggal());
        // Each line is the label passed to ViewUtils.newBuilder followed by the item's value,
        // appended in that order.
        viewHolder.distrik.setText(ViewUtils.newBuilder("Distrik: ").append(items.get(position).getDistrik()).toString());
        viewHolder.nomorLambung.setText(ViewUtils.newBuilder("Nomor Lambung: ").append(items.get(position).getNomor_lambung()).toString());
        viewHolder.nopol.setText(ViewUtils.newBuilder("Nomor Polisi: ").append(items.get(position).getNopol()).toString());
        viewHolder.jenisUnit.setText(ViewUtils.newBuilder("Jenis Unit: ").append(items.get(position).getJenis_unit()).toString());
        viewHolder.supplier.setText(ViewUtils.newBuilder("Supplier: ").append(items.get(position).getSupplier()).toString());
        viewHolder.spare.setText(ViewUtils.newBuilder("Spare: ").append(items.get(position).getSpare_status()).toString());

        // A fresh listener is attached on every bind, replacing the one left from the holder's
        // previous item. It gets the holder rather than the position, so the index is resolved
        // when the row is tapped.
        viewHolder.itemView.setOnClickListener(new BreakdownItemClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_breakdown_sarana, parent, false);
        return new BreakdownViewHolder(view);
    }

    /**
     * Inner holder that keeps a reference to its adapter; the fields cache the seven views, looked
     * up once per inflated layout.
     */
    public class BreakdownViewHolder extends RecyclerView.ViewHolder {

        public TextView tanggal, distrik, nomorLambung, nopol, jenisUnit, supplier, spare;

        public BreakdownViewHolder(View itemView) {
            super(itemView);
            tanggal = itemView.findViewById(R.id.tv_date);
            distrik = itemView.findViewById(R.id.tv_distric);
            nomorLambung = itemView.findViewById(R.id.tv_nomer_lambung);
            nopol = itemView.findViewById(R.id.tv_nomer_polis);
            jenisUnit = itemView.findViewById(R.id.tv_jumlah_unit);
            supplier = itemView.findViewById(R.id.tv_supplier);
            spare = itemView.findViewById(R.id.tv_spare);
        }
    }

    public interface BreakdownAdapterListener {
        void breakdownList(ClsResponseBreakdownSarana.Datum datumList);
    }
}
