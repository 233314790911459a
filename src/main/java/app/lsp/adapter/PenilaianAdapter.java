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
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_07;
import com.orm.SugarRecord;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The oral questions of FR.IA.07 (UjianTanyaLisan): each question with the assessor's key points, the candidate's
 * response and the recommendation, as the sibling PertanyaanAdapter shows FR.IA.03's. The drafts are kept in
 * tbl_fr_ia_07 under the question id followed by the request id (PenilaianTanggapanWatcher, RekomendasiSpinnerListener);
 * under profile 2 the row shows the sent response and its status instead.
 */
public class PenilaianAdapter extends RecyclerView.Adapter {
    public final List<ClsGet_fria_09_pertanyaan> items;
    public final List<String> spinnerItems = new ArrayList<>();
    public final Context context;
    public final int profileType;
    public final String pidUsulan;

    public PenilaianAdapter(Context context, List<ClsGet_fria_09_pertanyaan> items, int profileType, String pidUsulan) {
        this.items = items;
        this.context = context;
        this.profileType = profileType;
        this.pidUsulan = pidUsulan;

        // the recommendation's two choices, as PertanyaanAdapter's (hidden in the code)
        spinnerItems.add("");
        spinnerItems.add("");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = ViewUtils.inflateLayout(parent,
                com.calnovik.onepama.ocel_lsp.R.layout.rv_lsp_list_fria_09_pertanyaan, parent, false);
        return new PenilaianViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PenilaianViewHolder vh = (PenilaianViewHolder) holder;
        vh.indexText.setText(MessageFormat.format("{0}. ", position + 1));
        vh.pertanyaanText.setText(items.get(position).getPertanyaan());

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, com.calnovik.onepama.ocel_lsp.R.layout.item_spinner_ocel, spinnerItems);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        vh.spinner.setAdapter(spinnerAdapter);

        tbl_fr_ia_07 draft = new tbl_fr_ia_07();
        List<tbl_fr_ia_07> drafts = SugarRecord.find(tbl_fr_ia_07.class, "pid = ?",
                Integer.toString(items.get(position).getId()).concat(pidUsulan));
        vh.spinner.setOnItemSelectedListener(new RekomendasiSpinnerListener(this, vh, drafts, draft));

        if (profileType == 2) {
            vh.statusLayout.setVisibility(View.VISIBLE);
            vh.rekomendasiLayout.setVisibility(View.GONE);
            vh.pokokJawabanLayout.setVisibility(View.GONE);
            vh.statusText.setText(items.get(position).getStatus());
            vh.tanggapanInput.setText(items.get(position).getTanggapan());
            vh.tanggapanInput.setEnabled(false);
        } else {
            vh.statusLayout.setVisibility(View.GONE);
            vh.rekomendasiLayout.setVisibility(View.VISIBLE);
            vh.pokokJawabanLayout.setVisibility(View.VISIBLE);
            vh.jawabanText.setText(HtmlCompat.fromHtml(items.get(position).getJawaban(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            if (vh.tanggapanWatcher != null) {
                vh.tanggapanInput.removeTextChangedListener(vh.tanggapanWatcher);
            }
            if (drafts.size() != 0) {
                vh.tanggapanInput.setText(drafts.get(0).getTanggapan());
                vh.spinner.setSelection(drafts.get(0).isKompeten() ? 1 : 0, false);
            } else {
                vh.tanggapanInput.setText("");
            }
            vh.tanggapanWatcher = new PenilaianTanggapanWatcher(this, drafts, vh, draft);
            vh.tanggapanInput.addTextChangedListener(vh.tanggapanWatcher);
        }
        vh.indicator.setBackgroundResource(vh.spinner.getSelectedItemPosition() == 0
                ? com.calnovik.onepama.ocel_lsp.R.drawable.spn_red
                : com.calnovik.onepama.ocel_lsp.R.drawable.spn_green);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PenilaianViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText, pertanyaanText, statusText;
        public EditText jawabanText, tanggapanInput;
        public Spinner spinner;
        public LinearLayout rekomendasiLayout, statusLayout, pokokJawabanLayout;
        public RelativeLayout indicator;
        public TextWatcher tanggapanWatcher;

        public PenilaianViewHolder(View v) {
            super(v);
            indexText = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_index);
            pertanyaanText = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_pertanyaan);
            statusText = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_status);
            jawabanText = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.edt_pokok_jawaban);
            tanggapanInput = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.edt_tanggapan);
            spinner = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.spn_rekomendasi);
            rekomendasiLayout = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_rekomendasi);
            statusLayout = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_status);
            pokokJawabanLayout = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_pokok_jawaban);
            indicator = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.rl_spn);
        }
    }
}
