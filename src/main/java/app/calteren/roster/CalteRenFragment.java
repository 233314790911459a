/*
 * Collects an off-roster entry for one driver and sends it to the server. The driver field asks
 * the server for suggestions while the user types, and DriverSaranaCallback writes the results
 * back into driverNames, suggestAdapter and driverView. Two date pickers fill a first date and an
 * optional second one, and the second is cleared when it falls more than 14 days after the first.
 * Submit checks the required fields and asks for confirmation. submitRoster then builds one record
 * per filled date and hands the reply to CalteRenSubmitCallback, which reports back through
 * showDialogIfo, showConnectionError or ResetClickListener.
 */
package app.calteren.roster;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.text.ViewUtils;
import app.util.ApiClient;
import com.calnovik.general.adro.elvavik.model.ClsTrnsRosterDriver;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Fields are public because the callback and listener classes in this package read and replace
 * them directly.
 */
public class CalteRenFragment extends Fragment {

    public TextView                         nrpView, districtView;
    public AutoCompleteTextView             driverView;
    public RelativeLayout                   datePickButton;
    public RelativeLayout                   datePickButton2;
    public EditText                         tanggalView, tanggal2View;
    public EditText                         nrpMasterView;
    public EditText                         namaMasterView;
    public EditText                         hpMasterView;
    public LinearLayout                     tanggalLayout2;
    public Button                           submitButton;
    /**
     * Each calendar starts at the current date and is updated by its picker listener. It also
     * seeds its dialog, so reopening a picker shows the last pick.
     */
    public Calendar                         startCalendar, endCalendar;
    public ArrayAdapter<String>             suggestAdapter;
    /**
     * Sent as the method of every record built by submitRoster, whether the submit comes from the
     * confirmation dialog or from Try Again.
     */
    public String                           method = "INSERT";
    /**
     * Checked by ResetClickListener after a successful submit: when it is non-null, the host
     * activity is finished instead of the form being cleared.
     */
    public ClsTrnsRosterDriver              selectedDriver;
    public SharedPreferences                prefs;

    /**
     * DriverSaranaCallback clears and refills this list on each suggestion reply, and the adapter
     * it builds wraps this same list.
     */
    public List<String> driverNames = new ArrayList<>(); // store suggestion results

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_off_driver, container, false);

        // Holds the username, district and token; the token is passed with each API call.
        prefs               = getActivity().getApplicationContext()
                .getSharedPreferences("opage", Context.MODE_PRIVATE);
        startCalendar       = Calendar.getInstance();
        endCalendar         = Calendar.getInstance();

        RelativeLayout lnrMaster        = v.findViewById(R.id.lnr_master);
        RelativeLayout fl               = v.findViewById(R.id.failled_connect);
        RelativeLayout progrMaster      = v.findViewById(R.id.prgs_master);

        nrpView             = v.findViewById(R.id.nrp       );
        districtView        = v.findViewById(R.id.district  );

        tanggalView         = v.findViewById(R.id.edt_tanggal);
        tanggal2View        = v.findViewById(R.id.edt_tanggal_2);
        driverView          = v.findViewById(R.id.at_driver);
        nrpMasterView       = v.findViewById(R.id.edt_nrp_master);
        namaMasterView      = v.findViewById(R.id.edt_nama_master);
        hpMasterView        = v.findViewById(R.id.edt_hp_master);

        tanggalLayout2      = v.findViewById(R.id.lnr_tanggal_2);

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                startCalendar.set(Calendar.YEAR, year);
                startCalendar.set(Calendar.MONTH, monthOfYear);
                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                ViewUtils.setDateTextB(startCalendar
                        , "yyyy-MM-dd", tanggalView);
                // A filled second date is rechecked because moving the first date can push the gap
                // past 14 days. The empty check comes first, so an empty second date is left alone
                // and never reaches getMinDate from here.
                if(!ViewUtils.isEmptyTextD(tanggal2View)
                        && getMinDate(tanggalView.getText().toString(), tanggal2View.getText().toString()).equalsIgnoreCase("Not Ok")){
                    showDialogIfo("Periode 2 Over 14 Hari");
                    tanggal2View.getText().clear();
                }


            }

        };
        datePickButton      = v.findViewById(R.id.datePick);
        datePickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on startCalendar's values, which are today until a date is picked.
                new DatePickerDialog(getActivity(), R.style.DatePickerTheme, date,
                        startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        final DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                endCalendar.set(Calendar.YEAR, year);
                endCalendar.set(Calendar.MONTH, monthOfYear);
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                ViewUtils.setDateTextB(endCalendar, "yyyy-MM-dd", tanggal2View);

                // The second date is checked against the first when the second is picked, and
                // again when the first date is changed.
                String res = getMinDate(tanggalView.getText().toString(), tanggal2View.getText().toString());
                // A rejected second date is cleared rather than kept, so submitRoster then sends
                // only one record.
                if(res.equalsIgnoreCase("Not Ok")){
                    showDialogIfo("Periode 2 Over 14 Hari");
                    tanggal2View.getText().clear();
                }
            }
        };
        datePickButton2      = v.findViewById(R.id.datePick2);
        datePickButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), R.style.DatePickerTheme, date2,
                        endCalendar.get(Calendar.YEAR),
                        endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        submitButton        = v.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order and only the first missing one is reported; the
                // second date is optional and is not checked.
                String error = "";
                if     (ViewUtils.isEmptyAutoComplete(driverView)       ){
                    error = "Please enter Driver";
                }
                else if(ViewUtils.isEmptyTextD(tanggalView))
                    error = "Please enter Tanggal";
                else if(ViewUtils.isEmptyTextD(nrpMasterView))
                    error = "Please enter Nrp Master";
                else if(ViewUtils.isEmptyTextD(namaMasterView))
                    error = "Please enter Nama Master";
                else if(ViewUtils.isEmptyTextD(hpMasterView))
                    error = "Please enter Hp Master";

                // Nothing is sent until the user confirms; an error shows the info dialog and
                // stops there.
                if(!TextUtils.isEmpty(error))
                    showDialogIfo(error);
                else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(),
                            com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure the data is correct?");
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the method field as it stands when Yes is pressed.
                            submitRoster(method);
                        }
                    });
                    // No just closes the dialog, and the form keeps its values.
                    dialog.setNegativeButton("No", null);
                    dialog.show();

                }
            }
        });

        // Setup autocomplete
        driverView.setThreshold(2); // min chars
        // Entries come from DriverSaranaCallback as nrp - name, and the chosen text is what
        // submitRoster later splits.
        driverView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = parent.getItemAtPosition(position).toString();
                if(!TextUtils.isEmpty(selection)) {
                    driverView.setText(selection);
                    // Move focus to the date input
                    tanggalView.requestFocus();
                }
            }
        });

        // Call API for suggestions when user types
        driverView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Every nonempty change made while the field has focus starts a request, whatever
                // its length. The threshold of 2 only sets how many characters the dropdown waits
                // for. Text set while the field lacks focus sends nothing.
                if (!ViewUtils.isEmptyAutoComplete(driverView) && driverView.hasFocus()) {
                    String query = driverView.getText().toString();
                    searchData(query);
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // The stored username goes into nrpView and the district into districtView, each empty if
        // not stored; submitRoster sends these two values as nrp and district.
        ViewUtils.setPreferenceText(prefs, "username"  , ""    , nrpView     );
        districtView        .setText(       prefs.getString(        "district"  , ""));

        return v;
    }

    /**
     * Returns "Not Ok" when the second yyyy-MM-dd date is more than 14 whole days after the first,
     * else "Ok". A second date 15 days later gives 15 * 86,400,000 ms, which divides to 15 and
     * fails. A gap of exactly 14 days passes, and a second date before the first gives a negative
     * count that passes.
     */
    private String getMinDate(String datestr, String datestr2 ) {

        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = new Date();
        // A string that does not parse leaves that side at the current time set just above, after
        // printing the stack trace.
        try {
            date1 = myFormat.parse(datestr);
            System.out.println(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date2 = new Date();
        try {
            date2 = myFormat.parse(datestr2);
            System.out.println(datestr2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = date2.getTime() - date1.getTime();
        // Integer division drops any partial day, so a gap just short of 15 days counts as 14.
        int days = (int) (diff / (1000*60*60*24));

        String res;
        return res = days > 14 ? "Not Ok" : "Ok";
    }

    /**
     * Shows an info dialog whose only button, Ok, just closes it. It is used for validation
     * errors, the date-range rule and server remarks on a refused submit.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(),
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();

    }

    /**
     * Builds the request from the current field values, not from a stored selection. There is one
     * record for the first date and, if the second date field is filled, a second record that
     * differs only in tanggal_awal.
     */
    public void submitRoster(String method) {
        List<ClsTrnsRosterDriver> clsTrnsRosterDrivers = new ArrayList<>();
        ClsTrnsRosterDriver clsTrnsRosterDriver;

        clsTrnsRosterDriver = new ClsTrnsRosterDriver();
        clsTrnsRosterDriver.setDistrict(districtView.getText().toString());
        clsTrnsRosterDriver.setNrp(nrpView.getText().toString());
        // Sends index 0 of the driver text split on " - "; suggestion entries are built as nrp + "
        // - " + name.
        clsTrnsRosterDriver.setDriver(ViewUtils.splitText(driverView, " - ")[0]);
        clsTrnsRosterDriver.setRoster_code("O");
        clsTrnsRosterDriver.setTanggal_awal(tanggalView.getText().toString());
        clsTrnsRosterDriver.setMaster(nrpMasterView.getText().toString());
        clsTrnsRosterDriver.setNama_master(namaMasterView.getText().toString());
        clsTrnsRosterDriver.setTelp_master(hpMasterView.getText().toString());
        clsTrnsRosterDriver.setMethod(method);

        clsTrnsRosterDrivers.add(clsTrnsRosterDriver);

        if(!ViewUtils.isEmptyTextD(tanggal2View)){
            clsTrnsRosterDriver = new ClsTrnsRosterDriver();
            clsTrnsRosterDriver.setDistrict(districtView.getText().toString());
            clsTrnsRosterDriver.setNrp(nrpView.getText().toString());
            clsTrnsRosterDriver.setDriver(ViewUtils.splitText(driverView, " - ")[0]);
            clsTrnsRosterDriver.setRoster_code("O");
            clsTrnsRosterDriver.setTanggal_awal(tanggal2View.getText().toString());
            clsTrnsRosterDriver.setMaster(nrpMasterView.getText().toString());
            clsTrnsRosterDriver.setNama_master(namaMasterView.getText().toString());
            clsTrnsRosterDriver.setTelp_master(hpMasterView.getText().toString());
            clsTrnsRosterDriver.setMethod(method);

            clsTrnsRosterDrivers.add(clsTrnsRosterDriver);
        }

        // The progress dialog is passed to the callback, which dismisses it when the reply or the
        // failure arrives.
        final ProgressDialog pr     = new ProgressDialog(getActivity());
        ProgressBar progressBar = (ProgressBar) ViewUtils
                .showProgressDialogWithMessage(pr, "Loading....", ProgressDialog.STYLE_SPINNER, android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // The stored token is sent with the record list; an absent token is sent as an empty
        // string.
        Call<ReturnValue> call = ApiClient.createService().insertRosterDriver(prefs.getString(
                "token", ""), clsTrnsRosterDrivers);
        call.enqueue(new CalteRenSubmitCallback(this, pr));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shown by CalteRenSubmitCallback on a non-2xx reply or a failed call. Try Again calls
     * submitRoster again, which rebuilds the records from the fields as they are then and opens a
     * new progress dialog.
     */
    public void showConnectionError() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(),
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRoster(method);
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();

    }

    /**
     * Each call enqueues its own request with the stored token and DriverSaranaCallback handles
     * the reply. With several requests in flight, the last reply to arrive decides the list shown.
     */
    private void searchData(String query) {
        String token = prefs.getString("token", "");
        ApiClient.createService().getDriver(token, query)
                .enqueue(new DriverSaranaCallback(this));
    }


}
