/*
 * On selection, reads the row at the spinner position from activity.dataObjectPerubahan and stores
 * its GROUP_OCCUP_DESC in activity.objectPerubahanCode. That is the same text the spinner shows
 * for that row. An empty selection changes nothing.
 */
package ui.qr.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

public class GroupOccupSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CreateQrTahap1Activity activity;

    public GroupOccupSpinnerListener(final CreateQrTahap1Activity createQrTahap1Activity) {
        this.activity = createQrTahap1Activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.objectPerubahanCode = activity.dataObjectPerubahan.get(i).getGROUP_OCCUP_DESC();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
