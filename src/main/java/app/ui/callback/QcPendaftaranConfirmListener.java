package app.ui.callback;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.new_points.activity.QcInputPendaftaranActivity;

/**
 * Removes one member of a QC being registered once the user confirms, then refreshes the list.
 */
public class QcPendaftaranConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final QcInputPendaftaranActivity activity;
    public final int position;

    public QcPendaftaranConfirmListener(QcInputPendaftaranActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        activity.members.remove(position);
        activity.memberAdapter.notifyDataSetChanged();
        activity.updateMemberListVisibility();
    }
}
