/*
 * Lists tools with their change history and marks each as within or past its next calibration
 * date; TcalHistoryFilter provides the text filter. allItems is the full data and items the rows
 * shown. For each row, onBindViewHolder parses the next-calibration text and compares it with the
 * start of today. It writes the results into the adapter-level fields calibrationDate, todayDate
 * and dateFormat, which every bind overwrites.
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

public class TcalHistoryAdapter extends RecyclerView.Adapter implements Filterable{

    public Context context;
    public List<ClsTcalListAlat> items;
    public List<ClsTcalListAlat> allItems;
    public View rowView;
    public TcalHistoryListener listener;
    /**
     * Both dates are overwritten on every bind. Their starting value, the construction time, only
     * matters when a parse fails.
     */
    public Date calibrationDate = new Date();
    public Date todayDate = new Date();
    /**
     * Recreated on every bind in onBindViewHolder.
     */
    public SimpleDateFormat dateFormat;

    public TcalHistoryAdapter(Context context, List<ClsTcalListAlat> dataModel, TcalHistoryListener listener){

        this.context = context;
        this.items = dataModel;
        this.allItems = dataModel;
        this.listener = listener;
    }

    public TcalHistoryAdapter(Context context, List<ClsTcalListAlat> dataModel) {

        this.context = context;
        this.items = dataModel;
        this.allItems = dataModel;
    }


    @Override
    public Filter getFilter() {
        return new TcalHistoryFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_tcal_list_alat_history, parent, false);
        return new TcalHistoryViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TcalHistoryViewHolder instances.
        TcalHistoryAdapter.TcalHistoryViewHolder itemHolder = (TcalHistoryAdapter.TcalHistoryViewHolder) holder;

        itemHolder.districtText.setText(items.get(position).getDistrict());
        itemHolder.jenisToolsText.setText(items.get(position).getNama_alat());
        itemHolder.brandText.setText(items.get(position).getMerk());
        itemHolder.snText.setText(items.get(position).getSn());
        itemHolder.posisiText.setText(items.get(position).getKeterangan());
        // Shows when the history was changed and who changed it.
        itemHolder.dirubahPadaText.setText(items.get(position).getJamrubahhistory());
        itemHolder.olehText.setText(items.get(position).getHistorydirubaholeh());

        Date date = new Date();
        // Format like 05-Jan-2024; MMM uses English month names regardless of the device locale.
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        // Formatting today and parsing it back drops the time of day. todayDate then sits at
        // midnight, so a calibration due today is not before it.
        String today = dateFormat.format(date);

        try {
            calibrationDate = dateFormat.parse(items.get(position).getKalibrasi_selanjutnya());
            todayDate = dateFormat.parse(today);
        } catch (ParseException e) {
            calibrationDate = date;
            e.printStackTrace();
        }
        // A row is overdue only when its next calibration is strictly before today. Due yesterday
        // shows the red indicator and status; due today or later shows green.
        if(calibrationDate.before(todayDate)){
            itemHolder.approvedText.setText("");
            itemHolder.greenIndicator.setVisibility(View.GONE);
            itemHolder.redIndicator.setVisibility(View.VISIBLE);
            itemHolder.greenStatusLayout.setVisibility(View.GONE);
            itemHolder.redStatusLayout.setVisibility(View.VISIBLE);
        }else{
            itemHolder.greenIndicator.setVisibility(View.VISIBLE);
            itemHolder.redIndicator.setVisibility(View.GONE);
            itemHolder.greenStatusLayout.setVisibility(View.VISIBLE);
            itemHolder.redStatusLayout.setVisibility(View.GONE);
        }

        ClsTcalListAlat dataModel = items.get(position);
        // A new listener is made per bind so it carries the model now at this position.
        TcalHistoryClickListener tcalHitoryList = new TcalHistoryClickListener(this, listener, dataModel);
        itemHolder.itemView.setOnClickListener(tcalHitoryList);
        // The master layout listener gets the bound position rather than the model.
        itemHolder.masterLayout.setOnClickListener(new HistoryAlatClickListener(this, position));

    }

    /**
     * Holds a row's views, found once per holder. The green and red indicator and status layouts
     * are toggled as pairs in onBindViewHolder.
     */
    public class TcalHistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView districtText;
        private TextView jenisToolsText;
        private TextView brandText;
        private TextView snText;
        private TextView posisiText;
        private TextView dirubahPadaText;
        private TextView olehText;

        private View greenIndicator;
        private View redIndicator;
        private RelativeLayout greenStatusLayout;
        private RelativeLayout redStatusLayout;
        private RelativeLayout masterLayout;

        private TextView approvedText;

        /**
         * If an id is missing from rv_tcal_list_alat_history, findViewById leaves the field null,
         * and the matching call in onBindViewHolder then throws.
         */
        public TcalHistoryViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            districtText = itemView.findViewById(R.id.txt_district);
            jenisToolsText = itemView.findViewById(R.id.txt_jenistools);
            brandText = itemView.findViewById(R.id.txt_brand);
            snText = itemView.findViewById(R.id.txt_sn);
            posisiText = itemView.findViewById(R.id.txt_posisi);

            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);

            greenStatusLayout = itemView.findViewById(R.id.lnr_status);
            redStatusLayout = itemView.findViewById(R.id.lnr_status2);
            approvedText = itemView.findViewById(R.id.txt_approved);

            TextView tv_tgl, tv_bln, tv_thn;
            tv_tgl = itemView.findViewById(R.id.tv_tgl);
            tv_bln = itemView.findViewById(R.id.tv_bln);
            tv_thn = itemView.findViewById(R.id.tv_thn);

            dirubahPadaText = itemView.findViewById(R.id.txt_dirubahpada);
            olehText = itemView.findViewById(R.id.txt_oleh);
            masterLayout = itemView.findViewById(R.id.rv_master);

        }
    }

    /**
     * Declares no methods. It only types the listener that TcalHistoryClickListener casts and
     * checks.
     */
    public interface TcalHistoryListener{

    }
}
