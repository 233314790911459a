/*
 * Collects seven answers (what, why, where, who, how much, how and when) for the record passed in
 * as qc_no. It posts them, together with the stored user nrp, to the NewPoints submitItem
 * endpoint. Six answers are edited in FreeTextActivity and come back through onActivityResult,
 * keyed by request codes 100 to 105. The when field is filled from a date picker in yyyy-MM-dd
 * form. Save checks all seven fields, asks for confirmation and then calls submitData, whose
 * response goes to AddQcStepEmpatCallback.
 */
package com.calnovik.new_points.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.moving.activity.FreeTextActivity;
import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.new_points.R;

import app.util.ApiContainer;
import app.ui.callback.AddQcStepEmpatCallback;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class AddQCStepEmpatActivity extends AppCompatActivity {


    public RelativeLayout dateLayout ;
    public Button cancelButton,saveButton;
    /**
     * Kept across openings of the date picker, so the dialog reopens at the last picked day.
     */
    public Calendar calendar;
    public SecurePreferences preferences;
    public EditText whatInput,howInput,whenInput,howMuchInput,whereInput,whoInput,whyInput;
    /**
     * userNrp is read from SecurePreferences once in onCreate and sent with every submission.
     */
    public String qcNo,userNrp;
    public MessageDialogHelper progressDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes map to fields as follows: 100 what, 101 why, 102 where, 103 how, 104 how much, 105
        // who. A null intent or a non-OK result leaves the field as it was.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                whatInput.setText(data.getStringExtra("value"));
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                whyInput.setText(data.getStringExtra("value"));
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                whereInput.setText(data.getStringExtra("value"));
            }
        } else if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                whoInput.setText(data.getStringExtra("value"));
            }
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                howMuchInput.setText(data.getStringExtra("value"));
            }
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                howInput.setText(data.getStringExtra("value"));
            }
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qcstep_empat);


        preferences = new SecurePreferences(this);
        qcNo = getIntent().getStringExtra("qc_no");
        // Read here rather than at submit time, so a later change to the stored nrp is not picked
        // up by this screen.
        userNrp = preferences.getString("nrp");


        whatInput = findViewById(R.id.edt_what);
        howInput = findViewById(R.id.edt_how);
        whenInput = findViewById(R.id.edt_when);
        howMuchInput = findViewById(R.id.edt_much);
        whereInput = findViewById(R.id.edt_where);
        whoInput = findViewById(R.id.edt_who);
        whyInput = findViewById(R.id.edt_why);
        calendar = Calendar.getInstance();

        dateLayout = findViewById(R.id.rl_date);
        saveButton = findViewById(R.id.btn_simpan);
        cancelButton = findViewById(R.id.btn_batal);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(
                    actionBar,
                    true,
                    true,
                    "Add New Data"
            );
        }

        // Only this picker writes whenInput; the formatter uses Locale.US so the digits stay ASCII
        // whatever the device language.
        dateLayout.setOnClickListener(view -> {
            @SuppressLint("SimpleDateFormat") DatePickerDialog mDatePicker ;
            final SimpleDateFormat dateFormatter;
            dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            mDatePicker = new DatePickerDialog(AddQCStepEmpatActivity.this,
                    com.calnovik.onepama.R.style.DatePickerTheme, (datePicker, selectedYear, selectedMonth, selectedDay) -> {

                // selectedMonth is zero-based like Calendar.MONTH, so it is stored unchanged.
                // January arrives as 0 and is formatted as month 01 by the MM pattern.
                calendar.set(Calendar.YEAR, selectedYear);
                calendar.set(Calendar.MONTH, selectedMonth);
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

                ViewUtils.setFormattedDate(calendar, dateFormatter, whenInput);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));

            // A fresh Calendar for the current moment is handed over together with the picker and
            // the dialog, separate from the field that holds the chosen date.
            ViewUtils.setMinDateAndShowB(Calendar.getInstance(),mDatePicker.getDatePicker(),mDatePicker);
        });

        // Each text field opens the same editor with its current text under "value" and a limit of
        // 0 to 1000. Only the request code differs, and onActivityResult uses it to route the
        // answer back.
        whatInput.setOnClickListener(view -> {
            Intent intent = new Intent(AddQCStepEmpatActivity.this, FreeTextActivity.class);

            intent.putExtra("minInput", 0);
            intent.putExtra("maxInput", 1000);
            ViewUtils.putEditTextExtra(whatInput, intent, "value");

            startActivityForResult(intent, 100);
        });

        howInput.setOnClickListener(v -> {
                    Intent intent = new Intent(AddQCStepEmpatActivity.this, FreeTextActivity.class);

                    intent.putExtra("minInput", 0);
                    intent.putExtra("maxInput", 1000);
                    ViewUtils.putEditTextExtra(howInput, intent, "value");

                    startActivityForResult(intent, 103);

                }
        );

        whyInput.setOnClickListener(v -> {
                    Intent intent = new Intent(AddQCStepEmpatActivity.this, FreeTextActivity.class);

                    intent.putExtra("minInput", 0);
                    intent.putExtra("maxInput", 1000);
                    ViewUtils.putEditTextExtra(whyInput, intent, "value");

                    startActivityForResult(intent, 101);

                }
        );

        whoInput.setOnClickListener(v -> {
                    Intent intent = new Intent(AddQCStepEmpatActivity.this, FreeTextActivity.class);

                    intent.putExtra("minInput", 0);
                    intent.putExtra("maxInput", 1000);
                    ViewUtils.putEditTextExtra(whoInput, intent, "value");

                    startActivityForResult(intent, 105);

                }
        );

        whereInput.setOnClickListener(v -> {
                    Intent intent = new Intent(AddQCStepEmpatActivity.this, FreeTextActivity.class);

                    intent.putExtra("minInput", 0);
                    intent.putExtra("maxInput", 1000);
                    ViewUtils.putEditTextExtra(whereInput, intent, "value");

                    startActivityForResult(intent, 102);

                }
        );

        howMuchInput.setOnClickListener(v -> {
                    Intent intent = new Intent(AddQCStepEmpatActivity.this, FreeTextActivity.class);

                    intent.putExtra("minInput", 0);
                    intent.putExtra("maxInput", 1000);
                    ViewUtils.putEditTextExtra(howMuchInput, intent, "value");

                    startActivityForResult(intent, 104);

                }
        );

        // Cancel closes the screen without asking, and nothing entered is kept.
        cancelButton.setOnClickListener(view -> finish());

        saveButton.setOnClickListener(view -> {
            // Fields are checked in the order what, how, how much, where, why, who, when. The
            // first empty one names the message, and an empty result lets the save go on.
            String validationMessage = ViewUtils.isEmptyText(whatInput) ? "Input What belum Terisi" :
                    (ViewUtils.isEmptyText(howInput) ? "Input How belum Terisi" :
                            (ViewUtils.isEmptyText(howMuchInput) ? "Input Much belum Terisi" :
                                    (ViewUtils.isEmptyText(whereInput) ? "Input Where belum Terisi" :
                                            (ViewUtils.isEmptyText(whyInput) ? "Input Why belum Terisi" :
                                                    (ViewUtils.isEmptyText(whoInput) ? "Input Who belum Terisi" :
                                                            (ViewUtils.isEmptyText(whenInput) ? "Input When belum Terisi" : ""))))));

        if (!TextUtils.isEmpty(validationMessage)) {
                new SnackbarHelper(AddQCStepEmpatActivity.this, validationMessage, "merah");
            } else {
                // The request is sent only after the user confirms the dialog.
                ApiContainer.showProblemBanner(this,
                        "Konfirmasi", "Apakah Anda Yakin ingin Menambahkan data ini?", "Ya", "Tidak",
                        (SweetAlertDialog qcSevenConfirmDialog) -> submitData(AddQCStepEmpatActivity.this));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, and works through the activity's public fields. The progress dialog is stored on the
     * activity so that AddQcStepEmpatCallback can reach it.
     */
    public static void submitData(AddQCStepEmpatActivity activity){
        activity.progressDialog = new MessageDialogHelper(activity);
        HashMap<String, Object> parameters = ViewUtils.putIntoMap(activity.progressDialog, "Loading", "Simpan Data..");

        // Keys are lower-case here, unlike the upper-case keys used by submitItemSeven. The
        // endpoint reads these exact names.
        parameters.put("qc_no", activity.qcNo);
        ViewUtils.putEditTextMap(activity.whatInput, parameters,
                "what");
        ViewUtils.putEditTextMap(activity.howInput, parameters,
                "how");
        ViewUtils.putEditTextMap(activity.whyInput, parameters,
                "why");
        ViewUtils.putEditTextMap(activity.whoInput, parameters,
                "who");
        ViewUtils.putEditTextMap(activity.whereInput, parameters,
                "where");
        ViewUtils.putEditTextMap(activity.whenInput, parameters,
                "when");
        ViewUtils.putEditTextMap(activity.howMuchInput, parameters,
                "howMuch");
        // The stored nrp goes into the body, and the token from preferences goes with the call as
        // a separate argument.
        parameters.put("userNrp", activity.userNrp);

        ServiceNewPoints.getClientNewPoints().submitItem(
                activity.preferences.getString("token"), parameters)
                .enqueue(new AddQcStepEmpatCallback(activity));
    }
}
