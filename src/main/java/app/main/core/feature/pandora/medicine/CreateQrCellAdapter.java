package app.main.core.feature.pandora.medicine;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.adro.pandora.activity.PandoraSSReward;

/**
 * The period spinner of PandoraSSReward: the chosen month (its two-digit value) becomes the selected
 * month, and the rewards of that year and month are loaded.
 */
public class CreateQrCellAdapter implements AdapterView.OnItemSelectedListener {
    public final PandoraSSReward ssReward;

    public CreateQrCellAdapter(PandoraSSReward ssReward) {
        this.ssReward = ssReward;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ssReward.selectedMonth = ssReward.periodState.get(position);
        PandoraSSReward.loadReward(ssReward, ssReward.year + ssReward.selectedMonth);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
