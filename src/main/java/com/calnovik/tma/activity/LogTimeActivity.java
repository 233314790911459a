package com.calnovik.tma.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tma.tbl_tma_task;
import com.calnovik.onepama.table.tma.tbl_tma_task_log;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.api.ServiceTMA;
import com.orm.query.Select;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.auth.account.MessageDialogHelper;
import app.callback.LogTimeSyncCallback;
import app.util.ApiContainer;

/**
 * The TMA task log (home menu entry, "nrp", "name" and "distrik" handed by it): the time spent on a task of the
 * district that the TMA home's sync keeps (tbl_tma_task), from a start to an end of today, with the delay that
 * held it (DelayActivity hands back its "code" and "desc"). Save keeps the row on the phone as a draft
 * (issubmitted 2, Pending Uploading) and sends every draft with ServiceTMA's SyncTaskLog; LogTimeSyncCallback
 * dismisses the loading dialog, keeps the server's log on success and closes the screen after its message (a
 * refusal or a failure leaves the drafts on the phone). The chosen task's log is listed below.
 */
public class LogTimeActivity extends AppCompatActivity {

    public static final int REQUEST_DELAY = 21;

    public SecurePreferences preferences;
    public MessageDialogHelper loadingDialog;
    public Spinner taskSpinner;
    public TextView logStart, logEnd, delay;
    public Button btnSave;
    public ListView logList;
    public List<tbl_tma_task> tasks = new ArrayList<>();
    public String delayCode, delayDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tma_log_time);
        setTitle("Log Time");
        preferences = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);
        taskSpinner = findViewById(R.id.spn_log_task);
        logStart = findViewById(R.id.tv_log_start);
        logEnd = findViewById(R.id.tv_log_end);
        delay = findViewById(R.id.tv_log_delay);
        btnSave = findViewById(R.id.btn_log_save);
        logList = findViewById(R.id.list_log);

        tasks.addAll(Select.from(tbl_tma_task.class).where("DISTRICT = ?", new String[]{district()}).orderBy("taskid asc").list());
        List<String> rows = new ArrayList<>();
        for (tbl_tma_task task : tasks) rows.add(task.getTaskid() + " - " + task.getTitle());
        taskSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, rows));
        taskSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showLog();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        logStart.setOnClickListener(v -> pickTime(logStart));
        logEnd.setOnClickListener(v -> pickTime(logEnd));
        delay.setOnClickListener(v -> startActivityForResult(new Intent(this, DelayActivity.class).putExtra("code", delayCode), REQUEST_DELAY));
        btnSave.setOnClickListener(v -> save());
        if (tasks.isEmpty()) {
            ApiContainer.showTitledDialog(this, "Info", "No TMA task of " + district() + " on this phone. Sync the tasks in TMA first.");
        }
        showLog();
    }

    private String district() {
        return String.valueOf(getIntent().getStringExtra("distrik"));
    }

    public tbl_tma_task selectedTask() {
        int position = taskSpinner.getSelectedItemPosition();
        return position >= 0 && position < tasks.size() ? tasks.get(position) : null;
    }

    /** The chosen task's log kept on the phone. */
    public void showLog() {
        tbl_tma_task task = selectedTask();
        List<String> rows = new ArrayList<>();
        if (task != null) {
            for (tbl_tma_task_log log : Select.from(tbl_tma_task_log.class).where("TASKREFF = ?", new String[]{task.getTaskid()}).orderBy("logstart asc").list()) {
                rows.add(log.getLogstart() + " - " + log.getLogend() + "\n" + log.getDelaycode() + " " + log.getDelaydesc()
                        + " (" + log.getIssubmitteddesc() + ")");
            }
        }
        logList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /** A time of today, as "yyyy-MM-dd HH:mm". */
    public void pickTime(TextView target) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(this, (picker, hour, minute) -> {
            Calendar at = Calendar.getInstance();
            at.set(Calendar.HOUR_OF_DAY, hour);
            at.set(Calendar.MINUTE, minute);
            target.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(at.getTime()));
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DELAY && resultCode == RESULT_OK && data != null) {
            delayCode = data.getStringExtra("code");
            delayDesc = data.getStringExtra("desc");
            delay.setText(delayCode + " - " + delayDesc);
        }
    }

    /** Checks the log, keeps it as a draft and sends the drafts. */
    public void save() {
        tbl_tma_task task = selectedTask();
        String start = logStart.getText().toString(), end = logEnd.getText().toString();
        String missing = task == null ? "Please choose a task" : start.isEmpty() ? "Please fill log start"
                : end.isEmpty() ? "Please fill log end" : end.compareTo(start) <= 0 ? "Log end must be after log start"
                : delayCode == null ? "Please choose the delay" : null;
        if (missing != null) {
            ApiContainer.showTitledDialog(this, "Info", missing);
            return;
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        tbl_tma_task_log log = new tbl_tma_task_log();
        log.setTasklogid("LOG" + new SimpleDateFormat("yyMMddHHmmss", Locale.ROOT).format(new Date()));
        log.setTaskreff(task.getTaskid());
        log.setLogstart(start);
        log.setLogend(end);
        log.setDelaycode(delayCode);
        log.setDelaydesc(delayDesc);
        log.setDistrict(district());
        log.setCreatedby(getIntent().getStringExtra("nrp"));
        log.setCreatedbydesc(getIntent().getStringExtra("name"));
        log.setCreateddate(now);
        log.setIssubmitted(2);
        log.setIssubmitteddesc("Pending Uploading");
        log.save();
        showLog();
        loadingDialog.showMessage("Please Wait", "Sync task log...");
        List<tbl_tma_task_log> drafts = Select.from(tbl_tma_task_log.class).where("ISSUBMITTED = ?", new String[]{"2"}).list();
        ServiceTMA.getClientTMA().SyncTaskLog(preferences.getString("token"), drafts, getIntent().getStringExtra("nrp"), district())
                .enqueue(new LogTimeSyncCallback(this));
    }
}
