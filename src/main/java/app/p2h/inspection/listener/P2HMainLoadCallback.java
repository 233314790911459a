/*
 * Handles the P2H main screen's load request. When the user has access, the layout is shown, and a
 * successful response saves the profile to SharedPreferences and replaces the locally stored menu
 * table. The screen is then filled from those stored values rather than straight from the
 * response, so a reply with status false but access granted still shows data saved by an earlier
 * load. Failures and missing access end in an alert dialog.
 */
package app.p2h.inspection.listener;

import android.text.TextUtils;
import android.view.View;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.p2h.activity.P2HMain;
import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_p2h_menu;

import java.util.List;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P2HMainLoadCallback implements Callback<ResponseP2H> {
    public final P2HMain main;
    public P2HMainLoadCallback(P2HMain main) {
        this.main = main;
    }
    @Override
    public void onResponse(Call<ResponseP2H> call, Response<ResponseP2H> response) {
        // Swallowed so a failure to dismiss the shared progress dialog cannot stop the handling
        // below.
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception exception) {

        }
        if (response.body() != null) {
            if (response.body().isHaveAccess()) {
                main.mainLayout.setVisibility(View.VISIBLE);
                if (response.body().isStatus()) {
                    ResponseP2H.Profile profile = response.body().getUser();
                    List<tbl_p2h_menu> menus = response.body().getListVersa();
                    // A fresh editor is kept on the screen's field; apply() updates the in-memory
                    // preferences at once, so the reads further down see the new values.
                    main.prefsEditor = main.prefs.edit();
                    main.prefsEditor.putString("", profile.getNrp());
                    main.prefsEditor.putString("p2h_nama", profile.getName());
                    main.prefsEditor.putString("p2h_distrik", profile.getDistrik());
                    main.prefsEditor.putString("p2h_posisi", profile.getPos_title());
                    main.prefsEditor.apply();
                    // replace the cached menu with the server's list
                    if(menus!=null){
                        // When menus is null the old table is kept; an empty list leaves the table
                        // empty.
                        SugarRecord.deleteAll(tbl_p2h_menu.class);
                        SugarRecord.saveInTx(menus);
                    }
                }
                // The entry written from profile.getNrp() decides whether a profile was ever
                // stored; if it is empty, nothing is filled in and a generic alert appears.
                if(!TextUtils.isEmpty(main.prefs.getString("", ""))){
                    main.nrpText.setText(main.prefs.getString("", ""));
                    main.nameText.setText(main.prefs.getString("p2h_nama", ""));
                    main.districtText.setText(main.prefs.getString("p2h_distrik", ""));
                    main.positionText.setText(main.prefs.getString("p2h_posisi", ""));
                    // Menu items come from the table, not from the response, so the adapter's
                    // backing list is cleared, refilled and then notified.
                    List<tbl_p2h_menu> list = SugarRecord.listAll(tbl_p2h_menu.class);
                    main.menuItems.clear();
                    main.menuItems.addAll(list);
                    main.menuAdapter.notifyDataSetChanged();
                }else{
                    ApiContainer.showAlertDialog(main, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut", R.drawable.ic_info);
                }
            } else {
                // Without access the main layout's visibility is left untouched and only the
                // server's remark is shown.
                ApiContainer.showAlertDialog(main, "Info", response.body().getRemark(), R.drawable.ic_info);
            }
        } else {
            ApiContainer.showAlertDialog(main, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
        }
    }

    @Override
    public void onFailure(Call<ResponseP2H> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception exception) {

        }
        ApiContainer.showAlertDialog(main,
                "Info",
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.",
                R.drawable.ic_info);
    }
}
