/*
 * Asks for confirmation before removing a member from the meeting input screen, passing the row
 * position to InputPertemuanRemoveListener.
 */
package app.meeting.adapter2;

import android.view.View;

import com.calnovik.new_points.activity.InputPertemuanNextActivity;

import app.ui.callback.InputPertemuanRemoveListener;
import app.util.ApiContainer;

public class PertemuanConfirmClickListener implements View.OnClickListener {

    private final int position;

    public PertemuanConfirmClickListener(PertemuanMemberAdapter adapter, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown on InputPertemuanNextActivity's static instance, so that field must
        // refer to the running screen when the tap happens.
        ApiContainer.showYesNoDialog(
                InputPertemuanNextActivity.instance,
                "Konfirmasi", "Apakah anda yakin ?",
                new InputPertemuanRemoveListener(InputPertemuanNextActivity.instance, position)
        );
    }
}
