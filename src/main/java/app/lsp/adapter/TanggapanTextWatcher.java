/*
 * Saves a question row's response text to the local table on every text change. Only onTextChanged
 * acts: when the bind-time lookup found stored rows, the first one gets the text and is saved;
 * otherwise the table object passed in is keyed by the item id joined with the adapter suffix,
 * tagged with the suffix and saved.
 */
package app.lsp.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.text.ViewUtils;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_03;

import java.util.List;

public class TanggapanTextWatcher implements TextWatcher {
    
    public final PertanyaanAdapter adapter;
    public final List list;
    public final PertanyaanAdapter.PertanyaanViewHolder holder;
    public final tbl_fr_ia_03 table;
    
    public TanggapanTextWatcher(PertanyaanAdapter adapter, List list, PertanyaanAdapter.PertanyaanViewHolder holder, tbl_fr_ia_03 table) {
        this.adapter = adapter;
        this.list = list;
        this.holder = holder;
        this.table = table;
    }
    
    @Override
    public void afterTextChanged(Editable s) {
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The list is not reloaded here, so when it was empty at bind time each keystroke saves
        // the same table object again.
        if (list.size() != 0) {
            ((tbl_fr_ia_03) list.get(0)).setTanggapan(holder.tanggapanEdit.getText().toString());
            ((tbl_fr_ia_03) list.get(0)).save();
        } else {
            table.setPid(Integer.toString(adapter.items.get(holder.getAdapterPosition()).getId()) + ViewUtils.newBuilder("").append(adapter.suffix).toString());
            table.setPid_usulan(adapter.suffix);
            table.setTanggapan(holder.tanggapanEdit.getText().toString());
            table.save();
        }
    }
}
