package app.core.ui.flds.safety.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.SafetyLeadership;
import com.calnovik.onepama.table.general.tbl_sl_data;
import com.calnovik.onepama.table.general.tbl_sl_rekap;
import com.orm.SugarRecord;

import app.auth.account.DateFormatter;
import app.safety.adapter.SlRekapAdapter;

/**
 * Period spinner listener of the safety leadership screen: fills the done / not yet / total counts,
 * the pie chart and the recap list of the chosen period from the synced local tables.
 */
public class ClusterClickListener implements AdapterView.OnItemSelectedListener {
    public final SafetyLeadership leadership;

    public ClusterClickListener(SafetyLeadership leadership) {
        this.leadership = leadership;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        leadership.period = leadership.periods.get(position);
        // "MMM yyyy" from the spinner is the tables' "yyyyMM" period id, as the list screen reads it
        String idPeriod = DateFormatter.convertDate("MMM yyyy", "yyyyMM", leadership.period);
        int total = SugarRecord.findWithQuery(tbl_sl_data.class, "select * from tblsldata where idperiod = ?", idPeriod).size();
        int done = SugarRecord.findWithQuery(tbl_sl_data.class, "select * from tblsldata where inspectionvalue > 0 and idperiod = ?", idPeriod).size();
        int notYet = total - done;
        if (total > 0) {
            leadership.setupPieChart(leadership.pieChart, done, notYet, total);
        } else {
            leadership.setupPieChart(leadership.pieChart, 1, 0, 1);
        }
        leadership.textDone.setText(String.valueOf(done));
        leadership.textNotYet.setText(String.valueOf(notYet));
        leadership.textTotal.setText(String.valueOf(total));
        leadership.rekapList = SugarRecord.findWithQuery(tbl_sl_rekap.class, "select * from tblslrekap where idperiod = ?", idPeriod);
        leadership.rekapAdapter = new SlRekapAdapter(leadership, leadership.rekapList);
        leadership.recyclerRekap.setAdapter(leadership.rekapAdapter);
        leadership.rekapAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
