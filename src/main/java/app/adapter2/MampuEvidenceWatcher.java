/*
 * Writes text from a MAMPU row's evidence field back to the entry at the captured position. It
 * then refreshes the hosting CreateQrTahap2Activity's mampuThp2List from the adapter's list.
 */
package app.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.cdo.model.qr.MAMPU;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap2Activity;

import java.util.List;

public class MampuEvidenceWatcher implements TextWatcher {

    public final MampuAdapter owner;
    public final int position;

    public MampuEvidenceWatcher(MampuAdapter owner, int position)
    {

        this.owner = owner;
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

        owner.mampuList.get(position).setINTERVENSI_MAMPU_EVIDENCE(s.toString());


        //salin daftar terbaru dari owner ke activity.
        CreateQrTahap2Activity activity = (CreateQrTahap2Activity) owner.context;
        List<MAMPU> mampuList = owner.mampuList;
        // Runs after every edit: the activity list is emptied and refilled in adapter order, so
        // with three entries it ends up holding those same three objects.
        activity.mampuThp2List.clear();
        activity.mampuThp2List.addAll(mampuList);
    }
}
