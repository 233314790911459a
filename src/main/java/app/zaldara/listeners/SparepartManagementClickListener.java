/*
 * OK-button handler used by SparepartReturnCallback's success dialog: it opens
 * SparepartManagementActivity and finishes the return-validation screen so that screen leaves the
 * back stack.
 */
package app.zaldara.listeners;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.SparepartManagementActivity;
import com.calnovik.general.jiep.zaldara.activity.ValidasiPengembalianSparepartActivity;

public class SparepartManagementClickListener implements View.OnClickListener {
    public final ValidasiPengembalianSparepartActivity activity;

    public SparepartManagementClickListener(ValidasiPengembalianSparepartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SparepartManagementActivity.class));
        activity.finish();
    }
}
