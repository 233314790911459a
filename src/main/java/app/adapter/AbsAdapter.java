/*
 * Shows ClsOptrackListAbs records in a RecyclerView and lets AbsFilter narrow them by a search
 * string. The adapter keeps two list references: filteredItems is the full set that every search
 * runs against, and items is what getItemCount and onBindViewHolder display. AbsFilter replaces
 * items on the main thread and calls notifyDataSetChanged, so each new search starts again from
 * the full set. Each row is coloured red or green by whether its KODE contains OUT.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.optrack.model.ClsOptrackListAbs;

import java.util.List;

public class AbsAdapter extends RecyclerView.Adapter<AbsAdapter.AbsViewHolder> implements Filterable {

    /**
     * Rows currently displayed; AbsFilter swaps this reference for each search result.
     */
    public List<ClsOptrackListAbs> items;
    /**
     * The unfiltered list that AbsFilter searches; nothing in this file reassigns it, so an empty
     * query brings every row back.
     */
    public List<ClsOptrackListAbs> filteredItems;

    /**
     * Both fields start as the same list reference, so before any search the displayed rows and
     * the searchable rows are identical. The context argument is not kept.
     */
    public AbsAdapter(Context context, List<ClsOptrackListAbs> listAbs) {
        this.items = listAbs;
        this.filteredItems = listAbs;
    }

    @Override
    public Filter getFilter() {
        // Each search runs a fresh AbsFilter over this adapter, as the operator adapter does.
        return new AbsFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts the displayed rows, so after a search only the matches are laid out.
        return items.size();
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        holder.tanggalText.setText(items.get(position).getTANGGAL());
        holder.jamText.setText(items.get(position).getJAM());
        holder.nrpNamaText.setText(items.get(position).getNRP() + " - " + items.get(position).getNAMA());
        holder.deptText.setText(items.get(position).getDEPT());
        holder.jabatanText.setText(items.get(position).getJABATAN());
        holder.lokasiText.setText(items.get(position).getLOKASI());
        holder.pembuatText.setText(items.get(position).getINSERT_BY());
        // StringBuilder.append writes the text null for a null String, so a row without a shift
        // shows "SHIFT : null".
        TextView TextView = holder.shiftText;
        TextView.setText(new StringBuilder("SHIFT : ")
                .append(items.get(position).getSHIFT())
                .toString());
        holder.kodeText.setText(items.get(position).getKODE());
        TextView = holder.keteranganText;
        TextView.setText(new StringBuilder("Keterangan : ")
                .append(items.get(position).getKETERANGAN())
                .toString());
        // The check is case-sensitive: KODE "OUT" or "C-OUT" turns red, while "out" falls through
        // to green. The early return stops the green calls below from overwriting red, and both
        // branches set both views because a recycled holder still carries the previous row's
        // background.
        if (items.get(position).getKODE().contains("OUT")) {
            holder.indicatorView.setBackgroundResource(R.drawable.bg_btn_merah);
            holder.kodeLayout.setBackgroundResource(R.drawable.bg_btn_merah);
            return;
        }
        holder.indicatorView.setBackgroundResource(R.drawable.bg_btn_hijau);
        holder.kodeLayout.setBackgroundResource(R.drawable.bg_btn_hijau);
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot false gives the row the parent's layout params but leaves attaching it to
        // RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.calnovik.onepama.optrack.R.layout.rv_optrack_listabs, viewGroup, false);
        return new AbsViewHolder(view);
    }

    /**
     * Each child view is looked up once when the holder is created, so binding only sets text and
     * backgrounds.
     */
    public class AbsViewHolder extends RecyclerView.ViewHolder {

        public TextView deptText;
        public TextView jabatanText;
        public TextView jamText;
        public TextView kodeText;
        public LinearLayout kodeLayout;

        public TextView nrpNamaText;
        public TextView lokasiText;
        public TextView pembuatText;
        public TextView tanggalText;
        public TextView keteranganText;
        public TextView shiftText;
        public View indicatorView;

        public AbsViewHolder(View view) {
            super(view);

            Context context = this.itemView.getContext();
            jamText = view.findViewById(com.calnovik.onepama.optrack.R.id.tv_jam);
            tanggalText = view.findViewById(com.calnovik.onepama.optrack.R.id.tv_tanggal);
            nrpNamaText = view.findViewById(com.calnovik.onepama.optrack.R.id.tv_nrp_nama);
            LinearLayout layout = view.findViewById(com.calnovik.onepama.optrack.R.id.lnr_master);
            indicatorView = view.findViewById(com.calnovik.onepama.optrack.R.id.v_indicator);
            deptText = view.findViewById(com.calnovik.onepama.optrack.R.id.tv_dept);
            kodeLayout = view.findViewById(com.calnovik.onepama.optrack.R.id.lnr_kode);
            tanggalText = view.findViewById(com.calnovik.onepama.optrack.R.id.tv_tanggal);
            jamText = view.findViewById(com.calnovik.onepama.optrack.R.id.tv_jam);

            jabatanText = view.findViewById(com.calnovik.onepama.optrack.R.id.tv_jabatan);
            lokasiText = view.findViewById(com.calnovik.onepama.optrack.R.id.tv_lokasi);
            pembuatText = view.findViewById(com.calnovik.onepama.optrack.R.id.tv_pembuat);
            keteranganText = view.findViewById(com.calnovik.onepama.optrack.R.id.tv_keterangan);
            shiftText = view.findViewById(com.calnovik.onepama.optrack.R.id.tv_shift);
            kodeText = view.findViewById(com.calnovik.onepama.optrack.R.id.tv_kode);
        }
    }
}
