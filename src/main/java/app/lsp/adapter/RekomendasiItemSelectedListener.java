/*
 * Handles a recommendation choice in an interview row. It tints the spinner, then recomputes the
 * competent and not-competent radio pair on the interview screen from every row's spinner. Finally
 * it saves the row's kompeten flag, either into the first pending record or into the given record
 * with a pid built from the item id and pidUsulan.
 */
package app.lsp.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.activity.UjianWawancara;
import com.calnovik.onepama.ocel_lsp.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_09;

import java.util.List;

public class RekomendasiItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final KompetensiItemAdapter adapter;
    public final KompetensiItemAdapter.KompetensiItemViewHolder holder;
    public final List pendingItems;
    /**
     * Written and saved only when pendingItems is empty.
     */
    public final tbl_fr_ia_09 kompetensiRecord;

    public RekomendasiItemSelectedListener(
            KompetensiItemAdapter adapter,
            KompetensiItemAdapter.KompetensiItemViewHolder holder,
            List pendingItems,
            tbl_fr_ia_09 kompetensiRecord
    ) {
        this.adapter = adapter;
        this.holder = holder;
        this.pendingItems = pendingItems;
        this.kompetensiRecord = kompetensiRecord;
    }

    @Override
    public void onItemSelected(
            AdapterView<?> parent,
            View view,
            int position,
            long id
    ) {
        // The first option gives the red background and any later option gives green.
        holder.rekomendasiSpinner.setBackgroundResource(
                position == 0 ? R.drawable.spn_red : R.drawable.spn_green
        );
        // The overall result follows the recommendation spinners of all listed items
        boolean competent = true;
        // Only children currently held by questionList are checked, and the first spinner whose
        // text matches the tested string ends the loop.
        for (int i = 0; i < UjianWawancara.instance.questionList.getChildCount(); i++) {
            View questionView = UjianWawancara.instance.questionList.getChildAt(i);
            Spinner spinner = questionView.findViewById(R.id.spn_rekomendasi);
            if (ViewUtils.spinnerTextEquals(spinner, "")) {
                competent = false;
                break;
            }
        }
        // The two radios are always set to opposite values, so exactly one of them is checked.
        UjianWawancara.instance.notCompetentRadio.setChecked(!competent);
        UjianWawancara.instance.competentRadio.setChecked(competent);
        if (pendingItems.size() != 0) {
            ((tbl_fr_ia_09) pendingItems.get(0)).setKompeten(!ViewUtils.textEquals(holder.kompetensiText, ""));
            ((tbl_fr_ia_09) pendingItems.get(0)).save();
        } else {
            // Same pid scheme as the response watcher: item id 12 and pidUsulan 345 give "12345".
            String pid = Integer.toString(adapter.items.get(holder.getAdapterPosition()).getId())
                    .concat(new StringBuilder("").append(adapter.pidUsulan).toString());
            kompetensiRecord.setPid(pid);
            kompetensiRecord.setPid_usulan(adapter.pidUsulan);
            kompetensiRecord.setKompeten(!ViewUtils.textEquals(holder.kompetensiText, ""));
            kompetensiRecord.save();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
