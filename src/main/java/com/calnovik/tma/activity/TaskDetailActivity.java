package com.calnovik.tma.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomOption;
import com.calnovik.onepama.table.tma.tbl_tma_task;
import com.calnovik.onepama.tma.R;
import com.orm.query.Select;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.auth.account.BottomOptionDialog;
import app.caroline.listener.BottomOptionListener;
import app.callback.FinishDatePickListener;
import app.callback.FinishTimeSetListener;
import app.callback.GlCloseClickListener;
import app.callback.PrimaryOptionSelectListener;
import app.callback.ReasonOptionSelectListener;
import app.callback.ScheduleTimeSetListener;
import app.callback.SecondaryOptionSelectListener;
import app.callback.StartDatePickListener;
import app.callback.SubmitHandoverClickListener;
import app.callback.SubmitTaskClickListener;
import app.callback.TaskRejectClickListener;
import app.callback.TysApproveClickListener;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * A TMA task (TaskActivity's row, TaskClickListener: "new" false and the work order in "key"; or a new one, "new"
 * true): its work order, title, notification, reason and action (picked from the option sheets, Others typed:
 * PrimaryOptionSelectListener, SecondaryOptionSelectListener), schedule start and finish (a date from tomorrow up to
 * 90 days for a new task, then the time: Start/FinishDatePickListener, ScheduleTimeSetListener, FinishTimeSetListener),
 * the assignee and the remarks of the tyre planner (TYPL), section head (TYSH) and group leader (TYGL, its reason from
 * a sheet, ReasonOptionSelectListener). The actions follow the profile's position ("pos_code" of the TMA preferences):
 * a new task is saved as New Data or sent for approval (SubmitTaskClickListener); TYSH approves (TysApproveClickListener),
 * rejects (TaskRejectClickListener) or hands over (SubmitHandoverClickListener); TYPL rejects; TYGL closes
 * (GlCloseClickListener) or hands over. Each change is kept on the phone pending upload (issubmitted 2), as the
 * listeners save it; ServiceTMA has no call that uploads a task. A new task from a tyre pairing's Create WO
 * (TyreDetailClickListener: "tyresn", "currloc", "currpos", "currtread") is the tyre's: its tyre id and unit, its title
 * naming them. The section head picks the assignee (AssignmentActivity, which hands back "nrp" and "name").
 */
public class TaskDetailActivity extends AppCompatActivity {

    public SecurePreferences preferences;
    public tbl_tma_task task;
    public boolean isNew;
    public String scheduleDate;
    public int hour, minute;

    public TextView taskHeader, statusText, scheduleDesc, scheduleFinishDesc, assignee, assigneeDesc;
    public EditText notification, description, action, primaryOptionInput, secondaryOptionInput;
    public EditText remarksTypl, remarksTysh, remarksTygl;
    public Button btnSave, btnSubmit, btnApprove, btnReject, btnHandover, btnClose;
    public SweetAlertDialog confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tma_task_detail);
        preferences = new SecurePreferences(this, "tma");
        isNew = getIntent().getBooleanExtra("new", false);
        if (isNew) {
            task = new tbl_tma_task();
            Date now = new Date();
            task.taskid = "TMA" + new SimpleDateFormat("yyMMddHHmmss", Locale.ROOT).format(now);
            task.wonumber = task.taskid;
            task.district = preferences.getString("distrik");
            task.title = "New Task";
            String tyre = getIntent().getStringExtra("tyresn");
            if (tyre != null) {
                task.tyreid = tyre;
                task.unit_service = getIntent().getStringExtra("currloc");
                task.title = "Tyre " + tyre + " - " + task.unit_service + " pos " + getIntent().getStringExtra("currpos")
                        + " (tread " + getIntent().getDoubleExtra("currtread", 0) + ")";
            }
            task.istoday = "0";
        } else {
            task = Select.from(tbl_tma_task.class).where("WONUMBER = ?", new String[]{getIntent().getStringExtra("key")}).first();
        }
        setTitle(isNew ? "New Task" : "Task Detail");

        taskHeader = findViewById(R.id.tv_tma_task_header);
        statusText = findViewById(R.id.tv_tma_task_status);
        notification = findViewById(R.id.et_tma_task_notification);
        description = primaryOptionInput = findViewById(R.id.et_tma_task_reason);
        action = secondaryOptionInput = findViewById(R.id.et_tma_task_action);
        scheduleDesc = findViewById(R.id.tv_tma_task_schedule);
        scheduleFinishDesc = findViewById(R.id.tv_tma_task_schedule_finish);
        assignee = findViewById(R.id.tv_tma_task_assignee);
        assigneeDesc = findViewById(R.id.tv_tma_task_assignee_desc);
        remarksTypl = findViewById(R.id.et_tma_task_remarks_typl);
        remarksTysh = findViewById(R.id.et_tma_task_remarks_tysh);
        remarksTygl = findViewById(R.id.et_tma_task_remarks_tygl);
        btnSave = findViewById(R.id.btn_tma_task_save);
        btnSubmit = findViewById(R.id.btn_tma_task_submit);
        btnApprove = findViewById(R.id.btn_tma_task_approve);
        btnReject = findViewById(R.id.btn_tma_task_reject);
        btnHandover = findViewById(R.id.btn_tma_task_handover);
        btnClose = findViewById(R.id.btn_tma_task_close);

        if (task == null) {
            showInfoMessage(this, "Task not found !");
            return;
        }
        showTask();
    }

    public void showTask() {
        taskHeader.setText(task.getTaskid() + " - WO " + task.getWonumber() + "\n" + task.getTitle());
        statusText.setText(task.getTaskstatusdesc() + (task.issubmitted == 2 ? " (" + task.getIssubmitteddesc() + ")" : ""));
        notification.setText(task.getNotification());
        primaryOptionInput.setText(task.getReason());
        secondaryOptionInput.setText(task.getAction());
        scheduleDesc.setText(task.getSchedule());
        scheduleFinishDesc.setText(task.getSchedule_finish());
        assignee.setText(task.getAssignee());
        assigneeDesc.setText(task.getAssigneedesc());
        remarksTypl.setText(task.getRemarkstypl());
        remarksTysh.setText(task.getRemarkstysh());
        remarksTygl.setText(task.getRemarkstygl());

        String position = String.valueOf(preferences.getString("pos_code"));
        notification.setEnabled(isNew);
        remarksTypl.setEnabled(position.equals("TYPL"));
        remarksTysh.setEnabled(position.equals("TYSH"));
        remarksTygl.setEnabled(position.equals("TYGL"));
        for (EditText picked : new EditText[]{primaryOptionInput, secondaryOptionInput}) {
            picked.setEnabled(isNew);
            picked.setFocusable(false);
        }
        if (isNew) {
            String[] primary = getResources().getStringArray(R.array.tma_task_reasons);
            String[] secondary = getResources().getStringArray(R.array.tma_task_actions);
            primaryOptionInput.setOnClickListener(v -> showOptions("Select Reason", primary, new PrimaryOptionSelectListener(this, primary)));
            secondaryOptionInput.setOnClickListener(v -> showOptions("Select Action", secondary, new SecondaryOptionSelectListener(this, secondary)));
            scheduleDesc.setOnClickListener(v -> pickDate(true));
            scheduleFinishDesc.setOnClickListener(v -> pickDate(false));
        } else if (position.equals("TYGL")) {
            String[] reasons = getResources().getStringArray(R.array.tma_gl_reasons);
            remarksTygl.setFocusable(false);
            remarksTygl.setOnClickListener(v -> showOptions("Select GL Reason", reasons, new ReasonOptionSelectListener(this, reasons)));
        }

        int status = task.taskstatus;
        boolean open = status != 97 && status != 98 && status != 99;
        if (!isNew && open && position.equals("TYSH")) {
            assignee.setOnClickListener(v -> startActivityForResult(new Intent(this, AssignmentActivity.class)
                    .putExtra("nrp", assignee.getText().toString()), REQUEST_ASSIGNEE));
            assigneeDesc.setOnClickListener(v -> assignee.performClick());
            assignee.setHint("Select Assignee");
        }
        show(btnSave, isNew, v -> confirm("Save this task as new data?", new SubmitTaskClickListener(this, 0)));
        show(btnSubmit, isNew || (open && status == 0), v -> confirm("Submit this task for approval?", new SubmitTaskClickListener(this, 1)));
        show(btnApprove, !isNew && open && position.equals("TYSH"), v -> confirm("Approve this task?", new TysApproveClickListener(this)));
        show(btnReject, !isNew && open && (position.equals("TYSH") || position.equals("TYPL")), v -> confirm("Reject this task?", new TaskRejectClickListener(this)));
        show(btnHandover, !isNew && open && (position.equals("TYSH") || position.equals("TYGL")), v -> confirm("Handover this task?", new SubmitHandoverClickListener(this)));
        show(btnClose, !isNew && open && position.equals("TYGL"), v -> confirm("Close this task?", new GlCloseClickListener(this)));
    }

    public static final int REQUEST_ASSIGNEE = 11;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ASSIGNEE && resultCode == RESULT_OK && data != null) {
            assignee.setText(data.getStringExtra("nrp"));
            assigneeDesc.setText(data.getStringExtra("name"));
        }
    }

    private static void show(Button button, boolean visible, View.OnClickListener listener) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
    }

    public void confirm(String message, SweetAlertDialog.OnSweetClickListener listener) {
        confirmDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        confirmDialog.setTitleText("Confirmation");
        confirmDialog.setContentText(message);
        confirmDialog.setConfirmText("Yes");
        confirmDialog.setCancelText("No");
        confirmDialog.showCancelButton(true);
        confirmDialog.setConfirmClickListener(listener);
        confirmDialog.show();
    }

    /** The options in a sheet, in the order of the array their listener indexes. */
    public void showOptions(String title, String[] options, BottomOptionListener listener) {
        List<ClsBottomOption> rows = new ArrayList<>();
        for (String option : options) {
            ClsBottomOption row = new ClsBottomOption();
            row.setText(option);
            row.setDrawableIcon(1);
            rows.add(row);
        }
        BottomOptionDialog sheet = new BottomOptionDialog();
        sheet.title = title;
        sheet.options = rows;
        sheet.listener = listener;
        sheet.show(getSupportFragmentManager(), "Bottom Option");
    }

    /** The schedule's date, from tomorrow up to 90 days from now; its time is asked next. */
    public void pickDate(boolean start) {
        Calendar now = Calendar.getInstance();
        Calendar min = Calendar.getInstance();
        min.add(Calendar.DATE, 1);
        Calendar max = Calendar.getInstance();
        max.add(Calendar.DATE, 90);
        DatePickerDialog.OnDateSetListener listener = start ? new StartDatePickListener(this, min, max) : new FinishDatePickListener(this, min, max);
        new DatePickerDialog(this, listener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void pickScheduleStartTime(TaskDetailActivity activity) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(activity, new ScheduleTimeSetListener(activity), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    public static void pickScheduleFinishTime(TaskDetailActivity activity) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(activity, new FinishTimeSetListener(activity), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    public static void showInfoMessage(TaskDetailActivity activity, String message) {
        ApiContainer.showTitledDialog(activity, "Info", message);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A new or submitted task is kept on the phone for upload: told, then the screen closes. */
    public void syncTasks() {
        done("Task " + task.getTaskid() + " saved (" + task.getTaskstatusdesc() + "), pending upload.");
    }

    /** An approval, rejection or close is kept on the phone for upload: told, then the screen closes. */
    public void onTaskUpdated() {
        done("Task " + task.getTaskid() + " " + task.getTaskstatusdesc() + ", pending upload.");
    }

    private void done(String message) {
        if (confirmDialog != null) confirmDialog.dismiss();
        ApiContainer.showSuccessWithCallback(this, message, dialog -> {
            dialog.dismissWithAnimation();
            finish();
        });
    }
}
