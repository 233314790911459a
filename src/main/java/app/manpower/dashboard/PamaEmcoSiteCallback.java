package app.manpower.dashboard;

import android.view.View;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsTrendlinePamaManpower;
import com.calnovik.onepama.general.R;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the manpower trend request of TrendlinePamaManpowerFragment (the Manpower tab beside the EMCO tab that
 * EmcoTrendCallback fills): the company's manpower plan and actual per month up to the period as a line chart, and
 * each site's actual end-of-month manpower (bars) with its inverse achievement (line) for the period.
 */
public class PamaEmcoSiteCallback implements Callback<ClsTrendlinePamaManpower.Return> {
    public final TrendlinePamaManpowerFragment fragment;

    public PamaEmcoSiteCallback(TrendlinePamaManpowerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ClsTrendlinePamaManpower.Return> call, Throwable t) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsTrendlinePamaManpower.Return> call, Response<ClsTrendlinePamaManpower.Return> response) {
        if (fragment.getActivity() == null) return;
        fragment.progressLayout.setVisibility(View.GONE);
        if (!response.isSuccessful() || response.body() == null) {
            fragment.failedLayout.setVisibility(View.VISIBLE);
            return;
        }
        ClsTrendlinePamaManpower.Return body = response.body();
        if (!body.isStatus()) {
            new SnackbarHelper(fragment.getActivity(), body.getRemarks(), "merah");
            fragment.failedLayout.setVisibility(View.VISIBLE);
            return;
        }
        fragment.contentLayout.setVisibility(View.VISIBLE);
        fragment.pamaManpowerList = body.getPama_manpower_mtd();
        fragment.siteManpowerList = body.getSite_manpower_mtd();
        fragment.siteManpowerText.setText("MANPOWER MTD SITE Period: " + fragment.selectedPeriod);

        ArrayList<Entry> plan = new ArrayList<>();
        ArrayList<Entry> actual = new ArrayList<>();
        List<String> months = new ArrayList<>();
        for (int i = 0; i < fragment.pamaManpowerList.size(); i++) {
            ClsTrendlinePamaManpower.PamaManpowerMTD m = fragment.pamaManpowerList.get(i);
            plan.add(new Entry(i, m.getP_eom(), "Plan"));
            actual.add(new Entry(i, m.getA_eom(), "Actual"));
            months.add(m.getPeriode());
        }
        LineDataSet planSet = new LineDataSet(plan, "Plan");
        planSet.setColor(fragment.getResources().getColor(R.color.color_biru));
        LineDataSet actualSet = new LineDataSet(actual, "Actual");
        actualSet.setColor(fragment.getResources().getColor(R.color.color_orange2));
        styleAxes(fragment.pamaChart.getXAxis(), fragment.pamaChart.getAxisLeft(), fragment.pamaChart.getAxisRight(), months);
        fragment.pamaChart.getDescription().setEnabled(false);
        fragment.pamaChart.setData(new LineData(planSet, actualSet));
        fragment.pamaChart.invalidate();

        ArrayList<Entry> inverse = new ArrayList<>();
        ArrayList<BarEntry> sites = new ArrayList<>();
        List<String> siteNames = new ArrayList<>();
        for (int i = 0; i < fragment.siteManpowerList.size(); i++) {
            ClsTrendlinePamaManpower.SiteManpowerMTD s = fragment.siteManpowerList.get(i);
            inverse.add(new Entry(i, (float) s.getInverse_eom(), "Inverse EOM"));
            sites.add(new BarEntry(i, s.getA_eom(), "A EOM"));
            siteNames.add(s.getDstrct_code());
        }
        LineDataSet inverseSet = new LineDataSet(inverse, "Inverse EOM");
        inverseSet.setColor(fragment.getResources().getColor(R.color.color_orange2));
        BarDataSet siteSet = new BarDataSet(sites, "A EOM");
        siteSet.setColor(fragment.getResources().getColor(R.color.color_biru));
        CombinedData combined = new CombinedData();
        combined.setData(new LineData(inverseSet));
        combined.setData(new BarData(siteSet));
        styleAxes(fragment.siteManpowerChart.getXAxis(), fragment.siteManpowerChart.getAxisLeft(), fragment.siteManpowerChart.getAxisRight(), siteNames);
        fragment.siteManpowerChart.getDescription().setEnabled(false);
        fragment.siteManpowerChart.setData(combined);
        fragment.siteManpowerChart.invalidate();
    }

    /** Labels under each index, the left axis from 0, no right axis. */
    private static void styleAxes(XAxis xAxis, YAxis left, YAxis right, List<String> labels) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        left.setAxisMinimum(0f);
        right.setEnabled(false);
    }
}
