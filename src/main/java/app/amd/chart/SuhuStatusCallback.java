/*
 * Shows the current readings and the status of five measurements for one unit on the temperature
 * dashboard. On a successful response it writes the five reading strings into text views, and
 * then, for each measurement, it sets a label and shows one of three icons chosen by the status
 * string. The blocks run in a fixed order: hydraulic, blow-by, engine oil, the EGT group, then
 * coolant. An exception stops the remaining blocks.
 */
package app.amd.chart;

import android.view.View;

import com.calnovik.general.mtbu.amd.activity.DashboardSuhu;
import com.calnovik.general.mtbu.amd.model.ClsAmd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the dashboard whose text views and status icons it updates.
 */
public class SuhuStatusCallback implements Callback<ClsAmd> {

    public final DashboardSuhu dashboard;

    public SuhuStatusCallback(DashboardSuhu dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<ClsAmd> call, Response<ClsAmd> response) {
        if (response.isSuccessful()) {

            // A null body or a null status makes a getter call throw NullPointerException, and the
            // empty catch swallows it. Views updated before that point keep their new values, and
            // the later blocks keep their old ones.
            try {
                ClsAmd a = response.body();

                // The date label is set to the dashboard's unit value, not to anything from the
                // response.
                dashboard.dateText.setText(dashboard.unit);
                dashboard.txtMesin.setText(a.getEgttemp());
                dashboard.txtCulan.setText(a.getClntemp());
                dashboard.txtHdr.setText(a.getHdrtemp());
                dashboard.txtBlowby.setText(a.getBltemp());
                dashboard.txtEoil.setText(a.getEotemp());

                // Status matching is exact and case-sensitive: "warning" shows the critical icon
                // and "caution" shows the caution icon. Any other value, such as "Warning" or
                // "normal", falls to the normal icon. After each block exactly one of the three
                // icons is VISIBLE, and the other two are GONE, so they take no layout space.
                if (a.getHdrstatus().equals("warning")) {
                    // The raw status is appended to the label. Example: "warning" gives "HyD Temp
                    // : warning".
                    dashboard.suhuHdr.setText("HyD Temp : "+a.getHdrstatus());
                    dashboard.critical3.setVisibility(View.VISIBLE);
                    dashboard.caution3.setVisibility(View.GONE);
                    dashboard.normal3.setVisibility(View.GONE);

                } else if (a.getHdrstatus().equals( "caution")) {

                    dashboard.suhuHdr.setText("HyD Temp : "+a.getHdrstatus());
                    dashboard.critical3.setVisibility(View.GONE);
                    dashboard.caution3.setVisibility(View.VISIBLE);
                    dashboard.normal3.setVisibility(View.GONE);

                } else {

                    // Reached for any status other than the two matched above, so the label shows
                    // whatever text arrived.
                    dashboard.suhuHdr.setText("HyD Temp : "+a.getHdrstatus());
                    dashboard.critical3.setVisibility(View.GONE);
                    dashboard.caution3.setVisibility(View.GONE);
                    dashboard.normal3.setVisibility(View.VISIBLE);
                }

                // The blow-by block uses critical4 with caution4 and normal4.
                if (a.getBlstatus().equals("warning")) {

                    dashboard.suhuBl.setText("BlowBy Press : "+a.getBlstatus());
                    dashboard.critical4.setVisibility(View.VISIBLE);
                    dashboard.caution4.setVisibility(View.GONE);
                    dashboard.normal4.setVisibility(View.GONE);

                } else if (a.getBlstatus().equals("caution")) {

                    dashboard.suhuBl.setText("BlowBy Press : "+a.getBlstatus());
                    dashboard.critical4.setVisibility(View.GONE);
                    dashboard.caution4.setVisibility(View.VISIBLE);
                    dashboard.normal4.setVisibility(View.GONE);

                } else {

                    // Any unmatched blow-by status lands here and shows normal4.
                    dashboard.suhuBl.setText("BlowBy Press : "+a.getBlstatus());
                    dashboard.critical4.setVisibility(View.GONE);
                    dashboard.caution4.setVisibility(View.GONE);
                    dashboard.normal4.setVisibility(View.VISIBLE);
                }

                // The engine-oil block pairs critical5 with caution5 and normal5.
                if (a.getEostatus().equals("warning")) {

                    dashboard.suhuEo.setText("EOil Press : "+a.getEostatus());
                    dashboard.critical5.setVisibility(View.VISIBLE);
                    dashboard.caution5.setVisibility(View.GONE);
                    dashboard.normal5.setVisibility(View.GONE);

                } else if (a.getEostatus().equals("caution")) {

                    dashboard.suhuEo.setText("EOil Press : "+a.getEostatus());
                    dashboard.critical5.setVisibility(View.GONE);
                    dashboard.caution5.setVisibility(View.VISIBLE);
                    dashboard.normal5.setVisibility(View.GONE);

                } else {

                    // Any unmatched engine-oil status lands here and shows normal5.
                    dashboard.suhuEo.setText("EOil Press : "+a.getEostatus());
                    dashboard.critical5.setVisibility(View.GONE);
                    dashboard.caution5.setVisibility(View.GONE);
                    dashboard.normal5.setVisibility(View.VISIBLE);
                }

                // This block drives suhuMesin together with critical1, caution1 and normal1.
                if (a.getEgtstatus().equals("warning")) {

                    dashboard.suhuMesin.setText("EGI Temp : "+a.getEgtstatus());
                    dashboard.critical1.setVisibility(View.VISIBLE);
                    dashboard.caution1.setVisibility(View.GONE);
                    dashboard.normal1.setVisibility(View.GONE);

                } else if ( a.getEgtstatus().equals("caution")) {

                    dashboard.suhuMesin.setText("EGI Temp : "+a.getEgtstatus());
                    dashboard.critical1.setVisibility(View.GONE);
                    dashboard.caution1.setVisibility(View.VISIBLE);
                    dashboard.normal1.setVisibility(View.GONE);

                } else {
                    // Any unmatched status here shows normal1.
                    dashboard.suhuMesin.setText("EGI Temp : "+a.getEgtstatus());

                    dashboard.critical1.setVisibility(View.GONE);
                    dashboard.caution1.setVisibility(View.GONE);
                    dashboard.normal1.setVisibility(View.VISIBLE);
                }

                // In the coolant block, critical2 is the warning icon.
                if (a.getClnstatus().equals("warning")) {

                    dashboard.suhuCulan.setText("COLD Temp : "+a.getClnstatus());
                    dashboard.critical2.setVisibility(View.VISIBLE);
                    dashboard.caution2.setVisibility(View.GONE);
                    dashboard.normal2.setVisibility(View.GONE);

                } else if (a.getClnstatus().equals("caution")) {

                    dashboard.suhuCulan.setText("COLD Temp : "+a.getClnstatus());
                    dashboard.critical2.setVisibility(View.GONE);
                    dashboard.caution2.setVisibility(View.VISIBLE);
                    dashboard.normal2.setVisibility(View.GONE);

                } else {

                    // Any unmatched coolant status here shows normal2.
                    dashboard.suhuCulan.setText("COLD Temp : "+a.getClnstatus());
                    dashboard.critical2.setVisibility(View.GONE);
                    dashboard.caution2.setVisibility(View.GONE);
                    dashboard.normal2.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) { }
        }
    }

    /**
     * Failures are ignored, and every view keeps what it showed before.
     */
    @Override
    public void onFailure(Call<ClsAmd> call, Throwable t) {

    }
}
