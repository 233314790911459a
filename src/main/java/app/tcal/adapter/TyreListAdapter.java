package app.tcal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListTyre;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.text.ViewUtils;

/**
 * The tyre calibration tools of TcalListTyreWaktuManual, in the tool calibration row (rv_tcal_list_alat) as
 * AlatCalibrationAdapter shows the tools: red once the next calibration is past, else green; a row opens the
 * tool's calibration-time change (TyreCalibrationClickListener). tyreList and filteredList are the rows shown
 * (the search narrows both), allItems the list handed in.
 */
public class TyreListAdapter extends RecyclerView.Adapter<TyreListAdapter.TyreViewHolder> implements Filterable {
    public Context context;
    public List<ClsTcalListTyre> tyreList;
    public List<ClsTcalListTyre> filteredList;
    public List<ClsTcalListTyre> allItems;
    public TyreItemListener listener;
    public View view;

    public interface TyreItemListener {
    }

    public interface OnItemClickListener extends TyreItemListener {
    }

    public TyreListAdapter(Context context, List<ClsTcalListTyre> tyreList) {
        this.context = context;
        this.tyreList = tyreList;
        this.filteredList = tyreList;
        this.allItems = tyreList;
    }

    public TyreListAdapter(Context context, List<ClsTcalListTyre> tyreList, OnItemClickListener listener) {
        this(context, tyreList);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tyreList.size();
    }

    @NonNull
    @Override
    public TyreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = ViewUtils.inflateLayout(parent, R.layout.rv_tcal_list_alat, parent, false);
        return new TyreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TyreViewHolder holder, int position) {
        ClsTcalListTyre tyre = tyreList.get(position);
        holder.districtText.setText(tyre.getSite());
        holder.jenisToolsText.setText(tyre.getJenistools());
        holder.brandText.setText(tyre.getBrand());
        holder.snText.setText(tyre.getSn());
        holder.posisiText.setText(tyre.getKeterangan());
        holder.overdueText.setText(tyre.getOverdue() + " Hari Lagi");
        holder.tglKalibrasiText.setText("Tanggal Kalibrasi: " + tyre.getLastcalibration());
        holder.nextKalibrasiText.setText("Kalibrasi Selanjutnya: " + tyre.getNextcalibration());

        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        boolean overdue = false;
        try {
            overdue = format.parse(tyre.getNextcalibration()).before(format.parse(format.format(new Date())));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            overdue = true;
        }
        holder.indicatorHijau.setVisibility(overdue ? View.GONE : View.VISIBLE);
        holder.indicatorMerah.setVisibility(overdue ? View.VISIBLE : View.GONE);
        holder.statusLayout.setVisibility(overdue ? View.GONE : View.VISIBLE);
        holder.statusLayout2.setVisibility(overdue ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new TyreManualClickListener(this, listener, tyre));
        holder.masterLayout.setOnClickListener(new TyreCalibrationClickListener(this, position));
    }

    /** Brand (when there is one), tool type and serial number, ignoring case; an empty text shows them all. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence query) {
                String text = query.toString().toLowerCase();
                List<ClsTcalListTyre> found = new ArrayList<>();
                for (ClsTcalListTyre tyre : allItems) {
                    if (text.isEmpty() || tyre.getJenistools().toLowerCase().contains(text) || tyre.getSn().toLowerCase().contains(text)
                            || (!TextUtils.isEmpty(tyre.getBrand()) && tyre.getBrand().toLowerCase().contains(text))) {
                        found.add(tyre);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, FilterResults results) {
                filteredList = (List<ClsTcalListTyre>) results.values;
                tyreList = filteredList;
                notifyDataSetChanged();
            }
        };
    }

    public class TyreViewHolder extends RecyclerView.ViewHolder {
        public TextView districtText, jenisToolsText, brandText, snText, posisiText, overdueText, tglKalibrasiText, nextKalibrasiText;
        public RelativeLayout masterLayout, statusLayout, statusLayout2;
        public View indicatorHijau, indicatorMerah;

        public TyreViewHolder(View itemView) {
            super(itemView);
            districtText = itemView.findViewById(R.id.txt_district);
            jenisToolsText = itemView.findViewById(R.id.txt_jenistools);
            brandText = itemView.findViewById(R.id.txt_brand);
            snText = itemView.findViewById(R.id.txt_sn);
            posisiText = itemView.findViewById(R.id.txt_posisi);
            overdueText = itemView.findViewById(R.id.txt_overdue);
            tglKalibrasiText = itemView.findViewById(R.id.txt_tgl_kalibrasi);
            nextKalibrasiText = itemView.findViewById(R.id.txt_next_kalibrasi);
            masterLayout = itemView.findViewById(R.id.rv_master);
            statusLayout = itemView.findViewById(R.id.lnr_status);
            statusLayout2 = itemView.findViewById(R.id.lnr_status2);
            indicatorHijau = itemView.findViewById(R.id.v_indicatorhijau);
            indicatorMerah = itemView.findViewById(R.id.v_indicatormerah);
        }
    }
}
