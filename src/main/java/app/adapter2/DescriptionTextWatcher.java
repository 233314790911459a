/*
 * Copies each edit of a row's description into the host screen's data. afterTextChanged casts the
 * adapter's context to CreateQrTahap1Activity and stores the text as PERILAKU_DESC of the
 * deviasiList entry at the holder's current position. It then refreshes that activity's
 * rootCauseAdapter; the other two callbacks do nothing.
 */
package app.adapter2;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

public class DescriptionTextWatcher implements TextWatcher {

    public final DeviasiDescriptionAdapter.DeviasiViewHolder holder;
    public final DeviasiDescriptionAdapter adapter;

    public DescriptionTextWatcher(DeviasiDescriptionAdapter adapter, DeviasiDescriptionAdapter.DeviasiViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Activity activity = (CreateQrTahap1Activity) adapter.context;
        String value = s.toString();
        // The position is read at each edit, so deviasiList is indexed by the row's present
        // position in this adapter.
        int adapterPosition = holder.getAdapterPosition();
        ((CreateQrTahap1Activity) activity).deviasiList.get(adapterPosition).setPERILAKU_DESC(value);
        ((CreateQrTahap1Activity) activity).rootCauseAdapter.notifyDataSetChanged();
    }
}
