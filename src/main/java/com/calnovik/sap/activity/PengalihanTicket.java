/*
 * Lets the user move a ticket to another PIC department. onCreate shows the ticket id and the
 * original department from intent extras. It fills the spinner from every locally stored
 * tbl_sap_pic_dep row as "code - description". The submit button opens a confirmation dialog, and
 * confirming runs submitTicket. submitTicket posts the selected code and hands the response to
 * PengalihanTicketCallback. submitTicket is static and reads this activity's public fields, so
 * onCreate must have set them before the button can be pressed.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;
import com.calnovik.sap.api.ServiceSAP;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;
import app.sap.callback.PengalihanTicketCallback;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PengalihanTicket extends AppCompatActivity {
    public TextView tvTicketId, tvPicDeptSemula;
    public Spinner spnPicDept;
    public Button btnSubmit;
    public String header, picDept, ticketId;
    public SecurePreferences securePreferences;
    public MessageDialogHelper loadingDialog;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_pengalihan_ticket);

        // loadingDialog is created here because submitTicket shows it before the request is
        // queued.
        securePreferences = new SecurePreferences(PengalihanTicket.this);
        loadingDialog = new MessageDialogHelper(PengalihanTicket.this);
        tvTicketId = findViewById(R.id.tv_id_ticket);
        tvPicDeptSemula = findViewById(R.id.tv_pic_departemen_semula);
        spnPicDept = findViewById(R.id.spn_pic_departemen);
        btnSubmit = findViewById(R.id.btn_submit_pengalihan_pic_ticket_sap);

        // All three extras come from the starting intent. header becomes the action bar title, and
        // ticketId is later sent as sID_TICKET.
        header = getIntent().getStringExtra("header");
        ticketId = getIntent().getStringExtra("ticketID");
        picDept = getIntent().getStringExtra("picDept");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(header);
        }

        tvTicketId.setText(ticketId);
        tvPicDeptSemula.setText(picDept);

        // The request is never sent straight from the button. submitTicket runs only from the
        // positive ("YA") choice of the confirmation dialog.
        btnSubmit.setOnClickListener(view -> {
            ApiContainer.showProblemBanner(PengalihanTicket.this,
                    "Konfirmasi",
                    "Apakah anda yakin?",
                    "YA", "TIDAK",
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submitTicket(PengalihanTicket.this);
                        }
                    });
        });

        List<String> listSpinner = new ArrayList<>();
        // Spinner entries come only from rows already saved in the local SugarRecord table. If the
        // table is empty, the spinner has no selection and submitTicket stops early.
        List<tbl_sap_pic_dep> listTable = com.orm.SugarRecord.listAll(tbl_sap_pic_dep.class);
        for (tbl_sap_pic_dep picDept : listTable) {
            // The " - " separator must match the split in submitTicket, which keeps only the text
            // before it. For example, "D01 - Produksi" is sent as "D01". The loop variable shadows
            // the picDept field only inside this loop.
            listSpinner.add(picDept.getDEPT_CODE() + " - " + picDept.getDEPT_DESC());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(PengalihanTicket.this, android.R.layout.simple_spinner_dropdown_item, listSpinner);
        spnPicDept.setAdapter(adapter);

    }

    public static void submitTicket(PengalihanTicket pengalihanTicket) {
        // A null selection means the spinner has no items to choose from. A dialog explains this
        // and nothing is posted.
        if (pengalihanTicket.spnPicDept.getSelectedItem() == null) {
            ApiContainer.showTitledDialog(pengalihanTicket, "Info", "PIC departemen belum dipilih !");
            return;
        }
        HashMap<String, Object> postData = new HashMap<>();
        postData.put("sID_TICKET", pengalihanTicket.ticketId);
        postData.put("sTEMUAN_PIC_DEPT", pengalihanTicket.spnPicDept.getSelectedItem().toString().split(" - ")[0]);
        // sPIC_NRP is always posted as an empty string. Only the department is reassigned here,
        // not a specific person.
        postData.put("sPIC_NRP", "");
        // The modifier is the NRP stored under "sap_nrp" in SecurePreferences, and the auth token
        // comes from the same store.
        postData.put("sMODIFIED_BY", pengalihanTicket.securePreferences.getString("sap_nrp"));

        pengalihanTicket.loadingDialog.showMessage("Mohon tunggu", "Submit ticket...");
        ServiceSAP.getClientSAP().SubmitAssignmentAtasan(
                        pengalihanTicket.securePreferences.getString("token"),
                        postData)
                .enqueue(new PengalihanTicketCallback(pengalihanTicket));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home or up closes the screen without sending anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
