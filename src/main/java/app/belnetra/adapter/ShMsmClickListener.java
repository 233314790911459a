/*
 * On a click, copies the chosen record's nrp and name into the section head fields of the
 * BelneTraMsmActivity held in the static field current, then dismisses that activity's popup
 * window.
 */
package app.belnetra.adapter;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraMsmActivity;
import com.calnovik.belnetra.model.ClsGetDataSH;

public class ShMsmClickListener implements View.OnClickListener{
    public final ClsGetDataSH sh;

    public ShMsmClickListener(ShMsmAdapter adapter, ClsGetDataSH sh){
        this.sh = sh;
    }

    @Override
    public void onClick(View v) {
        BelneTraMsmActivity activity = BelneTraMsmActivity.current;
        ClsGetDataSH currScheduleData = sh;
        activity.nrpSectHead.setText(currScheduleData.getNrp());
        activity.namaSectHead.setText(currScheduleData.getName());
        activity.popupWindow.dismiss();
    }
}
