/*
 * Handles a tap on a member row's delete button by asking for confirmation before removal. The
 * adapter's context chooses the flow: the registration input screen or the QC revision screen,
 * each with its own confirm listener that gets the row position. Any other context does nothing.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;

import com.calnovik.new_points.activity.QcInputPendaftaranActivity;
import com.calnovik.new_points.activity.RevisiQcActivity;

import app.ui.callback.QcPendaftaranConfirmListener;
import app.ui.callback.RevisiQcRemoveListener;
import app.util.ApiContainer;

public class MemberDeleteClickListener implements View.OnClickListener {

    private final MemberAdapter adapter;
    private final int position;

    public MemberDeleteClickListener(MemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The type check uses adapter.context, but the dialog and listener are built from the
        // activity's static instance field, so that field must hold the running activity.
        if (adapter.context instanceof QcInputPendaftaranActivity) {
            ApiContainer.showYesNoDialog(
                    QcInputPendaftaranActivity.instance,
                    "Konfirmasi", "Apakah anda yakin ?",
                    new QcPendaftaranConfirmListener(QcInputPendaftaranActivity.instance, position)
            );
        } else if (adapter.context instanceof RevisiQcActivity) {
            ApiContainer.showYesNoDialog(
                    RevisiQcActivity.sInstance,
                    "Konfirmasi", "Apakah anda yakin ?",
                    new RevisiQcRemoveListener(RevisiQcActivity.sInstance, position)
            );
        }

    }
}
