/*
 * Shows one unit's periodic job so the user can choose a processing method and a supplier, then
 * sends the assignment to the transport service. The launching Intent carries the unit, the owner,
 * the job id and two JSON arrays, which onCreate parses into the method and supplier lists.
 * vendorBody is the shared request object: onCreate stores the job id and the first method,
 * onActivityResult adds the supplier picked in VendorActivity, and the submit button sends it only
 * once both supplier fields are set. While the request runs, the form is hidden behind a progress
 * layout and AssignPmCheckCallback receives the reply.
 */
package com.calnovik.general.jiep.transport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.model.ClsBodyVendor;
import com.calnovik.general.jiep.transport.model.ClsPriodicData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.transport.callback.AssignPmCheckCallback;
import app.transport.callback.AssignPmCheckMethodSpinnerListener;
import app.util.ApiContainer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AssignPmCheckActivity extends AppCompatActivity {


    public LinearLayout progressLayout,masterLayout;

    public CustomSpinner executorSpinner;
    /**
     * onCreate replaces both lists with the Gson results of the "method" and "supplier" extras, so
     * these empty lists exist only until then.
     */
    public List<ClsPriodicData.PriodicMethod> methods = new ArrayList<>();
    public List<ClsPriodicData.SupplierData> suppliers = new ArrayList<>();

    public TextView companyNameText, unitText, ownerText;

    public String pid, owner, unitNumber, methodJson, supplierJson, supplierCode, supplierName;
    public int type;
    /**
     * The request body is built up across onCreate, onActivityResult and the submit path. Its
     * supplier code and name stay null until VendorActivity returns a result.
     */
    public ClsBodyVendor vendorBody;

    public SecurePreferences preferences;

    /**
     * Static, so every instance shares one value. onActivityResult compares against the literal 1,
     * so the two must change together.
     */
    public static int requestCode = 1;

    public Button transportButton, submitButton;

    public AssignPmCheckActivity() {
        new ArrayList<>();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_assign_pm_check);


        vendorBody = new ClsBodyVendor();
        preferences = new SecurePreferences(this);

        pid = getIntent().getStringExtra("pid");
        vendorBody.setPid(pid);

        methodJson = getIntent().getStringExtra("method");
        supplierJson = getIntent().getStringExtra("supplier");
        unitNumber = getIntent().getStringExtra("noUnit");
        owner = getIntent().getStringExtra("owner");

        // A type of 1 selects the PM check title. Any other value, including the default 0 when
        // the extra is missing, selects the periodic service title.
        type = getIntent().getIntExtra("type",0);

        final Gson gson = new Gson();
        // TypeToken keeps the generic element type, so Gson builds SupplierData objects rather
        // than untyped maps.
        Type tipe = new TypeToken<ArrayList<ClsPriodicData.SupplierData>>() {}.getType();
        suppliers = new Gson().fromJson(supplierJson, tipe);

        Type tipe2 = new TypeToken<ArrayList<ClsPriodicData.PriodicMethod>>() {}.getType();
        methods = new Gson().fromJson(methodJson, tipe2);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);

            if (type==1){
                bar.setTitle("Assign Pm Check");
            } else {
                bar.setTitle("Assign Periode Service");
            }

        }

        companyNameText = findViewById(R.id.tv_name_perusahaan);
        companyNameText.setVisibility(View.GONE);

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);

        masterLayout = findViewById(R.id.ll_master);

        executorSpinner = findViewById(R.id.sp_jenis_pelaksana);
        unitText = findViewById(R.id.tv_unit);
        unitText.setText(unitNumber);
        ownerText = findViewById(R.id.tv_owner);
        ownerText.setText(owner);

        List<String> methodNames = new ArrayList<>();
        for (ClsPriodicData.PriodicMethod t : methods){
            methodNames.add(t.method_desc);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3,methodNames);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        executorSpinner.setAdapter(adapter);


        // Right after setAdapter the spinner reports position 0, so the first method's id is
        // stored as the default. This needs at least one entry in methods.
        vendorBody.setProcess_method(methods.get(executorSpinner.getSelectedItemPosition()).method_id);
        executorSpinner.setOnClickListener(new AssignPmCheckMethodSpinnerListener(this,methods));


        transportButton = findViewById(R.id.btn_transport);
        transportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(AssignPmCheckActivity.this, VendorActivity.class);
                // The supplier list is serialised back to JSON and passed to the vendor screen
                // together with the stored method id.
                next.putExtra("detailData",gson.toJson(suppliers));
                next.putExtra("method",vendorBody.getProcess_method());
                AssignPmCheckActivity.this.startActivityForResult(next,requestCode);
            }
        });

        submitButton = findViewById(R.id.btn_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both supplier fields are set together only in onActivityResult. Until a vendor
                // comes back with RESULT_OK, the user sees the error dialog and no request is
                // sent.
                if (vendorBody.getSupplier_code()==null ||
                        vendorBody.getSupplier_name()==null){

                    ApiContainer.showErrorDialog(AssignPmCheckActivity.this,"Data Tidak Boleh Kosong");
                } else {

                    submitAssignment(AssignPmCheckActivity.this);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==1){
            if (resultCode == RESULT_OK){

                // data is read only under RESULT_OK, so a cancelled vendor screen leaves
                // vendorBody and the hidden company name unchanged.
                supplierCode = data.getStringExtra("supplierCode");
                supplierName = data.getStringExtra("supplierName");

                vendorBody.setSupplier_code(supplierCode);
                vendorBody.setSupplier_name(supplierName);

                companyNameText.setVisibility(View.VISIBLE);
                companyNameText.setText(supplierName);
            }
        }
    }

    /**
     * Static and given the activity, so the callback can reach the same views. The progress layout
     * stays visible and the form stays hidden until that callback changes them.
     */
    public static void submitAssignment(final AssignPmCheckActivity asg){
        asg.progressLayout.setVisibility(View.VISIBLE);
        asg.masterLayout.setVisibility(View.GONE);

        // The saved token is sent with vendorBody. The call is enqueued, so this method returns at
        // once and the result arrives in AssignPmCheckCallback.
        ApiContainer.createTransmanService().assignPeriodicMaintenance(asg.preferences.getString("token"),asg.vendorBody)
                .enqueue(new AssignPmCheckCallback(asg));

    }


    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // The Up arrow enabled in onCreate closes this screen without submitting anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
