/*
 * Loads a manpower metrics dashboard for one period and district and draws it as text values, two
 * pie charts, a grouped bar chart, a three-line chart and six lists. onCreateView binds every
 * view, sets up the lists, fills both spinners from ManpowerMonitoring.instance and attaches
 * spinner listeners that receive this fragment, but it starts no request itself. loadDashboard is
 * the single fetch path: it reads the stored token plus periodValue and districtValue, calls
 * getRank asynchronously and, on a successful response with a true status, copies every response
 * section into the public fields before rendering from them. setProductivityChart and
 * setTrendLineChart only draw what loadDashboard hands them. onCreateView must run before
 * loadDashboard, because prefs and every view field are assigned there.
 */
package app.manpower.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.calnovik.general.jiep.manpower_monitoring.activity.ManpowerMonitoring;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsHcMetricsDashboardMain;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import com.github.mikephil.charting.formatter.PercentFormatter;
import app.hc.dashboard.adapter.EmpCompAdapter;
import app.hc.dashboard.adapter.HeadcountTrendAdapter;
import app.hc.dashboard.adapter.ProductionAdapter;
import app.hc.dashboard.adapter.TrendlineEmcoAdapter;
import app.util.DateFormatter;
import app.text.ViewUtils;
import app.data.remote.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class HcMetricsDashboardFragment extends Fragment {
    /**
     * Chart views bound in onCreateView and redrawn after each successful response; salaryChart
     * holds the salary, overtime and allowance trend lines.
     */
    public PieChart employeePieChart,genderPieChart;
    public BarChart productivityChart;
    public LineChart salaryChart;
    /**
     * Replaced by each successful response; the same list feeds both the grouped bar chart and the
     * horizontal headcount list.
     */
    public List<ClsHcMetricsDashboardMain.Headcount> mpPdtyHeadcount= new ArrayList<>();
    public ClsHcMetricsDashboardMain.Headcount headcount= new ClsHcMetricsDashboardMain.Headcount();
    public List<ClsHcMetricsDashboardMain.Production> production= new ArrayList<>();
    public ClsHcMetricsDashboardMain.Production emcoTotal= new ClsHcMetricsDashboardMain.Production();
    public List<ClsHcMetricsDashboardMain.Proporsi> employeeProporsi= new ArrayList<>();
    public List<ClsHcMetricsDashboardMain.Proporsi> contractProporsi= new ArrayList<>();
    public ClsHcMetricsDashboardMain.Turnover turnover= new ClsHcMetricsDashboardMain.Turnover();
    public ClsHcMetricsDashboardMain.Turnover cutiOntime= new ClsHcMetricsDashboardMain.Turnover();
    public List<ClsHcMetricsDashboardMain.Production> emcoTrendline = new ArrayList<>();
    public List<ClsHcMetricsDashboardMain.TrendlineChart> emcoTrendlineChart  = new ArrayList<>();
    public List<ClsHcMetricsDashboardMain.TrendlineTable> emcoTrendlineTable  = new ArrayList<>();
    public List<ClsHcMetricsDashboardMain.ProporsiGender> genderProporsi  = new ArrayList<>();
    public ClsHcMetricsDashboardMain.Attendance attendance = new ClsHcMetricsDashboardMain.Attendance();
    public ClsHcMetricsDashboardMain.Overtime overtime= new ClsHcMetricsDashboardMain.Overtime();
    public List<ClsHcMetricsDashboardMain.Production> devplan= new ArrayList<>();
    public LinearLayout progressLayout,failedLayout,masterLayout,employeePieLayout;
    /**
     * Start as null and stay null until the first successful response assigns them.
     */
    public List<ClsHcMetricsDashboardMain.Emco> emcoBest,emcoWorst;
    public List<ClsHcMetricsDashboardMain.MP> mpBest, mpWorst;
    public Spinner periodSpinner,districtSpinner;
    /**
     * periodItems holds display strings in "MMM yyyy" form, not the "yyyyMM" values the service
     * uses.
     */
    public List<String> periodItems = new ArrayList<>(),districtItems = new ArrayList<>();
    public ArrayAdapter<String> periodAdapter,districtAdapter;
    /**
     * Three ProductionAdapter instances, each rebuilt per response around its own list:
     * production, emcoTrendline and devplan.
     */
    public ProductionAdapter productionAdapter,trendlineAdapter,devplanAdapter;
    public EmpCompAdapter contractAdapter;
    public RecyclerView mpPdtyList,trendlineEmcoList,empCompList,devplanList,pdachList,contractList;
    public HeadcountTrendAdapter mpPdtyAdapter;
    public TrendlineEmcoAdapter trendlineTableAdapter;
    public Button retryButton;
    public TextView emcoTmText,emcoYtdText,empPusatText,empLokalText,empKirimanText,overtimeTmText,overtimeYtdText;
    public TextView maleText,femaleText,maleActText,femaleActText, empPusatActText,empLokalActText,empKirimanActText,attendanceText;
    public TextView pamaPlanText,pamaActualText,mikadPlanText,mikadActualText,turnoverPamaPercentText,turnoverPamaCountText,turnoverKeystaffPercentText,turnoverKeystaffCountText,gcTodayText,toBeGcText,pkwtText,pkwttText;
    /**
     * Read by loadDashboard when it builds the request, so they must hold the current selection
     * before it runs; periodValue is expected in the displayed "MMM yyyy" form.
     */
    public String periodValue = "",districtValue = "";
    public View noEmployeeDataView;
    public SessionChecker loader;
    /**
     * Private application-wide preferences file "opage"; loadDashboard reads the auth token from
     * its "token" key.
     */
    public SharedPreferences prefs;
    /**
     * Start as empty instances, but a response can replace them with null, which is why every text
     * that reads them checks for null first.
     */
    public ClsHcMetricsDashboardMain.TotalHeadcount pamaHeadcount= new ClsHcMetricsDashboardMain.TotalHeadcount();
    public ClsHcMetricsDashboardMain.TotalHeadcount mikadHeadcount= new ClsHcMetricsDashboardMain.TotalHeadcount();
    public ClsHcMetricsDashboardMain.TurnoverNew turnoverNew= new ClsHcMetricsDashboardMain.TurnoverNew();
    public ClsHcMetricsDashboardMain.GeneralCrew generalCrew= new ClsHcMetricsDashboardMain.GeneralCrew();

    /**
     * Builds the view tree and prepares every control but leaves all dashboard content empty until
     * loadDashboard succeeds. It needs a live activity, since it reads preferences through
     * getActivity() and takes spinner contents from ManpowerMonitoring.instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hc_metrics_dashboard_main, container, false);
        // Uses the application context so the same preferences file is read no matter which
        // activity hosts the fragment.
        prefs =  getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        loader = new SessionChecker(getActivity());
        // The session check runs before any view is bound or any request is made.
        loader.checkSessionExpired();

        progressLayout = root.findViewById(R.id.lnr_prgs_master);
        failedLayout = root.findViewById(R.id.lnr_failed_connect);
        masterLayout = root.findViewById(R.id.lnr_master);
        LinearLayout header = root.findViewById(R.id.lnr_header);
        periodSpinner = root.findViewById(R.id.spn_periode);
        districtSpinner = root.findViewById(R.id.spn_distrik);
        retryButton =  root.findViewById(R.id.btn_try_again);
        productivityChart = root.findViewById(R.id.bc_data_mp_productivity);
        pamaPlanText = root.findViewById(R.id.tv_head_count_pama_plan);
        pamaActualText = root.findViewById(R.id.tv_head_count_pama_actual);
        mikadPlanText = root.findViewById(R.id.tv_head_count_mikad_plan);
        mikadActualText = root.findViewById(R.id.tv_head_count_mikad_actual);
        emcoTmText = root.findViewById(R.id.tv_emco_tm);
        emcoYtdText = root.findViewById(R.id.tv_emco_ytd);
        empPusatText = root.findViewById(R.id.tv_emp_pusat);
        empLokalText = root.findViewById(R.id.tv_emp_lokal);
        empKirimanText = root.findViewById(R.id.tv_emp_kiriman);
        empPusatActText = root.findViewById(R.id.tv_emp_pusat_act);
        empLokalActText = root.findViewById(R.id.tv_emp_lokal_act);
        empKirimanActText = root.findViewById(R.id.tv_emp_kiriman_act);
        overtimeTmText = root.findViewById(R.id.tv_ratio_tm);
        overtimeYtdText = root.findViewById(R.id.tv_emco_ytd2);
        attendanceText = root.findViewById(R.id.tv_emp_att);
        maleText = root.findViewById(R.id.tv_male);
        femaleText = root.findViewById(R.id.tv_female);
        maleActText = root.findViewById(R.id.tv_male_act);
        femaleActText = root.findViewById(R.id.tv_female_act);
        salaryChart = root.findViewById(R.id.lc_data);
        employeePieChart = root.findViewById(R.id.pc_data_karyawan);
        turnoverPamaPercentText = root.findViewById(R.id.tv_turnover_pama_persen);
        turnoverPamaCountText = root.findViewById(R.id.tv_turnover_pama_jml);
        turnoverKeystaffPercentText = root.findViewById(R.id.tv_turnover_keystaff_persen);
        turnoverKeystaffCountText = root.findViewById(R.id.tv_turnover_keystaff_jml);
        gcTodayText = root.findViewById(R.id.tv_gc_today);
        toBeGcText = root.findViewById(R.id.tv_gc_tobegc);
        pkwtText = root.findViewById(R.id.tv_gc_pkwt);
        pkwttText = root.findViewById(R.id.tv_gc_pkwtt);
        genderPieChart = root.findViewById(R.id.pc_gender);
        trendlineEmcoList = root.findViewById(R.id.rv_trendline_emco);
        mpPdtyList = root.findViewById(R.id.rv_mp_pdty);
        empCompList = root.findViewById(R.id.rv_emp_comp);
        devplanList = root.findViewById(R.id.rv_devplan);
        noEmployeeDataView = root.findViewById(R.id.v_no_data_proporsi_karyawan);
        employeePieLayout = root.findViewById(R.id.lnr_pie_chart_proporsi_karyawan);
        pdachList = root.findViewById(R.id.rv_pdach);
        contractList = root.findViewById(R.id.rv_contract);

        // Nested scrolling is turned off so the enclosing scroll container handles the gestures,
        // and the fixed-size flag tells the RecyclerView that adapter changes do not resize it.
        mpPdtyList.setNestedScrollingEnabled(false);
        mpPdtyList.setHasFixedSize(true);
        // This list and the trendline table below scroll horizontally; the remaining four lists
        // use the default vertical orientation.
        LinearLayoutManager layoutManager_implement_signature = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mpPdtyList.setLayoutManager(layoutManager_implement_signature);

        trendlineEmcoList.setNestedScrollingEnabled(false);
        trendlineEmcoList.setHasFixedSize(true);
        LinearLayoutManager layoutManager_implement_trendline = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        trendlineEmcoList.setLayoutManager(layoutManager_implement_trendline);

        empCompList.setHasFixedSize(true);
        empCompList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager_implement_empcomp = new LinearLayoutManager(getActivity());
        empCompList.setLayoutManager(layoutManager_implement_empcomp );

        devplanList.setHasFixedSize(true);
        devplanList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager_implement_devplan = new LinearLayoutManager(getActivity());
        devplanList.setLayoutManager(layoutManager_implement_devplan );

        pdachList.setHasFixedSize(true);
        pdachList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager_implement_pdach = new LinearLayoutManager(getActivity());
        pdachList.setLayoutManager(layoutManager_implement_pdach );

        contractList.setHasFixedSize(true);
        contractList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager_implement_contract = new LinearLayoutManager(getActivity());
        contractList.setLayoutManager(layoutManager_implement_contract );

        // Retry repeats the same request with whatever periodValue and districtValue hold at the
        // moment of the click.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDashboard();
            }
        });

        // Clearing first keeps a recreated view from showing each district twice; the list is
        // copied, so later changes to the activity's list do not reach the spinner.
        districtItems.clear();
        List<String> temp = ManpowerMonitoring.instance.districts;
        districtItems.addAll(temp);
        districtAdapter =
                new ArrayAdapter<String>(getActivity(),
                        R.layout.temp_item_spinner3,
                        districtItems);
        districtAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new DistrictSpinnerListener(this));

        // The activity's periods are stored as "yyyyMM"; following the pattern arguments, a value
        // like 202403 is shown as "Mar 2024", and loadDashboard converts it back.
        temp = ManpowerMonitoring.instance.periods;
        periodItems.clear();
        for (String p:temp){
            String converted = DateFormatter.convert("yyyyMM","MMM yyyy",p);
            periodItems.add(converted);
        }
        periodAdapter =
                new ArrayAdapter<String>(getActivity(),
                        R.layout.temp_item_spinner3,
                        periodItems);
        periodAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new PeriodSpinnerListener(this));
        return root;
    }

    /**
     * Shows only the progress layout, then sends getRank with the token, converted period and
     * district. The callback decides what comes next: the master layout on a successful response
     * with a true status, or the failed layout (with the retry button) for a false status, an HTTP
     * error or a transport failure. Every call builds new adapters and chart data from the
     * response, so nothing from an earlier load is merged in.
     */
    public void loadDashboard(){
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        // A missing token is sent as an empty string, which leaves the server to reject it.
        String token = prefs.getString("token","");
        // the spinner shows "MMM yyyy", the service expects "yyyyMM"
        String periodTemp = DateFormatter.convert("MMM yyyy","yyyyMM",periodValue);
        // enqueue runs the request off the main thread; Retrofit on Android delivers onResponse
        // and onFailure back on the main thread, which lets them touch views directly.
        Call<ClsHcMetricsDashboardMain.Return> masterCall = ApiClient.getInstance().getRank(token,periodTemp,districtValue);
        masterCall.enqueue(new Callback<ClsHcMetricsDashboardMain.Return>() {
            @Override
            public void onResponse(Call<ClsHcMetricsDashboardMain.Return> call, Response<ClsHcMetricsDashboardMain.Return> response) {
                // When the fragment is no longer attached, the callback stops before touching any
                // view and before any getResources call, which would fail without a host.
                if (getActivity() == null) return;
                progressLayout.setVisibility(View.GONE);
                // A non-2xx HTTP status skips parsing and only shows the failed layout.
                if (response.isSuccessful()) {
                    ClsHcMetricsDashboardMain.Return raw = response.body();
                    if (raw.isStatus()) {
                        masterLayout.setVisibility(View.VISIBLE);
                        // Every response section overwrites its field here, before any rendering,
                        // so the rendering code below reads only the fields.
                        emcoBest = raw.getEmco_best();
                        emcoWorst = raw.getEmco_worst();
                        mpBest = raw.getMp_best();
                        mpWorst = raw.getMp_worst();
                        headcount = raw.getHeadcount();
                        production = raw.getProduction();
                        emcoTotal = raw.getEmco_total();
                        employeeProporsi = raw.getProporsi_karyawan();
                        mpPdtyHeadcount = raw.getMp_pdty();
                        contractProporsi = raw.getProporsi_contract();
                        turnover = raw.getTurnover();
                        cutiOntime = raw.getCuti_ontime();

                        emcoTrendline = raw.getEmco_trendline();
                        emcoTrendlineChart = raw.getEmco_trendline_chart();
                        emcoTrendlineTable = raw.getEmco_trendline_table();
                        genderProporsi = raw.getProporsi_gender();
                        attendance = raw.getAttendance();
                        overtime = raw.getOvertime_ratio();
                        devplan = raw.getDevplan();

                        pamaHeadcount = raw.getTotal_headcount_pama();
                        mikadHeadcount = raw.getTotal_headcount_mikad();

                        turnoverNew = raw.getTurnover_new();
                        generalCrew = raw.getGeneral_crew();

                        // Any section missing from the response renders as zero; for example, a
                        // null mikadHeadcount gives "Plan : 0" and "Actual : 0".
                        pamaPlanText.setText("Plan : "+ String.valueOf(pamaHeadcount != null ? pamaHeadcount.getFinal_ibs() : 0));
                        pamaActualText.setText("Actual : "+ String.valueOf(pamaHeadcount != null ? pamaHeadcount.getFinal_aktual() : 0));
                        mikadPlanText.setText("Plan : "+ String.valueOf(mikadHeadcount != null ? mikadHeadcount.getFinal_ibs() : 0));
                        mikadActualText.setText("Actual : "+ String.valueOf(mikadHeadcount != null ? mikadHeadcount.getFinal_aktual() : 0));

                        // Percent fields default to the double 0.0, so a missing section shows
                        // "0.0%" rather than "0%".
                        turnoverPamaPercentText.setText(String.valueOf(turnoverNew != null ? turnoverNew.getPersen_pama() : 0.0) + "%");
                        turnoverPamaCountText.setText(String.valueOf(turnoverNew != null ? turnoverNew.getJml_pama() : 0));
                        turnoverKeystaffPercentText.setText(String.valueOf(turnoverNew != null ? turnoverNew.getPersen_keystaff() : 0.0) + "%");
                        turnoverKeystaffCountText.setText(String.valueOf(turnoverNew != null ? turnoverNew.getJml_keystaff() : 0));

                        gcTodayText.setText(String.valueOf(generalCrew != null ? generalCrew.getGc() : 0));
                        toBeGcText.setText(String.valueOf(generalCrew != null ? generalCrew.getTo_be_gc() : 0));
                        pkwtText.setText(String.valueOf(generalCrew != null ? generalCrew.getPkwt() : 0));
                        pkwttText.setText(String.valueOf(generalCrew != null ? generalCrew.getPkwtt() : 0));

                        emcoTmText.setText("TM : "+String.valueOf(emcoTotal != null ? emcoTotal.getAch_period() : 0.0) + "%");
                        emcoYtdText.setText("YTD : "+String.valueOf(emcoTotal != null ? emcoTotal.getAch_ytd() : 0.0) + "%");

                        // The bar chart and the horizontal list below both render mpPdtyHeadcount,
                        // one period per bar group or per row.
                        setProductivityChart(mpPdtyHeadcount,productivityChart);

                        mpPdtyAdapter = new HeadcountTrendAdapter(getActivity(), mpPdtyHeadcount);
                        mpPdtyList.setAdapter(mpPdtyAdapter);
                        mpPdtyAdapter.notifyDataSetChanged();

                        // Sums ach and actual by employee type, so several rows of one type add
                        // up: PUSAT rows with ach 40.5 and 9.5 give 50.0. Rows whose description
                        // matches none of the three strings are ignored, and the match is exact
                        // and case-sensitive.
                        double pusatAch = 0.0, lokalAch = 0.0, kirimanAch = 0.0,
                                pusatTotal = 0.0, lokalTotal = 0.0, kirimanTotal = 0.0;
                        int pusatAct = 0, lokalAct = 0, kirimanAct = 0;
                        for (int i = 0; i < employeeProporsi.size(); i++) {
                            if (employeeProporsi.get(i).getEmp_type_desc().equals("PUSAT")) {
                                pusatTotal += employeeProporsi.get(i).getAch();
                                pusatAct += employeeProporsi.get(i).getActual();
                            } else if (employeeProporsi.get(i).getEmp_type_desc().equals("LOCAL")) {
                                lokalTotal += employeeProporsi.get(i).getAch();
                                lokalAct += employeeProporsi.get(i).getActual();
                            } else if (employeeProporsi.get(i).getEmp_type_desc().equals("LOCAL KIRIMAN")) {
                                kirimanTotal += employeeProporsi.get(i).getAch();
                                kirimanAct += employeeProporsi.get(i).getActual();
                            }
                        }
                        // The pie appears only if the summed ach is above zero; otherwise the
                        // no-data view takes its place, and the percentage and count texts for the
                        // three types keep their previous values.
                        double totalAllProporsiKaryawan = pusatTotal+lokalTotal+kirimanTotal;
                        if (totalAllProporsiKaryawan > 0) {
                            employeePieLayout.setVisibility(View.VISIBLE);
                            noEmployeeDataView.setVisibility(View.GONE);
                            pusatAch = pusatTotal;
                            lokalAch = lokalTotal;
                            kirimanAch = kirimanTotal;

                            empPusatText.setText(String.valueOf(pusatAch) + "%");
                            empLokalText.setText(String.valueOf(lokalAch) + "%");
                            empKirimanText.setText(String.valueOf(kirimanAch) + "%");

                            empPusatActText.setText(String.valueOf(pusatAct));
                            empLokalActText.setText(String.valueOf(lokalAct));
                            empKirimanActText.setText(String.valueOf(kirimanAct));

                            // Colour order must match entry order: blue for PUSAT, yellow for
                            // LOCAL, orange for LOCAL KIRIMAN.
                            int[] corAsset = {
                                    getResources().getColor(R.color.color_biru),
                                    getResources().getColor(R.color.color_kuning),
                                    getResources().getColor(R.color.color_orange)};

                            List<PieEntry> pieEntries = new ArrayList<>();
                            // The second PieEntry argument is stored as the entry's data object,
                            // here the slot index 0, 1 or 2.
                            pieEntries.add(new PieEntry((float) pusatAch, 0));
                            pieEntries.add(new PieEntry((float) lokalAch, 1));
                            PieDataSet pieDataSet = ViewUtils.addEntryAndCreatePieSet(pieEntries,
                                    new PieEntry((float) kirimanAch, 2), pieEntries, "");
                            ArrayList<Integer> colors = new ArrayList<Integer>();
                            // The loop does all its work in the update expression: each pass hands
                            // corAsset[i] and colors to ViewUtils.addAndSum and uses its return
                            // value as the next i, so the loop stops once that value reaches
                            // corAsset.length.
                            for (int i = 0; i < corAsset.length; i = ViewUtils.addAndSum(corAsset[i], colors, i, 1)) {
                            }

                            pieDataSet.setColors(colors);
                            PieData pieData = ViewUtils.buildPieData(pieDataSet, PieDataSet.ValuePosition.OUTSIDE_SLICE, 0.5f, 0.40f, pieDataSet);
                            // PercentFormatter bound to this chart adds a percent sign to each
                            // slice's value label.
                            pieData.setValueFormatter(new PercentFormatter(employeePieChart));

                            pieData.setValueTextSize(11f);
                            pieData.setValueTextColor(getResources().getColor(R.color.text1));
                            employeePieChart.setData(pieData);
                            employeePieChart.invalidate();
                            // apply styling
                            employeePieChart.setExtraOffsets(20.f, 5f, 20.f, 5f);
                            ViewUtils.configurePieChart(employeePieChart, true, false, true, false);
                            employeePieChart.setDrawHoleEnabled(true);
                            employeePieChart.animateXY(1400, 1400);

                        } else {
                            employeePieLayout.setVisibility(View.GONE);
                            noEmployeeDataView.setVisibility(View.VISIBLE);
                        }

                        // Gender rows are read by position, not by label: index 1 is shown as male
                        // and index 0 as female. A one-row list gives female from that row and
                        // male 0, and an empty list gives 0 for both. Unlike the employee pie,
                        // this pie is always drawn, even when both values are zero.
                        double male_load = 0, female_load = 0;
                        male_load = genderProporsi.size() > 1 ? genderProporsi.get(1).getAch() : 0;
                        female_load = genderProporsi.size() > 0 ? genderProporsi.get(0).getAch() : 0;

                        int male_act = 0, female_act = 0;
                        male_act = genderProporsi.size() > 1 ? genderProporsi.get(1).getActual() : 0;
                        female_act = genderProporsi.size() > 0 ? genderProporsi.get(0).getActual() : 0;

                        // A separate two-colour array for the gender pie: blue for the male entry
                        // and orange for the female entry, in entry order.
                        int[] corAsset = {
                                getResources().getColor(R.color.color_biru),
                                getResources().getColor(R.color.color_orange)};

                        List<PieEntry> pieEntries2 = new ArrayList<>();
                        pieEntries2.add(new PieEntry((float) male_load, 0));
                        PieDataSet pieDataSet2 = ViewUtils.addEntryAndCreatePieSet(pieEntries2,
                                new PieEntry((float) female_load, 1), pieEntries2, "");
                        ArrayList<Integer> colors2 = new ArrayList<Integer>();
                        // Same update-expression loop as the employee pie, collecting the two
                        // gender colours into colors2.
                        for (int i = 0; i < corAsset.length; i = ViewUtils.addAndSum(corAsset[i], colors2, i, 1)) {

                        }
                        pieDataSet2.setColors(colors2);

                        PieData pieData2 = ViewUtils.buildPieData(pieDataSet2, PieDataSet.ValuePosition.OUTSIDE_SLICE, 0.5f, 0.40f, pieDataSet2);
                        pieData2.setValueFormatter(new PercentFormatter(genderPieChart));

                        pieData2.setValueTextSize(11f);
                        pieData2.setValueTextColor(getResources().getColor(R.color.text1));
                        genderPieChart.setData(pieData2);
                        genderPieChart.invalidate();
                        // apply styling
                        genderPieChart.setExtraOffsets(20.f, 5f, 20.f, 5f);
                        ViewUtils.configurePieChart(genderPieChart, true, false, true, false);
                        genderPieChart.setDrawHoleEnabled(true);
                        genderPieChart.animateXY(1400, 1400);


                        maleText.setText(String.valueOf(male_load) + "%");
                        femaleText.setText(String.valueOf(female_load) + "%");

                        maleActText.setText(String.valueOf(male_act));
                        femaleActText.setText(String.valueOf(female_act));

                        // The overtime texts use the TM and YTD prefixes like the emco texts,
                        // while attendance shows only its period value.
                        overtimeTmText.setText("TM : "+String.valueOf(overtime != null ? overtime.getAch_period() : 0.0)+ "%");
                        overtimeYtdText.setText("YTD : "+String.valueOf(overtime != null ? overtime.getAch_ytd() : 0.0) + "%");
                        attendanceText.setText(String.valueOf(attendance != null ? attendance.getAch_period() : 0.0) + "%");

                        // The line chart takes emcoTrendlineChart, and its companion table below
                        // takes emcoTrendlineTable, a separate list from the same response.
                        setTrendLineChart(emcoTrendlineChart,salaryChart);

                        trendlineTableAdapter = new TrendlineEmcoAdapter(getActivity(), emcoTrendlineTable);
                        trendlineEmcoList.setAdapter(trendlineTableAdapter);
                        trendlineTableAdapter.notifyDataSetChanged();

                        // List-to-view mapping: production goes to pdachList, emcoTrendline to
                        // empCompList, devplan to devplanList and contractProporsi to
                        // contractList; names of the lists and sources differ, so check this
                        // mapping before moving one.
                        productionAdapter = new ProductionAdapter(getActivity(), production);
                        pdachList.setAdapter(productionAdapter);
                        productionAdapter.notifyDataSetChanged();

                        trendlineAdapter = new ProductionAdapter(getActivity(), emcoTrendline);
                        empCompList.setAdapter(trendlineAdapter);
                        trendlineAdapter.notifyDataSetChanged();

                        devplanAdapter = new ProductionAdapter(getActivity(), devplan);
                        devplanList.setAdapter(devplanAdapter);
                        devplanAdapter.notifyDataSetChanged();

                        contractAdapter = new EmpCompAdapter(getActivity(), contractProporsi);
                        contractList.setAdapter(contractAdapter);
                        contractAdapter.notifyDataSetChanged();

                    } else {
                        // The server's remarks are passed to SnackbarHelper with "merah" as the
                        // style argument, and the failed layout is shown as well, so the user can
                        // retry.
                        new SnackbarHelper(getActivity() ,raw.getRemarks(),"merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsHcMetricsDashboardMain.Return> call, Throwable t) {
                // Retrofit calls onFailure for network errors and for exceptions while building
                // the request or reading the response. Unlike onResponse, this path does not check
                // that the fragment is still attached.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Builds one Plan bar (final_ibs) and one Actual bar (final_aktual) per period, labels each
     * group with the month from the period, styles the chart, then groups the bars. On a chart
     * that already has data, the two existing sets get new values instead of new sets, so colours
     * and labels set on the first call remain.
     */
    void setProductivityChart(List<ClsHcMetricsDashboardMain.Headcount> dat, BarChart chart) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        final ArrayList<String> xVals = new ArrayList<String>();
        // Index i is each bar's provisional x value; groupBars later moves the entries so group i
        // starts at x = i.
        for (int i = 0; i < dat.size(); i++) {
            float val = (float) dat.get(i).getFinal_ibs();
            yVals1.add(new BarEntry(i, val, "Plan"));

            float val1 = (float) dat.get(i).getFinal_aktual();
            yVals2.add(new BarEntry(i, val1, "Actual"));

            // Periods arrive as "yyyyMM" and are reduced to the month name, so two different years
            // of the same month get identical labels.
            xVals.add(DateFormatter.convert("yyyyMM","MMM",dat.get(i).getPeriod()));
        }
        chart.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(true);
        chart.animateX(1500);

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(getResources().getColor(R.color.colorBlackTrans));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(getResources().getColor(R.color.colorBlackTrans));

        ViewUtils.configureXAxis(xAxis, XAxis.XAxisPosition.BOTTOM, true, true, true);
        ViewUtils.configureAxisLabels(dat, xAxis, xVals, 11f, 0.5f);
        xAxis.setLabelRotationAngle(-45f);
        // Centred labels with granularity 1 place one label in the middle of each one-unit group
        // instead of at group edges.
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(11f);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlackTrans));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGranularityEnabled(true);
        // The y axis is pinned to start at zero, so bar heights are comparable.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.enableGridDashedLine(10f, 10f, 0);

        BarChart mChart = chart;
        int groupCount = dat.size();
        // These sizes make each group exactly one x unit wide: 2 sets × (0.4 bar + 0.06 space) +
        // 0.08 group space = 1.0, so with 6 periods the x axis runs from 0 to 6.0.
        float groupSpace = 0.08f;
        float barSpace = 0.06f;
        float barWidth = 0.4f;

        // The reuse branch reads sets 0 and 1 by position, which relies on the else branch
        // creating them in Plan, Actual order.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = mChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = mChart.getData().getDataSetByIndex(1);

            set1.setValues(yVals1);
            set2.setValues(yVals2);

            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(yVals1, "Plan");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor((getResources().getColor(R.color.color_biru)));
            set1.setHighLightColor((getResources().getColor(R.color.color_biru)));

            BarDataSet set2 = new BarDataSet(yVals2, "Actual");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor((getResources().getColor(R.color.color_orange2)));
            set2.setHighLightColor((getResources().getColor(R.color.color_orange2)));

            BarData data = new BarData(set1, set2);
            data.setValueTextColor((getResources().getColor(R.color.text1)));
            data.setValueTextSize(9f);

            mChart.setData(data);
        }

        // Bar width must be set before getGroupWidth, since the group width is computed from it;
        // setting it afterwards would size the axis for the library's default width.
        mChart.getBarData().setBarWidth(barWidth);
        mChart.getXAxis().setAxisMinimum(0);
        mChart.getXAxis().setAxisMaximum(0 + mChart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        // groupBars shifts entries into side-by-side pairs starting at x = 0; MPAndroidChart needs
        // at least two data sets to group, and this chart always has exactly Plan and Actual.
        mChart.groupBars(0, groupSpace, barSpace);
        mChart.invalidate();
    }

    /**
     * Draws salary, overtime and allowance as three lines over the same periods, sharing the left
     * axis, whose labels come from TrendLineAxisFormatter. The x labels are the periode strings as
     * received, with no date conversion. As with the bar chart, a chart that already has data
     * keeps its three sets and only gets new values.
     */
    void setTrendLineChart(List<ClsHcMetricsDashboardMain.TrendlineChart> dat, LineChart chart) {
        ArrayList<Double>lineValues1 = new ArrayList<Double>();
        ArrayList<Double>lineValues2 = new ArrayList<Double>();
        ArrayList<Double>lineValues3 = new ArrayList<Double>();
        final ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < dat.size(); i++) {
            // Values are collected as Double and later narrowed to float for the chart entries, so
            // amounts beyond about seven significant digits are plotted rounded.
            lineValues1.add(dat.get(i).getSalary());
            lineValues2.add(dat.get(i).getOvertime());
            lineValues3.add(dat.get(i).getAllowance());
            xVals.add(dat.get(i).getPeriode());
        }
        chart.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(true);
        chart.animateX(1500);

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(getResources().getColor(R.color.colorBlackTrans));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(getResources().getColor(R.color.colorBlackTrans));

        ViewUtils.configureXAxis(xAxis, XAxis.XAxisPosition.BOTTOM,true, true, true);
        ViewUtils.configureAxisLabels(dat, xAxis, xVals, 0.5f, 0.5f);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.enableGridDashedLine(10f, 10f, 0);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(11f);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlackTrans));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0);
        // The formatter gets this fragment, so y-axis label text is decided by
        // TrendLineAxisFormatter rather than by the chart's default number format.
        leftAxis.setValueFormatter(new TrendLineAxisFormatter(this));
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        LineChart mChart = chart;
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            // Sets are read by position, so indices 0, 1 and 2 must stay Salary, Overtime and
            // Allowance as created in the else branch.
            LineDataSet set1 = mChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = mChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = mChart.getData().getDataSetByIndex(2);

            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            for (int i = 0; i < lineValues1.size(); i++) {
                float val = lineValues1.get(i).floatValue();
                yVals1.add(new Entry(i, val, "Salary"));
            }
            set1.setValues(yVals1);

            ArrayList<Entry> yVals2 = new ArrayList<Entry>();
            for (int i = 0; i < lineValues2.size(); i++) {
                float val = lineValues2.get(i).floatValue();
                yVals2.add(new Entry(i, val, "Overtime"));
            }
            set2.setValues(yVals2);

            ArrayList<Entry> yVals3 = new ArrayList<Entry>();
            for (int i = 0; i < lineValues3.size(); i++) {
                float val = lineValues3.get(i).floatValue();
                yVals3.add(new Entry(i, val, "Allowance"));
            }
            set3.setValues(yVals3);

            // Both notifications are needed: the data object recomputes its min and max from the
            // new values, and the chart recomputes its axes from those.
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            for (int i = 0; i < lineValues1.size(); i++) {
                float val = lineValues1.get(i).floatValue();
                yVals1.add(new Entry(i, val, "Salary"));
            }

            LineDataSet set1 = new LineDataSet(yVals1, "Salary");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor((getResources().getColor(R.color.color_biru)));
            set1.setCircleColor((getResources().getColor(R.color.text1)));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor((getResources().getColor(R.color.color_biru)));
            set1.setHighLightColor((getResources().getColor(R.color.color_biru)));
            set1.setDrawCircleHole(false);

            ArrayList<Entry> yVals2 = new ArrayList<Entry>();
            for (int i = 0; i < lineValues2.size(); i++) {
                float val = lineValues2.get(i).floatValue();
                yVals2.add(new Entry(i, val, "Overtime"));
            }
            LineDataSet set2 = new LineDataSet(yVals2, "Overtime");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor((getResources().getColor(R.color.color_merah)));
            set2.setCircleColor((getResources().getColor(R.color.text1)));
            set2.setLineWidth(2f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(65);
            set2.setFillColor((getResources().getColor(R.color.color_merah)));
            set2.setDrawCircleHole(false);

            ArrayList<Entry> yVals3 = new ArrayList<Entry>();
            for (int i = 0; i < lineValues3.size(); i++) {
                float val = lineValues3.get(i).floatValue();
                yVals3.add(new Entry(i, val, "Allowance"));
            }
            // The allowance set comes from ViewUtils.createHighlightedLineDataSet, which receives
            // the overtime set and a red colour; the setters that follow overwrite whatever the
            // helper assigned for colour, circles, fill and highlight.
            LineDataSet set3 = ViewUtils.createHighlightedLineDataSet(getResources(),R.color.color_merah, set2, yVals3, "Allowance");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor((getResources().getColor(R.color.color_kuning)));
            set3.setCircleColor((getResources().getColor(R.color.text1)));
            set3.setLineWidth(2f);
            set3.setCircleRadius(3f);
            set3.setFillAlpha(65);
            set3.setFillColor((getResources().getColor(R.color.color_kuning)));
            set3.setDrawCircleHole(false);
            set3.setHighLightColor((getResources().getColor(R.color.color_kuning)));

            // Order of the sets in LineData fixes the indices that the reuse branch reads on later
            // loads.
            LineData data = new LineData(set1, set2, set3);
            data.setValueTextColor((getResources().getColor(R.color.text1)));
            data.setValueTextSize(9f);
            // TrendLineValueFormatter controls the text drawn next to each point for all three
            // lines.
            data.setValueFormatter(new TrendLineValueFormatter(this));

            mChart.setData(data);
            mChart.invalidate();
        }
    }
}
