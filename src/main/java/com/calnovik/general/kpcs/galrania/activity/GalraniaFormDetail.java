/*
 * Shows one checksheet item passed in by Intent, asks the server for that item's form data, then
 * lets the user choose NA or enter a follow-up before saving. onCreate wires the views, hides the
 * follow-up box, shows a blocking spinner and starts the checkItemForm load with the transaction
 * and item ids. FormDetailLoadCallback handles the reply and receives both the activity and the
 * dialog. onRadioButtonClicked shows or hides the follow-up box, and the submit handler validates
 * the input, posts saveForm and closes the screen.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.galrania.form.FormSubmitCallback;
import app.galrania.form.FormDetailLoadCallback;

import java.util.HashMap;

public class GalraniaFormDetail extends AppCompatActivity  {
    public SharedPreferences prefs;
    public EditText inspectionInput, followUpInput;
    public String itemId, transId,itemName,itemValue, standard, followUpChoice;
    public RadioButton naRadio, nnaRadio;
    public TextView itemLabel, valueLabel, standardLabel;
    public Button submitButton;
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania_form_detail);
        // The same "opage" preferences file the list screens use. Its "token" entry, or "" when
        // none is stored, is sent with each request below.
        prefs   = getSharedPreferences("opage", Context.MODE_PRIVATE);

        Intent i = getIntent();
        itemId      = i.getStringExtra("id");
        transId     = i.getStringExtra("id_trans");
        itemName    = i.getStringExtra("item");
        itemValue   = i.getStringExtra("value");
        standard    = i.getStringExtra("standart");
        i.getStringExtra("is_isian");

        inspectionInput = findViewById(R.id.detail_i_inspeksi);

        naRadio         = findViewById(R.id.fol_na);
        nnaRadio        = findViewById(R.id.fol_n_na);
        followUpInput   = findViewById(R.id.fol_det_na);

        // Stays hidden until the NNA radio is clicked (see onRadioButtonClicked).
        followUpInput.setVisibility(View.GONE);

        itemLabel       = findViewById(R.id.detail_item);
        valueLabel      = findViewById(R.id.id_value);
        standardLabel   = findViewById(R.id.id_standart);
        valueLabel.setText(itemValue);
        standardLabel.setText(standard);


        submitButton  = findViewById(R.id.detail_btn);


        final ProgressDialog pgDialog     = new ProgressDialog(this);
        pgDialog.setMessage("Mohon tunggu sebentar...");
        pgDialog.setCancelable(false);
        pgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is shown before its spinner is looked up, because its views exist only after
        // show. setCancelable(false) stops the back key from closing it while the load runs.
        pgDialog.show();

        ProgressBar pb = pgDialog.findViewById(android.R.id.progress);
        int progressColor = Color.parseColor("#0065B3");

        Drawable progress = pb.getIndeterminateDrawable();
        // SRC_IN paints the spinner in the given color while keeping the drawable's own shape.
        progress.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);

        HashMap<String, String> params = new HashMap<>();
        params.put("id_trans", transId);
        params.put("id_item", itemId);

        ApiClient.getGalraniaService().checkItemForm(prefs.getString("token", ""), params).enqueue(new FormDetailLoadCallback(this, pgDialog));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order. With neither radio chosen, one toast is shown. With NNA
                // chosen and an empty box, another toast is shown. Only then is the request built.
                // With NA chosen the box is not checked, even if it holds text.
                if (!naRadio.isChecked() && !nnaRadio.isChecked()){
                    Toast.makeText(getApplicationContext(), "Mohon di pilih follow upnya", Toast.LENGTH_SHORT).show();
                } else if (nnaRadio.isChecked() && followUpInput.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Mohon di isi follow upnya", Toast.LENGTH_SHORT).show();
                } else {
                    HashMap<String, String> detailParams = new HashMap<>();

                    // The checked state of the NA radio decides; when it is checked, "NA" is
                    // sent. Otherwise the text box content is sent
                    // as the follow-up.
                    if (naRadio.isChecked()){
                        followUpChoice = "NA";
                    } else {
                        followUpChoice      = followUpInput.getText().toString();
                    }

                    detailParams.put("follow_up", followUpChoice);
                    detailParams.put("id_trans", transId);
                    detailParams.put("id_item", itemId);
                    // The inspection text is sent as typed and may be empty, since nothing
                    // validates it.
                    detailParams.put("inspection", inspectionInput.getText().toString());

                    // finish() follows the enqueue at once, so the screen closes without waiting
                    // for the save reply. FormSubmitCallback, which is given this activity,
                    // receives the response.
                    ApiClient.getGalraniaService().saveForm(prefs.getString("token", ""), detailParams).enqueue(new FormSubmitCallback(GalraniaFormDetail.this));

                    finish();
                }
            }
        });

        itemLabel.setText(itemName);
    }
    /**
     * NA hides the follow-up box and NNA shows it. The submit handler reads the radios directly
     * and overwrites followUpChoice, so for submitting, only the visibility change made here has
     * any effect.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.fol_na:
                if (checked){
                    followUpChoice = "NA";
                }
                followUpInput.setVisibility(View.GONE);
                break;
            case R.id.fol_n_na:
                if (checked){
                    followUpChoice = "NNA";
                }
                followUpInput.setVisibility(View.VISIBLE);
                break;
        }
    }
}
