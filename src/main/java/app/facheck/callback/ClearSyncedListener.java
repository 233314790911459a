/*
 * SweetAlert confirm handler that deletes every verification row with SYNCSTATUS '1', reloads the
 * history list and then closes the dialog.
 */
package app.facheck.callback;

import com.calnovik.facheck.activity.FacheckHistory;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.orm.SugarRecord;

public class ClearSyncedListener implements SweetAlertDialog.OnSweetClickListener {

    public final FacheckHistory history;

    public ClearSyncedListener(FacheckHistory context) {
        this.history = context;
    }

    @Override
    public void onClick(SweetAlertDialog d) {
        //HapusData
        SugarRecord.executeQuery("DELETE FROM TBLTFACHECKVERFTWV2 WHERE SYNCSTATUS='1'");
        // Reloads after the delete so that the history screen no longer shows the removed rows.
        this.history.GetList();
        d.dismissWithAnimation();
    }

}
