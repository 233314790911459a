/*
 * Retrofit callback that shows or hides five menu rows on AplikasiP5mMenu according to the
 * privilege flags in the server's answer. Each flag drives one row: true makes it VISIBLE and
 * false makes it GONE, so a row's state follows the latest answer. The successful and unsuccessful
 * status branches run the same five checks in the same order. A failed call leaves every row as it
 * was.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.model.ClsFPTPrevillage;
import com.calnovik.general.mtbu.fpt.activity.AplikasiP5mMenu;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivilegeCallback implements Callback<ClsFPTPrevillage> {
    public final AplikasiP5mMenu menu;

    public PrivilegeCallback(AplikasiP5mMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onResponse(Call<ClsFPTPrevillage> call, Response<ClsFPTPrevillage> response) {
        if (response.isSuccessful()) {
            // An exception from reading the body or from any later flag ends the updates here, so
            // rows after the failing check keep their earlier visibility.
            try {
                ClsFPTPrevillage data = response.body();

                // The WO-create check has its own try, so an exception there is swallowed and the
                // other four rows are still updated.
                try {
                    if (data.getP5m_wo_create()) {
                        menu.rltWoCreate.setVisibility(View.VISIBLE);
                    } else {
                        menu.rltWoCreate.setVisibility(View.GONE);
                    }
                } catch (Exception ignored){
                }

                if (data.getP5m_jobpendinggl()) {
                    menu.rltJobPending.setVisibility(View.VISIBLE);
                } else {
                    menu.rltJobPending.setVisibility(View.GONE);
                }

                if (data.getP5m_pkh()) {
                    menu.rltPkh.setVisibility(View.VISIBLE);
                } else {
                    menu.rltPkh.setVisibility(View.GONE);
                }

                // The review flag controls rltWoDailyReview, while the approve flag below controls
                // rltWoDaily.
                if (data.getP5m_wo_review()) {
                    menu.rltWoDailyReview.setVisibility(View.VISIBLE);
                } else {
                    menu.rltWoDailyReview.setVisibility(View.GONE);
                }

                if (data.getP5m_wo_approve()) {
                    menu.rltWoDaily.setVisibility(View.VISIBLE);
                } else {
                    menu.rltWoDaily.setVisibility(View.GONE);
                }

            } catch (Exception ignored){
            }
        } else {
            ClsFPTPrevillage data = response.body();

            // As in the successful branch, an exception in the WO-create check does not stop the
            // four checks that follow.
            try {
                if (data.getP5m_wo_create()) {
                    menu.rltWoCreate.setVisibility(View.VISIBLE);
                } else {
                    menu.rltWoCreate.setVisibility(View.GONE);
                }
            } catch (Exception ignored){
            }

            if (data.getP5m_jobpendinggl()) {
                menu.rltJobPending.setVisibility(View.VISIBLE);
            } else {
                menu.rltJobPending.setVisibility(View.GONE);
            }

            if (data.getP5m_pkh()) {
                menu.rltPkh.setVisibility(View.VISIBLE);
            } else {
                menu.rltPkh.setVisibility(View.GONE);
            }

            if (data.getP5m_wo_review()) {
                menu.rltWoDailyReview.setVisibility(View.VISIBLE);
            } else {
                menu.rltWoDailyReview.setVisibility(View.GONE);
            }

            if (data.getP5m_wo_approve()) {
                menu.rltWoDaily.setVisibility(View.VISIBLE);
            } else {
                menu.rltWoDaily.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onFailure(Call<ClsFPTPrevillage> call, Throwable t) {
    }
}
