/*
 * Turns the transportation report reply into pie charts on the transportation screen. On any reply
 * or failure it first closes the shared date dialog. On a successful reply with a true status,
 * each two-value measure goes to the activity's updateChart helper. It builds the three-slice
 * status chart and the two-slice deviation chart itself, and writes the seat occupancy as a
 * percentage. The two charts built here switch to their no-data view when none of their values is
 * above zero.
 */
package app.executive.callback;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.calnovik.executive_report.activity.TransportationActivity;
import com.calnovik.executive_report.model.ClsTransportationReport;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportationReportCallback implements Callback<ClsTransportationReport> {

    public final TransportationActivity activity;

    public TransportationReportCallback(TransportationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTransportationReport> call, Response<ClsTransportationReport> response) {
        try {
            // Any exception from dismissing, such as one from a null dialog, is swallowed, so the
            // reply is still processed.
            DateFormatter.dialog.dismiss();
        } catch (Exception e) {
        }
        if (response.isSuccessful() && response.body().isStatus()) {
            ClsTransportationReport m = response.body();
            // Each updateChart call passes the activity, the target chart and the two values of
            // one measure, in the order the reply object names them.
            TransportationActivity.updateChart(activity, activity.ftwChart, m.getData_pengisian_ftw().sudah_ftw, m.getData_pengisian_ftw().belum_ftw);
            PieChart statusChart = activity.statusFtwChart;
            float dibawah_pengawasan = m.getData_status_ftw().dibawah_pengawasan;
            float fatigue = m.getData_status_ftw().fatigue;
            float self_monitoring = m.getData_status_ftw().self_monitoring;
            // !(x > 0) is also true for NaN. So the chart is hidden when every value is zero,
            // negative or NaN, and a single positive value is enough to draw it.
            if (!(dibawah_pengawasan > 0.0F) && !(fatigue > 0.0F) && !(self_monitoring > 0.0F)) {
                statusChart.setVisibility(View.GONE);
                activity.rltNoDataStatusFtw.setVisibility(View.VISIBLE);
            } else {
                // Colors match the entries by index: the first goes to self_monitoring, the second
                // to dibawah_pengawasan and the third to fatigue.
                int[] colors = {Color.parseColor("#46C490"), Color.parseColor("#FFB400"), Color.parseColor("#EA5164")};
                ArrayList<PieEntry> entries = new ArrayList<>();
                entries.add(new PieEntry(self_monitoring, 0));
                entries.add(new PieEntry(dibawah_pengawasan, 1));
                // The fatigue entry is appended here. The returned list is the one the loop fills
                // with colors and the data set receives.
                ArrayList colorList = ViewUtils.addAndCreateList(entries, new PieEntry(fatigue, 2));
                // The loop body is empty. addColorAndNext gets colors[i] and a step of 1, and its
                // return value becomes the next i. The loop ends once that reaches 3.
                for (int i = 0; i < 3; i = ViewUtils.addColorAndNext(colors[i], colorList, i, 1)) {}
                PieDataSet set = ViewUtils.createPieDataSet(entries, "", colorList);
                PieData data = ViewUtils.createPieData(set, PieDataSet.ValuePosition.OUTSIDE_SLICE, 0.5F, 0.4F, set);
                // The PercentFormatter is bound to this chart so slice values are labelled as
                // percentages.
                data.setValueFormatter(new PercentFormatter(statusChart));
                data.setValueTextSize(11.0F);
                data.setValueTextColor(Color.BLACK);
                statusChart.setData(data);
                statusChart.invalidate();
                // Adds 20 on the left and right and 5 at the top and bottom around the pie.
                statusChart.setExtraOffsets(20.0F, 5.0F, 20.0F, 5.0F);
                ViewUtils.configurePieChart(statusChart, true, false, true, false);
                statusChart.setDrawHoleEnabled(true);
                // Both axes animate over 1400 ms.
                statusChart.animateXY(1400, 1400);
            }
            TransportationActivity.updateChart(activity, activity.istirahatChart, m.getData_kecukupan_istirahat().diatas_tujuh_jam, m.getData_kecukupan_istirahat().dibawah_tujuh_jam);
            TransportationActivity.updateChart(activity, activity.obatChart, m.getData_pengaruh_obat().tidak_minum_obat, m.getData_pengaruh_obat().minum_obat);
            TransportationActivity.updateChart(activity, activity.pikiranChart, m.getData_pengaruh_beban_fikiran().tidak_punya_masalah, m.getData_pengaruh_beban_fikiran().punya_masalah);
            TransportationActivity.updateChart(activity, activity.p2hChart, m.getData_pengisian_p2h().sudah_p2h, m.getData_pengisian_p2h().belum_p2h);
            PieChart deviasiChart = activity.deviasiChart;
            float categoryAA = m.getData_kategori_deviasi().getAA();
            float categoryA = m.getData_kategori_deviasi().getA();
            // Same rule as the status chart: the chart is hidden unless at least one of the two
            // categories is above zero, NaN included.
            if (!(categoryAA > 0.0F) && !(categoryA > 0.0F)) {
                deviasiChart.setVisibility(View.GONE);
                activity.rltNoDataDeviasi.setVisibility(View.VISIBLE);
            } else {
                // Color order follows the entries: the first color goes to category A and the
                // second to AA.
                int[] colors = {Color.parseColor("#FFB400"), Color.parseColor("#EA5164")};
                ArrayList<PieEntry> entries = new ArrayList<>();
                entries.add(new PieEntry(categoryA, 0));
                ArrayList colorList = ViewUtils.addAndCreateList(entries, new PieEntry(categoryAA, 1));
                // Same stepping as the status loop, ending at 2 for the two slices.
                for (int i = 0; i < 2; i = ViewUtils.addColorAndNext(colors[i], colorList, i, 1)) {}
                PieDataSet set = ViewUtils.createPieDataSet(entries, "", colorList);
                PieData data = ViewUtils.createPieData(set, PieDataSet.ValuePosition.OUTSIDE_SLICE, 0.5F, 0.4F, set);
                data.setValueFormatter(new PercentFormatter(deviasiChart));
                data.setValueTextSize(11.0F);
                data.setValueTextColor(Color.BLACK);
                deviasiChart.setData(data);
                deviasiChart.invalidate();
                deviasiChart.setExtraOffsets(20.0F, 5.0F, 20.0F, 5.0F);
                ViewUtils.configurePieChart(deviasiChart, true, false, true, false);
                deviasiChart.setDrawHoleEnabled(true);
                deviasiChart.animateXY(1400, 1400);
            }
            TransportationActivity.updateChart(activity, activity.pengantaranChart, m.getData_pengantaran().on_time, m.getData_pengantaran().telat);
            TransportationActivity.updateChart(activity, activity.unitChart, m.getData_kesiapan_unit().ready, m.getData_kesiapan_unit().breakdown);
            // The occupancy value is shown as it arrives, followed by a space and a percent sign.
            activity.txvOvc.setText(m.getData_occupancy().seat_occupancy + " %");
        }
    }

    @Override
    public void onFailure(Call<ClsTransportationReport> call, Throwable t) {
        // A failure also closes the dialog, ignoring any exception, and leaves the charts
        // untouched.
        try {
            DateFormatter.dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
