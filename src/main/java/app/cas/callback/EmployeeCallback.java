/*
 * Retrofit callback that loads the employee profile for the CasMenu screen. It copies the first
 * employee's Nrp, Nama, Jabatan and Dept into the menu's tag, header, subtitle and label fields.
 * The Jabatan text also decides which menu buttons appear. A successful response reveals the
 * scroll view even if handling it throws. An HTTP error or network failure shows the
 * failed-connect layout instead, and every path hides the progress layout.
 */
package app.cas.callback;

import android.view.View;

import com.calnovik.onepama.indo.caroline.model.ClsEmployee;
import com.calnovik.onepama.indo.cas.activity.CasMenu;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeCallback implements Callback<List<ClsEmployee>> {

    public final CasMenu menu;

    public EmployeeCallback(CasMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onResponse(Call<List<ClsEmployee>> call, Response<List<ClsEmployee>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsEmployee> listUnit = response.body();
                List<ClsEmployee> employees = new ArrayList<>();
                // Only the first employee is used; an empty list throws here, and the catch
                // hides the progress layout.
                menu.tag = listUnit.get(0).getNrp();
                menu.header = listUnit.get(0).getNama();
                menu.subtitle = listUnit.get(0).getJabatan();
                menu.label = listUnit.get(0).getDept();

                // Jabatan is matched by substring and ADMINISTRATOR is tested first. A value
                // holding it shows all four buttons, even if it also holds ATASAN. A value with
                // only ATASAN shows just the follow-up button, and any other value leaves the
                // buttons as they were.
                if (listUnit.get(0).getJabatan().contains("ADMINISTRATOR")) {

                    menu.todayButton.setVisibility(View.VISIBLE);
                    menu.weekButton.setVisibility(View.VISIBLE);
                    menu.lastUploadButton.setVisibility(View.VISIBLE);
                    menu.followUpButton.setVisibility(View.VISIBLE);

                } else if (listUnit.get(0).getJabatan().contains("ATASAN")) {
                    menu.followUpButton.setVisibility(View.VISIBLE);
                }

                // Reached only when nothing above threw, so after an exception the failed-connect
                // layout keeps whatever state it had.
                menu.failedConnectLayout.setVisibility(View.GONE);
                menu.progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                menu.progressLayout.setVisibility(View.GONE);
            }
            // This is outside the try, so any successful HTTP response shows the scroll view.
            menu.scrollView.setVisibility(View.VISIBLE);
        } else {
            menu.failedConnectLayout.setVisibility(View.VISIBLE);
            menu.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsEmployee>> call, Throwable t) {
        menu.failedConnectLayout.setVisibility(View.VISIBLE);
        menu.progressLayout.setVisibility(View.GONE);
    }
}
