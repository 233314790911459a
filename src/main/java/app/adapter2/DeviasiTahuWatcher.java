/*
 * Copies text typed into a row of DeviasiPositionAdapter into the tahuList of the hosting
 * CreateQrTahap1Activity, which must be the adapter's context. An entry is updated when its
 * NO_PERILAKU equals that of the row's deviation and its NO_DEVIASI_TAHU equals the row's
 * one-based position.
 */
package app.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

public class DeviasiTahuWatcher implements TextWatcher {

    public final DeviasiPositionAdapter.DeviasiPositionHolder viewHolder;
    public final DeviasiPositionAdapter adapter;
    /**
     * Index fixed when the watcher is made; it picks the deviation whose NO_PERILAKU is matched.
     */
    public final int position;

    public DeviasiTahuWatcher(DeviasiPositionAdapter adapter, DeviasiPositionAdapter.DeviasiPositionHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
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
        int pos = viewHolder.getAdapterPosition();
        // The behaviour number comes from the stored index, while the entry number below comes
        // from the holder's current position.
        int h = adapter.deviasiList.get(position).getNO_PERILAKU();
        // For example, current position 0 gives g = 1, so only entries numbered "1" for that
        // behaviour change.
        int g = pos+1;
        for(int i = 0; i < activity.tahuList.size(); i++){
            if(activity.tahuList.get(i).getNO_PERILAKU() == h){
                if(activity.tahuList.get(i).getNO_DEVIASI_TAHU().equals(String.valueOf(g))){
                    activity.tahuList.get(i).setDEVIASI_TAHU_DESC(desc);
                }
            }
        }
    }
}
