/*
 * Lists fatigue check entries in a RecyclerView and lets a search narrow them. The adapter keeps
 * two lists: allItems is the full data set and items is what is shown. CheckFilter builds a new
 * items list and publishes it back here. Each bound row is styled from its fatigue criteria text
 * and gets three click listeners that receive this adapter and the row position. saveRecord stores
 * a new verification row for an equipment number and NRP.
 */
package app.facheck.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.facheck.model.ClsFacheckNeedCheck;
import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_verftw_v2;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

public class CheckAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ClsFacheckNeedCheck> items;
    /**
     * allItems is the unfiltered source every search starts from; items is the list read for
     * counts and binding.
     */
    public List<ClsFacheckNeedCheck> allItems;

    public CheckAdapter(Context context, List<ClsFacheckNeedCheck> items) {
        this.context = context;
        this.items = items;
        // Both fields start as the same list reference, so until a filter result is published the
        // shown and full lists are one list.
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new CheckFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count drops as a search narrows it.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckViewHolder viewHolder = (CheckViewHolder) holder;


        // Html.fromHtml renders the bold label; the appended value is not escaped, so any markup
        // inside a field value is rendered as well.
        viewHolder.equipNoText.setText(Html.fromHtml(ViewUtils.newBuilder("<b>Equip No : </b>")
                .append(items.get(position).getEQUIP_NO()).toString()));

        viewHolder.nrpText.setText(Html.fromHtml(items.get(position).getNRP()));

        viewHolder.fleetNoText.setText(Html.fromHtml(ViewUtils.newBuilder("<b>Fleet No : </b>")
                .append(items.get(position).getFLEET_NO()).toString()));

        viewHolder.namaText.setText(Html.fromHtml(items.get(position).getNAMA()));

        viewHolder.tanggalShiftText.setText(Html.fromHtml(ViewUtils.newBuilder("<b>Tanggal Absent : </b>")
                .append(items.get(position).getTANGGAL())
                .append(" <b> Shift : </b>")
                .append(items.get(position).getSHIFT()).toString()));

        viewHolder.fatigueText.setText(Html.fromHtml(ViewUtils.newBuilder("Prediksi Fatigue : ")
                .append(items.get(position).getJAM_FATIGUE()).toString()));

        viewHolder.kriteriaText.setText(Html.fromHtml(items.get(position).getKRITERIA_FATIGUE_DESC()));

        // FATIGUE is tested first, so a description holding both FATIGUE and PENGAWASAN gets the
        // FATIGUE style. Every branch sets both background and text color because recycled views
        // would otherwise keep a previous row's style. The description must be non-null, since
        // contains is called on it.
        if (items.get(position).getKRITERIA_FATIGUE_DESC().contains("FATIGUE")) {
            viewHolder.kriteriaText.setBackgroundResource(R.drawable.facheck_background7);
            viewHolder.kriteriaText.setTextColor(Color.parseColor("#ffffff"));
        } else if (items.get(position).getKRITERIA_FATIGUE_DESC().contains("PENGAWASAN")) {
            viewHolder.kriteriaText.setBackgroundColor(Color.parseColor("#ffff00"));
            viewHolder.kriteriaText.setTextColor(Color.parseColor("#000000"));
        } else {
            viewHolder.kriteriaText.setBackgroundResource(R.drawable.facheck_background5);
            viewHolder.kriteriaText.setTextColor(Color.parseColor("#44b8ab"));
        }

        // Listeners are made anew on each bind and capture the position at bind time, which
        // indexes the current items list.
        viewHolder.bodyLayout.setOnClickListener(new BodyClickListener(this, position));

        viewHolder.breakdownButton.setOnClickListener(new ApprovalWoClickListener(this, position));

        viewHolder.standbyButton.setOnClickListener(new MbaListAdapter(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_facheck_list_eq, parent, false);
        return new CheckViewHolder(view);
    }

    public class CheckViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout bodyLayout;
        public TextView equipNoText;
        public TextView nrpText;
        public TextView fleetNoText;
        public TextView namaText;
        public TextView tanggalShiftText;
        public TextView fatigueText;
        public TextView kriteriaText;

        public Button breakdownButton;
        public Button standbyButton;

        public CheckViewHolder(View view) {
            super(view);
            Context context = itemView.getContext();

            equipNoText = view.findViewById(R.id.txt_equip);
            nrpText = view.findViewById(R.id.txt_nrp);
            namaText = view.findViewById(R.id.txt_nama);
            fleetNoText = view.findViewById(R.id.txt_fleetno);
            tanggalShiftText = view.findViewById(R.id.txt_tglshift);
            fatigueText = view.findViewById(R.id.txt_fatigue);
            kriteriaText = view.findViewById(R.id.txt_kriteria);
            bodyLayout = view.findViewById(R.id.body_linear);
            breakdownButton = view.findViewById(R.id.btn_breakdown);
            standbyButton = view.findViewById(R.id.btn_standby);
        }
    }

    /**
     * Stores one verification row: a random UUID as pid, the given equipment number and NRP, the
     * current time as yyyy-MM-dd HH:mm:ss, sync_status 0, and the remaining answer fields filled
     * in; save() persists it.
     */
    public void saveRecord(String equipNo, String nrp) {
        // Created per call because SimpleDateFormat is not thread-safe and so is not shared.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDate = ViewUtils.formatCurrentDate(dateFormat);

        tbl_t_facheck_verftw_v2 record = new tbl_t_facheck_verftw_v2();
        record.setPid(UUID.randomUUID().toString());
        record.setNrp(nrp);
        record.setEquip_no(equipNo);
        // These fields get the text NULL, not a Java null.
        record.setId_kimper("NULL");
        record.setAlamat("NULL");
        record.setDatetime_input(currentDate);
        record.setSync_status(0);
        record.setAda_masalah("NULL");
        record.setSudah_p2h("NULL");
        record.setKondisi_fatigue_alarm("NULL");
        record.setSiap_bekerja("NULL");
        record.setMinum_obat("NULL");
        record.setJam_bangun("NULL");
        record.setTidur_24_jam("NULL");
        record.save();
    }
}
