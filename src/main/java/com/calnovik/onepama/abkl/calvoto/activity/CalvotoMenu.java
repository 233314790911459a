/*
 * Opens the Calvoto feature by refreshing four local tables from the server, or by reusing them
 * when they were synced on the current day. It then shows menu entries according to the stored
 * employee's department. onCreate compares the stored sync stamp of the first department row with
 * today: an older or missing stamp calls getData, and otherwise the stored data is used directly.
 * getData replaces the tables from one asynchronous reference call and then calls
 * applyDepartmentMenu. applyDepartmentMenu reads the employee table to decide which of the six
 * entry views are visible. The menu buttons open the list, asset-in and approval screens, passing
 * a "header" extra.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.api.ServiceAbkl;
import com.calnovik.onepama.abkl.calvoto.model.CalvotoReturnValue;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_dept;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_employee;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Calvoto main menu. It refreshes the local reference tables from the server at most once per
 * calendar day, then shows menu entries according to the stored employee's department.
 */
public class CalvotoMenu extends AppCompatActivity {
    public LinearLayout menuLayout;
    public RelativeLayout progressLayout;
    public ImageView refreshButton;
    public SecurePreferences preferences;
    public RelativeLayout bodyLayout;
    public TextView syncDateText;

    public View listAssetButton, assetInButton,
            approvalUserPicButton, approvalAssetInButton, approvalAssetOutButton, approvalWarehouseOutButton;

    /**
     * Set once in onCreate as yyyy-MM-dd, the same form as the first ten characters of the stored
     * sync stamp.
     */
    public String currentDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_menu);

        currentDate = DateFormatter.format(new Date(), "yyyy-MM-dd");
        preferences = new SecurePreferences(this);

        menuLayout = findViewById(R.id.lnr_Menu);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgain = findViewById(R.id.btn_try_again);
        bodyLayout = findViewById(R.id.rlt_body);
        syncDateText = findViewById(R.id.tgl_sync);
        refreshButton = findViewById(R.id.refresh);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual refresh skips the once-a-day check and always refetches.
                getData();
            }
        });

        listAssetButton = findViewById(R.id.rlt_ListAsset);
        listAssetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CalvotoMenu.this, CalvotoListUtamaActivity.class);

                intent.putExtra("header", "List Asset");
                startActivity(intent);

            }
        });
        assetInButton = findViewById(R.id.rlt_AssetIn);
        assetInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both dialog buttons start a screen with the same "Asset In" header. Tapping
                // outside the dialog closes it without starting anything, since the builder stays
                // cancelable by default.
                AlertDialog.Builder builder = new AlertDialog.Builder(CalvotoMenu.this);

                builder.setTitle("Informasi");
                builder.setMessage("Apakah sudah ada Nomor Assetnya?");


                // When "Belum" button is clicked, navigate to CalvotoAssetInActivity
                builder.setPositiveButton("Belum", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(CalvotoMenu.this, CalvotoAssetInActivity.class);
                        intent.putExtra("header", "Asset In");

                        startActivity(intent);
                        Toast.makeText(CalvotoMenu.this, "Kamu memilih Belum", Toast.LENGTH_SHORT).show();
                    }
                });

                // When "Ada" button is clicked, navigate to CalvotoAssetInQRActivity
                builder.setNegativeButton("Ada", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(CalvotoMenu.this, CalvotoAssetInQRActivity.class);
                        intent.putExtra("header", "Asset In");


                        startActivity(intent);
                        Toast.makeText(CalvotoMenu.this, "Kamu memilih Ada", Toast.LENGTH_SHORT).show();
                    }
                });

                // Show the dialog
                builder.show();
            }
        });
        approvalUserPicButton = findViewById(R.id.rlt_ApprovalAssetUserPIC);
        approvalUserPicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CalvotoMenu.this, CalvotoListAssetApvUserPIC.class);
                intent.putExtra("header", "Approve Asset User");


                startActivity(intent);
                Toast.makeText(CalvotoMenu.this, "Menu Approval Asset User", Toast.LENGTH_SHORT).show();
            }
        });
        approvalAssetInButton = findViewById(R.id.rlt_ApprovalAssetIn);
        approvalAssetInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CalvotoMenu.this, CalvotoListAssetApvIn.class);
                intent.putExtra("header", "Asset Approval Asset In");


                startActivity(intent);
                Toast.makeText(CalvotoMenu.this, "Menu Approval Asset In", Toast.LENGTH_SHORT).show();
            }
        });
        approvalAssetOutButton = findViewById(R.id.rlt_ApprovalAssetOut);
        approvalAssetOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CalvotoMenu.this, CalvotoListAssetApvOut.class);
                intent.putExtra("header", "Asset Approval Asset Out");


                startActivity(intent);
                Toast.makeText(CalvotoMenu.this, "Menu Approval Asset Out", Toast.LENGTH_SHORT).show();
            }
        });
        approvalWarehouseOutButton = findViewById(R.id.rlt_ApprovalWarehouseAssetOut);
        approvalWarehouseOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CalvotoMenu.this, CalvotoListAssetApvWhOutActivity.class);
                intent.putExtra("header", "Asset Approval Warehouse Asset Out");


                startActivity(intent);
                Toast.makeText(CalvotoMenu.this, "Menu Approval Warehouse Asset Out", Toast.LENGTH_SHORT).show();
            }
        });


        // These entries start hidden and become visible only when the department rules are
        // applied.
        assetInButton.setVisibility(View.GONE);
        approvalAssetInButton.setVisibility(View.GONE);
        approvalAssetOutButton.setVisibility(View.GONE);

        try {
            // getData replaces this table with server rows, so the DATE_INSERT used as the sync
            // stamp comes from the server data, not from the device clock.
            List<tbl_calvoto_dept> dataSync = SugarRecord.listAll(tbl_calvoto_dept.class);
            if (dataSync.size() > 0) {
                // Set tanggal sync
                String dateCurrent = currentDate;
                // Keeps the yyyy-MM-dd prefix of the stamp. A value shorter than ten characters,
                // or one that does not parse, throws and ends in the catch below.
                String dateSync = dataSync.get(0).getDATE_INSERT().substring(0, 10);

                DateTime dateTimeSync = DateTime.parse(dateSync);
                DateTime dateTimeCurrent = DateTime.parse(dateCurrent);

                // Calendar days between the two local dates give whole days. For example,
                // synced 2 days ago gives 2 and triggers a refetch. The same day, or a sync date
                // in the future, keeps the cached data.
                long sum = Days.daysBetween(dateTimeSync.toLocalDate(), dateTimeCurrent.toLocalDate()).getDays();

                if (sum > 0) {
                    // Selisih tanggal, get data dari api
                    getData();
                } else {
                    // The cached path shows the stored stamp as received and applies the
                    // department rules without any network call.
                    syncDateText.setText(dataSync.get(0).getDATE_INSERT());
                    bodyLayout.setVisibility(View.VISIBLE);
                    applyDepartmentMenu();
                }
            } else {
                // An empty department table, as on first use, always triggers a fetch.
                getData();
            }

        } catch (Exception e) {
            // The catch shows the body but does not call applyDepartmentMenu. The three entries
            // hidden above stay hidden, and the others keep their layout visibility.
            Log.e("Error Calvoto ", e.toString());
            progressLayout.setVisibility(View.GONE);
            bodyLayout.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Shows the progress layout, hides the body, and sends the stored "token" with the reference
     * request through Retrofit's enqueue. The callbacks therefore arrive later on the main thread,
     * after onCreate has returned.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);

        ServiceAbkl.getClientAbkl().GetDataReference(preferences.getString("token")).enqueue(new Callback<CalvotoReturnValue>() {
            @Override
            public void onResponse(Call<CalvotoReturnValue> call, Response<CalvotoReturnValue> response) {
                // A non-successful HTTP status leaves every table untouched, but the department
                // rules below are still re-applied from the stored data.
                if (response.isSuccessful()) {

                    List<tbl_calvoto_dept> r_dept = response.body().getR_dept();
                    List<tbl_calvoto_asset> r_asset = response.body().getR_asset();
                    response.body().getR_calvoto();
                    List<tbl_calvoto_employee> r_employee = response.body().getR_employee();
                    List<tbl_calvoto_image> r_image = response.body().getR_image();

                    // Each table is cleared and refilled only when its list is present. A missing
                    // list keeps that table's previous rows, so one response can leave old and new
                    // data side by side.
                    if (r_dept != null) {
                        SugarRecord.deleteAll(tbl_calvoto_dept.class);
                        SugarRecord.saveInTx(r_dept);
                    }

                    if (r_asset != null) {
                        SugarRecord.deleteAll(tbl_calvoto_asset.class);
                        SugarRecord.saveInTx(r_asset);
                    }

                    if (r_image != null) {
                        // Only rows of TBLASTAKIMAGE whose SUBMIT is '1' are removed before the
                        // received rows are saved; rows with any other SUBMIT value stay.
                        SugarRecord.executeQuery("DELETE FROM TBLASTAKIMAGE WHERE SUBMIT = '1'");
                        SugarRecord.saveInTx(r_image);
                    }

                    if (r_employee != null) {
                        SugarRecord.deleteAll(tbl_calvoto_employee.class);
                        SugarRecord.saveInTx(r_employee);
                    }

                    // This delete runs on every successful response, even though the response's
                    // calvoto list is never stored.
                    SugarRecord.executeQuery("DELETE FROM TBLASTAKASTAK WHERE SUBMIT='1'");

                    progressLayout.setVisibility(View.GONE);
                    bodyLayout.setVisibility(View.VISIBLE);

                    // The label shows the device time of this fetch. The stored stamp that drives
                    // the next day's check is the DATE_INSERT value saved with the department
                    // rows.
                    syncDateText.setText(DateFormatter.format(new Date(), "yyyy-MM-dd HH:mm"));
                } else {
                    progressLayout.setVisibility(View.GONE);
                    bodyLayout.setVisibility(View.VISIBLE);
                }

                // cek departemen
                applyDepartmentMenu();

            }

            @Override
            public void onFailure(Call<CalvotoReturnValue> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.VISIBLE);

                ApiContainer.showAlertQuiet(CalvotoMenu.this, "Info", "Gagal terhubung ke server.!", R.drawable.ic_info);
            }
        });
    }

    /**
     * Hides the menu while it decides, then shows it again with each of the six entry views set
     * VISIBLE or GONE. The decision comes from a case-sensitive substring test on one department
     * string, checked in the order FA, IT, SM.
     */
    private void applyDepartmentMenu() {
        menuLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        List<tbl_calvoto_employee> employeeInfo = SugarRecord.listAll(tbl_calvoto_employee.class);
        // The employee branch is taken only when ViewUtils.logListSize returns a positive count
        // for the table.
        if (ViewUtils.logListSize(employeeInfo, "ASSET : ") > 0) {

            String departemen = "";
            // With several employee rows, only the last row's department counts.
            for (tbl_calvoto_employee pic : employeeInfo) {
                departemen = pic.getDept();
            }

            // The order of the checks matters because contains matches substrings. For example, a
            // department of "SMIT" fails the FA test and passes the IT test, so it gets the full
            // menu rather than the SM one.
            if (departemen.contains("FA")) {
                listAssetButton.setVisibility(View.VISIBLE);
                approvalUserPicButton.setVisibility(View.VISIBLE);
                approvalAssetInButton.setVisibility(View.VISIBLE);
                approvalAssetOutButton.setVisibility(View.VISIBLE);
                assetInButton.setVisibility(View.VISIBLE);
                approvalWarehouseOutButton.setVisibility(View.VISIBLE);
            } else if (departemen.contains("IT")) {
                listAssetButton.setVisibility(View.VISIBLE);
                approvalUserPicButton.setVisibility(View.VISIBLE);
                approvalAssetInButton.setVisibility(View.VISIBLE);
                approvalAssetOutButton.setVisibility(View.VISIBLE);
                assetInButton.setVisibility(View.VISIBLE);
                approvalWarehouseOutButton.setVisibility(View.VISIBLE);
            } else if (departemen.contains("SM")) {
                listAssetButton.setVisibility(View.VISIBLE);
                approvalUserPicButton.setVisibility(View.GONE);
                approvalAssetInButton.setVisibility(View.GONE);
                approvalAssetOutButton.setVisibility(View.GONE);
                assetInButton.setVisibility(View.VISIBLE);
                approvalWarehouseOutButton.setVisibility(View.VISIBLE);
            } else {
                // A department matching none of the three hides every entry, leaving an empty
                // menu.
                listAssetButton.setVisibility(View.GONE);
                approvalUserPicButton.setVisibility(View.GONE);
                approvalAssetInButton.setVisibility(View.GONE);
                approvalAssetOutButton.setVisibility(View.GONE);
                assetInButton.setVisibility(View.GONE);
                approvalWarehouseOutButton.setVisibility(View.GONE);
            }
        } else {
            // With no employee rows, only the asset list and the user PIC approval are offered.
            listAssetButton.setVisibility(View.VISIBLE);
            approvalUserPicButton.setVisibility(View.VISIBLE);
            approvalAssetInButton.setVisibility(View.GONE);
            approvalAssetOutButton.setVisibility(View.GONE);
            assetInButton.setVisibility(View.GONE);
            approvalWarehouseOutButton.setVisibility(View.GONE);
        }
        menuLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
    }
}
