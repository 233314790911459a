/*
 * Copies text typed into a deviation row of DeviasiMampuAdapter back into the mampuList held by
 * the hosting CreateQrTahap1Activity, which must be the adapter's context. An entry matches when
 * its NO_PERILAKU equals the row's and its NO_DEVIASI_MAMPU equals the row's one-based position.
 */
package app.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

public class DeviasiMampuWatcher implements TextWatcher {

    public final DeviasiMampuAdapter.DeviasiHolder viewHolder;
    public final DeviasiMampuAdapter adapter;

    public DeviasiMampuWatcher(DeviasiMampuAdapter adapter, DeviasiMampuAdapter.DeviasiHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        CreateQrTahap1Activity activity = (CreateQrTahap1Activity) adapter.context;
        String desc = s.toString();
        // The position is read on each change, so the row must be bound; with no position the list
        // lookup throws.
        int pos = viewHolder.getAdapterPosition();
        int h = adapter.deviasiList.get(viewHolder.getAdapterPosition()).getNO_PERILAKU();
        // Entry numbers are one-based: the row at position 2 matches entries whose
        // NO_DEVIASI_MAMPU is "3".
        int g = pos+1;
        // The loop does not stop at the first hit, so every matching entry gets the text.
        for(int i = 0; i < activity.mampuList.size(); i++){
            if(activity.mampuList.get(i).getNO_PERILAKU() == h){
                if(activity.mampuList.get(i).getNO_DEVIASI_MAMPU().equals(String.valueOf(g))){
                    activity.mampuList.get(i).setDEVIASI_MAMPU_DESC(desc);
                }
            }
        }
    }
}
