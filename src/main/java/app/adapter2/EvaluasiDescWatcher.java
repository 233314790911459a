/*
 * Copies typed evaluation text into the hosting CreateQrTahap2Activity. It writes the text into
 * both evaluasiList and evaluasiResultList at the position fixed when the watcher was built.
 */
package app.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.cdo.views.menu.qr.CreateQrTahap2Activity;

public class EvaluasiDescWatcher implements TextWatcher {

    public final EvaluasiBeforeAdapter adapter;
    public final int position;

    public EvaluasiDescWatcher(EvaluasiBeforeAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The adapter's context must be that activity, and both of its lists need an entry at
        // position; this runs on every character change, before afterTextChanged.
        CreateQrTahap2Activity activity = (CreateQrTahap2Activity) adapter.context;

        activity.evaluasiList.get(position).setEVALUASI_DESC(s.toString());
        activity.evaluasiResultList.get(position).setEVALUASI_DESC(s.toString());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
