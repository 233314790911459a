/*
 * TextWatcher that stores the assessor's note from the UjianWawancara screen in local tbl_fr_ia_09
 * storage on every text change. If items holds any records, only the first one is updated and
 * saved. Otherwise the fallback record is stamped with the screen's pidUsulan and saved.
 */
package app.assessment.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.ocel_lsp.activity.UjianWawancara;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_09;

import java.util.List;

public class WawancaraAnswerWatcher implements TextWatcher {

    public final UjianWawancara wawancara;
    public final List<tbl_fr_ia_09> items;
    /**
     * Used only when items is empty, and saved again on each change.
     */
    public final tbl_fr_ia_09 fallbackRecord;

    public WawancaraAnswerWatcher(UjianWawancara wawancara, List<tbl_fr_ia_09> items, tbl_fr_ia_09 fallbackRecord) {
        this.wawancara = wawancara;
        this.items = items;
        this.fallbackRecord = fallbackRecord;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        if (items.size() != 0) {
            // The text is read from wawancara.noteEditText rather than from the charSequence
            // passed in.
            items.get(0).setNote_asesor(wawancara.noteEditText.getText().toString());
            items.get(0).save();
        } else {
            // pid_usulan is set on every change, so the saved record is always tied to the
            // screen's current proposal.
            fallbackRecord.setPid_usulan(wawancara.pidUsulan);
            fallbackRecord.setNote_asesor(wawancara.noteEditText.getText().toString());
            fallbackRecord.save();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
