/*
 * Builds the permit entry form, using roster code "I", with a searchable driver field, a single
 * date picker and three master contact fields. onCreateView finds the views and prefills them,
 * setting mode to UPDATE, when the intent's "roster" extra has code "I". It then wires the picker,
 * the submit flow and the driver search. Submit validates, confirms and calls save, which posts
 * one roster record and hands the reply to RosterSubmitCallback. Driver search replies go to
 * SaranaSuggestCallback, and PermitCancelListener reads roster and clears the inputs through the
 * public fields.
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

public class PermitDriverFragment extends Fragment {

    public ArrayAdapter<String> driverAdapter;
    /**
     * Public like the views below, so the listener and callback objects built with this fragment
     * reach them directly.
     */
    public List<String> driverNames = new ArrayList<>();
    public RelativeLayout datePickButton;
    public EditText dateInput;
    /**
     * The one calendar behind the date picker; it starts at today and keeps the last day chosen.
     */
    public Calendar calendar;
    public Button submitButton;
    public TextView nrpView;
    public TextView districtView;
    public EditText  masterNrpInput, masterNameInput, masterPhoneInput;
    public AutoCompleteTextView driverInput;
    public SharedPreferences prefs;
    /**
     * The roster from the intent's "roster" extra, or null for a new permit. PermitCancelListener
     * closes the activity when it is set, and save copies its pid.
     */
    public ClsTrnsRosterDriver roster;

    /**
     * INSERT by default; it becomes UPDATE only for an "I" roster, so save's request method
     * follows the prefill.
     */
    public String mode = "INSERT";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ijin_driver, container, false);
        // The token for both server calls, the username and the district all come from the "opage"
        // preferences.
        prefs = this.getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        roster = getActivity().getIntent().getParcelableExtra("roster");
        calendar = Calendar.getInstance();

        RelativeLayout lnrMaster = view.findViewById(R.id.lnr_master);
        RelativeLayout lnrFailledConnect = view.findViewById(R.id.failled_connect);
        RelativeLayout prgsMaster = view.findViewById(R.id.prgs_master);

        nrpView = view.findViewById(R.id.nrp);
        districtView = view.findViewById(R.id.district);

        dateInput = view.findViewById(R.id.edt_tanggal);
        driverInput = view.findViewById(R.id.at_driver);

        masterNrpInput = view.findViewById(R.id.edt_nrp_master);
        masterNameInput = view.findViewById(R.id.edt_nama_master);
        masterPhoneInput = view.findViewById(R.id.edt_hp_master);

        // Prefill happens only for permits; a roster with another code leaves the form empty and
        // mode INSERT, though save still copies its pid.
        if (roster != null && roster.getRoster_code().equals("I")) {
            // Only tanggal_awal is used, cut at "T" so the field holds the yyyy-MM-dd part the
            // picker also writes.
            dateInput.setText(roster.getTanggal_awal().split("T")[0]);
            // Matches the "driver - nama" suggestion shape so save's split recovers the driver
            // code; the field is disabled so an edit cannot change the driver.
            driverInput.setText(String.format("%s - %s", roster.getDriver(), roster.getNama()));
            driverInput.setEnabled(false);

            masterNrpInput.setText(roster.getMaster());
            masterNameInput.setText(roster.getNama_master());
            masterPhoneInput.setText(roster.getTelp_master());

            mode = "UPDATE";
        }

        datePickButton = view.findViewById(R.id.datePick);

        datePickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens on the calendar's current date, so a later tap resumes from the
                // day picked before.
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based like Calendar.MONTH, so no offset is applied.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // save sends this text as tanggal_awal; a permit carries no end date.
                        ViewUtils.setDateText(calendar, "yyyy-MM-dd", dateInput);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                dpd.show();
            }
        });

        submitButton = view.findViewById(R.id.btn_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String errorMessage = "";

                // The first empty field in screen order decides the message; for example, with the
                // driver filled but the date empty, only "Please enter Tanggal" appears.
                if (ViewUtils.isEmptyAutoComplete(driverInput))
                    errorMessage = "Please enter Driver";
                else if (ViewUtils.isEmptyText(dateInput))
                    errorMessage = "Please enter Tanggal";
                else if (ViewUtils.isEmptyText(masterNrpInput))
                    errorMessage = "Please enter Nrp Master";
                else if (ViewUtils.isEmptyText(masterNameInput))
                    errorMessage = "Please enter Nama Master";
                else if (ViewUtils.isEmptyText(masterPhoneInput))
                    errorMessage = "Please enter Hp Master";

                // Only a fully filled form reaches the confirmation, and only Yes runs save with
                // the mode current at that click.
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
                            save(mode);
                        }
                    });
                    messageDialog.setNegativeButton("No", null);
                    messageDialog.show();
                }
            }

        });

        // The dropdown filters only after two characters, while the search below fires on any text
        // ViewUtils reports as non-empty.
        driverInput.setThreshold(2);

        driverInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked suggestion is written back as is, then focus moves to the date field.
                String itemValue = parent.getItemAtPosition(position).toString();

                if (!TextUtils.isEmpty(itemValue)) {
                    driverInput.setText(itemValue);
                    dateInput.requestFocus();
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
                // The focus check skips text changes made while the user is elsewhere; each
                // remaining change sends its own request.
                if (!ViewUtils.isEmptyAutoComplete(driverInput) && driverInput.hasFocus()) {
                    String search = driverInput.getText().toString();
                    // SaranaSuggestCallback receives this fragment and gets each search reply.
                    ApiClient.createService().getDriver(prefs.getString("token", ""), search)
                            .enqueue(new SaranaSuggestCallback(PermitDriverFragment.this));
                }
            }
        });


        ViewUtils.setPreferenceText(prefs, "username", "", nrpView);
        districtView.setText(prefs.getString("district", ""));

        return view;
    }

    /**
     * Builds one ClsTrnsRosterDriver with roster code "I" and the given method from the form, and
     * posts it as a one-item list.
     */
    private void save(String mode) {
        ArrayList<ClsTrnsRosterDriver> roster = new ArrayList<>();
        ClsTrnsRosterDriver driverRoster = new ClsTrnsRosterDriver();

        try {
            // A null this.roster makes the call throw, leaving pid unset for a new permit; an edit
            // carries over the existing pid.
            driverRoster.setPid(this.roster.getPid());
        } catch (Exception ignored) {
        }
        driverRoster.setDistrict(districtView.getText().toString());
        driverRoster.setNrp(nrpView.getText().toString());
        // Element 0 of the " - " split, so "A12 - Name" sends "A12".
        driverRoster.setDriver(ViewUtils.splitText(driverInput, " - ")[0]);
        driverRoster.setRoster_code("I"); // roster code ijin
        driverRoster.setTanggal_awal(dateInput.getText().toString());
        driverRoster.setMaster(masterNrpInput.getText().toString());
        driverRoster.setNama_master(masterNameInput.getText().toString());
        driverRoster.setTelp_master(masterPhoneInput.getText().toString());

        driverRoster.setMethod(mode);

        roster.add(driverRoster);

        // Passed to RosterSubmitCallback together with this fragment.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        // The view under android.R.id.progress is cast to ProgressBar so its spinner can be
        // tinted.
        ProgressBar pBar = (ProgressBar) ViewUtils.showProgressDialogWithMessage(progressDialog, "Loading....", ProgressDialog.STYLE_SPINNER, android.R.id.progress);
        pBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        ApiClient.createService().insertRosterDriver(prefs.getString("token", ""), roster)
                .enqueue(new RosterSubmitCallback(this, progressDialog));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows a validation message in the dialog; Ok only dismisses it.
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
     * Try Again reruns save with the current mode and field values, building a fresh request and
     * progress dialog each time.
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
