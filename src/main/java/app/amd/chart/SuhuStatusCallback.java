package app.amd.chart;

import android.view.View;

import com.calnovik.general.mtbu.amd.activity.DashboardSuhu;
import com.calnovik.general.mtbu.amd.model.ClsAmd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the temperature dashboard for one unit: five readings plus a status label and icon set for
 * each sensor.
 */
public class SuhuStatusCallback implements Callback<ClsAmd> {

    public final DashboardSuhu dashboard;

    public SuhuStatusCallback(DashboardSuhu dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<ClsAmd> call, Response<ClsAmd> response) {
        if (response.isSuccessful()) {

            try {
                // A null body throws on the first getter below and the empty catch skips every
                // update.
                ClsAmd a = response.body();

                // The date field shows the unit id, not a date from the response.
                dashboard.dateText.setText(dashboard.unit);
                dashboard.mesinText.setText(a.getEgttemp());
                dashboard.culanText.setText(a.getClntemp());
                dashboard.hdrText.setText(a.getHdrtemp());
                dashboard.blowbyText.setText(a.getBltemp());
                dashboard.eoilText.setText(a.getEotemp());

                // Each status block shows exactly one of its three icons: "warning" shows the
                // critical icon, "caution" the caution icon, anything else the normal icon.
                // Matching is exact and case-sensitive.
                if (a.getHdrstatus().equals("warning")) {
                    dashboard.hdrTemp.setText("HyD Temp : "+a.getHdrstatus());
                    dashboard.critical3Icon.setVisibility(View.VISIBLE);
                    dashboard.caution3Icon.setVisibility(View.GONE);
                    dashboard.normal3Icon.setVisibility(View.GONE);

                } else if (a.getHdrstatus().equals( "caution")) {

                    dashboard.hdrTemp.setText("HyD Temp : "+a.getHdrstatus());
                    dashboard.critical3Icon.setVisibility(View.GONE);
                    dashboard.caution3Icon.setVisibility(View.VISIBLE);
                    dashboard.normal3Icon.setVisibility(View.GONE);

                } else {

                    dashboard.hdrTemp.setText("HyD Temp : "+a.getHdrstatus());
                    dashboard.critical3Icon.setVisibility(View.GONE);
                    dashboard.caution3Icon.setVisibility(View.GONE);
                    dashboard.normal3Icon.setVisibility(View.VISIBLE);
                }

                // The blow-by block uses critical2Icon with caution4Icon and normal4Icon, so icon
                // numbers do not line up across sensors.
                if (a.getBlstatus().equals("warning")) {

                    dashboard.blowbyTemp.setText("BlowBy Press : "+a.getBlstatus());
                    dashboard.critical2Icon.setVisibility(View.VISIBLE);
                    dashboard.caution4Icon.setVisibility(View.GONE);
                    dashboard.normal4Icon.setVisibility(View.GONE);

                } else if (a.getBlstatus().equals("caution")) {

                    dashboard.blowbyTemp.setText("BlowBy Press : "+a.getBlstatus());
                    dashboard.critical2Icon.setVisibility(View.GONE);
                    dashboard.caution4Icon.setVisibility(View.VISIBLE);
                    dashboard.normal4Icon.setVisibility(View.GONE);

                } else {

                    dashboard.blowbyTemp.setText("BlowBy Press : "+a.getBlstatus());
                    dashboard.critical2Icon.setVisibility(View.GONE);
                    dashboard.caution4Icon.setVisibility(View.GONE);
                    dashboard.normal4Icon.setVisibility(View.VISIBLE);
                }

                // The engine-oil block pairs critical4Icon with caution5Icon and normal5Icon.
                if (a.getEostatus().equals("warning")) {

                    dashboard.eoTemp.setText("EOil Press : "+a.getEostatus());
                    dashboard.critical4Icon.setVisibility(View.VISIBLE);
                    dashboard.caution5Icon.setVisibility(View.GONE);
                    dashboard.normal5Icon.setVisibility(View.GONE);

                } else if (a.getEostatus().equals("caution")) {

                    dashboard.eoTemp.setText("EOil Press : "+a.getEostatus());
                    dashboard.critical4Icon.setVisibility(View.GONE);
                    dashboard.caution5Icon.setVisibility(View.VISIBLE);
                    dashboard.normal5Icon.setVisibility(View.GONE);

                } else {

                    dashboard.eoTemp.setText("EOil Press : "+a.getEostatus());
                    dashboard.critical4Icon.setVisibility(View.GONE);
                    dashboard.caution5Icon.setVisibility(View.GONE);
                    dashboard.normal5Icon.setVisibility(View.VISIBLE);
                }

                if (a.getEgtstatus().equals("warning")) {

                    dashboard.suhuMesinText.setText("EGI Temp : "+a.getEgtstatus());
                    dashboard.critical1Icon.setVisibility(View.VISIBLE);
                    dashboard.caution1Icon.setVisibility(View.GONE);
                    dashboard.normal1Icon.setVisibility(View.GONE);

                } else if ( a.getEgtstatus().equals("caution")) {

                    dashboard.suhuMesinText.setText("EGI Temp : "+a.getEgtstatus());
                    dashboard.critical1Icon.setVisibility(View.GONE);
                    dashboard.caution1Icon.setVisibility(View.VISIBLE);
                    dashboard.normal1Icon.setVisibility(View.GONE);

                } else {
                    dashboard.suhuMesinText.setText("EGI Temp : "+a.getEgtstatus());

                    dashboard.critical1Icon.setVisibility(View.GONE);
                    dashboard.caution1Icon.setVisibility(View.GONE);
                    dashboard.normal1Icon.setVisibility(View.VISIBLE);
                }

                // In the coolant block, icon10 is the warning icon.
                if (a.getClnstatus().equals("warning")) {

                    dashboard.suhuCulanText.setText("COLD Temp : "+a.getClnstatus());
                    dashboard.icon10.setVisibility(View.VISIBLE);
                    dashboard.caution2Icon.setVisibility(View.GONE);
                    dashboard.normal2Icon.setVisibility(View.GONE);

                } else if (a.getClnstatus().equals("caution")) {

                    dashboard.suhuCulanText.setText("COLD Temp : "+a.getClnstatus());
                    dashboard.icon10.setVisibility(View.GONE);
                    dashboard.caution2Icon.setVisibility(View.VISIBLE);
                    dashboard.normal2Icon.setVisibility(View.GONE);

                } else {

                    dashboard.suhuCulanText.setText("COLD Temp : "+a.getClnstatus());
                    dashboard.icon10.setVisibility(View.GONE);
                    dashboard.caution2Icon.setVisibility(View.GONE);
                    dashboard.normal2Icon.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) { }
        }
    }

    /**
     * Failed calls are ignored, so the previous values stay on screen.
     */
    @Override
    public void onFailure(Call<ClsAmd> call, Throwable t) {

    }
}
