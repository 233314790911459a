/*
 * Shows a monthly operator report. When the view is created it takes the user, district names,
 * operator list and role from the hosting RaporOperatorIPO activity, then fills a twelve-month
 * spinner, a district spinner and a one-entry week spinner. An operator's own data loads at once.
 * Other roles first pick an operator from a searchable popup built by showOperatorPicker, which
 * fillOperatorInfo writes into the header, and then press submit. loadMonthlyData fetches the
 * summary and daily rows for the chosen month and NRP through ServiceIPO, sorts the rows and
 * switches between the loading, error, empty and result layouts. loadOperators fetches operators
 * for a district behind a progress dialog that can be cancelled.
 */
package app.rapor.vhms.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.net.insecure.ApiUrls;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.rapor_operator.R;
import com.calnovik.rapor_operator.activity.RaporOperatorIPO;
import com.calnovik.rapor_operator.api.ServiceIPO;
import com.calnovik.rapor_operator.model.ClsIPODaily;
import com.calnovik.rapor_operator.model.ClsIPOMonthly;
import com.calnovik.rapor_operator.model.ClsIPOMonthlyDaily;
import com.calnovik.rapor_operator.model.ClsIPOOperator;
import com.calnovik.rapor_operator.model.ClsIPOUser;

import app.rapor.vhms.adapter.OperatorAdapter;
import app.rapor.vhms.adapter.UserAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RaporOperatorFragment extends Fragment {
    /**
     * Set in onViewCreated and cleared in onDestroyView only while it still points at this
     * fragment, so tearing down an older fragment cannot wipe a newer one's reference.
     */
    public static RaporOperatorFragment instance;
    public ClsIPOUser user;
    public Button retryButton;
    public Spinner monthlySpinner;
    public Spinner weeklySpinner;
    public Spinner districtSpinner;
    public TextView fpiText;
    public TextView fptText;
    public TextView jkpText;
    public RelativeLayout addOperatorButton;
    public Button submitButton;
    public List<String> districtNames = new ArrayList<>();
    /**
     * Starts empty, is replaced by the activity's list in onViewCreated, and is replaced again by
     * each successful loadOperators body. The add-operator handler checks it for null and empty
     * before reusing it.
     */
    public List<ClsIPOOperator> operatorList = new ArrayList<>();
    public List<ClsIPODaily> dailyList = new ArrayList<>();
    public PopupWindow operatorPopup;
    public RecyclerView weeklyList;
    public String token;
    public RaporOperatorIPO activity;
    public TextView operatorNameText;
    public TextView operatorNrpText;
    public TextView glNameText;
    public TextView glNrpText;
    public RelativeLayout masterLayout;
    public String userRole;
    public LinearLayout operatorLayout;
    public RelativeLayout emptyLayout;
    public RelativeLayout errorLayout;
    public RelativeLayout loadingLayout;
    /**
     * A year-and-month string written by loadMonthlyData and loadOperators. The monthly callback
     * reads it after the request returns and parses it both as a date and as a six-digit integer.
     */
    public String selectedMonth;
    public TextView selectOperatorHint;
    public RelativeLayout spinnerContainer;
    public ClsIPOMonthly monthlySummary;
    public SecurePreferences preferences;
    /**
     * Holds the first day of the current month followed by the eleven months before it, so index 0
     * is the current month. Indices match the positions of the monthly spinner labels built from
     * this list.
     */
    public List<Date> months = new ArrayList<>();
    public TextView monthlyTitle;
    public LinearLayout monthlyLayout;
    public LinearLayout weeklyLayout;
    public String selectedNrp;
    public CardView downloadCard;
    public LinearLayout downloadSlipLayout;

    /**
     * Formats a date as "yyyyMM", the period key used in the API calls and in the slip URL.
     */
    public String formatMonth(Date date) {
        return ViewUtils.formatDate("yyyyMM", date);
    }

    @Override
    public void onViewCreated(View aView, Bundle savedInstanceState) {
        super.onViewCreated(aView, savedInstanceState);
        // The cast requires the host to be RaporOperatorIPO; any other activity throws
        // ClassCastException here.
        this.activity = (RaporOperatorIPO) this.getActivity();
        preferences = new SecurePreferences(this.getActivity());
        // The token is sent with every ServiceIPO request made by this fragment.
        token = preferences.getString("token");
        instance = this;

        // Runs for i = 0, -1 … -11, twelve passes. Each pass takes a fresh Calendar, moves it back
        // i months and pins it to day 1, so index 11 is the first day of the month eleven months
        // back.
        for (int i = 0; i > -12; i--) {
            Calendar m = Calendar.getInstance();
            m.add(Calendar.MONTH, i);
            m.set(Calendar.DATE, 1);
            months.add(m.getTime());
        }

        // MASTER LAYOUT
        addOperatorButton = aView.findViewById(R.id.button_add_operator);
        submitButton = aView.findViewById(R.id.button_submit);
        retryButton = aView.findViewById(R.id.btn_try_again2);

        monthlySpinner = aView.findViewById(R.id.spinner_monthly_picker);
        weeklySpinner = aView.findViewById(R.id.spinner_weekly_picker);
        Spinner glSpinner = aView.findViewById(R.id.spinner_gl_picker);
        districtSpinner = aView.findViewById(R.id.spinner_distrik_picker);

        fpiText = aView.findViewById(R.id.tv_monthly_fpi);
        fptText = aView.findViewById(R.id.tv_monthly_fpt);
        jkpText = aView.findViewById(R.id.tv_monthly_jkp);

        operatorNameText = aView.findViewById(R.id.tv_nama_opr);
        operatorNrpText = aView.findViewById(R.id.tv_nrp_opr);
        glNameText = aView.findViewById(R.id.tv_nama_gl);
        glNrpText = aView.findViewById(R.id.tv_nrp_gl);
        selectOperatorHint = aView.findViewById(R.id.tv_pilih_opr_dahulu);

        operatorLayout = aView.findViewById(R.id.linear_operator);
        weeklyLayout = aView.findViewById(R.id.linear_weekly);
        monthlyLayout = aView.findViewById(R.id.linear_cv_monthly);


        LinearLayout masterProgressLayout = aView.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        RelativeLayout noDataLayout = aView.findViewById(R.id.no_data);

        spinnerContainer = aView.findViewById(R.id.rlt_spinner);
        loadingLayout = aView.findViewById(R.id.prgs_master2);
        errorLayout = aView.findViewById(R.id.failled_connect2);
        emptyLayout = aView.findViewById(R.id.no_data2);

        weeklyList = aView.findViewById(R.id.rv_list_weekly);
        monthlyTitle = aView.findViewById(R.id.tv_monthly);

        masterLayout = aView.findViewById(R.id.rlt_master);

        downloadSlipLayout = aView.findViewById(R.id.linear_download_slip);
        downloadCard = aView.findViewById(R.id.cv_download);
        // Builds the slip URL from appUrl, the logged-in user's district code, the selected month
        // and the user's NRP, ending in "<month>_<nrp>.pdf". It hands the URL to any app that can
        // view PDFs and shows a toast when no such app exists.
        downloadCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int posisiBulan = monthlySpinner.getSelectedItemPosition();
                String finalDatee = formatMonth(months.get(posisiBulan));
                String finalDate = finalDatee;
                String url = ApiUrls.appUrl + "ServiceIPO/" + user.getDstrct_code() + "/" + finalDate + "/" + finalDate + "_" + user.getNrp() + ".pdf";

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), "application/pdf");
                // Lets the receiving viewer read the URI it is given.
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    getActivity().startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "Aplikasi PDF tidak ditemukan", Toast.LENGTH_SHORT).show();
                }
            }
        });

        addOperatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user's district code is not "JIEP", the cached operator list always
                // opens the picker. When it is "JIEP", the cache is reused only if
                // ViewUtils.spinnerEqualsReversed accepts the district spinner together with the
                // first operator's district code; otherwise the list is fetched again.
                if (!user.getDstrct_code().equals("JIEP")) {
                    RaporOperatorFragment.showOperatorPicker(RaporOperatorFragment.this, "Pilih Operator", operatorList);
                    monthlyLayout.setVisibility(View.GONE);
                    weeklyLayout.setVisibility(View.GONE);

                } else {
                    // A null or empty cache always leads to a fresh loadOperators call.
                    if (operatorList!=null && operatorList.size() > 0) {
                        String operatorDsrctCode = operatorList.get(0).getDSTRCT_CODE();
                        if (ViewUtils.spinnerEqualsReversed(districtSpinner, operatorDsrctCode)) {
                            RaporOperatorFragment.showOperatorPicker(RaporOperatorFragment.this, "Pilih Operator", operatorList);
                        } else {
                            loadOperators();
                        }
                    } else {
                        loadOperators();
                    }
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the button blocks a second submit while a request is pending. Every
                // branch of loadMonthlyData's callbacks shows it again.
                submitButton.setVisibility(View.GONE);
                // An operator loads straight away. Any other role needs a non-empty operator name
                // label, which fillOperatorInfo fills; without one the button is restored and a
                // toast is shown.
                if (userRole.equals("operator") || !ViewUtils.isTextEmptyB(operatorNameText)) loadMonthlyData();
                else {
                    Toast.makeText(RaporOperatorFragment.this.getActivity(), "Pilih Operator Terlebih Dahulu", Toast.LENGTH_SHORT).show();
                    submitButton.setVisibility(View.VISIBLE);
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the request again with the current month selection and operator label.
                loadMonthlyData();
            }
        });

        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For roles other than operator, changing the district drops the shown operator
                // and its results, because the chosen operator may belong to the old district.
                if (!userRole.equals("operator")) {
                    selectOperatorHint.setVisibility(View.VISIBLE);
                    operatorLayout.setVisibility(View.GONE);
                    monthlyLayout.setVisibility(View.GONE);
                    weeklyLayout.setVisibility(View.GONE);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // RECYCLER VIEW
        weeklyList.setNestedScrollingEnabled(false);
        weeklyList.setHasFixedSize(true);

        weeklyList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The click listeners registered above read these fields only when they fire, so assigning
        // them here is early enough. userRole must not be null, because it is compared with equals
        // just below and in the handlers.
        user = this.activity.user;
        districtNames = this.activity.districts;
        operatorList = this.activity.operators;
        userRole = this.activity.profileAccess;

        // INITIALIZE MASTER, DISTRICT SPINNER
        List<String> dates = new ArrayList<>();

        // One label per month, in the same order, so each spinner position maps to the matching
        // entry in months.
        for (Date date : months) {
            dates.add(ApiContainer.formatDate(date, "MMM, yyyy"));
        }

        Log.d("spinnoermonthly", "" + dates.size());

        ArrayAdapter dataAdapterMonthly = new ArrayAdapter(getActivity(), com.calnovik.onepama.R.layout.item_spinner3, dates);
        dataAdapterMonthly.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthlySpinner.setAdapter(dataAdapterMonthly);
        monthlySpinner.setSelection(0);
        // The listener receives the same label list as the adapter, which keeps its position
        // lookups in range.
        monthlySpinner.setOnItemSelectedListener(new MonthlySpinnerListener(this, dates));

        // If the activity gave no district list, the district spinner is left without an adapter.
        if (districtNames != null) {
            ArrayAdapter dataAdapterDistrict = new ArrayAdapter(getActivity(), com.calnovik.onepama.R.layout.item_spinner3, districtNames);
            dataAdapterDistrict.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            districtSpinner.setAdapter(dataAdapterDistrict);
            districtSpinner.setSelection(0);
        }

        // INITIALIZE ALL
        if (userRole.equals("operator")) {
            // An operator never picks someone else, so the add button is hidden and the operator's
            // own report is requested at once.
            addOperatorButton.setVisibility(View.GONE);
            // lets auto load data for operator
            loadMonthlyData();
        }

        //get first week
        List<String> weeklys = new ArrayList<>();
        // Builds the single week label. It runs from seven days ago, keeping the current time of
        // day, to the start of today, both formatted by DateFormatter.formatDefault and joined as
        // "since - until".
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -7);
        Date d = c.getTime();

        String firstWeekDate = DateFormatter.formatDefault(d);

        Calendar c2 = Calendar.getInstance();
        // Setting the hour and clearing the minute, second and millisecond fields moves c2 to
        // midnight at the start of today.
        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.clear(Calendar.MINUTE);
        c2.clear(Calendar.SECOND);
        c2.clear(Calendar.MILLISECOND);
        Log.d("firstweek", c2.getTime().toString());
        Log.d("firstweekformat", DateFormatter.formatDefault(c2.getTime()));
        Date d2 = c2.getTime();
        String lastWeekDate = DateFormatter.formatDefault(d2);
        String since = firstWeekDate;
        String until = lastWeekDate;
        weeklys.add(since + " - " + until);
        Log.d("spinnoerweekly", "" + weeklys.size());
        ArrayAdapter dataAdapterWeekly = new ArrayAdapter(getActivity(), com.calnovik.onepama.R.layout.item_spinner3, weeklys);
        dataAdapterWeekly.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weeklySpinner.setAdapter(dataAdapterWeekly);
    }

    /**
     * Switches the screen to the loading state, then works out the period from the monthly spinner
     * and the NRP. An operator uses their own NRP; other roles use the NRP label that
     * fillOperatorInfo fills. It then enqueues the request. Retrofit delivers callbacks on the
     * Android main thread, so they update views directly.
     */
    public void loadMonthlyData() {
        spinnerContainer.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        weeklyList.setVisibility(View.GONE);
        weeklyLayout.setVisibility(View.GONE);
        monthlyLayout.setVisibility(View.GONE);
        downloadSlipLayout.setVisibility(View.GONE);
        int posisiBulan = monthlySpinner.getSelectedItemPosition();
        // Stored in a field rather than only locally, because onResponse parses it again to choose
        // the adapter mode and to decide whether the slip section appears.
        selectedMonth = formatMonth(months.get(posisiBulan));
        String finalDate = selectedMonth;
        Log.d("TAG", "getDataMonthlyWeekly: " + finalDate);
        if (userRole.equals("operator")) {
            selectedNrp = user.getNrp();
        } else {
            selectedNrp = operatorNrpText.getText().toString();
        }
        Call<ClsIPOMonthlyDaily> clsIPOMonthlyDailyCall = ServiceIPO.getClientIPO()
                .getListMonthlyDaily(token, finalDate, selectedNrp);
        clsIPOMonthlyDailyCall
                .enqueue(new Callback<ClsIPOMonthlyDaily>() {
                    @Override
                    public void onFailure(Call<ClsIPOMonthlyDaily> call, Throwable t) {
                        // Runs on a network or conversion failure. It shows the error layout with
                        // its retry button and brings back the submit button.
                        t.printStackTrace();
                        Toast.makeText(RaporOperatorFragment.this.getActivity(), "Download Data Monthly Weekly Gagal", Toast.LENGTH_SHORT).show();
                        spinnerContainer.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        weeklyList.setVisibility(View.GONE);
                        weeklyLayout.setVisibility(View.GONE);
                        monthlyLayout.setVisibility(View.GONE);
                        submitButton.setVisibility(View.VISIBLE);
                        downloadSlipLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ClsIPOMonthlyDaily> call, Response<ClsIPOMonthlyDaily> response) {
                        // Retrofit returns a null body for non-2xx replies and for empty bodies;
                        // both cases go to the empty-state branch below.
                        ClsIPOMonthlyDaily responded = response.body();
                        if (responded != null) {
                            dailyList = responded.getDaily();
                            monthlySummary = responded.getMonthly();
                            if (monthlySummary != null) {
                                // With a summary present, a null metric shows 0, and FPI shows 0%.
                                // With no summary at all, all three labels show a bare 0.
                                if (monthlySummary.getFPI_AVG() != null)
                                    fpiText.setText(monthlySummary.getPROD_FOR_FPI_AVG() + "%");
                                else fpiText.setText("0%");
                                if (monthlySummary.getFPT_AVG() != null)
                                    fptText.setText(monthlySummary.getFPT_AVG() + "");
                                else fptText.setText("0");
                                if (monthlySummary.getJKP_TOTAL() != null)
                                    jkpText.setText(monthlySummary.getJKP_TOTAL() + "");
                                else jkpText.setText("0");
                            } else {
                                fpiText.setText("0");
                                fptText.setText("0");
                                jkpText.setText("0");
                            }
                            // Sorts the response's own list in place, comparing o2 to o1, so rows
                            // run in descending INSENTIF_DATE order.
                            Collections.sort(dailyList, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    ClsIPODaily tempO1 = (ClsIPODaily) o1;
                                    ClsIPODaily tempO2 = (ClsIPODaily) o2;
                                    return tempO2.getINSENTIF_DATE().compareTo(tempO1.getINSENTIF_DATE());
                                }
                            });
                            // Both values are parsed as "yyyyMM" and compared in milliseconds. A
                            // selected month equal to the FPT period is not earlier, so it takes
                            // the second branch.
                            java.util.Date selectedDate =
                                    ApiContainer.parseDate2(selectedMonth, "yyyyMM");
                            java.util.Date fptDate = ApiContainer.parseDate2(user.getPeriode_fpt(), "yyyyMM");
                            // months before the user's FPT period use report mode 1, later ones mode 2
                            if (selectedDate.getTime() < fptDate.getTime()) {
                                OperatorAdapter adapter = new OperatorAdapter(getActivity(), dailyList, 1);
                                weeklyList.setAdapter(adapter);

                            } else {
                                OperatorAdapter adapter = new OperatorAdapter(getActivity(), dailyList, 2);
                                weeklyList.setAdapter(adapter);
                            }


                            // init operator data
                            if (userRole.equals("operator") && monthlySummary != null) {
                                // if user is operator,  we need to show operator data
                                selectOperatorHint.setVisibility(View.GONE);
                                operatorLayout.setVisibility(View.VISIBLE);
                                // Labels are filled only when a monthly summary is present.
                                operatorNameText.setText(monthlySummary.getNAME());
                                operatorNrpText.setText(monthlySummary.getNRP());
                                glNameText.setText("GL - " + monthlySummary.getGL_SUPERIOR_NAME());
                                glNrpText.setText(monthlySummary.getGL_SUPERIOR_NRP());
                            }


                            // Success layout: the spinner container is hidden, the summary and
                            // daily list are shown, and the submit button comes back.
                            spinnerContainer.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.GONE);
                            weeklyList.setVisibility(View.VISIBLE);
                            weeklyLayout.setVisibility(View.VISIBLE);
                            monthlyLayout.setVisibility(View.VISIBLE);
                            submitButton.setVisibility(View.VISIBLE);
                            // Both values are compared as yyyyMM integers. The slip section
                            // appears only when the user's download flag is 1, the month is not
                            // below 202206, and the month is not the current one. Choosing the
                            // current month gives currentSelectedMonth == nowMonth, so the section
                            // stays hidden.
                            int currentSelectedMonth = Integer.parseInt(selectedMonth);
                            int nowMonth = Integer.parseInt(ApiContainer.formatNow("yyyyMM"));
                            if (user.getIs_download_slip() == 1 && currentSelectedMonth >= 202206 && currentSelectedMonth != nowMonth) {
                                downloadSlipLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // No body: the empty layout is shown, the spinner container stays
                            // visible, and submit is restored.
                            spinnerContainer.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.GONE);
                            weeklyList.setVisibility(View.GONE);
                            weeklyLayout.setVisibility(View.GONE);
                            monthlyLayout.setVisibility(View.GONE);
                            submitButton.setVisibility(View.VISIBLE);
                            downloadSlipLayout.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * The period depends only on whether the monthly spinner is at position 0 or not, not on the
     * months list. For example, position 3 sends the current month's yyyyMM. The district is the
     * selected item's text, trimmed, so the district spinner must have an adapter with an item
     * selected.
     */
    public void loadOperators() {
        String district = districtSpinner.getSelectedItem().toString().trim();
        int indexMonth = monthlySpinner.getSelectedItemPosition();
        if (indexMonth == 0) {
            // last month
            // decrement to -1 month so index 0 is one month ago
            Calendar cals = Calendar.getInstance();
            cals.add(Calendar.MONTH, -1);
            cals.set(Calendar.DATE, 1);
            Log.d("firstdatemonth", cals.getTime().toString());
            Log.d("firstdatemonthformat", DateFormatter.formatDefault(cals.getTime()));
            selectedMonth = formatMonth(cals.getTime());
        } else {
            // current month
            // lets use today
            Date now = new Date();
            selectedMonth = formatMonth(now);
        }

        String period = selectedMonth;
        String operatorDsrctCode = user.getProfile_access();
        final Call<List<ClsIPOOperator>> clsIPOOperatorCall =
                ServiceIPO.getClientIPO().getListOperatorPeriod(token, period, operatorDsrctCode, district);
        // The dialog cannot be dismissed by back or an outside touch. Only its Cancel button
        // closes it, and that button also cancels the call, which Retrofit reports through
        // onFailure.
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle("Data Operator");
        pd.setMessage("Getting data...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pd.dismiss();
                clsIPOOperatorCall.cancel();
            }
        });
        pd.show();
        // The progress view can only be looked up after show() has created the dialog's content.
        // It is then tinted with the given colour.
        ProgressBar d = pd.findViewById(android.R.id.progress);
        d.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        clsIPOOperatorCall
                .enqueue(new Callback<List<ClsIPOOperator>>() {
                    @Override
                    public void onFailure(Call<List<ClsIPOOperator>> call, Throwable t) {
                        t.printStackTrace();
                        pd.dismiss();
                        monthlyLayout.setVisibility(View.GONE);
                        weeklyLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<List<ClsIPOOperator>> call, Response<List<ClsIPOOperator>> response) {
                        // Non-2xx responses dismiss the dialog and show a message.
                        if (response.isSuccessful()) {
                            // A successful reply with a null body still closes the dialog, but it
                            // opens no picker and leaves operatorList as it was.
                            if (response.body() != null) {
                                List<ClsIPOOperator> responded = response.body();
                                operatorList = responded;
                                Log.d("dataoperator", "" + operatorList.size());
                                showOperatorPicker(RaporOperatorFragment.this, "Pilih Operator", response.body());
                            }
                            pd.dismiss();
                            monthlyLayout.setVisibility(View.GONE);
                            weeklyLayout.setVisibility(View.GONE);
                        } else {
                            pd.dismiss();
                            Toast.makeText(RaporOperatorFragment.this.getActivity(), "Download Data Operator Gagal", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.activity_rapor_operator, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance == this) instance = null;
    }

    /**
     * Builds a new full-screen PopupWindow on every call and stores it in fragment.operatorPopup,
     * replacing any earlier reference. The source list is wrapped in a UserAdapter. The search
     * icon gets a PopupSearchToggleListener, and each edit of the search field filters that
     * adapter through a UserSearchWatcher. The popup is centred over masterLayout, so the view
     * must already exist.
     */
    public static void showOperatorPicker(final RaporOperatorFragment fragment, String title, List source) {
        LayoutInflater inflater2 = (LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater2.inflate(R.layout.window_user, null);
        fragment.operatorPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView close = v.findViewById(R.id.close);
        close.setOnClickListener(new ClosePopupListener(fragment));
        ImageView search = v.findViewById(R.id.search);
        EditText searchInput = v.findViewById(R.id.searchText);
        final TextView titleText = v.findViewById(R.id.txtTitle);
        titleText.setText(title);
        RecyclerView list = v.findViewById(R.id.recyclerUser);
        list.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        final UserAdapter filterAdapter = new UserAdapter(source, fragment.getContext());
        list.setAdapter(filterAdapter);
        search.setOnClickListener(new PopupSearchToggleListener(fragment, titleText, searchInput));
        searchInput.addTextChangedListener(new UserSearchWatcher(fragment, filterAdapter));

        fragment.operatorPopup.showAtLocation(fragment.masterLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Copies the chosen operator into the header and prefixes the GL name with "GL - ". It
     * dismisses the popup and hides stale results so the user must submit again. operatorPopup
     * must already be set by showOperatorPicker, or the dismiss call fails.
     */
    public void fillOperatorInfo(String nama, String nrp, String nama2, String nrp2) {
        operatorNameText.setText(nama);
        operatorNrpText.setText(nrp);
        ViewUtils.setConcatTextView("GL - ", nama2, glNameText);
        glNrpText.setText(nrp2);
        selectOperatorHint.setVisibility(View.GONE);
        operatorLayout.setVisibility(View.VISIBLE);
        operatorPopup.dismiss();
        monthlyLayout.setVisibility(View.GONE);
        weeklyLayout.setVisibility(View.GONE);
    }
}
