/*
 * Saves the typed response of a tbl_fr_ia_07 row on every text change. If items holds a row, its
 * first element gets the new text and is saved. Otherwise the tblFrIa07 passed in gets a pid built
 * from the question id and pidUsulan, plus pidUsulan and the text, and is then saved.
 */
package app.lsp.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.text.ViewUtils;

import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_07;

import java.util.List;

public class PenilaianTanggapanWatcher implements TextWatcher {
    public final PenilaianAdapter parent;
    /**
     * Raw list; its first element is cast to tbl_fr_ia_07, so it must only hold rows of that type.
     */
    public final List items;
    public final PenilaianAdapter.PenilaianViewHolder holder;
    public final tbl_fr_ia_07 tblFrIa07;

    public PenilaianTanggapanWatcher(PenilaianAdapter parent, List items, PenilaianAdapter.PenilaianViewHolder holder, tbl_fr_ia_07 tblFrIa07) {
        this.parent = parent;
        this.items = items;
        this.holder = holder;
        this.tblFrIa07 = tblFrIa07;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.items.size() != 0) {
            tbl_fr_ia_07 data = (tbl_fr_ia_07) this.items.get(0);
            // The text is read from the holder's input, not from the CharSequence argument.
            data.setTanggapan(this.holder.tanggapanInput.getText().toString());
            data.save();
        } else {
            // The pid starts with the question id in decimal, followed by text built from
            // pidUsulan.
            this.tblFrIa07.setPid(Integer.toString(this.parent.items.get(this.holder.getAdapterPosition()).getId()).concat(ViewUtils.newBuilder("").append(this.parent.pidUsulan).toString()));
            this.tblFrIa07.setPid_usulan(this.parent.pidUsulan);
            this.tblFrIa07.setTanggapan(this.holder.tanggapanInput.getText().toString());
            // This runs on every keystroke, saving the same object again each time.
            this.tblFrIa07.save();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
