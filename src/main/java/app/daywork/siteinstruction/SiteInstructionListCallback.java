/*
 * Handles the reply to a site instruction list request for DayworkSiteInstruction. On success it
 * replaces the activity's instructionList, mirrors the list into the local table and refreshes the
 * adapter. A false status shows the server's error in a red snackbar. An HTTP error or a network
 * failure offers a retry that calls loadData again. The shared loading dialog is dismissed first.
 */
package app.daywork.siteinstruction;

import retrofit2.Callback;
import retrofit2.Call;

import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkSiteInstruction;
import com.calnovik.general.baya.daywork.model.ClsListSiteInstruction;
import com.calnovik.onepama.table.general.tbl_dw_list_site_instruction;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

public class SiteInstructionListCallback implements Callback<ClsListSiteInstruction> {
  public final DayworkSiteInstruction activity;

  public SiteInstructionListCallback(DayworkSiteInstruction activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<ClsListSiteInstruction> call,
      retrofit2.Response<ClsListSiteInstruction> response) {
    try {
      // The dismissal is wrapped so that a dialog that is absent or already closed does not stop
      // the handling of the response.
      ApiContainer.loadingDialog.dismiss();
    } catch (Exception ignored) {
    }

    if (response.isSuccessful()) {
      ClsListSiteInstruction cls = response.body();
      if (cls.isStatus()) {

        // clear and addAll change the contents of the existing list object rather than swapping in
        // a new one.
        activity.instructionList.clear();
        activity.instructionList.addAll(cls.getList_instruction());

        // The table is emptied before saving, so the local copy holds only the rows from the
        // latest reply.
        tbl_dw_list_site_instruction.deleteAll(tbl_dw_list_site_instruction.class);
        tbl_dw_list_site_instruction.saveInTx(activity.instructionList);

        activity.instructionAdapter.notifyDataSetChanged();

      } else {
        new SnackbarHelper(activity, cls.getError(), "merah");
      }
    } else {
      try {
        ApiContainer.loadingDialog.dismiss();
      } catch (Exception ignored) {
      }
      ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
        @Override public void onClick(View v) {
          activity.loadData();
        }
      });
    }
  }

  @Override
  public void onFailure(Call<ClsListSiteInstruction> call, Throwable t) {
    try {
      ApiContainer.loadingDialog.dismiss();
    } catch (Exception ignored) {
    }
    ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
      @Override public void onClick(View v) {
        activity.loadData();
      }
    });
  }
}
