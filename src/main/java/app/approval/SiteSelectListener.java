/*
 * Handles a pick in the site chooser opened by MidYearActivity.showSiteDialog. It stores the
 * chosen profile's position code and site in preferences, then opens KeyPerformanceActivity for PM
 * or OM and ApprovalBOD for any other code, and finishes MidYearActivity in both cases.
 */
package app.approval;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovik.general.jiep.kpi_online.activity.ApprovalBOD;
import com.calnovik.general.jiep.kpi_online.activity.KeyPerformanceActivity;
import com.calnovik.general.jiep.kpi_online.activity.MidYearActivity;
import com.calnovik.general.jiep.kpi_online.model.ClsMidYear;

import java.util.List;

public class SiteSelectListener implements DialogInterface.OnClickListener {

    public final MidYearActivity activity;
    /**
     * Raw list indexed by the dialog's click position i; each element is cast to ClsMidYear where
     * it is used.
     */
    public final List sites;

    public SiteSelectListener(MidYearActivity activity, List SiteAdapter) {
        this.activity = activity;
        this.sites = SiteAdapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.editor = activity.preferences.edit();
        activity.editor.putString("mid_year_profile", ((ClsMidYear) sites.get(i)).getPosisi_code());
        activity.editor.putString("mid_year_distrik", ((ClsMidYear) sites.get(i)).getSite());
        activity.editor.apply();

        if (((ClsMidYear)sites.get(i)).getPosisi_code().equals("PM") || ((ClsMidYear)sites.get(i)).getPosisi_code().equals("OM")){
            Intent j = new Intent(activity, KeyPerformanceActivity.class);
            activity.startActivity(j);
            activity.finish();
        }else{
            activity.startActivity(new Intent(activity, ApprovalBOD.class));
            activity.finish();
        }
        // Dismissing after finish still runs, since finish only schedules the activity's end.
        dialogInterface.dismiss();
    }

}
