/*
 * Loads the unit timesheet list for DayworkAddUnit and keeps a local SugarRecord copy for use when
 * offline. A successful reply replaces unitList and overwrites the stored table. A network failure
 * falls back to the stored rows when there are any. The progress layout is hidden on every path.
 */
package app.daywork.siteinstruction;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.orm.SugarRecord;
import com.calnovik.general.baya.daywork.activity.DayworkAddUnit;
import com.calnovik.general.baya.daywork.model.ClsUnitTimesheetR;
import com.calnovik.onepama.table.general.tbl_dw_unit_timesheet;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class UnitTimesheetCallback implements Callback<ClsUnitTimesheetR> {

    private final DayworkAddUnit activity;

    public UnitTimesheetCallback(DayworkAddUnit activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsUnitTimesheetR> call, Throwable t) {
        // The stored rows are used only if at least one exists; otherwise the failed layout is
        // shown.
        List listUnitTimesheet = SugarRecord.listAll(tbl_dw_unit_timesheet.class);
        if (listUnitTimesheet.size() > 0) {
            activity.unitList.clear();
            activity.unitList.addAll(listUnitTimesheet);
            activity.masterLayout.setVisibility(VISIBLE);
        } else {
            activity.failedConnectLayout.setVisibility(VISIBLE);
        }

        activity.progressLayout.setVisibility(GONE);
    }

    @Override
    public void onResponse(Call<ClsUnitTimesheetR> call, Response<ClsUnitTimesheetR> response) {
        ClsUnitTimesheetR data = response.body();
        // Retrofit gives a null body for responses outside the 2xx range, so HTTP errors also end
        // up here.
        if (data == null) {
            activity.failedConnectLayout.setVisibility(VISIBLE);
        } else if (data.isStatus()) {
            activity.unitList.clear();
            activity.unitList.addAll(response.body().getList_pic());

            // Deleting before saving leaves the table holding exactly the latest list. saveInTx
            // writes all the rows in one transaction.
            SugarRecord.deleteAll(tbl_dw_unit_timesheet.class);
            SugarRecord.saveInTx(activity.unitList);

            activity.masterLayout.setVisibility(VISIBLE);
        } else {
            // The server's error text is shown in a snackbar, and the stored table is left
            // untouched.
            new SnackbarHelper(activity, data.getError(), "merah");
            activity.failedConnectLayout.setVisibility(VISIBLE);
        }

        activity.progressLayout.setVisibility(GONE);
    }
}
