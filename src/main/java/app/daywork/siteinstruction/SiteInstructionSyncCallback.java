/*
 * Refreshes the local reference tables behind the site instruction form from the server reply. The
 * IUP, location and work type lists each replace the contents of their own table, and then the
 * activity reloads from local storage. A false status shows the server's error and the
 * failed-connection layout. An HTTP error or a network failure falls back to whatever is already
 * stored.
 */
package app.daywork.siteinstruction;

import retrofit2.Callback;
import retrofit2.Call;

import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkCreateSiteInstructionActivity;
import com.calnovik.general.baya.daywork.model.ClsIupR;
import com.calnovik.onepama.table.general.tbl_dw_iup_site_instruction;
import com.calnovik.onepama.table.general.tbl_dw_location_site_instruction;
import com.calnovik.onepama.table.general.tbl_dw_type_work_site_instruction;

import app.auth.account.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

public class SiteInstructionSyncCallback implements Callback<ClsIupR> {

  public final DayworkCreateSiteInstructionActivity activity;

  public SiteInstructionSyncCallback(DayworkCreateSiteInstructionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<ClsIupR> call, retrofit2.Response<ClsIupR> response) {
    if (response.isSuccessful()) {
      ClsIupR clsIupR = response.body();
      if (clsIupR.isStatus()) {

        // region save local db iup
        List<tbl_dw_iup_site_instruction> iup = clsIupR.getList_iup();
        // Each table is cleared before it is saved, so rows the server no longer sends do not stay
        // behind.
        tbl_dw_iup_site_instruction.deleteAll(tbl_dw_iup_site_instruction.class);
        tbl_dw_iup_site_instruction.saveInTx(iup);
        // endregion

        // region save local db location
        List<tbl_dw_location_site_instruction> location = clsIupR.getList_location();
        // Locations are copied into new objects that hold only the id and the location name, so
        // the saved rows carry just those two fields.
        List<tbl_dw_location_site_instruction> locationDefault = new ArrayList<>();
        locationDefault.clear();
        for (tbl_dw_location_site_instruction loc : location) {
          tbl_dw_location_site_instruction location_default =
              new tbl_dw_location_site_instruction();
          location_default.setId_location(loc.getId_location());
          location_default.setLocation(loc.getLocation());
          locationDefault.add(location_default);
        }

        tbl_dw_location_site_instruction.deleteAll(tbl_dw_location_site_instruction.class);
        tbl_dw_location_site_instruction.saveInTx(locationDefault);
        // endregion

        // region save local db type_work
        List<tbl_dw_type_work_site_instruction> type_work = clsIupR.getList_type_work();
        tbl_dw_type_work_site_instruction.deleteAll(tbl_dw_type_work_site_instruction.class);
        tbl_dw_type_work_site_instruction.saveInTx(type_work);
        // endregion

        activity.loadLocalData();

      } else {
        new SnackbarHelper(activity, clsIupR.getError(), "merah");
        // The false-status path does not call loadLocalData and leaves the failed-connection view
        // showing.
        activity.lnrFailedConnect.setVisibility(View.VISIBLE);
      }
    } else {
      activity.loadLocalData();
    }
    // Runs for every response, successful or not. onFailure leaves this progress layout as it is.
    activity.lnrPrgsMaster.setVisibility(View.GONE);
  }

  @Override
  public void onFailure(Call<ClsIupR> call, Throwable t) {
    // A network failure reads the tables as they were last saved and shows no message.
    activity.loadLocalData();
  }
}
