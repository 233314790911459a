/*
 * Shows a district's excavator summary for a chosen date: a done/not-yet pie chart with counts, an
 * achievement list and, for some accounts, a collapsible list of unmapped units. onCreateView
 * binds the views, sets the date to today and connects the date picker, swipe refresh, retry
 * button and district spinner so that each of them calls loadSummary. loadSummary sends the stored
 * token, the date and the selected district to the service. It then fills the pie through drawPie,
 * rebuilds both list adapters and switches which of the progress, failure or content layouts is
 * visible. The count rows and every pie slice open the problem screen with the same date and
 * district.
 */
package app.excavator.detail;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calnovik.excavator_control.activity.Summary;
import com.calnovik.excavator_control.activity.SummaryExconProblem;
import com.calnovik.excavator_control.api.ServiceExCon;
import com.calnovik.excavator_control.model.ClsSummaryExcon;
import com.calnovik.excavator_control.model.ClsSummaryExconList;
import com.calnovik.excavator_control.model.ClsSummaryExconUnmappedUnit;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.ChartValueFormatter;
import app.auth.account.DateFormatter;
import app.zentanor.AchievementAdapter;
import app.zentanor.UnmappedUnitAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExconSummaryFragment extends Fragment {

    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public RelativeLayout masterLayout;
    public CustomSwipeToRefresh refreshLayout;
    public LinearLayout unitLayout;
    public LinearLayout unitHeaderLayout;
    public View noUnitView;
    public View noAchievementView;
    public LinearLayout dateLayout;
    public LinearLayout doneLayout;
    public LinearLayout notYetLayout;
    public LinearLayout totalLayout;
    public ImageView arrowImage;
    public TextView dateText;
    public TextView doneText;
    public TextView notYetText;
    public TextView totalText;
    public Spinner districtSpinner;
    public PieChart pieChart;
    public ExpandableLayout unitExpandable;

    public Calendar calendar;
    public SecurePreferences prefs;
    /**
     * Name of the spinner's current item, sent with each request and passed to the problem screen;
     * it stays null until the spinner reports a selection.
     */
    public String district;
    public RecyclerView unitRecycler;
    public RecyclerView achievementRecycler;
    public ArrayAdapter<String> districtAdapter;

    /**
     * Both lists are replaced by the response's lists on each successful load; the unit header
     * reads unitList to decide whether it may expand.
     */
    public List<ClsSummaryExconList> achievementList = new ArrayList<>();
    public List<ClsSummaryExconUnmappedUnit> unitList = new ArrayList<>();
    /**
     * Overwritten in onCreateView with the host activity's own list, so the spinner shows and
     * indexes that same list.
     */
    public List<String> districtNames = new ArrayList<>();

    public AchievementAdapter achievementAdapter;
    public UnmappedUnitAdapter unitAdapter;
    /**
     * Assigned in onCreateView, so it refers to whichever fragment most recently created its view.
     */
    public static ExconSummaryFragment instance;


    //di bawah ini adalah method untuk menampilkan diagram lingkaran
    public void drawPie(PieChart pieChart, float done, float notYet, float total) {
        // Index 0 (green) colours the done slice and index 1 (red) the not-yet slice, matching the
        // order in which the entries are added below.
        int[] colorValues = {getResources().getColor(com.calnovik.onepama.R.color.green),
                getResources().getColor(com.calnovik.onepama.R.color.red)};

        List<PieEntry> entries = new ArrayList<>();
        // Slices hold percentages of total, not raw counts: done 3, not yet 1, total 4 gives 75
        // and 25. total must be non-zero, which loadSummary ensures by passing 1, 0, 1 for an
        // empty day.
        entries.add(new PieEntry(done / total * 100f, 0));
        PieDataSet dataSet = ViewUtils.addEntryAndCreatePieSet(entries,
                new PieEntry(notYet / total * 100f, 1), entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        // each step adds colorValues[truck_position] to colors and returns the next position
        for (int truck_position = 0; truck_position < 2;
             truck_position = ViewUtils.addAndSum(colorValues[truck_position], colors, truck_position, 1)) {
        }
        // colors now holds one colour per slice, in entry order.
        dataSet.setColors(colors);

        PieData data = ViewUtils.buildPieData(dataSet,
                PieDataSet.ValuePosition.OUTSIDE_SLICE, 0.5f, 0.4f, dataSet);
        data.setValueFormatter(new app.auth.account.ChartValueFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(getResources().getColor(com.calnovik.onepama.R.color.black));

        pieChart.setData(data);
        pieChart.invalidate();
        pieChart.setExtraOffsets(20f, 5f, 20f, 5f);
        ViewUtils.configurePieChart(pieChart, true, false, true, false);
        pieChart.setDrawHoleEnabled(true);
        // Animates both axes over 1400 milliseconds each time new data is drawn.
        pieChart.animateXY(1400, 1400);
        // Any tapped slice opens the same problem screen; the selected index is only logged, so
        // the done and not-yet slices lead to the same view for this date and district.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.d("position", String.valueOf(h.getDataIndex()));
                Intent i = new Intent(getActivity(), SummaryExconProblem.class);
                ViewUtils.putTextExtra(dateText, i, "");
                i.putExtra("district", district);
                startActivity(i);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Starts one request for the date in dateText and the current district, and leaves only the
     * progress layout visible until a callback runs. Several listeners call it, and each response
     * is applied when it arrives.
     */
    public void loadSummary() {
        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        unitLayout.setVisibility(View.GONE);

        // The displayed date is converted to yyyy-MM-dd for the service, and the token is read
        // from SecurePreferences under the key token.
        ServiceExCon.getClientExCon()
                .getSummaryZentaNor(prefs.getString("token"),
                        DateFormatter.convertDate("yyyy-MM-dd", "", dateText.getText().toString()), district)
                .enqueue(new Callback<ClsSummaryExcon>() {
                    @Override
                    public void onResponse(Call<ClsSummaryExcon> call, Response<ClsSummaryExcon> response) {
                        if (response.isSuccessful()) {
                            ClsSummaryExcon summary = response.body();
                            // pie holds the three counts, list holds the achievements and
                            // unit_unmapped holds the unmapped units.
                            ClsSummaryExconList sumExcon = summary.getPie();
                            achievementList = summary.getList();
                            unitList = summary.getUnit_unmapped();

                            // A day with no work would divide by zero in drawPie, so the chart
                            // draws 1 of 1 done (a full green ring) while the labels still show 0.
                            if (sumExcon.getJml_all() == 0) {
                                drawPie(pieChart, 1, 0, 1);
                                doneText.setText("0");
                                notYetText.setText("0");
                                totalText.setText("0");
                            } else {
                                drawPie(pieChart, sumExcon.getJml_done(), sumExcon.getJml_notyet(),
                                        sumExcon.getJml_all());
                                doneText.setText(String.valueOf(sumExcon.getJml_done()));
                                notYetText.setText(String.valueOf(sumExcon.getJml_notyet()));
                                totalText.setText(String.valueOf(sumExcon.getJml_all()));
                            }

                            // An is_gl value of 1 hides the whole unit section; any other value
                            // shows it with either the list or the empty view.
                            if (summary.getIs_gl() == 1) {
                                unitLayout.setVisibility(View.GONE);
                            } else {
                                unitLayout.setVisibility(View.VISIBLE);
                                if (unitList.size() > 0) {
                                    // A new adapter is built because unitList now points at the
                                    // response's list, not the list the first adapter was given.
                                    unitAdapter = new UnmappedUnitAdapter(getActivity(), unitList);
                                    unitRecycler.setAdapter(unitAdapter);
                                    unitAdapter.notifyDataSetChanged();
                                    unitRecycler.setVisibility(View.VISIBLE);
                                    noUnitView.setVisibility(View.GONE);
                                } else {
                                    unitRecycler.setVisibility(View.GONE);
                                    noUnitView.setVisibility(View.VISIBLE);
                                }
                            }

                            // Same pattern as the units: a new adapter over the new list, or the
                            // empty view when the list has no rows.
                            if (achievementList.size() > 0) {
                                achievementAdapter = new AchievementAdapter(getActivity(), achievementList);
                                achievementRecycler.setAdapter(achievementAdapter);
                                achievementAdapter.notifyDataSetChanged();
                                achievementRecycler.setVisibility(View.VISIBLE);
                                noAchievementView.setVisibility(View.GONE);
                            } else {
                                achievementRecycler.setVisibility(View.GONE);
                                noAchievementView.setVisibility(View.VISIBLE);
                            }

                            // Content becomes visible only after every section is filled; the
                            // swipe spinner is stopped on every outcome.
                            masterLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                        } else {
                            // A non-2xx response shows the failure layout, whose retry button
                            // calls loadSummary again, and masterLayout stays hidden.
                            failedLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsSummaryExcon> call, Throwable t) {
                        // A network or parsing failure is handled the same way as a non-2xx
                        // response.
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views, prepares both lists and installs every listener. It loads nothing
        // itself; data is requested when a listener calls loadSummary.
        View view = inflater.inflate(com.calnovik.onepama.excavator_control.R.layout.activity_summary_excon, container, false);
        prefs = new SecurePreferences(getActivity());
        instance = this;

        progressLayout = view.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = view.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        masterLayout = view.findViewById(com.calnovik.onepama.excavator_control.R.id.rlt_master);
        refreshLayout = view.findViewById(com.calnovik.onepama.excavator_control.R.id.swipeRefresh);
        Button retryButton = view.findViewById(com.calnovik.onepama.R.id.btn_try_again);
        dateLayout = view.findViewById(com.calnovik.onepama.excavator_control.R.id.lnr_tgl);
        noUnitView = view.findViewById(com.calnovik.onepama.excavator_control.R.id.v_no_data_unit);
        noAchievementView = view.findViewById(com.calnovik.onepama.excavator_control.R.id.v_no_data_achievement);
        doneLayout = view.findViewById(com.calnovik.onepama.excavator_control.R.id.lnr_done);
        notYetLayout = view.findViewById(com.calnovik.onepama.excavator_control.R.id.lnr_not_yet);
        totalLayout = view.findViewById(com.calnovik.onepama.excavator_control.R.id.lnr_total);
        arrowImage = view.findViewById(com.calnovik.onepama.excavator_control.R.id.img_arrow_down);
        dateText = view.findViewById(com.calnovik.onepama.excavator_control.R.id.tv_tgl);
        districtSpinner = view.findViewById(com.calnovik.onepama.excavator_control.R.id.spn_distrik);
        pieChart = view.findViewById(com.calnovik.onepama.excavator_control.R.id.pc);
        unitHeaderLayout = view.findViewById(com.calnovik.onepama.excavator_control.R.id.lnr_header_unit);
        unitLayout = view.findViewById(com.calnovik.onepama.excavator_control.R.id.lnr_unit);
        unitExpandable = view.findViewById(com.calnovik.onepama.excavator_control.R.id.exp_unit);
        doneText = view.findViewById(com.calnovik.onepama.excavator_control.R.id.tv_done);
        notYetText = view.findViewById(com.calnovik.onepama.excavator_control.R.id.tv_not_yet);
        totalText = view.findViewById(com.calnovik.onepama.excavator_control.R.id.tv_total);

        unitRecycler = view.findViewById(com.calnovik.onepama.excavator_control.R.id.rv_unit);
        // Both lists sit inside the scrolling page, so their own nested scrolling is turned off.
        unitRecycler.setHasFixedSize(true);
        unitRecycler.setNestedScrollingEnabled(false);
        achievementRecycler = view.findViewById(com.calnovik.onepama.excavator_control.R.id.rv_achievement);
        achievementRecycler.setHasFixedSize(true);
        achievementRecycler.setNestedScrollingEnabled(false);

        unitRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first adapters wrap the empty lists so the recyclers have an adapter before any
        // response arrives.
        unitAdapter = new UnmappedUnitAdapter(getActivity(), unitList);
        unitRecycler.setAdapter(unitAdapter);

        achievementRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        achievementAdapter = new AchievementAdapter(getActivity(), achievementList);
        achievementRecycler.setAdapter(achievementAdapter);

        calendar = Calendar.getInstance();
        // dateText starts at today's date, and every request and problem-screen launch reads its
        // value.
        dateText.setText(DateFormatter.formatDate(calendar.getTime()));

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based, like Calendar.MONTH, so it is stored unchanged; picking
                // March gives 2.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dateText.setText(DateFormatter.formatDate(calendar.getTime()));
                // A new date reloads at once, keeping the current district.
                loadSummary();
            }
        };

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date held in calendar, so it shows the last choice.
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), com.calnovik.onepama.R.style.DatePickerTheme2, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                ViewUtils.setBackgroundAndShow(dpd, android.R.color.transparent);
            }
        });

        //Fungsi untuk menampilkan loading lingkaran ketika refresh halaman
        refreshLayout.setColorSchemeResources(com.calnovik.onepama.R.color.operation,
                com.calnovik.onepama.R.color.financial, com.calnovik.onepama.R.color.human_resource, com.calnovik.onepama.R.color.safety);
        // Pull-to-refresh reloads; loadSummary's callbacks stop the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSummary();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSummary();
            }
        });

        // The host must be Summary or this cast throws ClassCastException; the spinner then works
        // directly on that activity's districts list.
        districtNames = ((Summary) getActivity()).districts;
        districtAdapter = new ArrayAdapter<>(getActivity(), com.calnovik.onepama.R.layout.item_spinner3, districtNames);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen name is stored in district before reloading, so the request carries
                // the new value.
                district = districtNames.get(position);
                loadSummary();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        unitHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header toggles only when the last response had units; with none, taps do
                // nothing.
                if (unitList.size() > 0) {
                    if (unitExpandable.isExpanded()) {
                        unitExpandable.collapse();
                    } else {
                        unitExpandable.setExpanded(true, true);
                    }
                }
            }
        });

        unitExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansion, int state) {
                // expansion runs from 0 (collapsed) to 1 (expanded), so the arrow turns from 0 to
                // 180 degrees, for example 90 when half open.
                arrowImage.setRotation(expansion * 180);
            }
        });

        // The not-yet, done and total rows all open the same problem screen with the same date and
        // district.
        notYetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SummaryExconProblem.class);
                ViewUtils.putTextExtra(dateText, i, "");
                i.putExtra("district", district);
                startActivity(i);
            }
        });

        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SummaryExconProblem.class);
                ViewUtils.putTextExtra(dateText, i, "");
                i.putExtra("district", district);
                startActivity(i);
            }
        });

        totalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SummaryExconProblem.class);
                ViewUtils.putTextExtra(dateText, i, "");
                i.putExtra("district", district);
                startActivity(i);
            }
        });

        return view;
    }
}
