/*
 * Assigns a ticket to a PIC. The intent supplies the ticket id, hazard code, district and PIC
 * department. Tapping the pick area either lists the subordinates held in bawahanList or, while
 * that list is empty, requests them through GetPicDept with PicDeptCallback. Submit asks for
 * confirmation, takes the NRP part of the chosen "NRP - name" text, and sends it with the ticket
 * id through SubmitAssignmentAtasan. AssignmentTicketCallback handles the reply.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsGeneralSAP;

import app.auth.account.ListDialog;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.sap.callback.AssignmentTicketCallback;
import app.core.sap.callback.PicDeptCallback;
import app.core.sap.callback.PicSelectListener;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssignmentTicket extends AppCompatActivity {

    public SecurePreferences prefs;

    public TextView ticketIdText, hazardCodeText;
    public AutoCompleteTextView picAssignmentText;
    public Button submitButton;
    public MessageDialogHelper progressDialog;
    public RelativeLayout pickPicLayout;

    public String header, ticketId, hazardCode, distrik, picDept;

    /**
     * Only read in this class. While it is empty, a tap on the pick area sends a GetPicDept
     * request instead of opening the list.
     */
    public List<ClsGeneralSAP.ClsBawahan> bawahanList = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_assignment_ticket);
        prefs = new SecurePreferences(this);
        progressDialog = new MessageDialogHelper(this);
        ticketIdText = findViewById(R.id.tv_id_ticket);
        hazardCodeText = findViewById(R.id.tv_hazzard_code);
        picAssignmentText = findViewById(R.id.at_pic_assignment);
        submitButton = findViewById(R.id.btn_submit_assignment);
        pickPicLayout = findViewById(R.id.pickPic);

        header = getIntent().getStringExtra("header");
        ticketId = getIntent().getStringExtra("ticketID");
        hazardCode = getIntent().getStringExtra("hazardCode");
        picDept = getIntent().getStringExtra("picDept");
        distrik = getIntent().getStringExtra("distrik");

        pickPicLayout.setOnClickListener(v -> {
            if (bawahanList.size() > 0) {
                // Text and value are both "NRP - name", the same form the submit handler splits on
                // " - ". For example, NRP 12345 with name X becomes "12345 - X".
                ArrayList<ClsItemGeneral> list = new ArrayList<>();
                for (ClsGeneralSAP.ClsBawahan bawahan : bawahanList) {
                    ClsItemGeneral item = new ClsItemGeneral();
                    item.setText(bawahan.getNrp() + " - " + bawahan.getNama());
                    item.setValue(bawahan.getNrp() + " - " + bawahan.getNama());
                    list.add(item);
                }
                ListDialog dialog = new ListDialog(this, list);
                // PicSelectListener receives this activity so that it can act on the entry picked
                // in the dialog.
                dialog.selectListener = new PicSelectListener(this);
                dialog.show("Pilih PIC", R.drawable.ic_person_outline);
            } else {
                // The progress dialog opens before the request, which filters by the "distrik" and
                // "picDept" extras from the intent.
                progressDialog.showMessage("Mohon Tunggu", "Mengambil data bawahan...");
                ServiceSAP.getClientSAP().GetPicDept(prefs.getString("token"),
                        distrik, picDept).enqueue(new PicDeptCallback(this));
            }
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        ticketIdText.setText(ticketId);
        hazardCodeText.setText(hazardCode);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built only inside the click listener of the YA/TIDAK confirmation
                // dialog, not directly on the button press.
                ApiContainer.showProblemBanner(AssignmentTicket.this, "Konfirmasi", "Apakah anda yakin?",
                        "YA", "TIDAK", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog confirmDialog) {

                                String pic = picAssignmentText.getText().toString();

                                // the picked entry is "NRP - name"; only the NRP is sent
                                String picNrp;
                                if (!TextUtils.isEmpty(pic)) {
                                    // The split keeps the text before the first " - ": "12345 - X"
                                    // gives "12345". Text without " - ", such as a value typed
                                    // freely into the auto-complete field, is sent whole.
                                    picNrp = pic.split(" - ")[0];
                                } else {
                                    // An empty field is not submitted; a PIC must be selected first.
                                    picAssignmentText.setError("Pilih PIC terlebih dahulu");
                                    confirmDialog.dismissWithAnimation();
                                    return;
                                }

                                // The request body carries the ticket id, an empty PIC department,
                                // the picked NRP, and the user's sap_nrp as modifier.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("sID_TICKET", ticketId);
                                map.put("sTEMUAN_PIC_DEPT", "");
                                map.put("sPIC_NRP", picNrp);
                                map.put("sMODIFIED_BY", prefs.getString("sap_nrp"));

                                progressDialog.showMessage("Mohon tunggu", "Submit ticket...");

                                ServiceSAP.getClientSAP().SubmitAssignmentAtasan(prefs.getString("token"),
                                        map).enqueue(new AssignmentTicketCallback(AssignmentTicket.this));
                            }
                        });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
