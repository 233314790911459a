package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.IPPABawahanActivity;
import com.calnovik.general.jiep.fl_she.activity.ReportIPPA;
import com.calnovik.general.model.ClsIPPABawahan;

/**
 * Opens the IPPA report for one subordinate, identified by NRP and district.
 */
public class IppaReportClickListener implements View.OnClickListener {

    public final IppaSubordinateAdapter adapter;
    public final ClsIPPABawahan bawahan;

    public IppaReportClickListener(IppaSubordinateAdapter adapter, ClsIPPABawahan bawahan) {
        this.adapter = adapter;
        this.bawahan = bawahan;
    }

    @Override
    public void onClick(View v) {
        // adapter.context must be an IPPABawahanActivity, because the period fields are read from
        // it.
        IPPABawahanActivity activity = (IPPABawahanActivity) adapter.context;
        String nrp = bawahan.getNRP();
        String district = bawahan.getDISTRICT();
        // The report is opened for the period currently selected in the activity
        Intent intent = new Intent(activity, ReportIPPA.class);
        // year, month and monthId are read at click time, so a period change after binding is
        // still picked up.
        intent.putExtra("tahun", activity.year);
        intent.putExtra("bulan", activity.month);
        intent.putExtra("bulanId", activity.monthId);
        intent.putExtra("nrp", nrp);
        intent.putExtra("distrik", district);
        activity.startActivity(intent);
    }
}
