/*
 * Handles a tap on a destination row. It adds that destination to the active TimesProduksi
 * screen's disposalListCopy and puts its remark in front of the disposal field's text, then
 * highlights the row in cyan. A destination that is already in the list is not added or written
 * again.
 */
package app.times.adapter;

import android.graphics.Color;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;
import com.calnovik.onepama.table.general.tbl_times_r_destination;

public class DestinationClickListener implements View.OnClickListener {
    public final tbl_times_r_destination destination;
    public final DestinationAdapter.PickViewHolder holder;

    public DestinationClickListener(DestinationAdapter destinationAdapter, tbl_times_r_destination destination, DestinationAdapter.PickViewHolder holder) {
        this.destination = destination;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TimesProduksi timesP2h = TimesProduksi.activeInstance;

        tbl_times_r_destination destination = this.destination;

        try{
            // When the list is empty, the destination is added and its remark is put before the
            // field's text with ", ", even if the field is empty: an empty field and remark "A"
            // give "A, ". The next check then finds it already listed and skips it. A later new
            // pick "B" makes "B, A, ".
            if(timesP2h.disposalListCopy.size() < 1) {
                timesP2h.disposalListCopy.add(destination);
                String result = "";
                result += destination.getRemark() + ", " + timesP2h.disposalEdit.getText();
                timesP2h.disposalEdit.setText("" + result);
            }

            if (!timesP2h.disposalListCopy.contains(destination)) {
                timesP2h.disposalListCopy.add(destination);
                if (timesP2h.disposalEdit.getText().toString().equals("")) {
                    String result = "";
                    result += destination.getRemark();
                    timesP2h.disposalEdit.setText("" + result);
                } else {
                    String result = "";
                    result += destination.getRemark() + ", " + timesP2h.disposalEdit.getText();
                    timesP2h.disposalEdit.setText("" + result);
                }
            }
        } catch (Exception e){
        }

        // Sits after the try block, so the row turns cyan even when the destination was already
        // listed or the update threw, for example when there is no active TimesProduksi.
        holder.container.setBackgroundColor(Color.CYAN);
    }
}
