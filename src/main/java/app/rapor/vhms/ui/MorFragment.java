/*
 * Fragment that loads a yearly MOR report list for one operator, chosen by year, district and
 * operator. onViewCreated reads the token, builds the year list, wires views and listeners, and
 * copies the user, districts and profileAccess from the host RaporOperatorIPO. A non-operator user
 * picks a district and then an operator; loadOperators fetches operators, showOperatorPopup lists
 * them, and showOperator writes the chosen name and NRP. Submit calls loadMorAll, which fetches
 * items for the year and NRP, sorts them newest first and switches visibility between the loading,
 * failed, no-data and list layouts. An "operator" user skips picking and loads at once.
 */
package app.rapor.vhms.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rapor.vhms.adapter.MorListAdapter;
import app.rapor.vhms.adapter.MorOperatorAdapter;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.rapor_operator.R;
import com.calnovik.rapor_operator.activity.RaporOperatorIPO;
import com.calnovik.rapor_operator.api.ServiceIPO;
import com.calnovik.rapor_operator.model.ClsIPOUser;
import com.calnovik.rapor_operator.model.ClsMORAll;
import com.calnovik.rapor_operator.model.ClsMOROperator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MorFragment extends Fragment {

    // List
    public List<String> districtList = new ArrayList<>();
    /**
     * Last operator list fetched for a district; the add-operator button reuses it without a new
     * request while its first entry's district still matches the spinner.
     */
    public List<ClsMOROperator> operatorList = new ArrayList<ClsMOROperator>();
    /**
     * Replaced by the body of each successful loadMorAll response and handed to MorListAdapter.
     */
    public List<ClsMORAll> morAllList = new ArrayList<ClsMORAll>();

    //View
    public Spinner yearSpinner, districtSpinner;
    /**
     * operatorLayout shows the chosen operator; morLayout is hidden whenever the district, year or
     * operator changes, so stale results are never shown.
     */
    public LinearLayout operatorLayout, morLayout;
    public RelativeLayout addOperatorButton, spinnerLayout, loadingLayout, failedLayout, noDataLayout, masterLayout;
    public Button submitButton, retryButton;
    public TextView operatorNameView, nrpView, pickOperatorHint;

    public RecyclerView morList;
    public SecurePreferences prefs;
    /**
     * Read from SecurePreferences in onViewCreated and sent with every ServiceIPO call in this
     * fragment.
     */
    public String token;
    /**
     * Replaced on each showOperatorPopup; DismissPopupListener, SearchToggleListener and
     * showOperator all act on whichever window was created last.
     */
    public PopupWindow popupWindow;
    // Vars
    public String selectedYear;
    /**
     * Holds the current year and the two before it, newest first; yearSpinner positions index
     * straight into it.
     */
    public List<String> yearList = new ArrayList<>();
    /**
     * NRP sent with loadMorAll: the logged-in user's own NRP for operators, otherwise the text of
     * nrpView set by showOperator.
     */
    public String nrp;

    // Mendaftarkan Instance Activity	
    public static MorFragment instance;
    /**
     * Set in onViewCreated by casting getActivity, so the fragment only works inside
     * RaporOperatorIPO.
     */
    public RaporOperatorIPO activity;

    public ClsIPOUser user;

    /**
     * Copied from activity.profileAccess; the value "operator" hides operator picking, skips the
     * empty-operator check and loads the report on start.
     */
    public String userType;

    /**
     * Builds a full-screen popup from window_user that lists the given users in a
     * MorOperatorAdapter. It stores the window in fragment.popupWindow so the close icon, the
     * search toggle and showOperator can reach it. The search icon swaps the title for a search
     * field, and typing filters the adapter through SearchTextWatcher. The fragment's view must
     * already exist, because the popup is anchored on masterLayout.
     */
    public static void showOperatorPopup(final MorFragment fragment, String title, List users) {
        // Inflate the user window layout
        LayoutInflater layoutInflater = (LayoutInflater) fragment.getContext().getSystemService(fragment.getContext().LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the PopupWindow constructor then sizes the content to
        // MATCH_PARENT in both directions.
        View layout = layoutInflater.inflate(R.layout.window_user, null);

        // Creating the PopupWindow
        fragment.popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Close popup
        ImageView close = layout.findViewById(R.id.close);

        // Search Operator
        ImageView search = layout.findViewById(R.id.search);
        EditText searchTv = layout.findViewById(R.id.searchText);
        TextView titleTv = layout.findViewById(R.id.txtTitle);

        titleTv.setText(title);

        RecyclerView userRecyclerView = layout.findViewById(R.id.recyclerUser);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));

        MorOperatorAdapter adapter = new MorOperatorAdapter(users, fragment.getContext());
        userRecyclerView.setAdapter(adapter);

        close.setOnClickListener(new DismissPopupListener(fragment));

        search.setOnClickListener(new SearchToggleListener(fragment, titleTv, searchTv));

        searchTv.addTextChangedListener(new SearchTextWatcher(fragment, adapter));

        // masterLayout is only a token for the window; Gravity.CENTER with zero offsets centres
        // the popup on screen.
        fragment.popupWindow.showAtLocation(fragment.masterLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Puts the screen into its loading state, then requests MOR items for the selected year and
     * NRP. A non-null body gives the sorted list, and a null body gives the no-data layout. A
     * network failure gives a toast plus the failed layout with its retry button. The submit
     * button is shown again in all three outcomes, because its click handler hides it.
     */
    public void loadMorAll() {
        spinnerLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        morList.setVisibility(View.GONE);
        morLayout.setVisibility(View.GONE);

        // Set Parameter
        selectedYear = yearList.get(yearSpinner.getSelectedItemPosition());
        if (userType.equals("operator")) {
            nrp = user.getNrp();
        } else {
            nrp = nrpView.getText().toString();
        }

        // Get MOR All
        ServiceIPO.InterfaceIPO api = ServiceIPO.getClientIPO();
        Call<List<ClsMORAll>> call = api.GetMORAll(token, selectedYear, nrp);
        call.enqueue(new Callback<List<ClsMORAll>>() {
            @Override
            public void onResponse(Call<List<ClsMORAll>> call, Response<List<ClsMORAll>> response) {
                // Retrofit returns a null body for non-2xx responses, so HTTP errors also land in
                // the no-data branch below.
                List<ClsMORAll> morItems = response.body();
                if (morItems != null) {
                    morAllList = morItems;
                    // Sorts in place; morAllList is the same list object, so the adapter sees the
                    // sorted order. Items with periods 3, 1, 2 end up as 3, 2, 1, newest first.
                    Collections.sort(morItems, new Comparator<ClsMORAll>() {
                        @Override
                        public int compare(ClsMORAll o1, ClsMORAll o2) {
                            return o2.getID_PERIOD().compareTo(o1.getID_PERIOD());
                        }
                    });
                    MorListAdapter adapter = new MorListAdapter(getActivity(), morAllList);
                    morList.setAdapter(adapter);

                    // Jika User Login Sebagai Operator
                    if (userType.equals("operator")) {
                        // An operator has no picking step, so the hint is hidden and their own
                        // name and NRP fill the operator area once data arrives.
                        pickOperatorHint.setVisibility(View.GONE);
                        operatorLayout.setVisibility(View.VISIBLE);

                        operatorNameView.setText(user.getName());
                        nrpView.setText(user.getNrp());
                    }

                    spinnerLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    morList.setVisibility(View.VISIBLE);
                    morLayout.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                } else {
                    spinnerLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    morList.setVisibility(View.GONE);
                    morLayout.setVisibility(View.GONE);
                    submitButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsMORAll>> call, Throwable t) {
                // Failure covers network errors and calls that could not complete; unlike the
                // null-body case, it shows failedLayout, whose retry button calls loadMorAll
                // again.
                t.printStackTrace();

                Toast.makeText(getActivity(), "Download Data Monthly Weekly Gagal", Toast.LENGTH_SHORT).show();
                spinnerLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                morList.setVisibility(View.GONE);
                morLayout.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches the operators of the selected district and shows them
     * in the operator picker popup
     */
    public void loadOperators() {
        // Get MOR OPR
        ServiceIPO.InterfaceIPO api = ServiceIPO.getClientIPO();
        // The trimmed text of the selected district is sent as the query, so districtSpinner must
        // have a selected item; when the activity supplied no districts it has no adapter.
        String selectedDistrict = districtSpinner.getSelectedItem().toString().trim();
        Call<List<ClsMOROperator>> call = api.GetOperatorMOR(token, selectedDistrict);

        // Show Progress Area
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Data Operator");
        progressDialog.setMessage("Getting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                call.cancel();
            }
        });

        progressDialog.show();

        // Progress Changed Color
        ProgressBar pgsBar = progressDialog.findViewById(android.R.id.progress);
        pgsBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Set Listener
        call.enqueue(new Callback<List<ClsMOROperator>>() {
            @Override
            public void onResponse(Call<List<ClsMOROperator>> call, Response<List<ClsMOROperator>> response) {
                // On an unsuccessful HTTP code the dialog is dismissed and an error is shown.
                if (response.isSuccessful()) {
                    List<ClsMOROperator> operatorItems = response.body();
                    // A null body opens no popup and keeps the previous operatorList, but the
                    // dialog is still dismissed below.
                    if (operatorItems != null) {
                        // Cached here so the add-operator button can reopen the popup for the same
                        // district without a new request.
                        operatorList = operatorItems;

                        Log.d("dataoperator", String.valueOf(operatorList.size()));

                        showOperatorPopup(MorFragment.this, "Pilih Operator", response.body());
                    }
                    progressDialog.dismiss();
                    // Hidden in every outcome, because a new operator lookup invalidates any MOR
                    // list already on screen.
                    morLayout.setVisibility(View.GONE);
                } else {
                    progressDialog.dismiss();
                    morLayout.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Download Data Operator Gagal", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ClsMOROperator>> call, Throwable t) {
                t.printStackTrace();
                progressDialog.dismiss();
                // A network failure only closes the dialog; unlike an unsuccessful HTTP response,
                // no toast is shown.
                morLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_mor, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if the static still points to this fragment, so a newer MorFragment that
        // registered itself is not wiped out.
        if (instance == this) instance = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (RaporOperatorIPO) getActivity();
        // Mengambil Token
        prefs = new SecurePreferences(getActivity());
        token = prefs.getString("token");
        // Publishes this fragment through the static instance until onDestroyView clears it.
        instance = MorFragment.this;

        // Get List Tahun
        for (int i = 0; i > -3; i--) {
            // A fresh Calendar on each pass makes each offset relative to now, not to the previous
            // pass.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, i);
            yearList.add(String.valueOf(calendar.get(Calendar.YEAR)));
        }

        // View Init
        addOperatorButton = view.findViewById(R.id.button_add_operator);
        submitButton = view.findViewById(R.id.button_submit);
        retryButton = view.findViewById(R.id.btn_try_again2);
        yearSpinner = view.findViewById(R.id.spinner_tahun_picker);
        districtSpinner = view.findViewById(R.id.spinner_distrik_picker);
        operatorNameView = view.findViewById(R.id.tv_nama_opr);
        nrpView = view.findViewById(R.id.tv_nrp_opr);
        pickOperatorHint = view.findViewById(R.id.tv_pilih_opr_dahulu);
        operatorLayout = view.findViewById(R.id.linear_operator);
        morLayout = view.findViewById(R.id.linear_mor);
        LinearLayout masterProg2 = view.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        RelativeLayout noDataView = view.findViewById(R.id.no_data);
        spinnerLayout = view.findViewById(R.id.rlt_spinner);
        loadingLayout = view.findViewById(R.id.prgs_master2);
        failedLayout = view.findViewById(R.id.failled_connect2);
        noDataLayout = view.findViewById(R.id.no_data2);
        morList = view.findViewById(R.id.rv_list_mor);
        masterLayout = view.findViewById(R.id.rlt_master);

        // Button Operator
        addOperatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operatorList != null && operatorList.size() > 0) {
                    String firstDistrict = operatorList.get(0).getDSTRCT_CODE();
                    boolean isSameDistrict = ViewUtils.spinnerEqualsReversed(districtSpinner, firstDistrict);
                    if (isSameDistrict) {
                        showOperatorPopup(MorFragment.this, "Pilih Operator", operatorList);
                    } else {
                        loadOperators();
                    }
                } else {
                    loadOperators();
                }
            }
        });

        // The button is hidden at once so repeated taps cannot start parallel loads. A
        // non-operator with no chosen operator gets a toast and the button back, and operators
        // skip this check.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitButton.setVisibility(View.GONE);

                boolean IsEmpty = !userType.equals("operator") && ViewUtils.isTextEmptyB(operatorNameView);
                if (IsEmpty) {
                    Toast.makeText(getActivity(), "Pilih Operator Terlebih Dahulu", Toast.LENGTH_SHORT).show();
                    submitButton.setVisibility(View.VISIBLE);
                } else {
                    loadMorAll();
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMorAll();
            }
        });

        // For non-operators, a new district clears the shown operator and the MOR list, because
        // the old operator may not belong to it; operators keep their own details.
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (!userType.equals("operator")) {
                    pickOperatorHint.setVisibility(View.VISIBLE);
                    operatorLayout.setVisibility(View.GONE);
                    morLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        morList.setNestedScrollingEnabled(false);
        // Init RecyclerView
        morList.setHasFixedSize(true);
        morList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // These values are read at click time by the listeners above, so assigning them after the
        // wiring works. userType must be set before the operator check below.
        user = activity.user;
        districtList = activity.districts;
        userType = activity.profileAccess;

        // Adapter For Year
        ArrayAdapter yearAdapter = new ArrayAdapter<String>(getActivity(), com.calnovik.onepama.R.layout.item_spinner3, yearList);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);
        yearSpinner.setSelection(0);
        // The year spinner gets DistrictSelectListener, so picking another year hides the current
        // MOR list.
        yearSpinner.setOnItemSelectedListener(new DistrictSelectListener(this));

        // With no districts from the activity, districtSpinner keeps no adapter and has no
        // selection.
        if (districtList != null) {
            // Adapter Spinner Distrik
            ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), com.calnovik.onepama.R.layout.item_spinner3, districtList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            districtSpinner.setAdapter(adapter);
            districtSpinner.setSelection(0);
        }

        // Operators never pick anyone: the add button is hidden and their own report loads
        // immediately.
        if (userType.equals("operator")) {
            addOperatorButton.setVisibility(View.GONE);
            loadMorAll();
        }
    }

    /**
     * Shows the picked operator, whose NRP loadMorAll later reads from nrpView. It closes the
     * popup, so showOperatorPopup must have run first, and hides any MOR list from the previous
     * operator.
     */
    public void showOperator(String name, String nrp) {
        operatorNameView.setText(name);
        nrpView.setText(nrp);

        pickOperatorHint.setVisibility(View.GONE);
        operatorLayout.setVisibility(View.VISIBLE);
        popupWindow.dismiss();

        morLayout.setVisibility(View.GONE);
    }
}
