/*
 * RecyclerView adapter for a list of questions that works in two modes. Mode 2 is read-only and
 * shows the item's status and tanggapan. Any other mode shows the answer key, rendered from HTML,
 * together with a rekomendasi spinner. On each bind, stored tbl_fr_ia_03 rows are looked up by pid
 * and passed to a KompetensiSpinnerListener and a TanggapanTextWatcher. Both also share one new
 * tbl_fr_ia_03 instance. A stored row, if present, restores the tanggapan text and the spinner
 * choice. The spinner's background is then set red or green from the selected position.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import androidx.core.text.HtmlCompat;
import app.text.ViewUtils;
import com.calnovik.ocel_lsp.model.ClsGet_fria_09_pertanyaan;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_03;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PertanyaanAdapter extends RecyclerView.Adapter {
    public final List<ClsGet_fria_09_pertanyaan> items;
    /**
     * Two entries, added in the constructor. Index 1 stands for a kompeten record and index 0 for
     * a non-kompeten one, matching the restore step in onBindViewHolder.
     */
    public final List<String> spinnerItems = new ArrayList<>();
    public final Context context;
    /**
     * A value of 2 selects the read-only status layout; every other value selects the editable
     * layout.
     */
    public final int mode;
    /**
     * Appended to the question id to form the pid key of a stored tbl_fr_ia_03 row.
     */
    public final String suffix;
    public ArrayAdapter<String> spinnerAdapter;

    public PertanyaanAdapter(Context context, List<ClsGet_fria_09_pertanyaan> items, int mode, String suffix) {
        this.items = items;
        this.context = context;
        this.mode = mode;
        this.suffix = suffix;

        spinnerItems.add("");
        spinnerItems.add("");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = ViewUtils.inflateLayout(parent,
                com.calnovik.onepama.ocel_lsp.R.layout.rv_lsp_list_fria_09_pertanyaan, parent, false);
        return new PertanyaanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PertanyaanViewHolder vh = (PertanyaanViewHolder) holder;
        // Position 0 shows "1. ". MessageFormat applies locale number formatting, so in an English
        // locale position 1233 shows "1,234. ".
        vh.indexText.setText(MessageFormat.format("{0}. ", position + 1));
        vh.pertanyaanText.setText(items.get(position).getPertanyaan());

        spinnerAdapter = new ArrayAdapter<>(context, com.calnovik.onepama.ocel_lsp.R.layout.item_spinner_ocel, spinnerItems);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        vh.rekomendasiSpinner.setAdapter(spinnerAdapter);

        // This single instance goes to both the spinner listener and the text watcher, so they
        // share it. The lookup below builds its key from the id and suffix: id 12 with suffix "b"
        // gives pid "12b".
        tbl_fr_ia_03 pertanyaan = new tbl_fr_ia_03();
        // Stored answers are keyed by the question id followed by the suffix
        List<tbl_fr_ia_03> pertanyaans = SugarRecord.find(
                tbl_fr_ia_03.class,
                "pid = ?",
                new String[]{Integer.toString(items.get(position).getId())
                        .concat(ViewUtils.newBuilder("").append(suffix).toString())});

        KompetensiSpinnerListener listener = new KompetensiSpinnerListener(this, vh, pertanyaans, pertanyaan);

        // Setting a new listener replaces the one a recycled holder got for its previous row.
        vh.rekomendasiSpinner.setOnItemSelectedListener(listener);

        // Detaches the watcher from this holder's previous row before any setText call below.
        // Without this, clearing or filling the text would fire a watcher tied to another
        // question's records.
        if (vh.tanggapanWatcher != null) {
            vh.tanggapanEdit.removeTextChangedListener(vh.tanggapanWatcher);
        }
        if (mode == 2) {
            vh.statusLayout.setVisibility(View.VISIBLE);
            vh.rekomendasiLayout.setVisibility(View.GONE);
            vh.pokokJawabanLayout.setVisibility(View.GONE);
            vh.statusText.setText(items.get(position).getStatus());
            vh.tanggapanEdit.setText(items.get(position).getTanggapan());
            // In mode 2 the field holds the item's tanggapan only for display, so editing is
            // disabled.
            vh.tanggapanEdit.setEnabled(false);
        } else {
            vh.statusLayout.setVisibility(View.GONE);
            vh.rekomendasiLayout.setVisibility(View.VISIBLE);
            vh.pokokJawabanLayout.setVisibility(View.VISIBLE);
            vh.jawabanEdit.setText(HtmlCompat.fromHtml(items.get(position).getJawaban(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            // Clears text a recycled holder may still show. This runs while no watcher is
            // attached.
            vh.tanggapanEdit.setText("");
        }

        // Attached before the restore step below, so restoring a stored tanggapan is delivered to
        // this new watcher as a text change.
        vh.tanggapanWatcher = new TanggapanTextWatcher(this, pertanyaans, vh, pertanyaan);
        vh.tanggapanEdit.addTextChangedListener(vh.tanggapanWatcher);

        // Only the first matching record is used. With no match, the text stays as set above and
        // the spinner keeps its current selection.
        if (pertanyaans.size() != 0) {
            vh.tanggapanEdit.setText(pertanyaans.get(0).getTanggapan());
            // Passing false sets the selection without animation.
            vh.rekomendasiSpinner.setSelection(pertanyaans.get(0).isKompeten() ? 1 : 0, false);
        }

        // Evaluated once per bind, from the selection at this point: position 0 gives spn_red and
        // any other position gives spn_green.
        vh.spinnerLayout.setBackgroundResource(vh.rekomendasiSpinner.getSelectedItemPosition() == 0 ?
                com.calnovik.onepama.ocel_lsp.R.drawable.spn_red :
                com.calnovik.onepama.ocel_lsp.R.drawable.spn_green);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, so the holder keeps no reference to the adapter. It stores its current watcher so
     * the next bind can remove it.
     */
    public static class PertanyaanViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText,
                pertanyaanText,
                statusText;
        public EditText jawabanEdit,
                tanggapanEdit;
        public Spinner rekomendasiSpinner;
        public LinearLayout rekomendasiLayout,
                statusLayout,
                pokokJawabanLayout;
        public RelativeLayout spinnerLayout;
        public TanggapanTextWatcher tanggapanWatcher;

        public PertanyaanViewHolder(View v) {
            super(v);
            indexText = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_index);
            pertanyaanText = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_pertanyaan);
            statusText = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_status);
            jawabanEdit = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.edt_pokok_jawaban);
            tanggapanEdit = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.edt_tanggapan);
            rekomendasiSpinner = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.spn_rekomendasi);
            rekomendasiLayout = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_rekomendasi);
            statusLayout = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_status);
            pokokJawabanLayout = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_pokok_jawaban);
            spinnerLayout = v.findViewById(com.calnovik.onepama.ocel_lsp.R.id.rl_spn);
        }
    }
}
