/*
 * Shows or hides the "my timesheet" layout from the WOS privilege answer. One instance serves
 * either TimesheetMenuBackup or TimesheetMenuOld. Each constructor sets one of the two fields and
 * leaves the other null, and the non-null one decides which screen's layout is changed. A non-2xx
 * response leaves the layout as it is. Exceptions and transport failures are only logged.
 */
package app;

import android.view.View;

import app.text.ViewUtils;
import com.calnovik.general.TimesheetMenuBackup;
import com.calnovik.general.TimesheetMenuOld;
import com.calnovik.general.mtbu.wos.model.ClsWOSPrevilage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosPrivilegeCallback implements Callback<ClsWOSPrevilage> {
    /**
     * Null when the instance was built for TimesheetMenuOld.
     */
    public final TimesheetMenuBackup backup;

    /** TimesheetMenuOld's privilege answer (its WosPrivilegeOldCallback, in no file), shown on its own entry. */
    public final TimesheetMenuOld menu;

    public WosPrivilegeCallback(TimesheetMenuBackup backup) {
        this.backup = backup;
        this.menu = null;
    }

    public WosPrivilegeCallback(TimesheetMenuOld menu) {
        this.backup = null;
        this.menu = menu;
    }

    @Override
    public void onResponse(Call<ClsWOSPrevilage> call, Response<ClsWOSPrevilage> response) {

        if (response.isSuccessful()) {
            try {
                final ClsWOSPrevilage groups = response.body();
                // A true validasidh value shows the layout and false hides it. A null body throws
                // and is only logged.
                if (groups.getValidasidh()) {
                    (backup != null ? backup.myTimesheetLayout : menu.myTimesheetLayout).setVisibility(View.VISIBLE);
                } else {
                    (backup != null ? backup.myTimesheetLayout : menu.myTimesheetLayout).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "");
            }
        }
    }

    @Override
    public void onFailure(Call<ClsWOSPrevilage> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
