/*
 * Receives the report response for ReportGLFase2 and writes it into that screen as five count
 * texts, four pie charts and one bar chart. Both callbacks first stop the swipe-refresh spinner
 * and dismiss the progress dialog, so neither path leaves the loading state on. A null body or a
 * false status ends in an info dialog instead. All reads and writes go through the report's public
 * fields, including siteCode, which picks the sleep-hour wording, and chartColors, which must hold
 * at least four colors because indices 0 to 3 are used.
 */
package app.opa.fase2.ui;

import android.graphics.Color;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.calnovik.onepama.opa.R;
import com.calnovik.opa.fase2.ReportGLFase2;
import com.calnovik.opa.model.ClsModelOPAFase2;
import com.calnovik.opa.model.ResponseOPAFase2;

import app.util.ApiContainer;
import app.text.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportFase2Callback implements Callback<ResponseOPAFase2> {

    public final ReportGLFase2 report;

    public ReportFase2Callback(ReportGLFase2 report) {
        this.report = report;
    }

    @Override
    public void onFailure(Call<ResponseOPAFase2> call, Throwable t) {
        report.swipeRefreshLayout.setRefreshing(false);
        report.progressDialog.dismiss();
        // The Throwable is not shown, so network and response-parsing failures produce the same
        // fixed message.
        ApiContainer.showTitledDialog(report, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
    }

    @Override
    public void onResponse(Call<ResponseOPAFase2> call, Response<ResponseOPAFase2> response) {
        report.swipeRefreshLayout.setRefreshing(false);
        report.progressDialog.dismiss();
        // Retrofit leaves body() null for a non-2xx HTTP status, and that case falls to the
        // generic dialog at the end.
        ResponseOPAFase2 result = response.body();
        if (result != null) {
            if (result.isStatus()) {
                ClsModelOPAFase2.Fatigue fatigue = result.getFatigue();
                // The text shows the first rasioUpload entry's ket, the same value as the first
                // upload slice below. The list needs at least two entries, or get(1) throws
                // IndexOutOfBoundsException.
                String NoUp = report.getString(R.string.opa_tidak_upload) + " (" + result.getRasioUpload().get(0).getKet() + ")";
                // Each text is a string resource followed by a count in parentheses; e.g. a
                // jumlah_hadir of 12 gives the opa_tidak_ftw text plus " (12)".
                String NoKaryawan = report.getString(R.string.opa_tidak_ftw) + " (" + result.getRasioFtw().getJumlah_hadir() + ")";
                // siteCode is compared ignoring case, so "abkl" also picks opa_tidur, and every
                // other site gets opa_tidur_2. A null siteCode throws NullPointerException.
                String JamBawah5 = (report.siteCode.equalsIgnoreCase("ABKL") ? report.getString(R.string.opa_tidur) : report.getString(R.string.opa_tidur_2)) + " (" + result.getProporsiJamTidur().getDibawah5() + ")";
                String Fatigue = report.getString(R.string.opa_ftw) + " (" + fatigue.getJumlah_fatigue() + ")";
                String JmlFatigue = report.getString(R.string.opa_prediksi) + " (" + result.getJmlJamFatigue() + ")";
                report.uploadCountText.setText(NoUp);
                report.tidakFtwText.setText(NoKaryawan);
                report.tidurKurangText.setText(JamBawah5);
                report.ftwFatigueText.setText(Fatigue);
                report.jamPrediksiText.setText(JmlFatigue);
                // PIE CHART

                List<ClsModelOPAFase2.RatioUpload> list = result.getRasioUpload();
                // Clears whatever children the note layout held from an earlier load, so a refresh
                // starts from an empty layout.
                report.uploadNoteLayout.removeAllViews();
                ArrayList<PieEntry> yValues = new ArrayList<>();
                ArrayList<Integer> colors = new ArrayList<>();

                // PieEntry takes the value first and the label second. Labels are never drawn,
                // because slice text and the legend are turned off below, so only formatted
                // numbers appear.
                yValues.add(new PieEntry(list.get(0).getKet(), "Tidak Upload"));
                // Colors are added in step with the entries, so colors index 0 paints the first
                // slice.
                colors.add(report.chartColors[0]);
                yValues.add(new PieEntry(list.get(1).getKet(), "Upload"));
                colors.add(report.chartColors[1]);

                // "#.##" keeps at most two decimals and drops trailing zeros: 5.0 shows as "5" and
                // 2.346 as "2.35".
                DecimalFormat numberFormat = new DecimalFormat("#.##");
                PieDataSet dataSet = ViewUtils.createPieDataSet(yValues, "", colors);
                dataSet.setValueFormatter(new UploadRatioFormatter(report, numberFormat));
                PieData data = new PieData(dataSet);

                dataSet.setDrawValues(true);
                data.setValueTextSize(11f);
                // White text is drawn over the colored slices.
                data.setValueTextColor(Color.parseColor("#FFFFFF"));

                // With percent mode off, slices show the raw counts through the formatter rather
                // than shares of 100.
                report.uploadPieChart.setUsePercentValues(false);
                report.uploadPieChart.setDescription(null);
                report.uploadPieChart.animateXY(1000, 1000);
                report.uploadPieChart.setDrawHoleEnabled(false);
                report.uploadPieChart.setDrawSliceText(false);
                report.uploadPieChart.setDrawCenterText(true);
                report.uploadPieChart.getLegend().setEnabled(false);

                // setData must come before invalidate so the redraw uses the new data.
                report.uploadPieChart.setData(data);
                report.uploadPieChart.invalidate();

                // PIE CHART

                ClsModelOPAFase2.Fatigue fatigues = result.getFatigue();
                report.fatigueNoteLayout.removeAllViews();
                ArrayList<PieEntry> yValues1 = new ArrayList<>();
                ArrayList<Integer> colors1 = new ArrayList<>();

                // The three slices take chartColors 0, 1 and 2 in entry order.
                yValues1.add(new PieEntry(fatigues.getJumlah_fatigue(), "Fatigue"));
                colors1.add(report.chartColors[0]);
                yValues1.add(new PieEntry(fatigues.getJumlah_pengawasan(), "Pengawasan"));
                colors1.add(report.chartColors[1]);
                yValues1.add(new PieEntry(fatigues.getJumlah_self(), "Self"));
                colors1.add(report.chartColors[2]);

                DecimalFormat numberFormat1 = new DecimalFormat("#.##");
                PieDataSet dataSet1 = ViewUtils.createPieDataSet(yValues1, "",colors1);
                dataSet1.setValueFormatter(new FatigueRatioFormatter(report, numberFormat1));
                PieData data1 = new PieData(dataSet1);

                dataSet1.setDrawValues(true);
                data1.setValueTextSize(11f);
                data1.setValueTextColor(Color.parseColor("#FFFFFF"));

                report.fatiguePieChart.setUsePercentValues(false);
                report.fatiguePieChart.setDescription(null);
                report.fatiguePieChart.animateXY(1000, 1000);
                report.fatiguePieChart.setDrawHoleEnabled(false);
                report.fatiguePieChart.setDrawSliceText(false);
                report.fatiguePieChart.setDrawCenterText(true);
                report.fatiguePieChart.getLegend().setEnabled(false);

                report.fatiguePieChart.setData(data1);
                report.fatiguePieChart.invalidate();

                // PIE CHART

                ClsModelOPAFase2.RatioFTW ratioFTW1 = result.getRasioFtw();
                report.ftwNoteLayout.removeAllViews();
                ArrayList<PieEntry> yValues2 = new ArrayList<>();
                ArrayList<Integer> colors2 = new ArrayList<>();

                // This slice uses jumlah_hadir, the same number shown in the tidak FTW text above.
                // The second slice takes chartColors[3], the highest index read here.
                yValues2.add(new PieEntry(ratioFTW1.getJumlah_hadir(), "Tidak FTW"));
                colors2.add(report.chartColors[0]);
                yValues2.add(new PieEntry(ratioFTW1.getJumlah_ftw(), "FTW OPA"));
                colors2.add(report.chartColors[3]);

                DecimalFormat numberFormat2 = new DecimalFormat("#.##");
                PieDataSet dataSet2 = ViewUtils.createPieDataSet(yValues2, "", colors2);
                dataSet2.setValueFormatter(new FtwRatioFormatter(report, numberFormat2));
                PieData data2 = new PieData(dataSet2);

                dataSet2.setDrawValues(true);
                data2.setValueTextSize(11f);
                data2.setValueTextColor(Color.parseColor("#FFFFFF"));

                report.ftwPieChart.setUsePercentValues(false);
                report.ftwPieChart.setDescription(null);
                report.ftwPieChart.animateXY(1000, 1000);
                report.ftwPieChart.setDrawHoleEnabled(false);
                report.ftwPieChart.setDrawSliceText(false);
                report.ftwPieChart.setDrawCenterText(true);
                report.ftwPieChart.getLegend().setEnabled(false);

                report.ftwPieChart.setData(data2);
                report.ftwPieChart.invalidate();

                // BAR CHART

                ClsModelOPAFase2.ProporsiJamTidur prop = result.getProporsiJamTidur();
                // Create bar data
                ArrayList<BarEntry> barEntries1 = new ArrayList<>();
                // xData and colors4 are filled in step with the bar entries, so each BarEntry's x
                // index is its label's position in xData.
                ArrayList<String> xData = new ArrayList<>();
                ArrayList<Integer> colors4 = new ArrayList<>();

                // ABKL uses lower sleep-hour thresholds for the first two bars
                barEntries1.add(new BarEntry(0, prop.getDibawah5()));
                xData.add(report.siteCode.equalsIgnoreCase("ABKL") ? "< 5" : "< 6");
                colors4.add(report.chartColors[0]);

                barEntries1.add(new BarEntry(1, prop.getAntara56()));
                xData.add(report.siteCode.equalsIgnoreCase("ABKL") ? "5 - 6" : "6 - 7");
                colors4.add(report.chartColors[1]);

                barEntries1.add(new BarEntry(2, prop.getDiatas7()));
                xData.add("> 7");
                colors4.add(report.chartColors[2]);

                DecimalFormat numberFormat4 = new DecimalFormat("#.##");
                BarDataSet dataSet4 = new BarDataSet(barEntries1, "");
                dataSet4.setColors(colors4);
                dataSet4.setValueFormatter(new ReportSecondaryValueFormatter(report, numberFormat4));
                BarData barData1 = new BarData(dataSet4);

                dataSet4.setDrawValues(true);
                barData1.setValueTextSize(11f);
                // Black text is used because bar values are drawn above the bars, not over colored
                // slices.
                barData1.setValueTextColor(Color.parseColor("#000000"));

                report.sleepBarChart.setDescription(null);
                report.sleepBarChart.animateY(1000);
                report.sleepBarChart.getLegend().setEnabled(false);
                report.sleepBarChart.setPinchZoom(false);
                report.sleepBarChart.setDrawGridBackground(false);
                // Only the left axis is drawn.
                report.sleepBarChart.getAxisRight().setEnabled(false);

                report.sleepBarChart.setData(barData1);

                XAxis xAxis1 = report.sleepBarChart.getXAxis();
                xAxis1.setDrawGridLines(false);
                // Granularity 1 keeps labels on whole x values, so each of the three bars gets
                // exactly one label and no in-between index is labelled.
                xAxis1.setGranularity(1f);
                xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
                // Maps x 0 to "< 5" or "< 6", 1 to the middle range and 2 to "> 7".
                xAxis1.setValueFormatter(new IndexAxisValueFormatter(xData));

                report.sleepBarChart.invalidate();

                // PIE CHART

                List<ClsModelOPAFase2.RatioWO> ratioWO = result.getRatioWO();
                report.woNoteLayout.removeAllViews();
                ArrayList<PieEntry> yValues3 = new ArrayList<>();
                ArrayList<Integer> colors3 = new ArrayList<>();

                // Slice labels come from the server's status strings and the values from jumlah.
                // ratioWO needs at least two entries.
                yValues3.add(new PieEntry(ratioWO.get(0).getJumlah(), ratioWO.get(0).getStatus()));
                colors3.add(report.chartColors[0]);
                yValues3.add(new PieEntry(ratioWO.get(1).getJumlah(), ratioWO.get(1).getStatus()));
                colors3.add(report.chartColors[3]);

                DecimalFormat numberFormat3 = new DecimalFormat("#.##");
                PieDataSet dataSet3 = ViewUtils.createPieDataSet(yValues3, "", colors3);
                dataSet3.setValueFormatter(new ReportValueFormatter(report,numberFormat3));

                PieData data3 = new PieData(dataSet3);

                dataSet3.setDrawValues(true);
                data3.setValueTextSize(11f);
                data3.setValueTextColor(Color.parseColor("#FFFFFF"));

                report.woPieChart.setUsePercentValues(false);
                report.woPieChart.setDescription(null);
                report.woPieChart.animateXY(1000, 1000);
                report.woPieChart.setDrawHoleEnabled(false);
                report.woPieChart.setDrawSliceText(false);
                report.woPieChart.setDrawCenterText(true);
                report.woPieChart.getLegend().setEnabled(false);

                report.woPieChart.setData(data3);
                report.woPieChart.invalidate();
            } else {
                // response.body() is the same non-null object as result, so the remarks come from
                // it.
                ApiContainer.showTitledDialog(report, "Info", response.body().getRemarks());
            }

        } else {
            // Reached when the body is null, for example on an HTTP error status.
            ApiContainer.showTitledDialog(report, "Info", "Terjadi kesalahan. Silahkan coba kembali !");
        }
    }
}
