/*
 * Shows a filterable list of FTW status records with a summary line of counts above it. onCreate
 * reads the token and district from preferences, binds the views and starts the service calls that
 * fill the shift, departemen, status and pit spinners. The jabatan spinner gets four fixed
 * options, and a district spinner appears only when the stored district is JIEP. Pressing
 * btn_tampilkan resets the statistic accumulator, requests one summary per shift through
 * getStatistik, then runs getData, which filters the fetched list on the device by jabatan,
 * departemen and shift and hands it to ReportResultAdapter. The district field, listShift and
 * listStatisticAll are shared by these callbacks, and btn_tampilkan is enabled only once a
 * non-empty shift list has loaded.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.model.ClsFilterResultFTW;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.ftw.model.ClsFTWResume;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.ui.list.ReportResultAdapter;
import app.util.ApiContainer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportResultFTW extends AppCompatActivity {

    public RelativeLayout failled_connect;
    /**
     * Static so that the static setNoData can reach it; each onCreate reassigns it, so it holds
     * the no_data view of the most recently created instance.
     */
    public static RelativeLayout no_data;
    /**
     * Number of rows in the last filtered result, written by getData and setNoData; the scroll
     * listener compares it with 3 to decide whether to hide the filter panel and show the up
     * button.
     */
    public static int list_data = 0;
    public RelativeLayout prgs_master;
    public Button btn_try_again;

    public Button btn_tampilkan;
    public EditText edt_search;
    public RecyclerView rv_section;
    public FloatingActionButton fb_up;
    public LinearLayout lnr_filtering_list_status_ftw;

    public boolean is_load = false;
    /**
     * Starts as the "district" preference and is overwritten by the district spinner; every
     * service call in this class sends the current value.
     */
    public String district;
    public TextView txt_statistik;

    // getsession
    public SessionChecker  getToken;
    /**
     * The "opage" preferences, read for "token", "pid_user" and "district".
     */
    public SharedPreferences pref;
    public String header;

    public ReportResultAdapter adapter;
    /**
     * Replaced by a new filtered list on each successful getData rather than modified in place;
     * the adapter created in getData is bound to that list.
     */
    public List<ClsReportResultFTW> list_status_ftw = new ArrayList<>();

    public Spinner spn_jabatan;
    public Spinner spn_departemen;
    public Spinner spn_status;
    public Spinner spn_pit;
    public Spinner spn_shift;
    public Spinner spn_district;
    public LinearLayout lnr_spn_departemen;
    public LinearLayout lnr_spn_district;

    /**
     * Set by the status and pit spinner listeners from statusList and pitlist by position; they
     * stay null until a selection arrives and are sent to getListFTW as they are.
     */
    public String status_fatigues;
    public String pits;
    public ArrayAdapter<String> dataAdapterdepartemen, dataAdapterjabatan, dataAdapterstatus, dataAdapterpit, dataAdaptershift, dataAdapterdistrict;

    /**
     * Reassigned by getValid to the lists in the response; the spinner adapters are built on these
     * same lists, so a spinner position indexes the matching entry here.
     */
    public List<String> statusList = new ArrayList<>();
    public List<String> pitlist = new ArrayList<>();

    public TextView tv_title_status;
    /**
     * Filled by getSpinnerShift; when it holds "ALL", that entry sits at index 0 and the real
     * shifts follow, which is why btn_tampilkan starts at index 1 and getStatistik waits for size
     * minus one responses.
     */
    public List<String> listShift = new ArrayList<>();

    // index 0 counts the shift results received, 1-6 sum the statistics (6 is total mengisi)
    public int[] listStatisticAll = new int[6 + 1];

    /**
     * Shows only the progress view, fetches the records for the chosen status, pit and district,
     * then filters them locally by the jabatan, departemen and shift spinners before showing the
     * list or the no_data view.
     */
    private void getData() {
        no_data.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        ApiContainer.createFtwService().getListFTW(
                pref.getString("token", ""),
                status_fatigues,
                pits,
                district
        ).enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(@NonNull Call<List<ClsReportResultFTW>> call, @NonNull Response<List<ClsReportResultFTW>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsReportResultFTW> data = response.body();

                        // filter
                        if (spn_jabatan.getSelectedItem().toString().equals(LIST_JABATAN_ALL)) {
                            ArrayList<ClsReportResultFTW> filterList = new ArrayList<>();
                            if (data != null) {
                                for (ClsReportResultFTW item : data) {
                                    if ((item.getDepartemen().equals(spn_departemen.getSelectedItem().toString()) || spn_departemen.getSelectedItem().toString().equals(LIST_DEPARTEMEN_ALL)) && (item.getShift().equals(spn_shift.getSelectedItem().toString()) || spn_shift.getSelectedItem().toString().equals(LIST_SHIFT_ALL)))
                                        filterList.add(item);
                                }
                            }
                            list_status_ftw = filterList;
                        } else if (spn_jabatan.getSelectedItem().toString().equals(LIST_JABATAN_OPERATOR)) {
                            ArrayList<ClsReportResultFTW> filterList = new ArrayList<>();
                            if (data != null) {
                                for (ClsReportResultFTW item : data) {
                                    if ((item.getJabatan().contains(LIST_JABATAN_OPERATOR)) && (item.getDepartemen().equals(spn_departemen.getSelectedItem().toString()) || spn_departemen.getSelectedItem().toString().equals(LIST_DEPARTEMEN_ALL)) && (item.getShift().equals(spn_shift.getSelectedItem().toString()) || spn_shift.getSelectedItem().toString().equals(LIST_SHIFT_ALL)))
                                        filterList.add(item);
                                }
                            }
                            list_status_ftw = filterList;
                        } else if (spn_jabatan.getSelectedItem().toString().equals(LIST_JABATAN_MEKANIK)) {
                            ArrayList<ClsReportResultFTW> filterList = new ArrayList<>();
                            if (data != null) {
                                for (ClsReportResultFTW item : data) {
                                    if ((item.getJabatan().contains(LIST_ITEM_MEKANIK)) && (item.getDepartemen().equals(spn_departemen.getSelectedItem().toString()) || spn_departemen.getSelectedItem().toString().equals(LIST_DEPARTEMEN_ALL)) && (item.getShift().equals(spn_shift.getSelectedItem().toString()) || spn_shift.getSelectedItem().toString().equals(LIST_SHIFT_ALL)))
                                        filterList.add(item);
                                }
                            }
                            list_status_ftw = filterList;
                        } else if (spn_jabatan.getSelectedItem().toString().equals(LIST_JABATAN_NONOM)) {
                            ArrayList<ClsReportResultFTW> filterList = new ArrayList<>();
                            if (data != null) {
                                for (ClsReportResultFTW item : data) {
                                    if ((!item.getJabatan().contains(LIST_JABATAN_OPERATOR)) && (!item.getJabatan().contains(LIST_ITEM_MEKANIK)) && (item.getDepartemen().equals(spn_departemen.getSelectedItem().toString()) || spn_departemen.getSelectedItem().toString().equals(LIST_DEPARTEMEN_ALL)) && (item.getShift().equals(spn_shift.getSelectedItem().toString()) || spn_shift.getSelectedItem().toString().equals(LIST_SHIFT_ALL)))
                                        filterList.add(item);
                                }
                            }
                            list_status_ftw = filterList;
                        }

                        // Kept in step with the shown count so the scroll listener's threshold and
                        // setNoData see the same number.
                        list_data = list_status_ftw.size();
                        // is_load is set once the first result arrives. The adapter exists only
                        // after a non-empty result, so the search checks both before filtering.
                        is_load = true;
                        if (list_status_ftw.size() > 0) {
                            // A new adapter is created for each non-empty load, so the search box
                            // filters only the latest result; the listener passed in overrides
                            // nothing.
                            adapter = new ReportResultAdapter(ReportResultFTW.this, list_status_ftw, new ReportResultAdapter.Listener() {
                            });
                            rv_section.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            rv_section.setVisibility(View.VISIBLE);
                            prgs_master.setVisibility(View.GONE);
                        } else {
                            rv_section.setVisibility(View.GONE);
                            prgs_master.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    // An unsuccessful HTTP status shows failled_connect, whose retry button calls
                    // getData again with the same filter values.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ClsReportResultFTW>> call,
                                  @NonNull Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the records for the current district and offers each distinct departemen among them,
     * after narrowing the records by the selected jabatan. It runs at start, after every jabatan
     * change and after every district change.
     */
    private void getSpinnerDepartemen() {
        ApiContainer.createFtwService().GetDepartemenByDistrict(pref.getString("token", ""), district).enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(@NonNull Call<List<ClsReportResultFTW>> call, @NonNull Response<List<ClsReportResultFTW>> response) {
                if (response.isSuccessful()) {
                    List<ClsReportResultFTW> data = response.body();

                    // filter
                    ArrayList<ClsReportResultFTW> dataSet = new ArrayList<>();
                    // OPERATOR keeps jabatan containing "OPERATOR" and MEKANIK keeps jabatan
                    // containing "MEC". Every other selection, ALL included, falls to the last
                    // branch and keeps records with neither "OPERATOR" nor "MECH".
                    if (ViewUtils.spinnerTextEquals(spn_jabatan, LIST_JABATAN_OPERATOR)) {
                        if (data != null) {
                            for (ClsReportResultFTW item : data) {
                                if (item.getJabatan().contains(LIST_JABATAN_OPERATOR))
                                    dataSet.add(item);
                            }
                        }
                    } else if (ViewUtils.spinnerTextEquals(spn_jabatan, LIST_JABATAN_MEKANIK)) {
                        if (data != null) {
                            for (ClsReportResultFTW item : data) {
                                if (item.getJabatan().contains("MEC"))
                                    dataSet.add(item);
                            }
                        }
                    } else {
                        if (data != null) {
                            for (ClsReportResultFTW item : data) {
                                if (!item.getJabatan().contains(LIST_JABATAN_OPERATOR) && !item.getJabatan().contains(LIST_ITEM_MEKANIK))
                                    dataSet.add(item);
                            }
                        }
                    }
                    try {
                        ArrayList<String> listData = new ArrayList<>();
                        listData.add(LIST_DEPARTEMEN_ALL);


                        // The adapter is replaced only when some record survives; otherwise the
                        // spinner keeps its previous list, at first the single "ALL" entry set in
                        // onCreate. Example: departemen values PLANT, HR, PLANT give [ALL, PLANT,
                        // HR].
                        if (dataSet.size() > 0) {
                            for (ClsReportResultFTW item : dataSet) {
                                if (!listData.contains(item.getDepartemen())) {
                                    listData.add(item.getDepartemen());
                                }
                            }
                            dataAdapterdepartemen = new ArrayAdapter<>(ReportResultFTW.this, R.layout.temp_item_spinner, listData);
                            dataAdapterdepartemen.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_departemen.setAdapter(dataAdapterdepartemen);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ClsReportResultFTW>> call,
                                  @NonNull Throwable t) {
            }
        });
    }

    /**
     * Only called when the stored district is JIEP; lists each distinct district once in response
     * order. A null or empty body leaves the spinner without an adapter.
     */
    private void getSpinnerDistrict() {
        ApiContainer.createFtwService().getListFTWDistrict(pref.getString("token", "")).enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(@NonNull Call<List<ClsReportResultFTW>> call, @NonNull Response<List<ClsReportResultFTW>> response) {
                if (response.isSuccessful()) {
                    List<ClsReportResultFTW> data = response.body();
                    try {
                        ArrayList<String> listData = new ArrayList<>();
                        if (data != null && data.size() > 0) {
                            for (ClsReportResultFTW item : data) {
                                if (!listData.contains(item.getDistrict())) {
                                    listData.add(item.getDistrict());
                                }
                            }
                            dataAdapterdistrict = new ArrayAdapter<>(ReportResultFTW.this, R.layout.temp_item_spinner, listData);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_district.setAdapter(dataAdapterdistrict);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ClsReportResultFTW>> call,
                                  @NonNull Throwable t) {
            }
        });
    }

    /**
     * The order matters: "ALL" comes first, so it is the default selection, and getData compares
     * the selected text against these same constants.
     */
    private void getSpinnerJabatan() {
        ArrayList<String> listData = ViewUtils.listOfFour(
                LIST_JABATAN_ALL,
                LIST_JABATAN_OPERATOR,
                LIST_JABATAN_MEKANIK,
                LIST_JABATAN_NONOM
        );

        dataAdapterjabatan = new ArrayAdapter<>(ReportResultFTW.this, R.layout.temp_item_spinner, listData);
        dataAdapterjabatan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_jabatan.setAdapter(dataAdapterjabatan);
    }

    /**
     * Loads the shift choices for the current district and enables btn_tampilkan when at least one
     * record arrives. The district is captured at request time so that a late reply for an earlier
     * district is ignored after the user has switched.
     */
    private void getSpinnerShift() {
        final String shiftDistrict = district;
        ApiContainer.createFtwService().getFTWData(pref.getString("token", ""), district).enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onFailure(@NonNull Call<List<ClsReportResultFTW>> call, @NonNull Throwable t) {
                // With no shift list the button stays disabled, so no report is requested without
                // a shift selection.
                btn_tampilkan.setBackground(AppCompatResources.getDrawable(ReportResultFTW.this, com.calnovik.onepama.R.drawable.background24_disable));
                btn_tampilkan.setEnabled(false);
            }

            @Override
            public void onResponse(@NonNull Call<List<ClsReportResultFTW>> call, @NonNull Response<List<ClsReportResultFTW>> response) {
                if (response.isSuccessful() && shiftDistrict.equals(district)) {
                    List<ClsReportResultFTW> data = response.body();
                    try {
                        listShift.clear();
                        if (data != null && data.size() > 0) {
                            // "ALL" is added when the response has more than one record, counting
                            // records, not distinct shifts: two records both on shift 1 give [ALL,
                            // 1].
                            if (data.size() > 1) {
                                listShift.add(LIST_SHIFT_ALL);
                            }
                            for (ClsReportResultFTW item : data) {
                                if (!listShift.contains(item.getShift())) {
                                    listShift.add(item.getShift());
                                }
                            }
                            btn_tampilkan.setEnabled(true);
                            btn_tampilkan.setBackground(AppCompatResources.getDrawable(ReportResultFTW.this, com.calnovik.onepama.R.drawable.background24));
                        }

                        // The adapter is built on listShift itself, so the clear() in the district
                        // listener also empties the list this spinner shows. A null or empty body
                        // still installs an adapter, which is then empty.
                        dataAdaptershift = new ArrayAdapter<>(ReportResultFTW.this, R.layout.temp_item_spinner, listShift);
                        dataAdaptershift.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        spn_shift.setAdapter(dataAdaptershift);
                    } catch (Exception ex) {
                        // The button is disabled before rethrowing so that it does not stay usable
                        // with a half-built shift list.
                        btn_tampilkan.setBackground(AppCompatResources.getDrawable(ReportResultFTW.this, com.calnovik.onepama.R.drawable.background24_disable));
                        btn_tampilkan.setEnabled(false);
                        throw new RuntimeException(ex);
                    }
                }
            }
        });
    }

    /**
     * Requests the summary counts for one shift and writes them to txt_statistik. btn_tampilkan
     * calls it once for a single shift, or once per real shift when "ALL" is chosen, in which case
     * the calls add into the shared array and the text appears only after the last reply.
     */
    private void getStatistik(String shift) {
        txt_statistik.setVisibility(View.VISIBLE);
        txt_statistik.setText("");
        // Holding the array reference keeps this call on the array of the press that started it,
        // because btn_tampilkan installs a new array before calling here.
        final int[] statistic = listStatisticAll;
        ApiContainer.createFtwService().getFtwSummary(
                pref.getString("token", ""),
                district,
                shift
        ).enqueue(new Callback<ClsFTWResume>() {
            @Override
            public void onResponse(@NonNull Call<ClsFTWResume> call,
                                   @NonNull Response<ClsFTWResume> response) {
                if (response.isSuccessful()) {
                    ClsFTWResume body = response.body();
                    if (body != null) {
                        try {
                            // The summing path runs only when there is more than one shift entry
                            // and "ALL" is selected; otherwise the body's values are shown as
                            // received, without parsing.
                            if (listShift.size() > 1 && spn_shift.getSelectedItem().toString().equalsIgnoreCase(LIST_SHIFT_ALL)) {
                                // all shifts: sum up every shift and show the total once the last one has arrived
                                statistic[0] += 1;
                                statistic[1] += Integer.parseInt(body.getFit());
                                statistic[2] += Integer.parseInt(body.getFatigue_om());
                                statistic[3] += Integer.parseInt(body.getPengawasan());
                                statistic[4] += Integer.parseInt(body.getFatiguejamkerja());
                                statistic[5] += Integer.parseInt(body.getFatigue_nonom());
                                statistic[6] += Integer.parseInt(body.getTotal());
                                // Example: listShift [ALL, 1, 2], fit "10" for shift 1 and "5" for
                                // shift 2. The first reply makes statistic[0] 1, below 2, so
                                // nothing is shown. The second makes it 2, equal to size minus
                                // one, and shows Kerja Normal 15. The district shown is that of
                                // the reply that arrived last.
                                if (statistic[0] == listShift.size()-1) {
                                    String statistikText = MessageFormat.format("District: {0} | Kerja Normal: {1} | Tidak Boleh Bekerja: {2} | Di Bawah Pengawasan Khusus: {3} | Pengawasan Di Jam Kerja: {4} | Tidak Diperbolehkan Mengoperasikan Unit/A2B/Sarana: {5} | Total Mengisi FTW: {6}", body.getDistrict(), statistic[1], statistic[2], statistic[3], statistic[4], statistic[5], statistic[6]);
                                    txt_statistik.setText(statistikText);
                                }
                            } else {
                                // single shift
                                String statistikText = MessageFormat.format("District: {0} | Kerja Normal: {1} | Tidak Boleh Bekerja: {2} | Di Bawah Pengawasan Khusus: {3} | Pengawasan Di Jam Kerja: {4} | Tidak Diperbolehkan Mengoperasikan Unit/A2B/Sarana: {5} | Total Mengisi FTW: {6}", body.getDistrict(), body.getFit(), body.getFatigue_om(), body.getPengawasan(), body.getFatiguejamkerja(), body.getFatigue_nonom(), body.getTotal());
                                txt_statistik.setText(statistikText);
                            }
                        } catch (Exception e) {
                            // clear the statistik
                            txt_statistik.setText("");
                        }
                    }
                } else {
                    // clear the statistik
                    txt_statistik.setText("");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsFTWResume> call, @NonNull Throwable t) {
                // clear the statistik
                txt_statistik.setText("");
            }
        });
    }

    /**
     * Fetches the status and pit options for the user's pid and the current district and rebinds
     * both spinners. A null body rebinds them to the previous lists, and exceptions are only
     * printed.
     */
    private void getValid() {
        ApiContainer.createFtwService().getStatusFatigue(pref.getString("token", ""), pref.getString("pid_user", ""), district).enqueue(new Callback<ClsFilterResultFTW>() {
            @Override
            public void onResponse(@NonNull Call<ClsFilterResultFTW> call, @NonNull Response<ClsFilterResultFTW> response) {
                if (response.isSuccessful()) {
                    try {

                        ClsFilterResultFTW data = response.body();

                        if (data != null) {
                            statusList = data.getdataKritFatigue();
                            pitlist = data.getdataLokasi();
                        }

                        dataAdapterstatus = new ArrayAdapter<>(ReportResultFTW.this, R.layout.temp_item_spinner, statusList);
                        dataAdapterstatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        spn_status.setAdapter(dataAdapterstatus);


                        dataAdapterpit = new ArrayAdapter<>(ReportResultFTW.this, R.layout.temp_item_spinner, pitlist);
                        dataAdapterpit.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        spn_pit.setAdapter(dataAdapterpit);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsFilterResultFTW> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Updates the shared row count and toggles the static no_data view: counts above zero hide it,
     * zero or negative show it.
     */
    public static void setNoData(int c) {
        list_data = c;
        if (list_data > 0) {
            no_data.setVisibility(View.GONE);
        } else {
            no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_result_ftw);
        setupActionBar();
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        header = getIntent().getStringExtra("header");
        district = pref.getString("district", "");
        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        btn_tampilkan = findViewById(R.id.btn_tampilkan);
        lnr_filtering_list_status_ftw = findViewById(R.id.lnr_filtering_list_status_ftw);

        rv_section = findViewById(R.id.rv_section);
        fb_up = findViewById(R.id.fb_up);

        spn_jabatan = findViewById(R.id.spn_jabatan);
        spn_departemen = findViewById(R.id.spn_departemen);
        spn_status = findViewById(R.id.spn_status);
        spn_pit = findViewById(R.id.spn_pit);
        spn_shift = findViewById(R.id.spn_shift);

        lnr_spn_departemen = findViewById(R.id.lnr_spn_departemen);
        txt_statistik = findViewById(R.id.txt_statistik);
        tv_title_status = findViewById(R.id.tv_title_status);

        spn_district = findViewById(R.id.spn_district);
        lnr_spn_district = findViewById(R.id.lnr_spn_district);
        // Only the JIEP district may switch districts; every other user stays on the stored
        // district.
        if (district.equals(DISTRICT_JIEP)) {
            lnr_spn_district.setVisibility(View.VISIBLE);
            getSpinnerDistrict();
        } else {
            lnr_spn_district.setVisibility(View.GONE);
        }

        rv_section.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_section.setLayoutManager(linearLayoutManager);
        rv_section.setNestedScrollingEnabled(false);
        rv_section.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                // canScrollVertically(-1) is true when content lies above, that is, when the list
                // is not at its top.
                boolean scrolledDown = view.canScrollVertically(-1);
                if (scrolledDown) {
                    // user is not on top of the list
                    // hide the filter and show the up button on longer lists
                    lnr_filtering_list_status_ftw.setVisibility(list_data > 3 ? View.GONE : View.VISIBLE);
                    if (list_data > 3) fb_up.show();
                } else {
                    // user is on top of the list
                    lnr_filtering_list_status_ftw.setVisibility(View.VISIBLE);

                    fb_up.hide();
                }
            }
        });
        fb_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // animate recyclerview to top position
                rv_section.smoothScrollBy(0, 0, (Interpolator) null);
                // Jumping to the first row returns the list to its top state, so the filter panel
                // and up button are reset here as the scroll listener would.
                rv_section.scrollToPosition(0);
                lnr_filtering_list_status_ftw.setVisibility(View.VISIBLE);
                fb_up.hide();
            }
        });

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // animate recyclerview to top position
                rv_section.smoothScrollBy(0, 0, (Interpolator) null);
                // Scrolling to the first row first means the filtered result is seen from its top.
                rv_section.scrollToPosition(0);

                // The adapter is null until the first non-empty load, so is_load and a null check
                // guard this call.
                if (is_load && adapter != null)
                    adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // A one-entry "ALL" adapter is installed before any request, so getData can read a
        // departemen selection even if getSpinnerDepartemen fails or finds nothing.
        ArrayList<String> listDepartemen = new ArrayList<>();
        listDepartemen.add(LIST_DEPARTEMEN_ALL);
        dataAdapterdepartemen = new ArrayAdapter<>(ReportResultFTW.this, R.layout.temp_item_spinner, listDepartemen);
        dataAdapterdepartemen.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_departemen.setAdapter(dataAdapterdepartemen);
        // The session check runs before the spinner requests start.
        getToken = new SessionChecker (ReportResultFTW.this);
        getToken.checkSessionExpired();
        // The requests are queued, so this catch sees only errors while starting them; errors
        // inside their callbacks happen later, outside this block.
        try {
            getSpinnerShift();
            getSpinnerDepartemen();
            getSpinnerJabatan();
            getValid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The departemen choices depend on the jabatan, so each jabatan selection reloads them.
        spn_jabatan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getSpinnerDepartemen();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Nothing happens on selection; getData reads the departemen spinner when it runs.
        spn_departemen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spn_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The new district is used by all later requests; the button stays disabled until
                // getSpinnerShift for this district succeeds.
                district = spn_district.getSelectedItem().toString();

                btn_tampilkan.setBackground(AppCompatResources.getDrawable(ReportResultFTW.this, com.calnovik.onepama.R.drawable.background24_disable));
                btn_tampilkan.setEnabled(false);


                // listShift is emptied before it is reloaded, so the shifts of the previous
                // district are not offered while the new list loads.
                listShift.clear();
                // All three lists depend on the district, so each is reloaded for the new
                // selection.
                getValid();
                getSpinnerShift();
                getSpinnerDepartemen();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes statusList directly, which works because spn_status's adapter
                // is built on that same list.
                status_fatigues = statusList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spn_pit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same indexing as the status spinner, here on pitlist.
                pits = pitlist.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Shows the chosen status as a title, starts the summary requests for the selected shift
        // or for every shift, then loads the list with the current filters.
        btn_tampilkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_title_status.setVisibility(View.VISIBLE);
                tv_title_status.setText(status_fatigues);
                // reset
                for(int i=0;i<listStatisticAll.length-1;i++){
                    listStatisticAll[i]=0;
                }
                // The new array is what the getStatistik calls below capture, so replies from this
                // press add up separately from any replies still pending from an earlier press.
                listStatisticAll = new int[6 + 1];
                if (!ViewUtils.spinnerEqualsIgnoreCase(spn_shift, LIST_SHIFT_ALL)) {
                    getStatistik(spn_shift.getSelectedItem().toString());
                } else {
                    // Index 0 holds "ALL" in this branch, so only the real shifts are requested.
                    // Example: [ALL, 1, 2] sends requests for "1" and "2", and the summary appears
                    // after both replies.
                    for (int i = 1; i < listShift.size(); i++) {
                        getStatistik(listShift.get(i));
                    }
                }
                getData();
            }
        });

    }

    /**
     * The toolbar's home arrow closes this screen; other items go to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the title "List Status FTW" when the activity has an action bar; the two flags passed
     * go to ViewUtils as they are.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Status FTW");
        }
    }

    /**
     * These strings are both the labels shown in the spinners and the values compared against
     * selections and record fields. Changing one changes both the label and the matching.
     * LIST_ITEM_MEKANIK "MECH" is the substring getData looks for in jabatan when the MEKANIK
     * label is selected.
     */
    private static final String LIST_JABATAN_ALL = "ALL";
    private static final String LIST_JABATAN_OPERATOR = "OPERATOR";
    private static final String LIST_JABATAN_MEKANIK = "MEKANIK";
    private static final String LIST_JABATAN_NONOM = "NONOM";
    private static final String LIST_ITEM_MEKANIK = "MECH";
    private static final String LIST_DEPARTEMEN_ALL = "ALL";
    private static final String LIST_SHIFT_ALL = "ALL";
    private static final String DISTRICT_JIEP = "JIEP";
}
