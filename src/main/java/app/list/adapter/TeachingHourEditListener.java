/*
 * Launches the teaching-hour form in edit mode for one record, identified by its PID, from the
 * adapter's context.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianJamActivity;
import com.calnovik.general.model.ClsJamMengajar;

public class TeachingHourEditListener implements View.OnClickListener {

    public final TeachingHourAdapter adapter;
    public final ClsJamMengajar teachingHour;

    public TeachingHourEditListener(TeachingHourAdapter adapter, ClsJamMengajar teachingHour) {
        this.adapter = adapter;
        this.teachingHour = teachingHour;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, PengisianJamActivity.class);
        // This listener is used only for rows where mode is not "1" and action is not "review";
        // the other cases use other listeners.
        intent.putExtra("mode", "edit");
        intent.putExtra("pid", teachingHour.getPID());
        this.adapter.context.startActivity(intent);
    }
}
