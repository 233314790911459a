/*
 * Saves each edit of a TAHU row's evidence into the entry at the captured position. It then
 * replaces the contents of the hosting CreateQrTahap2Activity's tahuThp2List with the adapter's
 * list.
 */
package app.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.cdo.model.qr.TAHU;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap2Activity;

import java.util.List;

public class TahuEvidenceWatcher implements TextWatcher {

    public final TahuAdapter owner;
    public final int position;

    public TahuEvidenceWatcher(TahuAdapter owner, int position)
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

        // Runs after every change, so the entry always holds the field's full current text.
        owner.tahuList.get(position).setINTERVENSI_MAMPU_EVIDENCE(s.toString());


        //salin daftar terbaru dari owner ke activity.
        CreateQrTahap2Activity activity = (CreateQrTahap2Activity) owner.context;
        // The context must be a CreateQrTahap2Activity; its list ends up with the same entries in
        // the same order, so two adapter entries give two activity entries.
        List<TAHU> tahuList = owner.tahuList;
        activity.tahuThp2List.clear();
        activity.tahuThp2List.addAll(tahuList);
    }
}
