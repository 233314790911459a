/*
 * When a period is picked on the weekly screen, this recounts that month's stored rows and updates
 * the pie chart, the three count labels and the achievement list. The MMM yyyy spinner label is
 * converted to yyyyMM for each query, and each count is the size of the returned list.
 */
package app.flds.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.CnmWeekly;
import com.calnovik.onepama.table.general.tbl_weekly_cnm;
import com.calnovik.onepama.table.general.tbl_weekly_cnm_achievement;

import app.safety.adapter.WeeklyAchievementAdapter;
import app.auth.account.DateFormatter;
import com.orm.SugarRecord;

public class WeeklyPeriodListener implements AdapterView.OnItemSelectedListener {

    public final CnmWeekly weekly;

    public WeeklyPeriodListener(CnmWeekly weekly) {
        this.weekly = weekly;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.weekly.period = this.weekly.periods.get(position);
        // total counts every row of the period, whatever the state of its solution.
        int total = SugarRecord.findWithQuery(tbl_weekly_cnm.class, "select * from tblweeklycnm where period = '" + DateFormatter.convertDate("MMM yyyy", "yyyyMM", this.weekly.period) + "'").size();
        // Done rows have non-empty solution text, and the not-yet query matches exactly the
        // remaining rows of the period. So done plus notYet always equals total.
        int done = SugarRecord.findWithQuery(tbl_weekly_cnm.class, "select * from tblweeklycnm where (solution is not null and solution <> '') and period = '" + DateFormatter.convertDate("MMM yyyy", "yyyyMM", this.weekly.period) + "'").size();
        int notYet = SugarRecord.findWithQuery(tbl_weekly_cnm.class, "select * from tblweeklycnm where (solution is null or solution = '') and period = '" + DateFormatter.convertDate("MMM yyyy", "yyyyMM", this.weekly.period) + "'").size();
        // These are still the raw counts, only converted to float for setupPieChart.
        float donePercent = done;
        float notYetPercent = notYet;
        float totalPercent = total;
        // If the period has no rows, the chart is given 1, 0, 1 in place of zeros, while the
        // labels still show 0.
        if(total > 0) this.weekly.setupPieChart(this.weekly.pieChart, donePercent, notYetPercent, totalPercent);
        else this.weekly.setupPieChart(this.weekly.pieChart, 1, 0, 1);
        this.weekly.tvDone.setText(String.valueOf(done));
        this.weekly.tvNotYet.setText(String.valueOf(notYet));
        this.weekly.tvTotal.setText(String.valueOf(total));

        // achievements is then replaced by a new list, so a new adapter is created on it and
        // attached to rvAchievement.
        this.weekly.achievements.clear();
        this.weekly.achievements = SugarRecord.findWithQuery(tbl_weekly_cnm_achievement.class, "select * from tblweeklycnmachievement where idperiod = '" + DateFormatter.convertDate("MMM yyyy", "yyyyMM", this.weekly.period) + "'");
        this.weekly.achievementAdapter = new WeeklyAchievementAdapter(this.weekly, this.weekly.achievements);
        this.weekly.rvAchievement.setAdapter(this.weekly.achievementAdapter);
        this.weekly.achievementAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
