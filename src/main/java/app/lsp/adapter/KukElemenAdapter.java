/*
 * Binds competency elements, each with criteria and benchmark HTML, into RecyclerView rows. Mode 2
 * shows a read-only result line per row, and any other mode shows a two-entry spinner with the
 * benchmark views instead. Each bind queries the local tbl_fr_ia_01 rows whose pid matches the
 * item, hands that result and a new table object to an ObservasiSpinnerListener, and lets the
 * first stored row override the item's own competence flag. The spinner frame is coloured from
 * whichever selection ends up in place.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.text.HtmlCompat;
import app.text.ViewUtils;
import com.calnovik.ocel_lsp.model.ClsGet_fria01_content;
import com.calnovik.onepama.ocel_lsp.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_01;
import com.orm.SugarRecord;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class KukElemenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row source; its size is the row count and a row's adapter position indexes its item.
     */
    public final List<ClsGet_fria01_content> items;
    public final Context context;
    /**
     * 2 selects the read-only result layout; every other value selects the editable spinner
     * layout.
     */
    public final int mode;
    public final String pidUsulan;

    public KukElemenAdapter(Context context, List<ClsGet_fria01_content> items, int mode, String pidUsulan) {
        this.items = items;
        this.context = context;
        this.mode = mode;
        this.pidUsulan = pidUsulan;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KukElemenViewHolder vHolder = (KukElemenViewHolder) holder;
        // Numbering is one-based, so position 0 shows "1. " and position 4 shows "5. ".
        vHolder.indexText.setText(MessageFormat.format("{0}. ", (position+1)));
        vHolder.elementText.setText( items.get(position).getElemen() );
        if(mode == 2) {
            // The result text comes only from the item's isIs_competent flag, not from any stored
            // local row.
            vHolder.resultText.setText(items.get(position).isIs_competent() ? "Hasil : Kompeten" :"Hasil : Belum Kompeten");
            vHolder.resultText.setVisibility(View.VISIBLE);
            vHolder.spinnerFrame.setVisibility(View.GONE);
            vHolder.infoBenchText.setVisibility(View.GONE);
            vHolder.benchText.setVisibility(View.GONE);
        } else {
            vHolder.resultText.setVisibility(View.GONE);
            vHolder.spinnerFrame.setVisibility(View.VISIBLE);
            vHolder.infoBenchText.setVisibility(View.VISIBLE);
            vHolder.benchText.setVisibility(View.VISIBLE);
        }
        // Both fields are HTML rendered in legacy mode, which puts blank lines between block
        // elements.
        vHolder.kukText.setText( HtmlCompat.fromHtml(items.get(position).getKuk(), HtmlCompat.FROM_HTML_MODE_LEGACY) );
        vHolder.infoBenchText.setText( HtmlCompat.fromHtml(items.get(position).getBenchmark_elmn(), HtmlCompat.FROM_HTML_MODE_LEGACY) );

        /**
         * Setting up spinner
         */
        List<String> data = new ArrayList<>();
        // A fresh two-entry adapter is built on every bind; index 1 stands for competent and index
        // 0 for not competent in the selections below.
        data.add("");
        data.add("");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context,
                R.layout.item_spinner_ocel,
                data
        );

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vHolder.competentSpinner.setAdapter(adapter);

        /**
         * Setting false first
         */

        vHolder.competentSpinner.setSelected(false);

        // The first selection comes from the item flag, 1 when competent and 0 otherwise, with no
        // animation.
        vHolder.competentSpinner.setSelection(items.get(vHolder.getAdapterPosition()).isIs_competent() ? 1 :0,
                false);

        /**
            * Checking from offline database
         */
        tbl_fr_ia_01 table = new tbl_fr_ia_01();
        // Sugar ORM lookup on the pid column; the list is empty when nothing was stored offline
        // for this item.
        List<tbl_fr_ia_01> records = SugarRecord.find(tbl_fr_ia_01.class,"pid = ?", items.get(position).getPid());

        // The listener gets this bind's lookup result and a new table object, so a rebind gives
        // the row a fresh pair.
        ObservasiSpinnerListener spinnerListener = new ObservasiSpinnerListener(this, vHolder, records, table);

        vHolder.competentSpinner.setOnItemSelectedListener(spinnerListener);

        // A stored row takes precedence over the item flag, so a saved local choice is what the
        // spinner shows.
        if(records.size() != 0) {
            vHolder.competentSpinner.setSelection(records.get(0).isKompeten() ? 1:0, false);
        }

        // Read after the override, so the colour follows the final selection: index 0 red, any
        // other index green.
        vHolder.spinnerFrame.setBackgroundResource(
                vHolder.competentSpinner.getSelectedItemPosition() == 0 ?
                        R.drawable.spn_red : R.drawable.spn_green
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.rv_lsp_list_elemen_kuk_fria01,parent,false);
        return new KukElemenViewHolder(view);
    }

    /**
     * Static holder that caches the row's views once at inflation so binds do no lookups.
     */
    public static class KukElemenViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText, elementText, kukText, resultText, benchText, infoBenchText;
        public Spinner competentSpinner;
        public FrameLayout spinnerFrame;

        public KukElemenViewHolder(@NonNull View itemView) {
            super(itemView);
            resultText = itemView.findViewById(R.id.tv_hasil);
            indexText = itemView.findViewById(R.id.tv_index);
            elementText = itemView.findViewById(R.id.tv_element_kompetensi);
            kukText = itemView.findViewById(R.id.tv_kuk);
            competentSpinner = itemView.findViewById(R.id.spn_kompeten);
            spinnerFrame = itemView.findViewById(R.id.frame_kompeten);
            benchText = itemView.findViewById(R.id.tv_bench);
            infoBenchText = itemView.findViewById(R.id.tv_info_bench);
        }
    }
}
