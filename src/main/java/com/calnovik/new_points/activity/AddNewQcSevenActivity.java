/*
 * Collects a new quality-control record (document, person in charge, control method and period)
 * and posts it to the NewPoints service. Method and period are typed in FreeTextActivity, and the
 * document is picked in DocumenJarvisActivity. Each of these screens returns through
 * onActivityResult, told apart by request codes 100, 101 and 102. loadEmployees fills the shared
 * employee list, and showPicDialog shows it in a popup. The popup stores its progress view and
 * list in fields so that later fetches can refresh them. Saving checks the four fields, asks for
 * confirmation and then runs submitNewQc.
 */
package com.calnovik.new_points.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.moving.activity.FreeTextActivity;
import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsEmployee;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.new_points.R;

import app.util.ApiContainer;
import app.meeting.adapter2.EmployeePickAdapter;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
import app.ui.callback.QcSevenDismissListener;
import app.ui.callback.QcSevenEditorActionListener;
import app.ui.callback.QcSevenSaveCallback;
import app.ui.callback.QcSevenSubmitListener;
import app.text.ViewUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddNewQcSevenActivity extends AppCompatActivity {

    public EditText edt_doc_tittle, edt_number, edt_pic, edt_method, edt_period;
    public Button btnSimpan;
    public RelativeLayout rlPic, rlDocument;
    public LinearLayout lnr_prgs_master, lnr_master, lnrDocNumber, lnrPicNrp;

    /**
     * Taken from the launching intent's "qc_no" extra and sent as NO_QC, so it ties the new record
     * to its parent.
     */
    public String qc_no;

    /**
     * Shared by loadEmployees, which replaces it with the server's list, and showPicDialog, which
     * builds the popup adapter on whatever it holds when the popup opens.
     */
    public List<ClsEmployee> employee = new ArrayList<>();

    public PopupWindow popupWindow;
    public RecyclerView recyclerView ;
    public EmployeePickAdapter adapter;
    /**
     * documentKeyword comes from the document picker's "key" extra; all three values are read from
     * these fields only when submitNewQc builds the request.
     */
    public String documentKeyword, picNrp, picName;
    public SecurePreferences preferences;
    public MessageDialogHelper loadingDialog;

  @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);

        // Request code 100 fills the method, 101 the period and 102 the document; a cancelled
        // screen leaves the field unchanged because RESULT_OK is required.
        if (request == 100 && result == Activity.RESULT_OK) {
            edt_method.setText(data.getStringExtra("value"));
        } else if (request == 101 && result == Activity.RESULT_OK) {
            edt_period.setText(data.getStringExtra("value"));
        } else if (request == getDocumentRequestCode() && result == Activity.RESULT_OK) {
            edt_number.setText(data.getStringExtra("no"));
            edt_doc_tittle.setText(data.getStringExtra("title"));
            documentKeyword = data.getStringExtra("key");
        }
    }

    /**
     * Used both to launch DocumenJarvisActivity and to match its result, so the two sides cannot
     * drift apart.
     */
    public static int getDocumentRequestCode() {

        return 102;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**ON CREATE**/


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_qc_seven);

        preferences = new SecurePreferences(this);
        qc_no = getIntent().getStringExtra("qc_no");
        // The "id" extra is read but not used
        getIntent().getStringExtra("id");

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(
                    actionBar,
                    true,
                    true,
                    "Add New Record"
            );
        }

        edt_method = findViewById(R.id.edt_method);
        edt_period = findViewById(R.id.edt_period);
        btnSimpan = findViewById(R.id.btn_simpan);
        rlDocument = findViewById(R.id.rl_document);
        lnr_master = findViewById(R.id.lnr_master);
        rlPic = findViewById(R.id.rl_pic);
        edt_pic = findViewById(R.id.edt_pic);
        edt_number =findViewById(R.id.edt_number);
        edt_doc_tittle=findViewById(R.id.edt_doc_tittle);
        lnrDocNumber= findViewById(R.id.lnr_doc_number);
        lnrPicNrp= findViewById(R.id.lnr_pic_nrp);

        // The current text is passed under "value" so the editor opens prefilled, with a 0 to 1000
        // character limit; the edited text comes back under the same key.
        edt_method.setOnClickListener(view -> {
            Intent intent = new Intent(AddNewQcSevenActivity.this, FreeTextActivity.class);

            intent.putExtra("minInput", 0);
            intent.putExtra("maxInput", 1000);
            ViewUtils.putEditTextExtra(edt_method, intent, "value");

            startActivityForResult(intent, 100);
        });

        edt_period.setOnClickListener(view -> {
            Intent intent = new Intent(AddNewQcSevenActivity.this, FreeTextActivity.class);

            intent.putExtra("minInput", 0);
            intent.putExtra("maxInput", 1000);
            ViewUtils.putEditTextExtra(edt_period, intent, "value");

            startActivityForResult(intent, 101);
        });

        // Both the PIC row and the NRP row open the same popup with list type "5".
        rlPic.setOnClickListener(view -> showPicDialog(
                AddNewQcSevenActivity.this, "Select PIC", "5"));

        lnrPicNrp.setOnClickListener(view -> showPicDialog(
                AddNewQcSevenActivity.this, "Select PIC", "5"));

        // The document row and the document-number row launch the same picker; its result sets
        // number, title and keyword together.
        rlDocument.setOnClickListener(view -> {
            Intent intent = new Intent(AddNewQcSevenActivity.this,
                    DocumenJarvisActivity.class);

            startActivityForResult(intent, getDocumentRequestCode());
        });

        lnrDocNumber.setOnClickListener(view -> {
            Intent intent = new Intent(AddNewQcSevenActivity.this,
                    DocumenJarvisActivity.class);

            startActivityForResult(intent, getDocumentRequestCode());
        });

        // Runs before any popup exists, so lnr_prgs_master is still null and the response only
        // stores the list in employee for the first showPicDialog.
        loadEmployees("5", "");

        btnSimpan.setOnClickListener(view -> {
            // The first empty field in the order document, PIC, method, period decides the
            // message. For example, if the number is filled and PIC is empty, the PIC message is
            // shown and later fields are not checked.
            String validationMessage = ViewUtils.isEmptyText(edt_number) ? "Input Document belum Terisi" :
                    (ViewUtils.isEmptyText(edt_pic) ? "Input PIC belum Terisi" :
                    (ViewUtils.isEmptyText(edt_method) ? "Input Method belum Terisi" :
                    (ViewUtils.isEmptyText(edt_period) ? "Input Period belum Terisi" : "")));

            if (!TextUtils.isEmpty(validationMessage)) {
                new SnackbarHelper(AddNewQcSevenActivity.this, validationMessage, "merah");
            } else {
                // Submission happens only from the confirmation dialog's positive action, never
                // directly from the button.
                ApiContainer.showProblemBanner(this,
                        "Konfirmasi", "Apakah Anda Yakin ingin Menambahkan data ini?", "Ya", "Tidak",
                        (SweetAlertDialog qcSevenConfirmDialog) -> submitNewQc(AddNewQcSevenActivity.this));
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

    /**REQUEST**/

    public static void submitNewQc(AddNewQcSevenActivity activity) {
        // The loading dialog is stored on the activity so that QcSevenSaveCallback, which receives
        // the activity, can reach it.
        activity.loadingDialog = new MessageDialogHelper(activity);
        HashMap<String, Object> parameter = ViewUtils.putIntoMap(activity.loadingDialog, "Loading", "Simpan Data..");

        parameter.put("NO_QC", activity.qc_no);
        parameter.put("TRANS_ID", "");

        ViewUtils.putEditTextMap(activity.edt_number, parameter, "DOCUMENT_NUMBER");
        ViewUtils.putEditTextMap(activity.edt_doc_tittle, parameter, "DOCUMENT_TITLE");

        // These come from fields rather than views: the keyword from the document picker, and the
        // PIC values as last assigned on the activity.
        parameter.put("DOCUMENT_KEYWORD", activity.documentKeyword);
        parameter.put("PIC_NRP", activity.picNrp);
        parameter.put("PIC_NAME", activity.picName);

        ViewUtils.putEditTextMap(activity.edt_method, parameter, "CONTROLL_METHOD");

        parameter.put("PERIOD", activity.edt_period.getText().toString());

        // The token is read from SecurePreferences on every call; the response is handled by
        // QcSevenSaveCallback.
        ServiceNewPoints.getClientNewPoints().submitItemSeven(
                activity.preferences.getString("token"), parameter)
                .enqueue(new QcSevenSaveCallback(activity));
    }

    /**
     * The type argument is passed only to the adapter, not to the request. A null search is turned
     * into a blank by nullToBlank before it is sent.
     */
    public final void loadEmployees(String type, String search) {
        ClsEmployee.ClsEmployeeS requestEmployees = new ClsEmployee.ClsEmployeeS();
        requestEmployees.setSearch(ApiContainer.nullToBlank(search));

        Call<ClsEmployee.ClsEmployeeR> load = ServiceNewPoints.getClientNewPoints().getEmployee(
                preferences.getString("token"), requestEmployees);

        load.enqueue(new Callback<ClsEmployee.ClsEmployeeR>() {
            @Override
            public void onResponse(Call<ClsEmployee.ClsEmployeeR> call,
                                   Response<ClsEmployee.ClsEmployeeR> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    // clear empties the list object the earlier adapter was built on, and then the
                    // field points at the server's list.
                    employee.clear();
                    employee = response.body().getData();

                    // The list is rebound only once showPicDialog has set lnr_prgs_master;
                    // otherwise the new data waits in employee for the next popup.
                    if (lnr_prgs_master != null) {
                        lnr_prgs_master.setVisibility(View.GONE);
                        adapter = new EmployeePickAdapter(employee, AddNewQcSevenActivity.this, type);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            // On failure the current list is kept, the progress view is hidden and a message is shown.
            @Override
            public void onFailure(Call<ClsEmployee.ClsEmployeeR> call, Throwable throwable) {
                if (lnr_prgs_master != null) {
                    lnr_prgs_master.setVisibility(View.GONE);
                }
                new SnackbarHelper(AddNewQcSevenActivity.this, "Gagal memuat data PIC", "merah");
            }
        });
    }

    /**
     * Static, so it works only through the activity's public fields. It overwrites popupWindow,
     * lnr_prgs_master, recyclerView and adapter on every call.
     */
    public static void showPicDialog(AddNewQcSevenActivity context, String tittle, String type) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams") View dialogView = inflater.inflate(
                R.layout.wnd_dialog_list_pic, null);

        context.popupWindow = new PopupWindow(dialogView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        ImageView close = dialogView.findViewById(R.id.close);
        close.setOnClickListener(new QcSevenDismissListener(context));

        ImageView search = dialogView.findViewById(R.id.search);
        EditText searchText = dialogView.findViewById(R.id.searchText);

        // Read from the base module's R, unlike the other ids, and kept on the activity so that
        // loadEmployees can hide it.
        context.lnr_prgs_master = dialogView.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);

        TextView txtTittle = dialogView.findViewById(R.id.txtTitle);
        txtTittle.setText(tittle);

        context.recyclerView = dialogView.findViewById(R.id.recyclerUser);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                context, RecyclerView.VERTICAL, false);

        context.recyclerView.setLayoutManager(layoutManager);
        // Starts from the list loaded so far, so the popup shows earlier results at once.
        context.adapter = new EmployeePickAdapter(context.employee, context, type);
        context.recyclerView.setAdapter(context.adapter);

        // The title text is set and then hidden, so only the search field is visible at the top.
        txtTittle.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);

        context.popupWindow.setFocusable(true);
        context.popupWindow.update();

        searchText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is forced open so that typing can start in the focused search field
        // straight away.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        inputManager.showSoftInput(context.popupWindow.getContentView(), InputMethodManager.SHOW_IMPLICIT);

        // Keyboard submit and the search icon both hand the activity, type and search field to
        // their listeners.
        searchText.setOnEditorActionListener(new QcSevenEditorActionListener(context, type, searchText));
        search.setOnClickListener(new QcSevenSubmitListener(context, type, searchText));

        // Anchored to lnr_master at the centre, with the popup filling the screen because of its
        // MATCH_PARENT size.
        context.popupWindow.showAtLocation(context.lnr_master, Gravity.CENTER, 0, 0);
    }
}
