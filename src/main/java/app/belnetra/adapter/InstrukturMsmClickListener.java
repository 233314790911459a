/*
 * Handles a click on an instructor row. It copies the record's nrp and name into the instructor
 * fields of the BelneTraMsmActivity held in the static field current, then closes that activity's
 * popup window.
 */
package app.belnetra.adapter;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraMsmActivity;
import com.calnovik.belnetra.model.ClsGetDataInstruktur;

public class InstrukturMsmClickListener implements View.OnClickListener{
    public final ClsGetDataInstruktur instruktur;

    public InstrukturMsmClickListener(InstrukturMsmAdapter adapter, ClsGetDataInstruktur instruktur){
        this.instruktur = instruktur;
    }

    @Override
    public void onClick(View v) {
        BelneTraMsmActivity activity = BelneTraMsmActivity.current;
        ClsGetDataInstruktur currScheduleData = instruktur;
        activity.nrpInstruktur.setText(currScheduleData.getNrp());
        activity.namaInstruktur.setText(currScheduleData.getName());
        activity.popupWindow.dismiss();
    }
}
