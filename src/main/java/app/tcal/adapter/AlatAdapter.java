package app.tcal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * TcalListAlatOld's tools (written from its callers, as its twin AlatCalibrationAdapter shows
 * them): a row's signer, district, name, brand, sn, position, overdue days, calibration dates,
 * certificate badge and a red (overdue) or green indicator; a tap on the row opens the calibration
 * input of the tool (InputKalibrasiClickListener). alatList is the list shown, filteredList the
 * result of the last search (AlatFilter: brand, name or sn, ignoring case).
 */
public class AlatAdapter extends RecyclerView.Adapter<AlatAdapter.AlatViewHolder> {
    public Context context;
    public List<ClsTcalListAlat> alatList;
    public List<ClsTcalListAlat> alatListFull;
    public List<ClsTcalListAlat> filteredList;
    public AlatItemListener listener;

    public AlatAdapter(Context context, List<ClsTcalListAlat> alatList, AlatItemListener listener) {
        this(context, alatList);
        this.listener = listener;
    }

    public AlatAdapter(Context context, List<ClsTcalListAlat> alatList) {
        this.context = context;
        this.alatList = alatList;
        this.alatListFull = alatList;
        this.filteredList = alatList;
    }

    @Override
    public int getItemCount() {
        return alatList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AlatViewHolder holder, int i) {
        ClsTcalListAlat alat = alatList.get(i);
        boolean signed = !TextUtils.isEmpty(alat.getPicsertifikasi());
        holder.signatureLabel.setVisibility(signed ? View.VISIBLE : View.GONE);
        holder.signatureText.setVisibility(signed ? View.VISIBLE : View.GONE);
        holder.t6Text.setVisibility(signed ? View.VISIBLE : View.GONE);
        holder.signatureText.setText(alat.getPicsertifikasi());
        holder.districtText.setText(alat.getDistrict());
        holder.jenisToolsText.setText(alat.getNama_alat());
        holder.brandText.setText(alat.getMerk());
        holder.snText.setText(alat.getSn());
        holder.posisiText.setText(alat.getKeterangan());
        holder.overdueText.setText(alat.getOverdue() + " Hari Lagi");
        holder.tglKalibrasiText.setText("Tanggal Kalibrasi: " + alat.getTanggal_kalibrasi());
        holder.nextKalibrasiText.setText("Kalibrasi Selanjutnya: " + alat.getKalibrasi_selanjutnya());
        holder.certificateText.setVisibility(Boolean.TRUE.equals(alat.getStatussertifikasi()) ? View.VISIBLE : View.GONE);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        boolean overdue = false;
        try {
            overdue = dateFormat.parse(alat.getKalibrasi_selanjutnya()).before(dateFormat.parse(dateFormat.format(new Date())));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        boolean external = "1".equals(alat.getIskalibrasiluar());
        holder.indicatorHijau.setVisibility(overdue ? View.GONE : View.VISIBLE);
        holder.indicatorMerah.setVisibility(overdue ? View.VISIBLE : View.GONE);
        holder.statusLayout.setVisibility(!overdue && !external ? View.VISIBLE : View.GONE);
        holder.statusLayout2.setVisibility(overdue ? View.VISIBLE : View.GONE);
        holder.statusLayout3.setVisibility(!overdue && external ? View.VISIBLE : View.GONE);

        holder.masterLayout.setOnClickListener(new InputKalibrasiClickListener(this, i));
    }

    @NonNull
    @Override
    public AlatViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new AlatViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.rv_tcal_list_alat, viewGroup, false));
    }

    /** The search of TcalListAlatOld's box, over the whole list the adapter was given. */
    public class AlatFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String query = charSequence.toString().toLowerCase();
            List<ClsTcalListAlat> found = new ArrayList<>();
            for (ClsTcalListAlat row : alatListFull) {
                if ((row.getMerk() != null && row.getMerk().toLowerCase().contains(query))
                        || row.getNama_alat().toLowerCase().contains(query)
                        || row.getSn().toLowerCase().contains(query)) {
                    found.add(row);
                }
            }
            filteredList = query.isEmpty() ? alatListFull : found;
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence charSequence, FilterResults results) {
            alatList = (List<ClsTcalListAlat>) results.values;
            notifyDataSetChanged();
        }
    }

    /** The views of one tool row. */
    public class AlatViewHolder extends RecyclerView.ViewHolder {
        public TextView t6Text, districtText, jenisToolsText, brandText, overdueText, certificateText, snText,
                posisiText, tglKalibrasiText, nextKalibrasiText, signatureText, signatureLabel;
        public RelativeLayout masterLayout, statusLayout, statusLayout2, statusLayout3;
        public View indicatorHijau, indicatorMerah;

        public AlatViewHolder(View view) {
            super(view);
            t6Text = view.findViewById(R.id.t6);
            signatureLabel = view.findViewById(R.id.stxt_signature);
            signatureText = view.findViewById(R.id.txt_signature);
            jenisToolsText = view.findViewById(R.id.txt_jenistools);
            certificateText = view.findViewById(R.id.txt_statussertifikatsi);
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
            tglKalibrasiText = view.findViewById(R.id.txt_tgl_kalibrasi);
            nextKalibrasiText = view.findViewById(R.id.txt_next_kalibrasi);
            districtText = view.findViewById(R.id.txt_district);
        }
    }

    /** TcalListAlatOld hands in an empty one: its rows open the input through their own listener. */
    public interface AlatItemListener {
    }
}
