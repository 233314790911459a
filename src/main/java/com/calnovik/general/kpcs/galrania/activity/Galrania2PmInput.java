/*
 * Collects one PM check entry: unit CN, HM, start and stop times, a pitstop and a comma-separated
 * list of actions. On creation it checks the session and binds the views. It then requests the
 * action list and the pitstop list with the stored token, and hands each callback the activity and
 * its own loading dialog. The submit button checks the fields in a fixed order and stops at the
 * first empty one with an info dialog. Only when every check passes does it ask for confirmation,
 * and the Yes button hands the activity to SubmitFormClickListener.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.main.common.docek.pm.input.FormAssignAdapter;
import app.main.common.docek.pm.input.PitstopCallback;
import app.galrania.form.SubmitFormClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class Galrania2PmInput extends AppCompatActivity {

    /**
     * actionField holds the chosen actions joined by ", ", built only through the add and delete
     * buttons below.
     */
    public EditText cnField, hmField, startTimeField, stopTimeField,actDetailField,findingField,actionField;
    public RelativeLayout startTimeLayout, stopTimeLayout;
    public String header,userName,userNrp;
    public Button submitButton,addActionButton,deleteButton;
    /**
     * One Calendar is shared by both time pickers, so picking a start time also moves the stop
     * picker's initial hour and minute, and the other way round.
     */
    public Calendar calendar;
    public Spinner pitstopSpinner,actionSpinner;
    /**
     * Not assigned anywhere in this class; submit is refused while it is null.
     */
    public Integer pitstopId;
    public SharedPreferences prefs;
    public List<String> actionList = new ArrayList<>();
    public SessionChecker dataLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania2_pm_input);

        // The token stored here is sent with both list requests; an empty string is sent when none
        // is stored.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE );

        dataLoader = new SessionChecker(this);
        // The session is checked before any view is bound or request made.
        dataLoader.checkSessionExpired();
        startTimeLayout  = findViewById(R.id.pickawal);
        startTimeField = findViewById(R.id.waktu_start);
        stopTimeField = findViewById(R.id.waktu_stop);
        stopTimeLayout = findViewById(R.id.pickWktstop);
        actionSpinner = findViewById(R.id.spn_tambah_action);
        cnField = findViewById(R.id.txt_cn);
        hmField = findViewById(R.id.txt_hm);
        header = getIntent().getStringExtra("header");
        userName = getIntent().getStringExtra("nama");
        userNrp = getIntent().getStringExtra("nrp");
        TextView nama = findViewById(R.id.txt_nama);
        TextView nrp = findViewById(R.id.txt_nrp);
        actDetailField = findViewById(R.id.edt_act_detail);
        findingField = findViewById(R.id.edt_temuan);
        TextView userNrp = findViewById(R.id.txt_nrp);

        actionField = findViewById(R.id.txtaction);
        addActionButton = findViewById(R.id.btn_tambah_action);
        submitButton = findViewById(R.id.btn_submit);
        deleteButton = findViewById(R.id.btn_delete);



        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        calendar = Calendar.getInstance();

        pitstopSpinner = findViewById(R.id.spn_pitstop);

        // Two loading dialogs are shown at once, the pitstop one stacked on top of the action one,
        // and each is passed to the callback of its own request.
        ProgressDialog pd = new ProgressDialog(Galrania2PmInput.this);
        pd.setMessage("Loading Get Action...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();

        // The progress view is looked up after show(), once the dialog's layout exists, and its
        // spinner is tinted.
        ProgressBar progressBar = pd.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // enqueue is asynchronous, so onCreate goes on to the pitstop request and the listeners
        // before this response arrives.
        ApiClient.getGalraniaService().getActionList(prefs.getString("token","")).enqueue(new FormAssignAdapter(this,pd));

        ProgressDialog pd2 = new ProgressDialog(Galrania2PmInput.this);
        pd2.setMessage("Loading Get Pitstop...");
        pd2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd2.show();

        ProgressBar progressBar2 = pd2.findViewById(android.R.id.progress);
        progressBar2.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        ApiClient.getGalraniaService().getPitstopList(prefs.getString("token","")).enqueue(new PitstopCallback(this,pd2));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean status=true;


                // The checks run in the order action, CN, HM, start, stop, pitstop; each failure
                // shows its message and returns, so the user sees one message per tap.
                if (TextUtils.isEmpty(actionField.getText().toString())) {
                    status= false;
                    showDialogIfo("Please enter action !");
                    return;
                }
                // Upper-casing does not change whether the text is empty; the check only rejects a
                // blank CN.
                if (TextUtils.isEmpty(cnField.getText().toString().toUpperCase())) {
                    status=false;
                    showDialogIfo("Silakan isi CN unit !");
                    return;
                }
                if (TextUtils.isEmpty(hmField.getText().toString())) {
                    status=false;
                    showDialogIfo("Silakan isi HM unit !");
                    return;
                }
                if (TextUtils.isEmpty(startTimeField.getText().toString())) {
                    status=false;
                    showDialogIfo("Silakan isi waktu start unit !");
                    return;
                }
                if (TextUtils.isEmpty(stopTimeField.getText().toString())) {
                    status=false;
                    showDialogIfo("Silakan isi waktu stop unit !");
                    return;
                }
                // Passes only when a pitstop id is set and the selected label differs from the
                // placeholder text.
                if (pitstopId==null || pitstopSpinner.getSelectedItem().toString() == "Silahkan pilih Pitstop. . ."){
                    status=false;
                    showDialogIfo("Silakan pilih Pitstop!");
                    return;
                }

                if (status){
                    LovelyStandardDialog dialog = new LovelyStandardDialog(Galrania2PmInput.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    // d is the title view, e the message view
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Are you sure want to send this order ?");
                    dialog.setPositiveButton("Yes", new SubmitFormClickListener(Galrania2PmInput.this));
                    // A null listener means No just closes the dialog without sending.
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }

            }
        });

        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(Galrania2PmInput.this,R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        // Only hour and minute change; the date part of the shared calendar stays
                        // as it was.
                        calendar.set(Calendar.HOUR_OF_DAY, i);
                        calendar.set(Calendar.MINUTE, i1);
                        // The text is always 24-hour, whatever the picker shows; picking 2:05 PM
                        // gives i = 14, i1 = 5 and the text "14:05".
                        startTimeField.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(Galrania2PmInput.this)).show();
            }
        });

        stopTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(Galrania2PmInput.this,R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        calendar.set(Calendar.HOUR_OF_DAY, i);
                        calendar.set(Calendar.MINUTE, i1);
                        // Same rule as the start field: 9:30 AM becomes "09:30".
                        stopTimeField.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(Galrania2PmInput.this)).show();
            }
        });

        addActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field takes the selection alone, so the list never starts with a
                // separator.
                if(actionField.getText().toString().equals("")){
                    actionField.setText(actionField.getText().toString()+actionSpinner.getSelectedItem().toString());
                }else{
                    // A duplicate is found by comparing whole entries, so only an action already
                    // listed is skipped.
                    if(!Arrays.asList(actionField.getText().toString().split(", ")).contains(actionSpinner.getSelectedItem().toString())){
                        // With "Grease" in the field, choosing "Oil" gives "Grease, Oil"; choosing
                        // "Grease" again leaves it unchanged.
                        actionField.setText(actionField.getText().toString() + ", " + actionSpinner.getSelectedItem().toString());
                    }
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every action at once; single entries cannot be removed one by one.
                actionField.setText("");
            }
        });


    }

    /**
     * Shows a non-cancelable info dialog that only its Ok button closes; submit uses it for each
     * validation message.
     */
    public void showDialogIfo(String ifo){
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        // a_19 is the underlying Dialog
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(ifo);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }



}
