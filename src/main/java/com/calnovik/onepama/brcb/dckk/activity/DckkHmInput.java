/*
 * Lets the operator enter an HM value for one unit and send it to the server. onCreate fills the
 * header labels from secure preferences and from the "pid_p2h" and "unit" intent extras. The Next
 * button checks that an HM value was typed, then posts pid_p2h, unit and hm with the stored token
 * and hands the reply to HmInputCallback. A static helper builds an info dialog that cannot be
 * cancelled.
 */
package com.calnovik.onepama.brcb.dckk.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.zenvodex.callbacks.HmInputCallback;
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.api.ServiceBelneTra;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.HashMap;

public class DckkHmInput extends AppCompatActivity {

    public TextView nrpText, nameText, districtText, unitText;
    public EditText hmInput;
    public Button nextButton;
    public LinearLayout failedConnectLayout, progressLayout;

    public SecurePreferences preferences;
    public String nrp, name, district, p2hId, unit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dckk_hm_input);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            final String header = "Input HM unit ";
            // The title is the fixed prefix followed by the "unit" extra, so a unit extra of X
            // shows "Input HM unit X".
            ViewUtils.appendToActionBar(ViewUtils.configureActionBar(actionBar, true, true, header), this.getIntent().getStringExtra("unit"), actionBar);
        }

        preferences = new SecurePreferences(this);
        nrp = preferences.getString("nrp");
        name= preferences.getString("name");
        district = preferences.getString("district");

        failedConnectLayout = this.findViewById(R.id.lnr_failed_connect);
        progressLayout = this.findViewById(R.id.lnr_prgs_master);

        // A missing extra leaves the field null, and it goes into the request map as null.
        p2hId = this.getIntent().getStringExtra("pid_p2h");
        unit = this.getIntent().getStringExtra("unit");

        nrpText = findViewById(R.id.txtNrp);
        nameText = findViewById(R.id.txtNama);
        districtText = findViewById(R.id.txtDistrik);
        unitText = findViewById(R.id.txt_unit);
        hmInput = findViewById(R.id.edt_hm);

        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty HM field only shows a hint; no request is sent.
                if(ViewUtils.isEmptyTextD(hmInput)) {
                    ApiContainer.showAlertQuiet(DckkHmInput.this, "Info", "Silahkan menuju Ruangan Cabin dan Mohon isi HM Unit !", R.drawable.ic_info);
                }else{

                    failedConnectLayout.setVisibility(View.GONE);
                    HashMap<String, String> data = new HashMap<>();
                    data.put("pid_p2h", p2hId);
                    // The unit is read back from the label rather than from the intent. It
                    // therefore carries the value set at the end of onCreate.
                    data.put("unit", unitText.getText().toString());
                    data.put("hm", hmInput.getText().toString());
                    String token = preferences.getString("token");

                    // The wait dialog opens before the call is enqueued. Nothing in this class
                    // dismisses it; the callback, which receives this activity, handles the reply.
                    ApiContainer.showWaitDialog(DckkHmInput.this, "Submit data...");

                    ServiceBelneTra.getRetrofit().UpdateHM(token, data).enqueue(new HmInputCallback(DckkHmInput.this));
                }
            }
        });

        // These labels are filled after the click listener is registered. The order does not
        // matter, because the listener reads unitText only when clicked.
        nrpText.setText(nrp);
        nameText.setText(name);
        districtText.setText(district);
        unitText.setText(unit);

    }

    /**
     * The dialog can only be closed with its OK button, because cancelable is false; the listener
     * runs on that button. Any exception while building or showing the dialog is swallowed, so
     * callers cannot tell whether it appeared.
     */
    public static void showInfoDialog(Context context, String title, String message, int ic_drawable, DialogInterface.OnClickListener listener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ProgressDialog);
            builder.setTitle(title);
            builder.setIcon(ic_drawable);
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setPositiveButton("OK", listener);
            builder.show();
        } catch (Exception e) {
            return;
        }
    }

}
