/*
 * Moves from the transfer screen to AssignTechnicianActivity on click. PengalihanAssigmentActivity
 * is finished right after the new screen starts, so it is removed from the back stack.
 */
package app.zaldara.listeners;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.AssignTechnicianActivity;
import com.calnovik.general.jiep.zaldara.activity.PengalihanAssigmentActivity;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class OpenAssignTechnicianListener implements View.OnClickListener {
    public final PengalihanAssigmentActivity activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AssignTechnicianActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
