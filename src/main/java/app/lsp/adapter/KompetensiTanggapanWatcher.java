/*
 * Saves the response text of a competency row each time its edit field changes. Only onTextChanged
 * does work. It writes the current text into the first element of a pending list given at
 * construction. When that list is empty, it writes the text into the given record instead, after
 * giving that record a pid built from the row's item id and the adapter's pidUsulan, then calls
 * save().
 */
package app.lsp.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_09;

import java.util.List;

public class KompetensiTanggapanWatcher implements TextWatcher {

    public final KompetensiItemAdapter adapter;
    /**
     * A raw list whose elements are cast to tbl_fr_ia_09; only index 0 is ever used.
     */
    public final List pendingItems;
    public final KompetensiItemAdapter.KompetensiItemViewHolder holder;
    public final tbl_fr_ia_09 tanggapanRecord;

    public KompetensiTanggapanWatcher(
            KompetensiItemAdapter adapter,
            List pendingItems,
            KompetensiItemAdapter.KompetensiItemViewHolder holder,
            tbl_fr_ia_09 tanggapanRecord
    ) {
        this.adapter = adapter;
        this.pendingItems = pendingItems;
        this.holder = holder;
        this.tanggapanRecord = tanggapanRecord;
    }

    @Override
    public void beforeTextChanged(
            CharSequence s,
            int start,
            int count,
            int after
    ) {
    }

    @Override
    public void onTextChanged(
            CharSequence s,
            int start,
            int before,
            int count
    ) {
        // Runs on every keystroke, so each edit triggers a save.
        if (pendingItems.size() != 0) {
            ((tbl_fr_ia_09) pendingItems.get(0)).setTanggapan(holder.tanggapanEdit.getText().toString());
            ((tbl_fr_ia_09) pendingItems.get(0)).save();
        } else {
            // The pid is the decimal item id followed by pidUsulan as text, so id 12 and pidUsulan
            // 345 give "12345"; the position is read at change time, so it follows the holder's
            // current row.
            String pid = Integer.toString(adapter.items.get(holder.getAdapterPosition()).getId())
                    .concat(new StringBuilder("").append(adapter.pidUsulan).toString());
            tanggapanRecord.setPid(pid);
            tanggapanRecord.setPid_usulan(adapter.pidUsulan);
            tanggapanRecord.setTanggapan(holder.tanggapanEdit.getText().toString());
            tanggapanRecord.save();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
