/*
 * Builds the leave entry form for a driver, using roster code "C", with a searchable driver field,
 * start and end date pickers and three master contact fields. onCreateView finds the views and
 * prefills them, switching mode from INSERT to UPDATE, when the intent's roster has code "C". It
 * then wires the pickers, the submit flow and the driver search. Submit validates the fields in
 * order, asks for confirmation and calls save, which posts one roster record and leaves the reply
 * to LeaveSubmitCallback. The public fields are read and written directly by DriverSearchCallback
 * and LeaveCancelListener.
 */
package app.calteren.roster;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.text.ViewUtils;
import app.util.ApiClient;
import com.calnovik.general.adro.elvavik.model.ClsTrnsRosterDriver;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LeaveDriverFragment extends Fragment {

    /**
     * Replaced on every search reply by DriverSearchCallback, which builds it over driverNames.
     */
    public ArrayAdapter<String> driverAdapter;
    /**
     * Backing list of "nrp - nama" suggestion strings; DriverSearchCallback clears and refills it
     * in place.
     */
    public List<String> driverNames = new ArrayList<>();
    public RelativeLayout startDatePickButton, endDatePickButton;
    public Button submitButton;
    public EditText startDateInput, endDateInput;
    public EditText masterNrpInput, masterNameInput, masterPhoneInput;
    public AutoCompleteTextView driverInput;
    public TextView nrpView, districtView;
    /**
     * Each starts at today and keeps the last date picked in its own dialog, so reopening a picker
     * resumes from that day.
     */
    public Calendar startCalendar, endCalendar;
    public SharedPreferences prefs;
    /**
     * Besides deciding the prefill and the cancel behaviour, it supplies the pid that save copies
     * into the request.
     */
    public ClsTrnsRosterDriver roster;

    /**
     * Sent by save as the request method; it turns into "UPDATE" only when a "C" roster prefills
     * the form, so a roster with any other code still submits as INSERT.
     */
    public String mode = "INSERT";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cuti_driver, container, false);
        // The "opage" preferences supply the token sent with both server calls and the username
        // and district shown in the header.
        prefs = this.getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // The roster under revision (RosterDriver's "roster" extra); null means a fresh entry. The cancel
        // listener uses a non-null value to decide to close the activity instead of clearing the form.
        roster = getActivity().getIntent().getParcelableExtra("roster");
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        RelativeLayout lnrMaster = view.findViewById(R.id.lnr_master);
        RelativeLayout lnrFailledConnect = view.findViewById(R.id.failled_connect);
        RelativeLayout prgsMaster = view.findViewById(R.id.prgs_master);

        nrpView = view.findViewById(R.id.nrp);
        districtView = view.findViewById(R.id.district);

        startDateInput = view.findViewById(R.id.edt_tanggal);
        endDateInput = view.findViewById(R.id.edt_tanggal_2);
        driverInput = view.findViewById(R.id.at_driver);

        masterNrpInput = view.findViewById(R.id.edt_nrp_master);
        masterNameInput = view.findViewById(R.id.edt_nama_master);
        masterPhoneInput = view.findViewById(R.id.edt_hp_master);

        // only update if its C
        if (roster != null && roster.getRoster_code().equals("C")) {
            // Server dates are cut at "T", so a value shaped yyyy-MM-ddThh:mm:ss keeps only
            // yyyy-MM-dd, the same format the pickers write.
            startDateInput.setText(roster.getTanggal_awal().split("T")[0]);
            endDateInput.setText(roster.getTanggal_akhir().split("T")[0]);
            // Rebuilds the "driver - nama" shape of a suggestion, so save's split on " - " yields
            // the driver code again.
            driverInput.setText(String.format("%s - %s", roster.getDriver(), roster.getNama()));
            // The driver of an existing leave is locked; only dates and master details can change
            // on an edit.
            driverInput.setEnabled(false);

            masterNrpInput.setText(roster.getMaster());
            masterNameInput.setText(roster.getNama_master());
            masterPhoneInput.setText(roster.getTelp_master());

            mode = "UPDATE";
        }


        startDatePickButton = view.findViewById(R.id.datePick);

        startDatePickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens on startCalendar's current date, so a second tap resumes from
                // the day chosen before.
                DatePickerDialog startPicker = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {


                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // The picker's month is zero-based like Calendar.MONTH, so it is stored
                        // without adjustment.
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, monthOfYear);
                        startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // save sends this field's yyyy-MM-dd text as tanggal_awal.
                        ViewUtils.setDateText(startCalendar, "yyyy-MM-dd", startDateInput);

                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH));

                startPicker.show();

            }
        });

        endDatePickButton = view.findViewById(R.id.datePick2);

        endDatePickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the start picker, but reading and writing endCalendar and
                // endDateInput, which save sends as tanggal_akhir.
                DatePickerDialog endPicker = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {


                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        endCalendar.set(Calendar.YEAR, year);
                        endCalendar.set(Calendar.MONTH, monthOfYear);
                        endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        ViewUtils.setDateText(endCalendar, "yyyy-MM-dd", endDateInput);

                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH));

                endPicker.show();
            }
        });

        submitButton = view.findViewById(R.id.btn_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String errorMessage = "";

                // The checks stop at the first empty field in screen order, so only one message is
                // shown; with both driver and start date empty, only the driver message appears.
                if (ViewUtils.isEmptyAutoComplete(driverInput))
                    errorMessage = "Please enter Driver";
                else if (ViewUtils.isEmptyText(startDateInput))
                    errorMessage = "Please enter Tanggal Awal";
                else if (ViewUtils.isEmptyText(endDateInput))
                    errorMessage = "Please enter Tanggal Akhir";
                else if (ViewUtils.isEmptyText(masterNrpInput))
                    errorMessage = "Please enter Nrp Master";
                else if (ViewUtils.isEmptyText(masterNameInput))
                    errorMessage = "Please enter Nama Master";
                else if (ViewUtils.isEmptyText(masterPhoneInput))
                    errorMessage = "Please enter Hp Master";

                // An empty message means every field passed; only then does the confirmation
                // appear, and save runs only on Yes.
                if (!TextUtils.isEmpty(errorMessage)) {
                    showDialogIfo(errorMessage);
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(R.color.colorPrimary);
                    messageDialog.setButtonsColorRes(R.color.colorPrimary);
                    messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    messageDialog.setTitle("Confirm");
                    messageDialog.setMessage("Are you sure the data is correct?");
                    messageDialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mode is read at click time, so it carries the INSERT or UPDATE
                            // choice made in onCreateView.
                            save(mode);
                        }
                    });
                    messageDialog.setNegativeButton("No", null);
                    messageDialog.show();
                }
            }
        });

        // The dropdown filters only once two characters are typed, while the search below fires
        // whenever ViewUtils reports non-empty text.
        driverInput.setThreshold(2);

        driverInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The chosen "nrp - nama" string is copied into the field and focus moves on to
                // the start date.
                String itemValue = parent.getItemAtPosition(position).toString();

                if (!TextUtils.isEmpty(itemValue)) {
                    driverInput.setText(itemValue);
                    startDateInput.requestFocus();
                }
            }
        });

        driverInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searching only while the field has focus skips text changes made while the user
                // is elsewhere; every other change sends a new request.
                if (!ViewUtils.isEmptyAutoComplete(driverInput) && driverInput.hasFocus()) {
                    String search = driverInput.getText().toString();
                    // A missing token is sent as an empty string.
                    ApiClient.createService().getDriver(prefs.getString("token", ""), search)
                            .enqueue(new DriverSearchCallback(LeaveDriverFragment.this));
                }
            }
        });


        // save reads these two views back as the request's nrp and district, so they must be
        // filled before submit.
        ViewUtils.setPreferenceText(prefs, "username", "", nrpView);
        districtView.setText(prefs.getString("district", ""));

        return view;
    }

    /**
     * Builds one ClsTrnsRosterDriver from the form and posts it as a one-item list, with roster
     * code fixed to "C" and method set to the mode passed in.
     */
    private void save(String mode) {
        ArrayList<ClsTrnsRosterDriver> roster = new ArrayList<>();
        ClsTrnsRosterDriver driverRoster = new ClsTrnsRosterDriver();

        try {
            // For a fresh entry this.roster is null, so the call throws and pid stays unset; an
            // edit copies the existing roster's pid.
            driverRoster.setPid(this.roster.getPid());
        } catch (Exception ignored) {
        }
        driverRoster.setDistrict(districtView.getText().toString());
        driverRoster.setNrp(nrpView.getText().toString());
        // Keeps element 0 of the split, so "A12 - Name" yields "A12".
        driverRoster.setDriver(ViewUtils.splitText(driverInput, " - ")[0]);
        driverRoster.setRoster_code("C"); //roster code cuti
        driverRoster.setTanggal_awal(startDateInput.getText().toString());
        driverRoster.setTanggal_akhir(endDateInput.getText().toString());
        driverRoster.setMaster(masterNrpInput.getText().toString());
        driverRoster.setNama_master(masterNameInput.getText().toString());
        driverRoster.setTelp_master(masterPhoneInput.getText().toString());

        driverRoster.setMethod(mode);

        roster.add(driverRoster);

        // Handed to LeaveSubmitCallback, which dismisses it once the reply has been handled.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        // The returned view is the one found under android.R.id.progress, cast so its spinner
        // drawable can be tinted below.
        ProgressBar pBar = (ProgressBar) ViewUtils.showProgressDialogWithMessage(progressDialog, "Loading....", ProgressDialog.STYLE_SPINNER, android.R.id.progress);
        pBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        ApiClient.createService().insertRosterDriver(prefs.getString("token", ""), roster)
                .enqueue(new LeaveSubmitCallback(this, progressDialog));

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows validation messages from submit and rejection remarks from LeaveSubmitCallback; Ok
     * only closes the dialog.
     */
    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    /**
     * LeaveSubmitCallback calls this on HTTP errors and transport failures; Try Again runs save
     * with the current mode and whatever the form holds at that moment, opening a new progress
     * dialog.
     */
    public void showConnectionError() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Failled connecting server");
        messageDialog.setMessage("Please check your internet connection!");
        messageDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(mode);
            }
        });
        messageDialog.setNegativeButton("Cancel", null);
        messageDialog.show();
    }
}
