/*
 * Shows a form that creates or edits one CNC entry tied to the "pid" extra and sends it to the
 * server. onCreate reads the mode from the "status" extra and, when editing, fills the fields from
 * the JSON "data" extra. It then calls loadReference, whose response fills kompetensiList and the
 * spinner through setKompetensiSpinner. The submit button checks that every text field and the due
 * date are non-empty and asks for confirmation. submitData then builds an insert or update body
 * from the fields and the kompetensiList entry at the spinner's position, and passes the result to
 * FormCnCCallback.
 */
package com.calnovik.general.jiep.pertama_online.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.model.ClsGetDetailTeknikal;
import com.calnovik.general.jiep.pertama_online.model.ClsListDetailCnc;
import com.calnovik.general.jiep.pertama_online.model.ClsSubmitCnc;
import com.calnovik.general.jiep.pertama_online.model.ClsUpdateCnc;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.activity.listener.FormCnCCallback;
import app.activity.listener.FormCnCSpinnerListener;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormCnCActivity extends AppCompatActivity {
    public SecurePreferences preferences;
    public String pid,dataJson;
    public MessageDialogHelper progressDialog;
    /**
     * Set only when status is 2. The pre-fill, the update branch of submitData and the spinner
     * preselect all read it behind that same check.
     */
    public ClsListDetailCnc.Datum cncData;
    /**
     * Starts empty and is replaced by the server list in loadReference. Its indices match the
     * spinner positions because setKompetensiSpinner adds the names in list order.
     */
    public List<ClsGetDetailTeknikal.Kompetensi> kompetensiList = new ArrayList<>();

    /**
     * Holds the last picked date, so the picker reopens on it. Until the first pick it holds the
     * time at which onCreate ran.
     */
    public Calendar calendar;

    public CustomSpinner kompetensiSpinner;
    public EditText itemInput,coachingInput,activityPlanInput,remarkInput;
    public TextView dueDateText;
    public ImageView dateIcon;
    public RelativeLayout submitButton,cancelButton;

    // 1 = new entry, 2 = editing the entry passed in "data"
    public int status = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_cn_cactivity);

        preferences = new SecurePreferences(this);
        status = getIntent().getIntExtra("status", 0);
        pid = getIntent().getStringExtra("pid");
        // The JSON is parsed only in edit mode; in every other mode cncData stays null.
        if(status==2){
            dataJson = getIntent().getStringExtra("data");
            cncData = new Gson().fromJson(dataJson, ClsListDetailCnc.Datum.class);
        }

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar!=null){
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("Add New CNC");
        }

        kompetensiSpinner = findViewById(R.id.spn_kompetensi);
        coachingInput = findViewById(R.id.edt_coaching);
        itemInput = findViewById(R.id.edt_item);
        activityPlanInput = findViewById(R.id.edt_activity);
        remarkInput = findViewById(R.id.edt_catatan);
        dueDateText = findViewById(R.id.tv_duedate);
        dateIcon = findViewById(R.id.iv_date);
        cancelButton = findViewById(R.id.btn_cancel);
        submitButton = findViewById(R.id.btn_submit);



        // The stored due date is a timestamp with an offset (pattern "yyyy-MM-dd'T'HH:mm:ssXXX")
        // and is shown here as "MM-dd-yyyy".
        if(status == 2){
            remarkInput.setText(cncData.getrEMARK());
            itemInput.setText(cncData.getiTEM_CNC());
            activityPlanInput.setText(cncData.getaCTIVITY_PLAN());
            coachingInput.setText(cncData.getcOACHING());
            dueDateText.setText(ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX","MM-dd-yyyy",cncData.getdUE_DATE()));
        }

        // Called after pid is read and the views are bound, because the response fills
        // kompetensiSpinner and, in edit mode, preselects from cncData.
        loadReference();

        calendar = Calendar.getInstance();

        dateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The US locale keeps the digits and separators the same whatever the device
                // locale is. Picked dates are written as "yyyy-MM-dd".
                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // The dialog opens on the date held in calendar, which is today at first and
                // afterwards the last date picked.
                DatePickerDialog datePickerDialog = new DatePickerDialog(FormCnCActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, the same as Calendar.MONTH, so the
                        // value is stored unchanged.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        TextView textView = dueDateText;
                        textView.setText(dateFormat.format(calendar.getTime()));

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


                datePickerDialog.show();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All five values must be non-empty. If any is empty, the click does nothing and
                // no request is made.
                boolean validate = false;
                if(!itemInput.getText().toString().isEmpty() && !coachingInput.getText().toString().isEmpty() && !activityPlanInput.getText().toString().isEmpty() && !remarkInput.getText().toString().isEmpty() && !dueDateText.getText().toString().isEmpty()){
                    validate = true;
                }

                if(validate){
                    // The listener passed as the last argument calls submitData, so nothing is
                    // sent until the banner's action runs it.
                    ApiContainer.showProblemBanner(FormCnCActivity.this, "Komfirmasi", "Apa anda Yakin untuk submit data ini", "", "Tidak", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Status 1 builds a ClsSubmitCnc with an empty CNC id and calls InsertCnc. Status 2 builds a
     * ClsUpdateCnc carrying cncData's id and calls UpdateCnc. In both branches the three
     * kompetensi fields come from the kompetensiList entry at the spinner's selected position, and
     * the token comes from SecurePreferences.
     */
    public void submitData(){
        // Replaces the dialog object shared with loadReference. The one shown here is handed to no
        // one, and FormCnCCallback receives only the activity.
        progressDialog = new MessageDialogHelper(FormCnCActivity.this);
        progressDialog.showMessage("Loading","Submit Data..");


        Call<ClsReturnValue> call=null;
        if(status==1){
            ClsSubmitCnc submitCnc = new ClsSubmitCnc();
            submitCnc.setpID_CNC("");
            submitCnc.setpID_IDP_TENAGA_AHLI(pid);
            submitCnc.setpID_IDP_REKOMENDASI_KOMPETENSI(kompetensiList.get(kompetensiSpinner.getSelectedItemPosition()).getpID_IDP_REKOMENDASI_KOMPETENSI());
            submitCnc.setpID_KOMPETENSI(kompetensiList.get(kompetensiSpinner.getSelectedItemPosition()).getpID_KOMPETENSI());
            submitCnc.setiTEM_CNC(itemInput.getText().toString());
            submitCnc.setcOACHING(coachingInput.getText().toString());
            submitCnc.setkOMPETENSI_NAMA(kompetensiList.get(kompetensiSpinner.getSelectedItemPosition()).getkOMPETENSI_NAMA());
            submitCnc.setaCTIVITY_PLAN(activityPlanInput.getText().toString());
            // The due date is sent as the text on screen, so its format is whichever one last
            // filled the view: the edit pre-fill or the picker.
            submitCnc.setdUE_DATE(dueDateText.getText().toString());
            submitCnc.setrEMARK(remarkInput.getText().toString());

            call = ApiClient.getService().InsertCnc(preferences.getString("token"),submitCnc);
        }else if(status==2){
            ClsUpdateCnc submitCnc = new ClsUpdateCnc();
            submitCnc.setpID_CNC(cncData.getpID_CNC());
            submitCnc.setpID_IDP_TENAGA_AHLI(pid);
            submitCnc.setpID_IDP_REKOMENDASI_KOMPETENSI(kompetensiList.get(kompetensiSpinner.getSelectedItemPosition()).getpID_IDP_REKOMENDASI_KOMPETENSI());
            submitCnc.setpID_KOMPETENSI(kompetensiList.get(kompetensiSpinner.getSelectedItemPosition()).getpID_KOMPETENSI());
            submitCnc.setiTEM_CNC(itemInput.getText().toString());
            submitCnc.setcOACHING(coachingInput.getText().toString());
            submitCnc.setkOMPETENSI_NAMA(kompetensiList.get(kompetensiSpinner.getSelectedItemPosition()).getkOMPETENSI_NAMA());
            submitCnc.setaCTIVITY_PLAN(activityPlanInput.getText().toString());
            submitCnc.setdUE_DATE(dueDateText.getText().toString());
            submitCnc.setrEMARK(remarkInput.getText().toString());

            call = ApiClient.getService().UpdateCnc(preferences.getString("token"),submitCnc);
        }

        call.enqueue(new FormCnCCallback(FormCnCActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the form in the same way as the cancel button.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests the technical detail for pid with the stored token and an empty third argument. The
     * dialog is closed before the response is handled, so every outcome clears it.
     */
    public final void loadReference(){
        progressDialog = new MessageDialogHelper(FormCnCActivity.this);
        progressDialog.showMessage("Loading","Get Reference....");

        final Call<ClsGetDetailTeknikal> call = ApiClient.getService().getDetailIdpTeknikal(preferences.getString("token"),pid,"");
        call.enqueue(new Callback<ClsGetDetailTeknikal>() {
            @Override
            public void onResponse(Call<ClsGetDetailTeknikal> call, Response<ClsGetDetailTeknikal> response) {
                progressDialog.dismiss();
                final ClsGetDetailTeknikal result = response.body();

                // There are three outcomes. An HTTP success with status true loads the list and
                // spinner. An HTTP success with status false shows the server remarks. A
                // non-success HTTP code shows the message, and clicking that message calls
                // loadReference again, so a retry starts each time.
                if(response.isSuccessful()){
                    if(result.isStatus()){
                        kompetensiList = result.getKompetensi();
                        setKompetensiSpinner();

                    }else {
                        ApiContainer.showErrorDialog(FormCnCActivity.this,result.getRemarks());
                    }
                }else {
                    ApiContainer.showMessageWithListener(FormCnCActivity.this, response.message(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            loadReference();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsGetDetailTeknikal> call, Throwable t) {
                progressDialog.dismiss();
                // String.valueOf turns a null throwable message into the text "null" instead of
                // passing null to the dialog.
                ApiContainer.showErrorDialog(FormCnCActivity.this,String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Builds the display names in the same order as kompetensiList. When the list is empty, the
     * only item is "NO DATA".
     */
    private void setKompetensiSpinner() {
        List<String> aList = new ArrayList<>();
        if (kompetensiList.size() > 0) {
            for (ClsGetDetailTeknikal.Kompetensi l : kompetensiList) {
                aList.add(l.getkOMPETENSI_NAMA());
            }
        } else {
            aList.add("NO DATA");
        }

        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.temp_item_spinner3, aList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        kompetensiSpinner.setAdapter(dataAdapter);

        kompetensiSpinner.setOnClickListener(new FormCnCSpinnerListener(this));

        // In edit mode this selects the first entry whose name matches cncData's name, ignoring
        // case. If no name matches, the selection is left where the adapter put it.
        if(status==2){
            for (int i = 0; i < kompetensiList.size(); i++) {
                if (kompetensiList.get(i).getkOMPETENSI_NAMA().equalsIgnoreCase(cncData.getkOMPETENSI_NAMA())) {
                    kompetensiSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

}
