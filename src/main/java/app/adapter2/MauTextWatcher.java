/*
 * Writes each edit of a MAU evidence field back into the DeviationAdapter item at the captured
 * position. It then replaces the contents of the CreateQrTahap2Activity's mauThp2List with all of
 * the adapter's items. The adapter's context must be that activity, or the cast throws
 * ClassCastException on the first edit.
 */
package app.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.cdo.model.qr.MAU;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap2Activity;

import java.util.List;

public class MauTextWatcher implements TextWatcher {
    public final DeviationAdapter adapter;
    public final int position;

    public MauTextWatcher(DeviationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every change, so the whole item list is copied into the activity on each
        // keystroke.
        adapter.items.get(position).setINTERVENSI_MAU_EVIDENCE(s.toString());

        DeviationAdapter adp = adapter;
        CreateQrTahap2Activity activity = (CreateQrTahap2Activity) adp.context;
        List<MAU> list = adp.items;
        activity.mauThp2List.clear();
        activity.mauThp2List.addAll(list);
    }
}
