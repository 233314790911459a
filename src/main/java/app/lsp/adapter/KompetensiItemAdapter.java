package app.lsp.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.model.ClsGet_fria_09_pertanyaan;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_09;
import com.orm.SugarRecord;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The interview questions of FR.IA.09 (UjianWawancara), as PenilaianAdapter shows FR.IA.07's: each question with the
 * key points of its answer, the candidate's response and the recommendation. The drafts are kept in tbl_fr_ia_09
 * under the question id followed by the request id (KompetensiTanggapanWatcher, RekomendasiItemSelectedListener); the
 * row's status text carries the sent recommendation. Under profile 2 the row shows the sent response and its status.
 */
public class KompetensiItemAdapter extends RecyclerView.Adapter {
    public final List<ClsGet_fria_09_pertanyaan> items;
    public final List<String> spinnerItems = new ArrayList<>();
    public final Context context;
    public final int profileType;
    public final String pidUsulan;

    public KompetensiItemAdapter(Context context, List<ClsGet_fria_09_pertanyaan> items, int profileType, String pidUsulan) {
        this.items = items;
        this.context = context;
        this.profileType = profileType;
        this.pidUsulan = pidUsulan;

        // the recommendation's two choices, as PenilaianAdapter's (hidden in the code)
        spinnerItems.add("");
        spinnerItems.add("");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = ViewUtils.inflateLayout(parent,
                com.calnovik.onepama.ocel_lsp.R.layout.rv_lsp_list_fria_09_pertanyaan, parent, false);
        return new KompetensiItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KompetensiItemViewHolder vh = (KompetensiItemViewHolder) holder;
        vh.indexText.setText(MessageFormat.format("{0}. ", position + 1));
        vh.pertanyaanText.setText(items.get(position).getPertanyaan());
        vh.kompetensiText.setText(items.get(position).getStatus());

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, com.calnovik.onepama.ocel_lsp.R.layout.item_spinner_ocel, spinnerItems);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        vh.rekomendasiSpinner.setAdapter(spinnerAdapter);

        tbl_fr_ia_09 draft = new tbl_fr_ia_09();
        List<tbl_fr_ia_09> drafts = SugarRecord.find(tbl_fr_ia_09.class, "pid = ?",
                Integer.toString(items.get(position).getId()).concat(pidUsulan));
        vh.rekomendasiSpinner.setOnItemSelectedListener(new RekomendasiItemSelectedListener(this, vh, drafts, draft));

        if (profileType == 2) {
            vh.statusLayout.setVisibility(View.VISIBLE);
            vh.rekomendasiLayout.setVisibility(View.GONE);
            vh.pokokJawabanLayout.setVisibility(View.GONE);
            vh.tanggapanEdit.setText(items.get(position).getTanggapan());
            vh.tanggapanEdit.setEnabled(false);
        } else {
            vh.statusLayout.setVisibility(View.GONE);
            vh.rekomendasiLayout.setVisibility(View.VISIBLE);
            vh.pokokJawabanLayout.setVisibility(View.VISIBLE);
            vh.jawabanText.setText(HtmlCompat.fromHtml(items.get(position).getJawaban(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            if (vh.tanggapanEdit.getTag() instanceof TextWatcher) {
                vh.tanggapanEdit.removeTextChangedListener((TextWatcher) vh.tanggapanEdit.getTag());
            }
            vh.tanggapanEdit.setText("");
            KompetensiTanggapanWatcher tanggapanWatcher = new KompetensiTanggapanWatcher(this, drafts, vh, draft);
            vh.tanggapanEdit.addTextChangedListener(tanggapanWatcher);
            vh.tanggapanEdit.setTag(tanggapanWatcher);
            if (drafts.size() != 0) {
                vh.tanggapanEdit.setText(drafts.get(0).getTanggapan());
                vh.rekomendasiSpinner.setSelection(drafts.get(0).isKompeten() ? 1 : 0, false);
            }
        }
        vh.indicator.setBackgroundResource(vh.rekomendasiSpinner.getSelectedItemPosition() == 0
                ? com.calnovik.onepama.ocel_lsp.R.drawable.spn_red
                : com.calnovik.onepama.ocel_lsp.R.drawable.spn_green);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class KompetensiItemViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText, pertanyaanText, kompetensiText;
        public EditText jawabanText, tanggapanEdit;
        public Spinner rekomendasiSpinner;
        public LinearLayout rekomendasiLayout, statusLayout, pokokJawabanLayout;
        public RelativeLayout indicator;

        public KompetensiItemViewHolder(View v) {
            super(v);
            indexText = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_index);
            pertanyaanText = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_pertanyaan);
            kompetensiText = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_status);
            jawabanText = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.edt_pokok_jawaban);
            tanggapanEdit = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.edt_tanggapan);
            rekomendasiSpinner = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.spn_rekomendasi);
            rekomendasiLayout = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_rekomendasi);
            statusLayout = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_status);
            pokokJawabanLayout = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_pokok_jawaban);
            indicator = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.rl_spn);
        }
    }
}
