/*
 * Binds ClsTimesVwProduksiHeader records to rows of the rv_list_my_times layout. Each row shows
 * tanggal, unit, shift, hm_awal, hm_akhir, their difference and status_galrito. displayedItems and
 * allItems start as the same list. ProduksiHeaderFilter matches on the production code and
 * replaces displayedItems before refreshing. The HM fields are read inside try blocks, so a value
 * that fails shows "-" instead of stopping the bind.
 */
package app.times.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class ProduksiHeaderAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the latest inflated row.
     */
    public View rowView;

    /**
     * Rows bind from this list, and ProduksiHeaderFilter.publishResults replaces it.
     */
    public List<ClsTimesVwProduksiHeader> displayedItems;
    /**
     * The unfiltered source that ProduksiHeaderFilter iterates.
     */
    public List<ClsTimesVwProduksiHeader> allItems;

    /**
     * Stores modelItems as both list fields. None of the other arguments is kept in a field.
     */
    public ProduksiHeaderAdapter(Context context, List<ClsTimesVwProduksiHeader> modelItems, String operator, ProduksiHeaderListener produksiHeaderListener) {

        String dateNow = DateFormat.getDateInstance(DateFormat.FULL).format(new Date(System.currentTimeMillis())).toString();

        displayedItems = modelItems;
        allItems = modelItems;
    }

    /**
     * Sets up the same shared list as the four-argument constructor.
     */
    public ProduksiHeaderAdapter(Context context, List<ClsTimesVwProduksiHeader> modelItems) {

        String dateNow = DateFormat.getDateInstance(DateFormat.FULL).format(new Date(System.currentTimeMillis())).toString();

        displayedItems = modelItems;
        allItems = modelItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The same layout that NrpHeaderAdapter uses. Here each id maps to the field of the
        // matching name.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_my_times, parent, false);
        return new ProduksiHeaderViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProduksiHeaderViewHolder produksiHeaderViewHolder = (ProduksiHeaderViewHolder) holder;
        // tanggal is shown exactly as stored, with no date reformatting.
        produksiHeaderViewHolder.tanggalText.setText(displayedItems.get(position).getTanggal());
        produksiHeaderViewHolder.unitText.setText(displayedItems.get(position).getUnit());
        produksiHeaderViewHolder.shiftText.setText(displayedItems.get(position).getShift());
        try {
            produksiHeaderViewHolder.hmAwalText.setText(displayedItems.get(position).getHm_awal().toString());
        } catch (Exception e) {
            produksiHeaderViewHolder.hmAwalText.setText("-");
        }
        try {
            // If hm_akhir is null, toString throws and the catch shows "-".
            produksiHeaderViewHolder.hmAkhirText.setText(displayedItems.get(position).getHm_akhir().toString());
        } catch (Exception e) {
            produksiHeaderViewHolder.hmAkhirText.setText("-");
        }
        try {
            // For example, hm_akhir 3020.0 and hm_awal 3012.0 display as 8.0. If either value is
            // missing and the subtraction throws, "-" is shown instead.
            Float total = displayedItems.get(position).getHm_akhir() - displayedItems.get(position).getHm_awal();
            produksiHeaderViewHolder.totalHmText.setText(total.toString());
        } catch (Exception e) {
            produksiHeaderViewHolder.totalHmText.setText("-");
        }

        // This is set outside any try block, so an exception here leaves onBindViewHolder.
        // NrpHeaderAdapter falls back to "-" in the same case.
        produksiHeaderViewHolder.statusText.setText(displayedItems.get(position).getStatus_galrito());

    }

    @Override
    public Filter getFilter() {

        return new ProduksiHeaderFilter(this);
    }


    @Override
    public int getItemCount() {
        // displayedItems must be non-null here, since it is used without a check.
        return displayedItems.size();
    }

    public class ProduksiHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView tanggalText;
        public TextView unitText;
        public TextView hmAkhirText;
        public TextView hmAwalText;
        public TextView shiftText;
        public TextView totalHmText;
        public TextView statusText;

        public ProduksiHeaderViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();

            tanggalText = itemView.findViewById(R.id.tanggal);
            unitText = itemView.findViewById(R.id.unit);
            hmAwalText = itemView.findViewById(R.id.hmawal);
            hmAkhirText = itemView.findViewById(R.id.hmakhir);

            shiftText = itemView.findViewById(R.id.shift);
            totalHmText = itemView.findViewById(R.id.totalhm);
            statusText = itemView.findViewById(R.id.status);

        }
    }

    /**
     * Callback contract accepted by the four-argument constructor. Each method receives the list,
     * one item and that item's position.
     */
    public interface ProduksiHeaderListener {
        void onDelete(java.util.List<ClsTimesVwProduksiHeader> productions, ClsTimesVwProduksiHeader production, Integer position);

        void onOpen(java.util.List<ClsTimesVwProduksiHeader> productions, ClsTimesVwProduksiHeader productionHeader, Integer position);
    }

}
