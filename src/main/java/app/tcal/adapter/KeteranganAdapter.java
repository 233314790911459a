/*
 * Binds a searchable RecyclerView list of calibration tools, each row showing district, tool name,
 * brand, serial, the keterangan text and who last changed it and when. Rows come from
 * filteredItems, which KeteranganFilter swaps for a subset of allItems before refreshing the
 * adapter. Each bind compares the row's next calibration date with today to show a green or red
 * status. It also attaches two click handlers: one on the row view, and one on masterLayout that
 * opens the edit screen for that item.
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

public class KeteranganAdapter extends RecyclerView.Adapter implements Filterable  {
    /**
     * Starts as the same list object as allItems; an empty filter query puts allItems back here,
     * and any other query replaces it with a new list.
     */
    public List<ClsTcalListAlat> filteredItems;
    public List<ClsTcalListAlat> allItems;
    public Context context;


    /**
     * Shared by every bind: dateFormat, calibrationDate and todayDate are overwritten in each
     * onBindViewHolder call, so between binds they hold only the last row's values.
     */
    public SimpleDateFormat dateFormat;
    public Date calibrationDate = new Date();
    public Date todayDate = new Date();
    public OnItemClickListener listener;
    public View rootView;
    /**
     * Declares no methods, so TcalItemClickListener has nothing to call on it.
     */
    public interface OnItemClickListener {
    }

    /**
     * Leaves listener null; TcalItemClickListener throws on a row click when it is given a null
     * listener.
     */
    public KeteranganAdapter(Context context, List<ClsTcalListAlat> calibrationItems) {
        this.context = context;
        this.filteredItems = calibrationItems;
        this.allItems = calibrationItems;
    }

    @Override
    public Filter getFilter() {
        return new KeteranganFilter(this);
    }

    public KeteranganAdapter(Context context, List<ClsTcalListAlat> calibrationItems, OnItemClickListener listener) {
        this.context = context;
        this.filteredItems = calibrationItems;
        this.allItems = calibrationItems;
        this.listener = listener;
    }

    public class KeteranganViewHolder extends RecyclerView.ViewHolder {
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

        public KeteranganViewHolder(View itemView) {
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
        // Counts the filtered rows, so the list shrinks while a query is active.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates KeteranganViewHolder instances.
        KeteranganViewHolder calibrationHolder = (KeteranganViewHolder) holder;
        calibrationHolder.districtText.setText(filteredItems.get(position).getDistrict());
        calibrationHolder.jenisText.setText(filteredItems.get(position).getNama_alat());
        calibrationHolder.merkText.setText(filteredItems.get(position).getMerk());
        calibrationHolder.snText.setText(filteredItems.get(position).getSn());
        calibrationHolder.posisiText.setText(filteredItems.get(position).getKeterangan());
        calibrationHolder.dirubahPadaText.setText(filteredItems.get(position).getJamrubahketerangan());
        calibrationHolder.olehText.setText(filteredItems.get(position).getKeterangandirubaholeh());

        // Formatting today and parsing it back drops the time of day: a bind at 14:30 yields today
        // at 00:00. That is the same instant a next-calibration text for today parses to, so a row
        // due today is not before today and stays green, while yesterday's date is before it and
        // turns red.
        Date date = new Date();
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        String hariini = dateFormat.format(date);
        // After a ParseException the row is shown as due today; a null string throws instead
        // of being caught.
        try {
            todayDate = dateFormat.parse(hariini);
            calibrationDate = dateFormat.parse(filteredItems.get(position).getKalibrasi_selanjutnya());
        } catch (ParseException e) {
            calibrationDate = todayDate;
            e.printStackTrace();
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
        // The listener attaches to the view of the row being bound.
        calibrationHolder.itemView.setOnClickListener(new TcalItemClickListener(this, listener, calibrationItem));
        // The masterLayout handler keeps the bind-time position and reads filteredItems at click
        // time to get the pid and sn to edit.
        calibrationHolder.masterLayout.setOnClickListener(new KeteranganClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rootView holds only the most recently inflated row; each holder keeps its own reference
        // to its view.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_tcal_list_alat_keterangan, parent, false);
        return new KeteranganViewHolder(rootView);
    }
}
