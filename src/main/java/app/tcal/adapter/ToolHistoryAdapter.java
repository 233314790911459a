/*
 * Binds a searchable RecyclerView list of calibration tools for the history view, showing each
 * tool's district, name, brand, serial, keterangan and the history change time and author. Rows
 * come from filteredItems, and getFilter hands this adapter to HistoryFilter. Each bind sets a
 * green or red status by comparing the next calibration date with today. Row and masterLayout
 * clicks go to TcalTambahItemClickListener and TcalTambahHistoryClickListener, the latter given
 * this adapter and the bind position.
 */
package app.tcal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ToolHistoryAdapter extends RecyclerView.Adapter implements Filterable  {
    /**
     * Starts as the same list object as allItems; whatever replaces it changes what getItemCount
     * and onBindViewHolder see.
     */
    public List<ClsTcalListAlat> filteredItems;
    public List<ClsTcalListAlat> allItems;
    public Context context;


    /**
     * dateFormat, calibrationDate and todayDate are reassigned on every bind, so between binds
     * they hold only the last row's values.
     */
    public SimpleDateFormat dateFormat;
    public Date calibrationDate = new Date();
    public Date todayDate = new Date();
    public OnItemClickListener listener;
    public View rootView;
    /**
     * Declares no methods; it is only passed on to TcalTambahItemClickListener.
     */
    public interface OnItemClickListener {
    }

    /**
     * Leaves listener null; the three-argument constructor below sets it.
     */
    public ToolHistoryAdapter(Context context, List<ClsTcalListAlat> calibrationItems) {
        this.context = context;
        this.filteredItems = calibrationItems;
        this.allItems = calibrationItems;
    }

    @Override
    public Filter getFilter() {
        return new app.tcal.adapter.HistoryFilter(this);
    }

    /**
     * Same setup as the two-argument constructor, plus the listener handed to each row's click
     * handler.
     */
    public ToolHistoryAdapter(Context context, List<ClsTcalListAlat> calibrationItems, OnItemClickListener listener) {
        this.context = context;
        this.filteredItems = calibrationItems;
        this.allItems = calibrationItems;
        this.listener = listener;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView districtText;
        public TextView jenisText;
        public TextView merkText;
        public TextView snText;
        public TextView posisiText;
        public View indicatorHijau;
        public View indicatorMerah;
        public RelativeLayout statusLayout;
        public RelativeLayout status2Layout;
        public TextView approvedText;
        public TextView dirubahPadaText;
        public TextView olehText;
        public RelativeLayout masterLayout;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            districtText = itemView.findViewById(R.id.txt_district);
            jenisText = itemView.findViewById(R.id.txt_jenistools);
            merkText = itemView.findViewById(R.id.txt_brand);
            snText = itemView.findViewById(R.id.txt_sn);
            posisiText = itemView.findViewById(R.id.txt_posisi);
            indicatorHijau = itemView.findViewById(R.id.v_indicatorhijau);
            indicatorMerah = itemView.findViewById(R.id.v_indicatormerah);
            statusLayout = itemView.findViewById(R.id.lnr_status);
            status2Layout = itemView.findViewById(R.id.lnr_status2);
            approvedText = itemView.findViewById(R.id.txt_approved);
            TextView tglKalibrasiText = itemView.findViewById(R.id.tv_tgl);
            TextView nextKalibrasiText = itemView.findViewById(R.id.tv_bln);
            TextView welnezaText = itemView.findViewById(R.id.tv_thn);
            dirubahPadaText = itemView.findViewById(R.id.txt_dirubahpada);
            olehText = itemView.findViewById(R.id.txt_oleh);
            masterLayout = itemView.findViewById(R.id.rv_master);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, so it drops while a query narrows the list.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes HistoryViewHolder instances.
        HistoryViewHolder calibrationHolder = (HistoryViewHolder) holder;
        calibrationHolder.districtText.setText(filteredItems.get(position).getDistrict());
        calibrationHolder.jenisText.setText(filteredItems.get(position).getNama_alat());
        calibrationHolder.merkText.setText(filteredItems.get(position).getMerk());
        calibrationHolder.snText.setText(filteredItems.get(position).getSn());
        calibrationHolder.posisiText.setText(filteredItems.get(position).getKeterangan());
        // Unlike the keterangan list, the change time and author come from the history fields.
        calibrationHolder.dirubahPadaText.setText(filteredItems.get(position).getJamrubahhistory());
        calibrationHolder.olehText.setText(filteredItems.get(position).getHistorydirubaholeh());

        // Today is formatted and parsed back so its time of day drops to midnight: at 09:15 it
        // becomes 00:00 today. That equals a next-calibration text of today's date, so that row
        // stays green and only earlier dates turn red.
        Date date = new Date();
        // The pattern uses English month names, as the stored date text does, whatever the
        // device locale.
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        String hariini = dateFormat.format(date);
        // On a parse failure this row's calibrationDate is set to today, so the row is not shown
        // as overdue. A null date string is not a ParseException and is not caught.
        try {
            todayDate = dateFormat.parse(hariini);
            calibrationDate = dateFormat.parse(filteredItems.get(position).getKalibrasi_selanjutnya());
        } catch (ParseException e) {
            e.printStackTrace();
            calibrationDate = todayDate;
        }
        // overdue calibration shows the red indicator
        if(calibrationDate.before(todayDate)) {
            calibrationHolder.approvedText.setText("");
            calibrationHolder.indicatorHijau.setVisibility(View.GONE);
            calibrationHolder.indicatorMerah.setVisibility(View.VISIBLE);
            calibrationHolder.statusLayout.setVisibility(View.GONE);
            calibrationHolder.status2Layout.setVisibility(View.VISIBLE);
        } else {
            calibrationHolder.indicatorHijau.setVisibility(View.VISIBLE);
            calibrationHolder.indicatorMerah.setVisibility(View.GONE);
            calibrationHolder.statusLayout.setVisibility(View.VISIBLE);
            calibrationHolder.status2Layout.setVisibility(View.GONE);
        }

        ClsTcalListAlat calibrationItem = filteredItems.get(position);
        // The click listener goes on this holder's own view, so it acts on the row being bound.
        calibrationHolder.itemView.setOnClickListener(new app.tcal.adapter.TcalTambahItemClickListener(this, listener, calibrationItem));
        // The masterLayout handler receives the position as bound, not the item.
        calibrationHolder.masterLayout.setOnClickListener(new app.tcal.adapter.TcalTambahHistoryClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rootView keeps only the latest inflated row; each holder keeps its own view.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_tcal_list_alat_history, parent, false);
        return new HistoryViewHolder(rootView);
    }
}
