/*
 * Displays ClsTimesVwProduksiHeader records as rows of the rv_list_my_times layout. Each row shows
 * the NRP, the unit with its shift in parentheses, getNama, hm_awal, hm_akhir, their difference
 * and status_galrito. displayedItems and allItems start as the same list. NrpHeaderFilter searches
 * allItems and replaces displayedItems. The numeric and status fields are set inside try blocks,
 * so a value that fails shows "-" and the bind still finishes.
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

public class NrpHeaderAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the latest inflated row.
     */
    public View rowView;

    public List<ClsTimesVwProduksiHeader> displayedItems;
    public List<ClsTimesVwProduksiHeader> allItems;

    /**
     * Both list fields end up as the same modelItems object. An empty-query filter pass therefore
     * restores exactly this list.
     */
    public NrpHeaderAdapter(Context context, List<ClsTimesVwProduksiHeader> modelItems, String operator, NrpHeaderListener nrpHeaderListener) {

        String dateNow = DateFormat.getDateInstance(DateFormat.FULL).format(new Date(System.currentTimeMillis())).toString();

        displayedItems = modelItems;
        allItems = modelItems;
    }

    /**
     * Sets up the same shared list as the four-argument constructor.
     */
    public NrpHeaderAdapter(Context context, List<ClsTimesVwProduksiHeader> modelItems) {

        String dateNow = DateFormat.getDateInstance(DateFormat.FULL).format(new Date(System.currentTimeMillis())).toString();

        displayedItems = modelItems;
        allItems = modelItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The same layout that ProduksiHeaderAdapter inflates. This adapter maps some of its ids
        // to differently named fields.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_my_times, parent, false);
        return new NrpHeaderViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NrpHeaderViewHolder nrpHeaderViewHolder = (NrpHeaderViewHolder) holder;
        nrpHeaderViewHolder.nrpText.setText(displayedItems.get(position).getNrp());
        // For example, unit DT101 and shift 1 display as "DT101 (1)". A null part is concatenated
        // as the text "null".
        nrpHeaderViewHolder.unitShiftText.setText(displayedItems.get(position).getUnit() + " (" + displayedItems.get(position).getShift() + ")");
        nrpHeaderViewHolder.namaText.setText(displayedItems.get(position).getNama());
        try {
            // If hm_awal is null, toString throws and the catch shows "-".
            nrpHeaderViewHolder.hmAwalText.setText(displayedItems.get(position).getHm_awal().toString());
        } catch (Exception e) {
            nrpHeaderViewHolder.hmAwalText.setText("-");
        }
        try {
            nrpHeaderViewHolder.hmAkhirText.setText(displayedItems.get(position).getHm_akhir().toString());
        } catch (Exception e) {
            nrpHeaderViewHolder.hmAkhirText.setText("-");
        }
        try {
            // If either operand is missing and the subtraction throws, the total shows "-". For
            // example, hm_akhir 1250.5 and hm_awal 1240.0 give 10.5.
            Float total = displayedItems.get(position).getHm_akhir() - displayedItems.get(position).getHm_awal();
            nrpHeaderViewHolder.totalHmText.setText(total.toString());
        } catch (Exception e) {
            nrpHeaderViewHolder.totalHmText.setText("-");
        }

        try {
            nrpHeaderViewHolder.statusText.setText(displayedItems.get(position).getStatus_galrito());
        } catch (Exception e) {
            nrpHeaderViewHolder.statusText.setText("-");
        }

    }

    @Override
    public Filter getFilter() {

        return new NrpHeaderFilter(this);
    }


    @Override
    public int getItemCount() {
        // displayedItems must be non-null here, since it is used without a check.
        return displayedItems.size();
    }

    /**
     * Field names differ from the view ids. nrpText is found under R.id.tanggal and namaText under
     * R.id.shift in the shared layout.
     */
    public class NrpHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpText;
        public TextView unitShiftText;
        public TextView hmAkhirText;
        public TextView hmAwalText;
        public TextView namaText;
        public TextView totalHmText;
        public TextView statusText;

        public NrpHeaderViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();

            nrpText = itemView.findViewById(R.id.tanggal);
            unitShiftText = itemView.findViewById(R.id.unit);
            hmAwalText = itemView.findViewById(R.id.hmawal);
            hmAkhirText = itemView.findViewById(R.id.hmakhir);

            namaText = itemView.findViewById(R.id.shift);
            totalHmText = itemView.findViewById(R.id.totalhm);
            statusText = itemView.findViewById(R.id.status);

        }
    }

    /**
     * Empty type that the four-argument constructor accepts.
     */
    public interface NrpHeaderListener {

    }

}
