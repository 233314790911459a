/*
 * Binds calibration-tool records to rows of a filterable RecyclerView list, and marks each row red
 * when its next calibration date has passed or green otherwise. onCreateViewHolder inflates a row,
 * CalibrationViewHolder caches its views, and onBindViewHolder fills them from alatList and
 * attaches two click listeners per row. alatList holds the rows shown and alatListFull holds the
 * unfiltered rows. getFilter hands out an AlatCalibrationFilter, which builds a new list from
 * alatListFull and puts it into alatList. Each bind recomputes the adapter's date fields, so they
 * only ever hold the values of the last row bound.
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

public class AlatCalibrationAdapter extends RecyclerView.Adapter<AlatCalibrationAdapter.CalibrationViewHolder> implements Filterable {
    public Context context;
    /**
     * The list currently shown; getItemCount and every bind index into it, and
     * AlatCalibrationFilter.publishResults replaces it with its results.
     */
    public List<ClsTcalListAlat> alatList;
    /**
     * Unfiltered source for the filter; it starts as the same list object as alatList, and the
     * filter reads it but never reassigns it.
     */
    public List<ClsTcalListAlat> alatListFull;
    public CalibrationItemListener listener;

    /**
     * Scratch values shared by all rows; each onBindViewHolder call overwrites them before it
     * reads them.
     */
    public Date kalibrasiDate = new Date();
    public Date today = new Date();
    public SimpleDateFormat dateFormat;
    public View view;


    /**
     * The listener is kept for ManualWaktuClickListener, which casts it to the activity's click
     * handler type when a row is tapped.
     */
    public AlatCalibrationAdapter(Context context, List<ClsTcalListAlat> alatList, CalibrationItemListener listener) {
        this.context = context;
        this.alatList = alatList;
        this.alatListFull = alatList;
        this.listener = listener;
    }
    /**
     * Leaves listener null; use the other constructor where row taps must reach a handler.
     */
    public AlatCalibrationAdapter(Context context, List<ClsTcalListAlat> alatList) {
        this.context = context;
        this.alatList = alatList;
        this.alatListFull = alatList;
    }

    @Override
    public Filter getFilter() {
        // A new filter on each call, each holding this adapter so that its results replace
        // alatList here.
        return new AlatCalibrationFilter(this);
    }

    @Override
    public int getItemCount() {
        return alatList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CalibrationViewHolder holder, int i) {
        // Both branches set visibility because holders are recycled: without the GONE branch, a
        // row with no signature could still show the previous row's name.
        if (alatList.get(i).getPicsertifikasi() != null && !alatList.get(i).getPicsertifikasi().equals("")){
            holder.signatureLabel.setVisibility(View.VISIBLE);
            holder.signatureText.setVisibility(View.VISIBLE);
            holder.signatureText.setText(alatList.get(i).getPicsertifikasi());
            holder.t6Text.setVisibility(View.VISIBLE);
        } else {
            holder.signatureLabel.setVisibility(View.GONE);
            holder.signatureText.setVisibility(View.GONE);
            holder.t6Text.setVisibility(View.GONE);
        }
        holder.districtText.setText(alatList.get(i).getDistrict());
        holder.jenisToolsText.setText(alatList.get(i).getNama_alat());
        holder.brandText.setText(alatList.get(i).getMerk());
        holder.snText.setText(alatList.get(i).getSn());
        holder.posisiText.setText(alatList.get(i).getKeterangan());
        // The overdue value is concatenated with a fixed suffix, so a value of 12 shows as "12
        // Hari Lagi".
        holder.overdueText.setText(alatList.get(i).getOverdue() + " Hari Lagi");
        holder.tglKalibrasiText.setText(ViewUtils.newBuilder("Tanggal Kalibrasi: ").append(alatList.get(i).getTanggal_kalibrasi()).toString());
        holder.nextKalibrasiText.setText(ViewUtils.newBuilder("Kalibrasi Selanjutnya: ").append(alatList.get(i).getKalibrasi_selanjutnya()).toString());

        // The certified badge is hidden explicitly for the same recycling reason as the signature
        // block.
        if (alatList.get(i).getStatussertifikasi()){
            holder.statusWelnezaText.setVisibility(View.VISIBLE);
        } else {
            holder.statusWelnezaText.setVisibility(View.GONE);
        }

        // Today is formatted and then parsed back with the same pattern, which drops the time of
        // day. A next date equal to today is therefore not before today and stays green, while a
        // date one day earlier turns the row red.
        Date now = new Date();
        // English month names, as the dates come, whatever the device language.
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        String todayStr = dateFormat.format(now);

        // On a parse error, kalibrasiDate is cleared and the row is not marked overdue.
        try {
            // kalibrasiDate is parsed first, so when that parse fails, today keeps its value from
            // an earlier bind; a null kalibrasiDate then skips the date comparison, so the stale
            // value is never read.
            kalibrasiDate = dateFormat.parse(alatList.get(i).getKalibrasi_selanjutnya());
            today = dateFormat.parse(todayStr);
        } catch (ParseException e) {
            kalibrasiDate = null;
            e.printStackTrace();
        }

        // There are three outcomes: past-due rows show the red indicator and statusLayout2; rows
        // whose iskalibrasiluar prints as "1" show green with statusLayout3; all other rows show
        // green with statusLayout.
        if (kalibrasiDate != null && kalibrasiDate.before(today)) {
            //MERAH
            holder.approvedText.setText("");
            holder.indicatorHijau.setVisibility(View.GONE);
            holder.indicatorMerah.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
            holder.statusLayout2.setVisibility(View.VISIBLE);
        } else if (alatList.get(i).getIskalibrasiluar() != null && alatList.get(i).getIskalibrasiluar().toString().equals("1")) {
            //HIJAU
            holder.indicatorHijau.setVisibility(View.VISIBLE);
            holder.indicatorMerah.setVisibility(View.GONE);
            holder.statusLayout3.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
            holder.statusLayout2.setVisibility(View.GONE);
        } else {
            //HIJAU
            holder.indicatorHijau.setVisibility(View.VISIBLE);
            holder.indicatorMerah.setVisibility(View.GONE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusLayout3.setVisibility(View.GONE);
            holder.statusLayout2.setVisibility(View.GONE);
        }

        // Bound to this holder's own item view
        holder.itemView.setOnClickListener(new ManualWaktuClickListener(this, listener, alatList.get(i)));

        // Only the position is stored here; CalibrationDetailClickListener looks the item up in
        // alatList when the row is tapped.
        holder.masterLayout.setOnClickListener(new CalibrationDetailClickListener(this, i));
    }

    @NonNull
    @Override
    public CalibrationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Overwritten on every inflate.
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_tcal_list_alat, viewGroup, false);
        return new CalibrationViewHolder(view);
    }

    /**
     * Looks up each row's views once, when the holder is created, so binds only set text and
     * visibility.
     */
    public class CalibrationViewHolder extends RecyclerView.ViewHolder {

        public TextView
                t6Text,
        districtText,
        approvedText,
        jenisToolsText,
        brandText,
        overdueText,
        statusWelnezaText,
        snText,
        posisiText,
        tglKalibrasiText,
        nextKalibrasiText,
        signatureText,
        signatureLabel;

        public RelativeLayout masterLayout,
        statusLayout,
        statusLayout2,
        statusLayout3;
        public View indicatorHijau, indicatorMerah;

        public CalibrationViewHolder(View view) {
            super(view);
            View itemView = view;
            Context context = itemView.getContext();

            t6Text = view.findViewById(R.id.t6);
            signatureLabel = view.findViewById(R.id.stxt_signature);
            signatureText = view.findViewById(R.id.txt_signature);
            jenisToolsText = view.findViewById(R.id.txt_jenistools);
            statusWelnezaText = view.findViewById(R.id.txt_statussertifikatsi);
            brandText = view.findViewById(R.id.txt_brand);
            overdueText = view.findViewById(R.id.txt_overdue);
            snText = view.findViewById(R.id.txt_sn);
            masterLayout = view.findViewById(R.id.rv_master);
            posisiText = view.findViewById(R.id.txt_posisi);
            indicatorHijau = view.findViewById(R.id.v_indicatorhijau);
            indicatorMerah = view.findViewById(R.id.v_indicatormerah);
            statusLayout = view.findViewById(R.id.lnr_status);
            statusLayout2 = view.findViewById(R.id.lnr_status2);
            statusLayout3 = view.findViewById(R.id.lnr_status3);
            approvedText = view.findViewById(R.id.txt_approved);
            TextView tglText = view.findViewById(R.id.tv_tgl);
            TextView blnText = view.findViewById(R.id.tv_bln);
            TextView thnText = view.findViewById(R.id.tv_thn);
            tglKalibrasiText = view.findViewById(R.id.txt_tgl_kalibrasi);
            nextKalibrasiText = view.findViewById(R.id.txt_next_kalibrasi);
            districtText = view.findViewById(R.id.txt_district);
        }

    }

    /**
     * Declares no methods; a non-null listener must also implement
     * TcalListAlatWaktuManual.AlatListHandler.AlatClickHandler, or ManualWaktuClickListener throws
     * ClassCastException on tap.
     */
    public interface CalibrationItemListener {
    }

}
