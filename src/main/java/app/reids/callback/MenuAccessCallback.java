/*
 * Turns the user's menu access list from the server into visible cards and permission flags on
 * ReIDSHome. On a reply with a true status, the list is stored on the activity and each entry's
 * menu name is matched against fixed strings. View entries make a card visible, and input or
 * validation entries set a boolean on the activity. Every outcome, success or failure, ends with
 * the master layout visible, and every failure also shows a red snackbar.
 */
package app.reids.callback;

import android.view.View;
import app.auth.account.SnackbarHelper;

import com.calnovik.onepama.reids.R;
import com.calnovik.reids.activity.ReIDSHome;
import com.calnovik.reids.model.ClsMappingUserAkses;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuAccessCallback implements Callback<ClsMappingUserAkses.Return> {

    public final ReIDSHome home;

    public MenuAccessCallback(ReIDSHome home) {
        this.home = home;
    }

    @Override
    public void onFailure(Call<ClsMappingUserAkses.Return> call, Throwable t) {
        // The layout is revealed even on failure so the screen is not left blank; no card is made
        // visible.
        this.home.masterLayout.setVisibility(View.VISIBLE);
        new SnackbarHelper(this.home, this.home.getString(R.string.gagal_mendapatkan_menu), "merah");
    }

    @Override
    public void onResponse(Call<ClsMappingUserAkses.Return> call, Response<ClsMappingUserAkses.Return> response) {
        if (response.isSuccessful()) {
            ClsMappingUserAkses.Return userResponse = response.body();
            // A successful response with a null body shows the master layout and an error
            // message.
            if (userResponse != null) {
                if (userResponse.getStatus()) {
                    // The list is stored before the loop, replacing any list from an earlier
                    // reply.
                    this.home.userAccessList = userResponse.getData();
                    for (ClsMappingUserAkses data : this.home.userAccessList) {
                        // Matching is exact and case-sensitive, and names not listed fall to
                        // default and are ignored. getMenu must not return null, because a switch
                        // on a null String throws NullPointerException.
                        switch (data.getMenu()) {
                            // Entries only ever turn cards on and flags to true, so repeated names
                            // are harmless and anything not granted keeps its prior state.
                            // Example: [P2H Pompa, Input P2H Pompa] shows p2hCard and sets
                            // p2hInput, while timesheetCard stays as it was.
                            case "Manual Water Level":
                                this.home.manualWaterLevelCard.setVisibility(View.VISIBLE);
                                break;
                            case "Input Manual Water Level":
                                this.home.manualWaterLevelInput = true;
                                break;
                            case "Manual Flow Meter":
                                this.home.manualFlowMeterCard.setVisibility(View.VISIBLE);
                                break;
                            case "Input Manual Flow Meter":
                                this.home.manualFlowMeterInput = true;
                                break;
                            case "P2H Pompa":
                                this.home.p2hCard.setVisibility(View.VISIBLE);
                                break;
                            case "Timesheet Pompa":
                                this.home.timesheetCard.setVisibility(View.VISIBLE);
                                break;
                            case "Input P2H Pompa":
                                this.home.p2hInput = true;
                                break;
                            case "Input Timesheet Pompa":
                                this.home.timesheetInput = true;
                                break;
                            case "Validasi Timesheet Pompa":
                                this.home.timesheetValidation = true;
                                break;
                            case "Daily PH TSS":
                                this.home.dailyDrabeTraCard.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                    // The layout is shown only after the loop, so the cards are already set when
                    // it appears.
                    this.home.masterLayout.setVisibility(View.VISIBLE);
                } else {
                    this.home.masterLayout.setVisibility(View.VISIBLE);
                    new SnackbarHelper(this.home, this.home.getString(R.string.gagal_mendapatkan_menu), "merah");
                }
            } else {
                this.home.masterLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(this.home, this.home.getString(R.string.gagal_mendapatkan_menu), "merah");
            }
        } else {
            this.home.masterLayout.setVisibility(View.VISIBLE);
            new SnackbarHelper(this.home, this.home.getString(R.string.gagal_mendapatkan_menu), "merah");
        }
    }
}
