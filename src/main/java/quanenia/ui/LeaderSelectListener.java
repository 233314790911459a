package quanenia.ui;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.brcb.quanenia.model.ClsDataLeaderSafety;

/**
 * Row click handler that copies the chosen leader's NRP and name into the open QuaneniaTransaksi
 * screen and closes its leader dialog. The adapter argument is not kept.
 */
public class LeaderSelectListener implements View.OnClickListener {
    public final ClsDataLeaderSafety safety;

    public LeaderSelectListener(LeaderSafetyAdapter adapter, ClsDataLeaderSafety safety) {
        this.safety = safety;
    }

    @Override
    public void onClick(View view) {
        // Reads the static instance, so the transaction screen must exist and have its leader
        // dialog set before any row is tapped.
        QuaneniaTransaksi instance = QuaneniaTransaksi.instance;
        instance.edtNrpLeader.setText(safety.getNrp());
        instance.edtNrpLeaderNew.setText(safety.getName());
        instance.leaderPopup.dismiss();
    }
}
