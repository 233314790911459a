package app.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

//watcher yang membatu agar editext yang menjadi input deviasi mau agar terubah isinya secara dirt ketika berubah.
public class DeviasiMauWatcher implements TextWatcher {

    public final DeviasiMauAdapter adapter;
    public final DeviasiMauAdapter.DeviasiHolder holder;
    public final int position;

    public DeviasiMauWatcher(DeviasiMauAdapter adapter, DeviasiMauAdapter.DeviasiHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Finds the mauList entry whose NO_PERILAKU matches this row and whose NO_DEVIASI_MAU equals
     * the row's 1-based position, then updates its description.
     */
    @Override
    public void afterTextChanged(Editable s) {

        CreateQrTahap1Activity activity = (CreateQrTahap1Activity) adapter.context;

        String deviatioMauDesc = s.toString();

        //get position text from holder
        int numberPositionTextView = holder.getAdapterPosition();

        //get the id perilaku
        int idPerilaku = adapter.deviations.get(position).getNO_PERILAKU();
        adapter.deviations.get(position).getNO_DEVIASI_MAU();

        //translate position counted  to natural counting
        numberPositionTextView += 1;

        //find parent element and modify
        for(int i = 0; i < activity.mauLost.size(); i++){

            // If no entry matches nothing changes; if several match, all of them are updated.
            if(activity.mauLost.get(i).getNO_PERILAKU() == idPerilaku){
                // NO_DEVIASI_MAU is compared as a string, so position 0 matches "1".
                if(activity.mauLost.get(i).getNO_DEVIASI_MAU().equals(String.valueOf(numberPositionTextView))){

                    activity.mauLost.get(i).setDEVIASI_MAU_DESC(deviatioMauDesc);
                }
            }
        }


    }
}
