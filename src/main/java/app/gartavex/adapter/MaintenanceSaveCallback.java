/*
 * Handles the reply to a maintenance-header submit started from a unit row. On a successful HTTP
 * reply with a true status, it opens the check-list screen with the new header id, the detail list
 * from the reply and the unit fields stored at construction, then finishes the current activity. A
 * false status shows the server's remarks, and HTTP errors or network failures show a retry
 * dialog. The shared ApiContainer.loadingDialog is dismissed on each of these paths.
 */
package app.gartavex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import com.calnovik.general.jiep.mon_unit_standby.activity.CheckListGartaVexMaintenanceActivity;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsCheckListUnitStandbyMaintenance;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsResSubmitHeaderGartaVexMaintenance;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceSaveCallback implements Callback<ClsResSubmitHeaderGartaVexMaintenance> {
    public final UnitStandbyMaintenanceAdapter adapter;
    public final String cnUnit;
    public final String dstrctCode;
    public final String egi;
    /**
     * Passed through unchanged as the int "hm" extra of the next screen.
     */
    public final int hourMeter;

    public MaintenanceSaveCallback(UnitStandbyMaintenanceAdapter adapter, String cnUnit, String dstrctCode, String egi, int hourMeter) {
        this.adapter = adapter;
        this.cnUnit = cnUnit;
        this.dstrctCode = dstrctCode;
        this.egi = egi;
        this.hourMeter = hourMeter;
    }

    @Override
    public void onResponse(Call<ClsResSubmitHeaderGartaVexMaintenance> call, Response<ClsResSubmitHeaderGartaVexMaintenance> response) {
        if (response.isSuccessful()) {
            try {
                // Dismissal is wrapped because the shared dialog may be null or already closed;
                // any exception is ignored.
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception ignored) {
            }

            ClsResSubmitHeaderGartaVexMaintenance body = response.body();

            if (body.isStatus()) {
                List<ClsCheckListUnitStandbyMaintenance> list_detail = new ArrayList<>();
                list_detail = response.body().getList_detail();

                String pid_header = body.getPid_header();
                Intent intent = new Intent(adapter.context, CheckListGartaVexMaintenanceActivity.class);
                intent.putExtra("header", "CHECK LIST MAINTENANCE");
                intent.putExtra("pid_header", pid_header);
                intent.putExtra("cn_unit", cnUnit);
                intent.putExtra("dstrct_code", dstrctCode);
                intent.putExtra("egi", egi);
                intent.putExtra("hm", hourMeter);
                // The cast only checks at run time that the list is an ArrayList; getList_detail
                // must return one, or this line throws ClassCastException.
                intent.putParcelableArrayListExtra("list_detail", (ArrayList<? extends Parcelable>) list_detail);
                // The adapter's context is cast to Activity right after starting, so it must be an
                // Activity; finishing it removes the unit list from the back stack.
                adapter.context.startActivity(intent);
                ((Activity) adapter.context).finish();
            } else {
                new SnackbarHelper(adapter.context, body.getRemarks(), "merah");
            }
        } else {
            ApiContainer.showRetryDialog(adapter.context, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        // Runs on both the success and HTTP-error branches; on the error branch this is the only
        // dismissal, and it comes after the retry dialog is shown.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call<ClsResSubmitHeaderGartaVexMaintenance> call, Throwable t) {
        Log.d("ERROR SAVE", String.valueOf(t.getMessage()));
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception ignored) {
        }

        ApiContainer.showRetryDialog(adapter.context, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }
}
