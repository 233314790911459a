/*
 * RecyclerView adapter for the declaration list with search filtering. originalItems holds the
 * full list and items the one shown; DeklarasiFilter builds a new items list from originalItems
 * and swaps it in. Each row shows form number, note, type, date and a currency-formatted amount.
 * Tapping a row opens the detail screen through DeklarasiClickListener, which reuses this
 * adapter's currencyFormat.
 */
package app.deklarasi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.hcnoi.model.ClsListDeklarasi;
import com.calnovik.onepama.hcnoi.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class DeklarasiAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<ClsListDeklarasi> originalItems;
    public List<ClsListDeklarasi> items;
    public NumberFormat currencyFormat;

    public DeklarasiAdapter(Context context, List<ClsListDeklarasi> list_deklarasi) {
        this.context = context;
        this.originalItems = list_deklarasi;
        // Both fields start as the same list reference; filtering replaces only items, so
        // originalItems remains the source for the next search.
        this.items = list_deklarasi;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_hcnoi_deklarasi, parent, false);
        return new DeklarasiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeklarasiViewHolder viewHolder = (DeklarasiViewHolder) holder;
        ClsListDeklarasi deklarasi = items.get(position);
        viewHolder.noForm.setText(deklarasi.getNo_form());
        viewHolder.keterangan.setText(deklarasi.getKeterangan());
        viewHolder.tipe.setText(deklarasi.getTipe());
        viewHolder.tanggal.setText(new StringBuilder("").append(deklarasi.getTgl_noi()).toString());
        // The formatter is recreated on every bind, and DeklarasiClickListener formats with this
        // same field, which is set once any row has been bound.
        currencyFormat = NumberFormat.getCurrencyInstance(new Locale("",""));
        // The amount is converted to float before formatting.
        viewHolder.nominal.setText(currencyFormat.format(deklarasi.getJml_biaya().floatValue()));
        viewHolder.masterLayout.setOnClickListener(new DeklarasiClickListener(this, deklarasi));
        // The check uses originalItems, not items. With 5 declarations the divider is hidden at
        // position 4. While a filter shows only 2 results, no row reaches position 4, so every
        // shown row keeps its divider.
        if(position == originalItems.size() - 1){
            viewHolder.body.setVisibility(View.GONE);
        }else {
            viewHolder.body.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter that reads and writes this adapter's fields directly.
        return new DeklarasiFilter(this);
    }

    public class DeklarasiViewHolder extends RecyclerView.ViewHolder {

        TextView noForm, keterangan, tipe, tanggal, nominal;
        View body;
        RelativeLayout masterLayout;

        public DeklarasiViewHolder(View itemView) {
            super(itemView);

            masterLayout = itemView.findViewById(R.id.rlt_master);
            noForm = itemView.findViewById(R.id.tv_noform);
            keterangan = itemView.findViewById(R.id.tv_ket);
            tipe = itemView.findViewById(R.id.tv_tipe);
            nominal = itemView.findViewById(R.id.tv_nominal);
            tanggal = itemView.findViewById(R.id.tv_tgl);
            body = itemView.findViewById(R.id.v_body);
        }
    }
}
