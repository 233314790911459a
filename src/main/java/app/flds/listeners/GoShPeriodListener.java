/*
 * When a period is picked on the GoSh screen, this recounts the stored rows for that month. It
 * updates the pie chart, the done, not-yet and total labels, and the achievement list. The MMM
 * yyyy spinner label is converted to yyyyMM to match the idperiod column in each query, and each
 * count is the size of the returned list.
 */
package app.flds.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.GoShCnm;
import com.calnovik.onepama.table.general.tbl_sl_cnm_achievement;
import com.calnovik.onepama.table.general.tbl_sl_cnm_gosh;

import app.safety.adapter.GoShAchievementAdapter;
import app.auth.account.DateFormatter;
import com.orm.SugarRecord;

public class GoShPeriodListener implements AdapterView.OnItemSelectedListener {

    public final GoShCnm cnm;

    public GoShPeriodListener(GoShCnm cnm) {
        this.cnm = cnm;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.cnm.period = this.cnm.periods.get(position);
        // total takes every row of the period, whatever its solution holds.
        int total = SugarRecord.findWithQuery(tbl_sl_cnm_gosh.class, "select * from tblslcnmgosh where idperiod = '" + DateFormatter.convertDate("MMM yyyy", "yyyyMM", this.cnm.period) + "'").size();
        // A row counts as done when solution is non-empty. The not-yet query matches exactly the
        // remaining rows, so the two always add up to total.
        int done = SugarRecord.findWithQuery(tbl_sl_cnm_gosh.class, "select * from tblslcnmgosh where (solution is not null and solution <> '') and idperiod = '" + DateFormatter.convertDate("MMM yyyy", "yyyyMM", this.cnm.period) + "'").size();
        int notYet = SugarRecord.findWithQuery(tbl_sl_cnm_gosh.class, "select * from tblslcnmgosh where (solution is null or solution = '') and idperiod = '" + DateFormatter.convertDate("MMM yyyy", "yyyyMM", this.cnm.period) + "'").size();
        // These are still plain counts; they are only widened to float for setupPieChart.
        float donePercent = done;
        float notYetPercent = notYet;
        float totalPercent = total;
        // An empty period is drawn with 1, 0, 1 so the chart never receives all zeros. The labels
        // below still show 0, 0, 0.
        if(total > 0) this.cnm.setupPieChart(this.cnm.pieChart, donePercent, notYetPercent, totalPercent);
        else this.cnm.setupPieChart(this.cnm.pieChart, 1, 0, 1);
        this.cnm.tvDone.setText(String.valueOf(done));
        this.cnm.tvNotYet.setText(String.valueOf(notYet));
        this.cnm.tvTotal.setText(String.valueOf(total));

        // The field is then pointed at a new list, so a fresh adapter is built around it and set
        // on rvAchievement.
        this.cnm.achievements.clear();
        this.cnm.achievements = SugarRecord.findWithQuery(tbl_sl_cnm_achievement.class, "select * from tblslcnmachievement where idperiod = '" + DateFormatter.convertDate("MMM yyyy", "yyyyMM", this.cnm.period) + "'");
        this.cnm.achievementAdapter = new GoShAchievementAdapter(this.cnm, this.cnm.achievements);
        this.cnm.rvAchievement.setAdapter(this.cnm.achievementAdapter);
        this.cnm.achievementAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
