package com.calnovik.general.jiep.csr.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calnovik.general.jiep.csr.model.ClsCSRProfileReturn;
import com.calnovik.general.jiep.csr.model.FilterHelper;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import csr.ui.fragment.CsrFilterFragment;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import csr.ui.fragment.CsrTaskListFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The CSR (kondusivitas) screen: loads the user's CSR profile into FilterHelper, then hosts the
 * task list and the filtered list (CsrTaskListFragment, CsrFilterFragment), with a button that
 * opens a new kondusivitas form. The two forms extend it for its evidence picker: openFile lets
 * the user choose a file and writes its name into evidenceField.
 */
public class CSRMainActivity extends AppCompatActivity {
    public static final int REQUEST_EVIDENCE = 301;
    public Context context;
    public EditText evidenceField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The forms set their own layout; only the CSR screen itself hosts the lists.
        if (getClass() != CSRMainActivity.class) return;
        setContentView(R.layout.activity_csr_main);
        Button taskTab = findViewById(R.id.btn_tab_task);
        Button filterTab = findViewById(R.id.btn_tab_filter);
        taskTab.setOnClickListener(v -> show(new CsrTaskListFragment()));
        filterTab.setOnClickListener(v -> show(new CsrFilterFragment()));
        findViewById(R.id.btn_new_csr).setOnClickListener(v ->
                startActivity(new Intent(this, KondusivitasFormActivity.class).putExtra("status", 0)));
        loadProfile();
    }

    public void loadProfile() {
        FilterHelper filterHelper = new FilterHelper(this);
        SecurePreferences prefs = new SecurePreferences(this);
        ApiClient.getService().getListProfileCondusivity(prefs.getString("token")).enqueue(new Callback<ClsCSRProfileReturn>() {
            @Override
            public void onResponse(Call<ClsCSRProfileReturn> call, Response<ClsCSRProfileReturn> response) {
                ClsCSRProfileReturn body = response.body();
                if (response.isSuccessful() && body != null && body.status && body.data != null && !body.data.isEmpty()) {
                    ClsCSRProfileReturn.ModelProfile profile = body.data.get(0);
                    filterHelper.setSite(profile.dstrct_code);
                    filterHelper.setGpId(profile.gp_id);
                    filterHelper.setPosition(profile.position);
                    show(new CsrTaskListFragment());
                } else {
                    String msg = body != null && body.remarks != null ? body.remarks : "Failed.";
                    new SnackbarHelper(CSRMainActivity.this, msg, "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsCSRProfileReturn> call, Throwable t) {
                new SnackbarHelper(CSRMainActivity.this, "Failed to connect.", "merah");
            }
        });
    }

    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frm_csr_content, fragment).commitAllowingStateLoss();
    }

    /** A date picker that writes the chosen day, as yyyy-MM-dd, into target. */
    public void showDatePicker(Context ctx, EditText target, View anchor) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(ctx, (view, year, month, day) -> {
            calendar.set(year, month, day);
            target.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void openFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Evidence"), REQUEST_EVIDENCE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_EVIDENCE || resultCode != RESULT_OK || data == null || data.getData() == null
                || evidenceField == null) return;
        Uri uri = data.getData();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0)
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        } catch (Exception ignored) {
        }
        evidenceField.setText(name);
    }
}
