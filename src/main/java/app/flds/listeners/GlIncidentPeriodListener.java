/*
 * When a period is picked on the incident screen, this recounts the locally stored incidents for
 * that month. It then refreshes the chart, the three count labels and the achievement list. Each
 * query first turns the spinner's MMM yyyy label into the yyyyMM form kept in the period column.
 * Each count is the size of a query's result list.
 */
package app.flds.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.CnmGLIncident;
import com.calnovik.onepama.table.general.tbl_cnm_gl_incident;
import com.calnovik.onepama.table.general.tbl_cnm_gl_incident_ach;

import app.safety.adapter.AchievementAdapter;
import app.auth.account.DateFormatter;
import com.orm.SugarRecord;

public class GlIncidentPeriodListener implements AdapterView.OnItemSelectedListener {

    public final CnmGLIncident incident;

    public GlIncidentPeriodListener(CnmGLIncident incident) {
        this.incident = incident;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.incident.period = this.incident.periodNames.get(position);
        // The total counts every row of the period, whether or not it has a solution.
        int total = SugarRecord.findWithQuery(tbl_cnm_gl_incident.class, "select * from tblcnmglincident where period = '" + DateFormatter.convert("MMM yyyy", "yyyyMM", this.incident.period) + "'").size();
        // Done means solution holds non-empty text. The next query takes the exact complement
        // within the same period, so done plus notYet always equals total.
        int done = SugarRecord.findWithQuery(tbl_cnm_gl_incident.class, "select * from tblcnmglincident where (solution is not null and solution <> '') and period = '" + DateFormatter.convert("MMM yyyy", "yyyyMM", this.incident.period) + "'").size();
        int notYet = SugarRecord.findWithQuery(tbl_cnm_gl_incident.class, "select * from tblcnmglincident where (solution is null or solution = '') and period = '" + DateFormatter.convert("MMM yyyy", "yyyyMM", this.incident.period) + "'").size();
        // These stay raw counts; only the type changes, to the floats showChart takes.
        float donePercent = done;
        float notYetPercent = notYet;
        float totalPercent = total;
        // With no rows the chart gets 1, 0, 1 instead of all zeros, while the labels below still
        // show the real 0, 0, 0.
        if(total > 0) this.incident.showChart(this.incident.chart, donePercent, notYetPercent, totalPercent);
        else this.incident.showChart(this.incident.chart, 1, 0, 1);
        this.incident.doneText.setText(String.valueOf(done));
        this.incident.notYetText.setText(String.valueOf(notYet));
        this.incident.totalText.setText(String.valueOf(total));

        // achievements then refers to a new list object, so a new adapter is built on it and
        // attached, instead of reusing the old adapter.
        this.incident.achievements.clear();
        this.incident.achievements = SugarRecord.findWithQuery(tbl_cnm_gl_incident_ach.class, "select * from tblcnmglincidentach where idperiod = '" + DateFormatter.convert("MMM yyyy", "yyyyMM", this.incident.period) + "'");
        this.incident.achievementAdapter = new AchievementAdapter(this.incident, this.incident.achievements);
        this.incident.listView.setAdapter(this.incident.achievementAdapter);
        this.incident.achievementAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
