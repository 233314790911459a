/*
 * Binds tool records to rows of a filterable history list. Each row shows its district, tool,
 * brand, serial and position, who changed its document and when, and a red or green status taken
 * from its next calibration date. onCreateViewHolder inflates a row, AlatHistoryViewHolder caches
 * its views, and onBindViewHolder fills them from alatList and attaches two click listeners.
 * alatList holds the rows shown and alatListFull the unfiltered rows; the AlatHistoryFilter from
 * getFilter replaces alatList. The date fields are shared scratch state that every bind rewrites.
 */
package app.tcal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AlatHistoryAdapter extends RecyclerView.Adapter<AlatHistoryAdapter.AlatHistoryViewHolder> implements Filterable {
    public Context context;
    /**
     * The displayed rows; AlatHistoryFilter.publishResults assigns this list and every bind reads
     * from it.
     */
    public List<ClsTcalListAlat> alatList;
    /**
     * Unfiltered rows that the filter searches; it starts as the same list object as alatList.
     */
    public List<ClsTcalListAlat> alatListFull;
    public AlatItemListener listener;

    public Date kalibrasiDate = new Date();
    public Date today = new Date();
    public SimpleDateFormat dateFormat;
    public View view;

    public AlatHistoryAdapter(Context context, List<ClsTcalListAlat> alatList, AlatItemListener listener) {
        this.context = context;
        this.alatList = alatList;
        this.alatListFull = alatList;
        this.listener = listener;
    }
    /**
     * Leaves listener null, and that null is what AlatHistoryItemClickListener receives for every
     * row.
     */
    public AlatHistoryAdapter(Context context, List<ClsTcalListAlat> alatList) {
        this.context = context;
        this.alatList = alatList;
        this.alatListFull = alatList;
    }

    @Override
    public Filter getFilter() {
        return new AlatHistoryFilter(this);
    }

    @Override
    public int getItemCount() {
        return alatList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AlatHistoryViewHolder holder, int i) {
        holder.districtText.setText(alatList.get(i).getDistrict());
        holder.jenisToolsText.setText(alatList.get(i).getNama_alat());
        holder.brandText.setText(alatList.get(i).getMerk());
        holder.snText.setText(alatList.get(i).getSn());
        holder.posisiText.setText(alatList.get(i).getKeterangan());
        holder.dirubahPadaText.setText(alatList.get(i).getJamrubahdochistory());
        holder.olehText.setText(alatList.get(i).getDochistorydirubaholeh());

        // Today goes through format and then parse, which drops its time of day. A next date equal
        // to today is therefore not before today and stays green, while a date one day earlier
        // shows red.
        Date now = new Date();
        // English month abbreviations, as the dates come, whatever the device language.
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        String todayStr = dateFormat.format(now);

        // If parsing fails, kalibrasiDate is cleared and this row shows red.
        try {
            // Here today is parsed before kalibrasiDate, so today is current even when the next
            // date fails to parse.
            today = dateFormat.parse(todayStr);
            kalibrasiDate = dateFormat.parse(alatList.get(i).getKalibrasi_selanjutnya());
        } catch (ParseException e) {
            kalibrasiDate = null;
            e.printStackTrace();
        }

        // A next date that failed to parse counts as overdue here, and this list has no third
        // status for external calibration.
        if (kalibrasiDate == null || kalibrasiDate.before(today)) {
            //MERAH
            holder.approvedText.setText("");
            holder.indicatorHijau.setVisibility(View.GONE);
            holder.indicatorMerah.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
            holder.statusLayout2.setVisibility(View.VISIBLE);
        } else {
            //HIJAU
            holder.indicatorHijau.setVisibility(View.VISIBLE);
            holder.indicatorMerah.setVisibility(View.GONE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusLayout2.setVisibility(View.GONE);
        }

        // The listener goes on this holder's own item view
        holder.itemView.setOnClickListener(new AlatHistoryItemClickListener(this, listener, alatList.get(i)));

        // The dokumen listener receives this adapter and the bound position rather than the item
        // itself.
        holder.masterLayout.setOnClickListener(new AlatHistoryDokumenClickListener(this, i));
    }

    @NonNull
    @Override
    public AlatHistoryAdapter.AlatHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each call overwrites it with the newest item view.
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_tcal_list_alat_history, viewGroup, false);
        return new AlatHistoryAdapter.AlatHistoryViewHolder(view);
    }

    /**
     * Finds each row view once, when the holder is created; binds only set text and visibility.
     */
    public class AlatHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView
                districtText,
                approvedText,
                jenisToolsText,
                brandText,
                snText,
                posisiText,
                dirubahPadaText,
                olehText;

        public RelativeLayout masterLayout,
                statusLayout,
                statusLayout2;
        public View indicatorHijau, indicatorMerah;

        public AlatHistoryViewHolder(View view) {
            super(view);
            View itemView = view;
            Context context = itemView.getContext();

            districtText = view.findViewById(R.id.txt_district);
            jenisToolsText = view.findViewById(R.id.txt_jenistools);
            brandText = view.findViewById(R.id.txt_brand);
            snText = view.findViewById(R.id.txt_sn);
            posisiText = view.findViewById(R.id.txt_posisi);
            indicatorHijau = view.findViewById(R.id.v_indicatorhijau);
            indicatorMerah = view.findViewById(R.id.v_indicatormerah);
            statusLayout = view.findViewById(R.id.lnr_status);
            statusLayout2 = view.findViewById(R.id.lnr_status2);
            approvedText = view.findViewById(R.id.txt_approved);
            TextView tglText = view.findViewById(R.id.tv_tgl);
            TextView blnText = view.findViewById(R.id.tv_bln);
            TextView thnText = view.findViewById(R.id.tv_thn);
            dirubahPadaText = view.findViewById(R.id.txt_dirubahpada);
            olehText = view.findViewById(R.id.txt_oleh);
            masterLayout = view.findViewById(R.id.rv_master);
        }

    }

    /**
     * Declares no methods; it only gives a type to the listener handed to
     * AlatHistoryItemClickListener.
     */
    public interface AlatItemListener {
    }

}
