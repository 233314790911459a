/*
 * Shows a transportation report screen with a district spinner, two date fields, a filter button
 * and nine pie charts, each paired with an empty-state view. onCreate binds the views and shows
 * only the progress layout. It then requests the district parameters with the stored token and
 * hands the activity to DistrictCallback. The filter button checks the inputs and resets all nine
 * charts and empty-state views. It then shows a loading dialog and requests the report, handing
 * the activity to TransportationReportCallback. The static updateChart fills one pie chart with
 * two values, or hides it when neither value is positive.
 */
package com.calnovik.executive_report.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.calnovik.executive_report.api.ServiceExPo;
import com.calnovik.executive_report.api.ServiceExPo.InterfaceExPo;
import com.calnovik.executive_report.model.ClsParam;
import com.calnovik.executive_report.model.ClsTransportationReport;
import com.calnovik.onepama.executive_report.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.executive.callback.DistrictCallback;
import app.executive.callback.TransportationReportCallback;
import app.util.ApiContainer;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.Calendar;

public class TransportationActivity extends AppCompatActivity {
    /**
     * The views and state are public so code that holds only the activity, such as the static
     * updateChart, can reach them directly.
     */
    public LinearLayout lnrPrgsMaster, lnrFailedConnect;
    public Button btnFilter;
    public ImageView imvBack;
    public SecurePreferences preferences;
    public Spinner spnDistrik;
    public PieChart ftwChart,statusFtwChart, istirahatChart, obatChart, pikiranChart, p2hChart, deviasiChart, unitChart, pengantaranChart;
    public ScrollView scvContent;
    public EditText edtDari,edtKe;
    public RelativeLayout rltDari,rltKe,rltNoDataFtw,rltNoDataStatusFtw,rltNoDataIstirahat,rltNoDataObat,rltNoDataPikiran,rltNoDataP2h,rltNoDataDeviasi,rltNoDataUnit,rltNoDataPengantaran;
    public TextView txvOvc;
    /**
     * Both date pickers share this calendar. Each picker opens at the date last chosen in either
     * one, and each selection overwrites it.
     */
    public Calendar myCalendar;
    /**
     * These are the dates actually sent with the report request. They are set only in the picker
     * callbacks and stay null until a date is picked.
     */
    public String dariTgl,keTgl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transportation);
        // The "token" entry of these preferences is read again for every request.
        preferences = new SecurePreferences(TransportationActivity.this);
        myCalendar = Calendar.getInstance();

        lnrPrgsMaster = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        Button btnTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        imvBack = findViewById(R.id.imv_back);
        scvContent = findViewById(R.id.scv_content);
        spnDistrik = findViewById(R.id.spn_distrik);
        rltNoDataFtw = findViewById(R.id.rlt_no_data_ftw);
        rltNoDataStatusFtw = findViewById(R.id.rlt_no_data_status_ftw);
        rltNoDataIstirahat = findViewById(R.id.rlt_no_data_istirahat);
        rltNoDataObat = findViewById(R.id.rlt_no_data_obat);
        rltNoDataPikiran = findViewById(R.id.rlt_no_data_pikiran);
        rltNoDataP2h = findViewById(R.id.rlt_no_data_p2h);
        rltNoDataDeviasi = findViewById(R.id.rlt_no_data_deviasi);
        rltNoDataUnit = findViewById(R.id.rlt_no_data_unit);
        rltNoDataPengantaran = findViewById(R.id.rlt_no_pengantaran);
        scvContent = findViewById(R.id.scv_content);
        LinearLayout lnrFtwChart = findViewById(R.id.lnr_ftw_chart);
        LinearLayout lnrStatusFtwChart = findViewById(R.id.lnr_status_ftw_chart);
        LinearLayout lnrIstirahat = findViewById(R.id.lnr_istirahat);
        LinearLayout lnrObat = findViewById(R.id.lnr_obat);
        LinearLayout lnrPikiran = findViewById(R.id.lnr_pikiran);
        LinearLayout lnrDeviasiChart = findViewById(R.id.lnr_deviasi_chart);
        LinearLayout lnrP2hChart = findViewById(R.id.lnr_p2h_chart);
        LinearLayout lnrUnitChart = findViewById(R.id.lnr_unit_chart);
        LinearLayout lnrPengantaran= findViewById(R.id.lnr_pengantaran_chart);
        ftwChart = findViewById(R.id.ftw_chart);
        statusFtwChart = findViewById(R.id.status_ftw_chart);
        istirahatChart = findViewById(R.id.istirahat_chart);
        obatChart = findViewById(R.id.obat_chart);
        pikiranChart = findViewById(R.id.pikiran_chart);
        p2hChart = findViewById(R.id.p2h_chart);
        deviasiChart = findViewById(R.id.deviasi_chart);
        unitChart= findViewById(R.id.unit_chart);
        pengantaranChart = findViewById(R.id.pengantaran_chart);
        rltKe = findViewById(R.id.rlt_pick_tgl_ke);
        rltDari = findViewById(R.id.rlt_pick_tgl_dari);
        edtDari = findViewById(R.id.edt_dari);
        edtKe = findViewById(R.id.edt_ke);
        txvOvc = findViewById(R.id.txv_seat_occ);
        btnFilter = findViewById(R.id.btn_filter);

        // Start with only the progress layout visible. Nothing in this class makes scvContent
        // visible again, so that switch is left to the code the activity is handed to.
        lnrPrgsMaster.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        scvContent.setVisibility(View.GONE);

        // The district request runs asynchronously. enqueue returns at once, and DistrictCallback
        // gets the activity to act on the result.
        InterfaceExPo apiClientExPo = ServiceExPo.getClientExPo();
        Call<ClsParam> call = apiClientExPo.GetParam(preferences.getString("token"));
        call.enqueue(new DistrictCallback(this));

        imvBack.setOnClickListener(v -> finish());

        rltDari.setOnClickListener(v-> {
            DatePickerDialog.OnDateSetListener dariTanggal = (view, year, monthOfYear,
                                                              dayOfMonth) -> {
                // DatePicker months are zero-based like Calendar.MONTH, so the values go straight
                // into myCalendar. For example, 5 March arrives as monthOfYear 2.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "yyyy-MM-dd";
                String myFormatDefault = "";
                // The text field shows the yyyy-MM-dd text, while dariTgl gets a separate
                // formatting of the same date that the filter sends instead.
                String getDefault = ApiContainer.formatDate(myCalendar.getTime(), myFormat);
                dariTgl = ApiContainer.formatDate(myCalendar.getTime(), myFormatDefault);
                edtDari.setText(getDefault);
            };
            // The dialog opens at myCalendar's current date: today on first use, or the last date
            // picked in either picker.
            DatePickerDialog datePickerDialog =  new DatePickerDialog(TransportationActivity.this, com.calnovik.onepama.R.style.DatePickerTheme, dariTanggal, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        });

        rltKe.setOnClickListener(v-> {
            DatePickerDialog.OnDateSetListener keTanggal = (view, year, monthOfYear,
                                                            dayOfMonth) -> {
                // Same steps as the start-date picker, but they write keTgl and edtKe.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "yyyy-MM-dd";
                String myFormatDefault = "";
                String getDefault = ApiContainer.formatDate(myCalendar.getTime(), myFormat);
                keTgl = ApiContainer.formatDate(myCalendar.getTime(), myFormatDefault);
                edtKe.setText(getDefault);
            };
            DatePickerDialog datePickerDialog = new DatePickerDialog(TransportationActivity.this, com.calnovik.onepama.R.style.DatePickerTheme, keTanggal, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        });

        btnFilter.setOnClickListener(v->{
            // The first missing input decides the single message. With district "Pilih" and no
            // dates, only the district prompt is shown.
            String distrik = spnDistrik.getSelectedItem().toString();
            String startDate = edtDari.getText().toString();
            String endDate = edtKe.getText().toString();
            String textAlert = "";

            // The placeholder entry is matched ignoring case, so "pilih" also counts as no
            // selection.
            if (distrik.equalsIgnoreCase("Pilih")){
                textAlert = "Pilih distrik terlebih dahulu.";
            } else if (TextUtils.isEmpty(startDate)) {
                textAlert = "Pilih tanggal awal terlebih dahulu.";
            } else if (TextUtils.isEmpty(endDate)) {
                textAlert = "Pilih tanggal akhir terlebih dahulu.";
            }

            // An empty textAlert means all three checks passed.
            if (TextUtils.isEmpty(textAlert)){
                // The text fields serve only as presence checks. The request takes the values the
                // pickers stored in dariTgl and keTgl.
                startDate = dariTgl;
                endDate = keTgl;

                DateFormatter.showLoading(TransportationActivity.this, getResources().getString(com.calnovik.onepama.R.string.please_wait),getResources().getString(com.calnovik.onepama.R.string.LOADING));

                // Undo the previous result: every empty-state view is hidden and every chart shown
                // again before the new data is requested.
                rltNoDataFtw.setVisibility(View.GONE);
                rltNoDataIstirahat.setVisibility(View.GONE);
                rltNoDataObat.setVisibility(View.GONE);
                rltNoDataPikiran.setVisibility(View.GONE);
                rltNoDataP2h.setVisibility(View.GONE);
                rltNoDataUnit.setVisibility(View.GONE);
                rltNoDataPengantaran.setVisibility(View.GONE);
                rltNoDataStatusFtw.setVisibility(View.GONE);
                rltNoDataDeviasi.setVisibility(View.GONE);

                ftwChart.setVisibility(View.VISIBLE);
                istirahatChart.setVisibility(View.VISIBLE);
                obatChart.setVisibility(View.VISIBLE);
                pikiranChart.setVisibility(View.VISIBLE);
                p2hChart.setVisibility(View.VISIBLE);
                unitChart.setVisibility(View.VISIBLE);
                pengantaranChart.setVisibility(View.VISIBLE);
                statusFtwChart.setVisibility(View.VISIBLE);
                deviasiChart.setVisibility(View.VISIBLE);

                InterfaceExPo apiClientReport = ServiceExPo.getClientExPo();
                // A fresh client is built for this request. The result reaches
                // TransportationReportCallback asynchronously, and the loading dialog shown above
                // is not dismissed here.
                Call<ClsTransportationReport> callReport = apiClientReport.GetReport(preferences.getString("token"), distrik, startDate, endDate);
                callReport.enqueue(new TransportationReportCallback(TransportationActivity.this));
            } else {
                ApiContainer.showTitledDialog(TransportationActivity.this,"Info",textAlert);
            }
        });
    }

    /**
     * Draws a two-slice pie of avail and util when either is positive. Otherwise it hides the
     * chart and shows the matching empty-state view if chart is one of the seven charts checked
     * below. The activity is passed explicitly because the method is static.
     */
    public static void updateChart(TransportationActivity dashboardActivity, PieChart chart, float avail, float util){
        // Only when both values are zero or negative does the empty branch run. For example, avail
        // 0 and util 5 still draws a chart with one full slice.
        if (avail > 0 || util > 0){
            // The first color goes to avail and the second to util, following the order the
            // entries are added.
            final int[] MY_COLORS = {Color.parseColor("#46C490"), Color.parseColor("#EA5164")};
            ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();
            yValues.add(new PieEntry(avail, 0));
            yValues.add(new PieEntry(util, 1));

            ArrayList<Integer> colors = new ArrayList<Integer>();
            for (int colorCounter = 0; colorCounter < 2; colorCounter++) {
                colors.add(MY_COLORS[colorCounter]);
            }

            PieDataSet dataSet = new PieDataSet(yValues, "");
            dataSet.setColors(colors);
            // Values are drawn outside the slices, joined to them by two-part leader lines of the
            // given lengths.
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setValueLinePart1Length(0.5f);
            dataSet.setValueLinePart2Length(0.4f);
            PieData data = new PieData(dataSet);

            // Together with setUsePercentValues, each slice is labelled by its share of the total.
            // For example, avail 3 and util 1 show 75 % and 25 %.
            data.setValueFormatter(new PercentFormatter(chart));
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.BLACK);

            chart.setData(data);
            chart.invalidate();
            // These settings are applied after setData and invalidate. The animateXY call at the
            // end starts a fresh draw with them.
            chart.setExtraOffsets(20f, 5.f, 20f, 5f);
            chart.setUsePercentValues(true);
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(true);
            chart.setDrawEntryLabels(false);
            chart.setDrawHoleEnabled(true);
            chart.animateXY(1400, 1400);
        } else {
            // No values: hide the chart and show its empty-state view
            chart.setVisibility(View.GONE);
            // Charts are matched by reference against the activity's fields, so chart must be one
            // of those exact instances to get an empty-state view.
            if (chart == dashboardActivity.ftwChart){
                dashboardActivity.rltNoDataFtw.setVisibility(View.VISIBLE);
            } else
            if (chart == dashboardActivity.istirahatChart){
                dashboardActivity.rltNoDataIstirahat.setVisibility(View.VISIBLE);
            } else
            if (chart == dashboardActivity.obatChart){
                dashboardActivity.rltNoDataObat.setVisibility(View.VISIBLE);
            } else
            if (chart == dashboardActivity.pikiranChart){
                dashboardActivity.rltNoDataPikiran.setVisibility(View.VISIBLE);
            } else
            if (chart == dashboardActivity.p2hChart){
                dashboardActivity.rltNoDataP2h.setVisibility(View.VISIBLE);
            } else
            if (chart == dashboardActivity.unitChart){
                dashboardActivity.rltNoDataUnit.setVisibility(View.VISIBLE);
            } else
            if (chart == dashboardActivity.pengantaranChart){
                dashboardActivity.rltNoDataPengantaran.setVisibility(View.VISIBLE);
            }
        }
    }
}
