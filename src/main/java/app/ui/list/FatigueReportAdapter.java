/*
 * Shows fatigue-check records as RecyclerView rows and can narrow them by a text query. The
 * adapter keeps two list references: allItems is the full data and shownItems is what rows are
 * built from. Both start as the same list, and FatigueReportFilter swaps shownItems for a list of
 * matches. Binding fills each row's text fields from its record, colours a status strip from the
 * fatigue status text and wires the row's click.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsFTWSubconListStatusFTW;
import com.calnovik.onepama.general.R;

import java.text.MessageFormat;
import java.util.List;

public class FatigueReportAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Used to resolve the status colour resources when binding.
     */
    public Context context;
    /**
     * shownItems drives getItemCount and binding; allItems is what the filter searches, so an
     * empty query brings back every record.
     */
    public List<ClsFTWSubconListStatusFTW> shownItems, allItems;
     public FatigueReportClickListener listener;
     /**
      * Set to the most recently inflated row view on every onCreateViewHolder call.
      */
     public View lastView;

    public FatigueReportAdapter(Context context, List<ClsFTWSubconListStatusFTW> items, FatigueReportClickListener listener) {

        // The same list object backs both references until a filter result replaces shownItems.
        this.shownItems = items;
        this.context = context;
        this.allItems = items;
        this.listener = listener;
    }
    /**
     * Leaves listener null, so the row click built in onBindViewHolder receives null.
     */
    public FatigueReportAdapter(Context context, List<ClsFTWSubconListStatusFTW> items) {
        this.context = context;
        this.allItems = items;
        this.shownItems = items;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call; it holds no state besides this adapter.
        return new FatigueReportFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts shownItems, so after filtering only matching records make rows.
        return shownItems.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        FatigueReportViewHolder viewHolder = (FatigueReportViewHolder) holder;

        // Each pair of fields is joined with a dash, so NRP and name show as "<nrp> - <nama>".
        viewHolder.nrpNamaText.setText(MessageFormat.format("{0} - {1}", shownItems.get(position).getNrp(), shownItems.get(position).getNama()));
        viewHolder.departemenJabatanText.setText(MessageFormat.format("{0} - {1}", shownItems.get(position).getDepartemen(), shownItems.get(position).getJabatan()));
        viewHolder.jamFatigueText.setText(MessageFormat.format("Jam Fatigue: {0}", shownItems.get(position).getJam_fatigue()));
        viewHolder.pitText.setText(shownItems.get(position).getPit());
        viewHolder.fleetText.setText(shownItems.get(position).getFleet());
        viewHolder.unitText.setText(shownItems.get(position).getUnit());
        viewHolder.shiftText.setText(shownItems.get(position).getShift());
        // Values are turned into strings first so MessageFormat prints them as they are; a number
        // passed directly would get locale grouping, e.g. 1234 shown as 1,234.
        viewHolder.jamTidurHariIniText.setText(MessageFormat.format("Jam Tidur Hari Ini: {0} Jam", String.valueOf(shownItems.get(position).getJamtidur_hariini())));
        viewHolder.jamTidurKemarinText.setText(MessageFormat.format("Jam Tidur Kemarin: {0} Jam", String.valueOf(shownItems.get(position).getJamtidur_kemarin())));
        viewHolder.jumlahJamTerjagaText.setText(MessageFormat.format("Jumlah Jam Terjaga: {0}", String.valueOf(shownItems.get(position).getJumlahjamterjaga())));
        viewHolder.totalScoreText.setText(MessageFormat.format("Total Score: {0}", String.valueOf(shownItems.get(position).getTotalscore())));
        viewHolder.statusMinumObatText.setText(MessageFormat.format("Minum Obat: {0} | Punya Masalah: {1}", shownItems.get(position).getMinumobat(), shownItems.get(position).getPunyamasalah()));
        viewHolder.jamBangunText.setText(ViewUtils.newBuilder("Jam Bangun : ").append(shownItems.get(position).getJambangun()).toString());
        viewHolder.jamInputText.setText(ViewUtils.newBuilder("Jam Input : ").append(shownItems.get(position).getJaminput()).toString());
        ClsFTWSubconListStatusFTW ftw = shownItems.get(position);
        FatigueReportClickListener l = listener;
        // The click listener is attached to this holder's own row view.
        viewHolder.itemView.setOnClickListener(new FatigueReportViewClickListener(this, l, ftw));

        // Status is matched by case-sensitive substring. Text containing TIDAK or FATIGUE turns
        // the strip red; otherwise text containing PENGAWASAN turns it yellow; anything else is
        // green. A null status throws here.
        if (shownItems.get(position).getStatus_fatigue().contains("TIDAK") || shownItems.get(position).getStatus_fatigue().contains("FATIGUE")) {
            ViewUtils.setViewBackgroundColor(context, R.color.merah, viewHolder.statusColorView);
        } else {
            if (shownItems.get(position).getStatus_fatigue().contains("PENGAWASAN")) {
                ViewUtils.setViewBackgroundColor(context, R.color.kuning, viewHolder.statusColorView);
            } else {
                ViewUtils.setViewBackgroundColor(context, R.color.hijau, viewHolder.statusColorView);
            }
        }

        // A View keeps only one click listener, so this replaces the one set above; row clicks end
        // up in SubconPrintoutClickListener with this position.
        viewHolder.itemView.setOnClickListener(new SubconPrintoutClickListener(this, position));
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated row is remembered in lastView.
        View view = lastView = ViewUtils.inflateLayout(parent, R.layout.rv_report_result_ftw_v2, parent, false);
        return new FatigueReportViewHolder(view);
    }

    /**
     * Looks up each row view once per holder, so binding only sets text and colour.
     */
    public static class FatigueReportViewHolder extends RecyclerView.ViewHolder {
         public TextView nrpNamaText, departemenJabatanText, jamFatigueText, pitText, fleetText, unitText, shiftText,
                jamTidurHariIniText, jamTidurKemarinText, jumlahJamTerjagaText, totalScoreText, statusMinumObatText, jamBangunText, jamInputText;
         public View statusColorView;

        public FatigueReportViewHolder(View itemView) {
            super(itemView);
            nrpNamaText = itemView.findViewById(R.id.tv_nrp_nama);
            departemenJabatanText = itemView.findViewById(R.id.tv_departemen_jabatan);
            jamFatigueText = itemView.findViewById(R.id.tv_jam_fatigue);
            pitText = itemView.findViewById(R.id.tv_pit);
            fleetText = itemView.findViewById(R.id.tv_fleet);
            unitText = itemView.findViewById(R.id.tv_unit);
            shiftText = itemView.findViewById(R.id.tv_shift);
            jamTidurHariIniText = itemView.findViewById(R.id.tv_jam_tidur_hari_ini);
            jamTidurKemarinText = itemView.findViewById(R.id.tv_jam_tidur_kemarin);
            jumlahJamTerjagaText = itemView.findViewById(R.id.tv_jml_jam_terjaga);
            totalScoreText = itemView.findViewById(R.id.tv_total_score);
            jamBangunText = itemView.findViewById(R.id.tv_jam_bangun);
            jamInputText = itemView.findViewById(R.id.tv_jam_input);
            statusMinumObatText = itemView.findViewById(R.id.tv_status_minum_obat_dan_masalah);
            statusColorView = itemView.findViewById(R.id.viewStatusColor);
        }
    }

    /**
     * The default method does nothing, so an implementer only needs to override onItemClick when
     * it wants the event.
     */
    public interface FatigueReportClickListener {
        default void onItemClick(ClsFTWSubconListStatusFTW item) {
        }
    }
}
