/*
 * Confirm-button handler for a SweetAlert dialog on CencelPreventiveMaintenance: it opens
 * ZaldaraPreventive and then finishes the cancel screen, so back navigation no longer returns to
 * it.
 */
package app.zaldara.listeners;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventive;
import com.calnovik.general.jiep.zaldara.activity.CencelPreventiveMaintenance;

public class CancelPreventiveClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final CencelPreventiveMaintenance maintenance;

    public CancelPreventiveClickListener(CencelPreventiveMaintenance maintenance) {
        this.maintenance = maintenance;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        maintenance.startActivity(new Intent(maintenance, ZaldaraPreventive.class));
        maintenance.finish();
    }
}
