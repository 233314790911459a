package com.calnovik.general.mtbu.quarotix.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.quarotix.model.ClsInputLKM;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.data.remote.api.ApiClient;
import app.quarotix.callback.AboutMeCallback;
import app.quarotix.callback.InputLkmClickListener;
import app.quarotix.callback.LkmSaveCallback;
import app.quarotix.callback.ProblemTextCallback;
import app.quarotix.callback.UnitFilterCallback;
import app.quarotix.callback.WorkOrderFilterCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * The mechanic's LKM (work report) input of QUAROTIX SIM: the mechanic from the about-me data, the work order and
 * the unit picked from the district's lists as they are typed, the work order's problem filled in, the activities
 * and the day's start and stop time; sent to ServiceQuarotix/InputLKM.
 */
public class QuarotixInputLKM extends AppCompatActivity {

    public SharedPreferences prefs;
    public EditText mechanicEdit, troubleEdit, activitiesEdit, dateEdit, startEdit, stopEdit;
    public AutoCompleteTextView workOrderInput, equipNoInput;
    public ArrayAdapter<String> adapter;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarotix_input_lkm);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "INPUT LKM");
        }
        mechanicEdit = findViewById(R.id.edt_mekanik);
        workOrderInput = findViewById(R.id.edt_work_order);
        equipNoInput = findViewById(R.id.edt_equip_no);
        troubleEdit = findViewById(R.id.edt_trouble);
        activitiesEdit = findViewById(R.id.edt_activities);
        dateEdit = findViewById(R.id.edttglawal);
        startEdit = findViewById(R.id.edt_jam_start);
        stopEdit = findViewById(R.id.edt_jam_stop);
        submitButton = findViewById(R.id.btn_submit);
        dateEdit.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));

        final String token = prefs.getString("token", "");
        ApiClient.getService().getAboutMe(token, prefs.getString("pid_user", "")).enqueue(new AboutMeCallback(this));

        workOrderInput.addTextChangedListener(new KeywordWatcher(workOrderInput) {
            @Override
            void search(String keyword) {
                ApiContainer.createAuthService().GetListWorkOrder(token).enqueue(new WorkOrderFilterCallback(QuarotixInputLKM.this, keyword));
            }
        });
        workOrderInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ApiContainer.createAuthService().GetProblemWo(token, parent.getItemAtPosition(position).toString())
                        .enqueue(new ProblemTextCallback(QuarotixInputLKM.this));
            }
        });
        equipNoInput.addTextChangedListener(new KeywordWatcher(equipNoInput) {
            @Override
            void search(String keyword) {
                ApiContainer.createAuthService().getDataWOSUnitDetail(token).enqueue(new UnitFilterCallback(QuarotixInputLKM.this, keyword));
            }
        });
        submitButton.setOnClickListener(new InputLkmClickListener(this));
    }

    /** Asks for the list while the field is typed into (it has the focus). */
    abstract static class KeywordWatcher implements TextWatcher {
        final AutoCompleteTextView field;

        KeywordWatcher(AutoCompleteTextView field) {
            this.field = field;
        }

        abstract void search(String keyword);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0 && field.hasFocus()) {
                search(s.toString());
            }
        }
    }

    /** Sends the LKM: work order, unit, trouble and activities are required, and the stop time must follow the start. */
    public static void submitData(QuarotixInputLKM lkm) {
        String workOrder = lkm.workOrderInput.getText().toString().trim();
        String unit = lkm.equipNoInput.getText().toString().trim();
        String trouble = lkm.troubleEdit.getText().toString().trim();
        String activities = lkm.activitiesEdit.getText().toString().trim();
        if (workOrder.isEmpty() || unit.isEmpty() || trouble.isEmpty() || activities.isEmpty()) {
            lkm.showDialogIfo("Pastikan Work Order, Equip No, Trouble dan Activities diisi!");
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        format.setLenient(false);
        Date start, stop, day;
        try {
            String date = lkm.dateEdit.getText().toString().trim();
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date);
            start = format.parse(date + " " + lkm.startEdit.getText().toString().trim());
            stop = format.parse(date + " " + lkm.stopEdit.getText().toString().trim());
        } catch (ParseException e) {
            lkm.showDialogIfo("Pastikan Tanggal dan Jam (HH:mm) diisi!");
            return;
        }
        if (!stop.after(start)) {
            lkm.showDialogIfo("Pastikan Jam Akhir lebih besar dari Jam Awal!");
            return;
        }
        ClsInputLKM model = new ClsInputLKM();
        model.setNRP_MEKANIK(lkm.prefs.getString("username", ""));
        model.setDISTRICT(lkm.prefs.getString("district", ""));
        model.setWORK_ORDER(workOrder);
        model.setLKM_EQUIPNO(unit);
        model.setLKM_TROUBLE(trouble);
        model.setLKM_ACTIVITIES(activities);
        model.setLKM_DATE(day);
        model.setLKM_START(start);
        model.setLKM_STOP(stop);

        ProgressDialog dialog = new ProgressDialog(lkm);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        ApiContainer.createAuthService().inputLKM(lkm.prefs.getString("token", ""), model).enqueue(new LkmSaveCallback(lkm, dialog));
    }

    /** Non-cancelable info dialog; only its Ok button closes it. */
    public void showDialogIfo(String message) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
