/*
 * Shows one record's nosn and lets the user approve it, reject it or open its attached file.
 * Values arrive as intent extras: namafile feeds the file button and nosn fills the text view.
 * Approve and Reject each open a Yes/No confirmation dialog whose Yes action is handed to a
 * separate listener object built with this activity, so the submission itself happens outside this
 * class. The file button builds a URL from ServerConfig and opens it in WebViewActivity.
 */
package com.calnovik.general.mtbu.rim.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.WebViewActivity;
import com.calnovik.onepama.general.R;

import rim.callbacks.ApproveDamageFirstClickListener;
import rim.callbacks.ApproveDamageSecondClickListener;
import app.callbacks.ServerConfig;

public class RIMApproveDamagecore extends AppCompatActivity {
    public Button approveButton;
    public Button rejectButton;
    public Button viewDetailButton;
    public String fileName;
    public TextView nosnTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rim_approvedamagecore);

        loadSharedPreferences();


        // Kept in a field because the click handler below reads it later; if the intent lacks
        // namafile, this is null and that handler's toLowerCase call throws NullPointerException.
        fileName = getIntent().getStringExtra("namafile");
        String nosn = getIntent().getStringExtra("nosn");
        getIntent().getStringExtra("pid");

        nosnTextView = findViewById(R.id.txt_nosns);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);

        // asks for confirmation before the approval is submitted
        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RIMApproveDamagecore.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                                dialog.setTitle("Confirmation");
                                dialog.setMessage("Are you sure want to submit ?");
                // The listener gets this activity as its argument; the approve and reject dialogs
                // differ only in their message and in which listener class handles Yes.
                dialog.setPositiveButton("Yes", new ApproveDamageFirstClickListener(RIMApproveDamagecore.this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });
        // asks for confirmation before the rejection is submitted
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RIMApproveDamagecore.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                                dialog.setTitle("Confirmation");
                                dialog.setMessage("Are you sure want to reject ?");
                dialog.setPositiveButton("Yes", new ApproveDamageSecondClickListener(RIMApproveDamagecore.this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });

        viewDetailButton = findViewById(R.id.btn_viewdetail);
        nosnTextView.setText(nosn);

        viewDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), WebViewActivity.class);

                // office documents are opened through the document viewer prefix
                if (fileName.toLowerCase().contains(".doc") || fileName.toLowerCase().contains(".pdf") || fileName.toLowerCase().contains(".ppt")
                        || fileName.toLowerCase().contains(".xls") || fileName.toLowerCase().contains(".odt")
                        || fileName.toLowerCase().contains(".odp") || fileName.toLowerCase().contains(".ods")) {
                    // For "a.pdf" the extra becomes docsViewerUrl + reportUrl + "UploadRIM/a.pdf",
                    // that is, the file's full URL appended to the viewer prefix.
                    i.putExtra("urls", ServerConfig.docsViewerUrl + ServerConfig.reportUrl + "UploadRIM/" + fileName);
                }
                else {
                    // Any other name, such as "photo.jpg", is opened directly at reportUrl +
                    // "UploadRIM/photo.jpg".
                    i.putExtra("urls", ServerConfig.reportUrl + "UploadRIM/" + fileName);
                }

                startActivity(i);
            }
        });
    }

    private void loadSharedPreferences() {
        getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }
}
