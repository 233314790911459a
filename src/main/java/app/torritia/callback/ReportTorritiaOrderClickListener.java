/*
 * A SweetAlert click listener that takes no action: its constructor keeps nothing from the
 * activity it is given, and its click handler is empty.
 */
package app.torritia.callback;

import com.calnovik.syvoro.activity.ReportTorritiaOrderActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class ReportTorritiaOrderClickListener implements SweetAlertDialog.OnSweetClickListener {
    public ReportTorritiaOrderClickListener(ReportTorritiaOrderActivity activity) {
    }

    @Override
    public void onClick(SweetAlertDialog something) {

    }
}
