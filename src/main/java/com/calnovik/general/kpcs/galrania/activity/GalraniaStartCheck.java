/*
 * Lets a user pick three different mechanics and enter an hm value, then posts a start request for
 * the item named by the "id" intent extra. onCreate reads the intent extras and shows the item's
 * cn. It then enqueues three asynchronous calls through ApiClient.getGalraniaService() with the
 * stored token: the mechanic list, checkPsStart and getMachineModel. The first and last calls are
 * each handed their own progress dialog. The start button checks the spinner choices inside a
 * confirmation dialog before posting startChecksheet. The next button posts the names shown in the
 * fixed text views with no checks. Public fields such as nrpList, selectedIndex and the views are
 * reachable from the callbacks, which are built with this activity.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.galrania.form.LoadMechanicCallback;
import app.galrania.form.SubmitCallback;
import app.galrania.form.AdapterOwner;
import app.galrania.form.MechanicListCallback;
import app.galrania.form.ItemLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalraniaStartCheck extends AppCompatActivity {

    /**
     * Holds one entry per mechanic in spinner order, without the placeholder. The start handler
     * reads it at spinner position minus one, so it must stay aligned with the spinner items that
     * follow position 0.
     */
    public List<String> nrpList = new ArrayList<>();
    /**
     * Only psId, psType and egiId are assigned in onCreate, from intent extras; the other fields
     * here start as null.
     */
    public String psId, id, egi, hm, status, remark, psType, egiId;
    /**
     * The three fixed text views supply the names the next button posts, and itemText shows the cn
     * extra.
     */
    public TextView fixedMechanic1, fixedMechanic2, fixedMechanic3, itemText;

    public Spinner mechanicSpinner, mechanicSpinner2, mechanicSpinner3;

    public EditText hmInput;

    public Button startQaButton, nextButton;

    public SharedPreferences pref;

    /**
     * Null means no first-mechanic choice has been recorded; the confirm handler refuses to submit
     * while it is null.
     */
    public Integer selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania_start_check);

        // The "token" string read from these preferences is sent with every request below; a
        // missing token is sent as an empty string.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        itemText = findViewById(R.id.txt_item);
        mechanicSpinner = findViewById(R.id.nama_mekanik);
        fixedMechanic1 = findViewById(R.id.fix_nama_mekanik);
        fixedMechanic2 = findViewById(R.id.fix_nama_mekanik_2);
        fixedMechanic3 = findViewById(R.id.fix_nama_mekanik_3);
        mechanicSpinner2 = findViewById(R.id.nama_mekanik_2);
        mechanicSpinner3 = findViewById(R.id.nama_mekanik_3);
        hmInput = findViewById(R.id.hm);
        startQaButton = findViewById(R.id.btn_start_qa);
        nextButton = findViewById(R.id.btn_next);

        psId = getIntent().getStringExtra("id");
        psType = getIntent().getStringExtra("ps_type");
        egiId = getIntent().getStringExtra("id_egi");
        String cn = getIntent().getStringExtra("cn");
        // The "cn" extra is required, because calling toString on a missing one throws
        // NullPointerException here.
        itemText.setText(cn.toString());

    int load;

        // The value 0 equals ProgressDialog.STYLE_SPINNER, so this dialog spins like the other
        // two.
        load = 0;

        final ProgressDialog progressBar = new ProgressDialog(GalraniaStartCheck.this);
        progressBar.setMessage("Loading List Mechanic..");
        progressBar.setCancelable(false);
        progressBar.setProgressStyle(load);
        // show comes before the tint below, so that the dialog's content, including
        // android.R.id.progress, exists when findViewById is called.
        progressBar.show();

        ((ProgressBar) progressBar.findViewById(android.R.id.progress))
                .getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The dialog is not cancelable, so it stays on screen until it is dismissed;
        // LoadMechanicCallback is the only object given it.
        ApiClient.getGalraniaService().getMechanicList(pref.getString("token", "")).enqueue(new LoadMechanicCallback(GalraniaStartCheck.this, progressBar));

        HashMap<String, String> searchParams = new HashMap<>();
        // Both this call and getMachineModel identify the item by psId, under the keys "id" and
        // "id_ps" respectively.
        searchParams.put("id", psId);
        // No progress dialog is passed to this callback.
        ApiClient.getGalraniaService().checkPsStart(pref.getString("token", ""), searchParams).enqueue(new MechanicListCallback(GalraniaStartCheck.this));


        // A second non-cancelable dialog opens on top of the first while the requests are in
        // flight, and it is handed to ItemLoadCallback.
        final ProgressDialog progressBar2 = new ProgressDialog(GalraniaStartCheck.this);
        progressBar2.setMessage("Mohon tunggu sebentar...");
        progressBar2.setCancelable(false);
        progressBar2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar2.show();

        ((ProgressBar) progressBar2.findViewById(android.R.id.progress))
                .getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        final HashMap<String, String> searchParam = new HashMap<>();

        searchParam.put("id_ps", psId);
        // The three requests are enqueued one after another, so their callbacks may arrive in any
        // order.
        ApiClient.getGalraniaService().getMachineModel(pref.getString("token", ""), searchParam).enqueue(new ItemLoadCallback(GalraniaStartCheck.this, progressBar2));



        // Validation runs only after the user presses OK in the confirmation dialog; CANCEL has no
        // listener and just closes it.
        startQaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(v.getContext());
                    // Set the alert dialog title
                mBuilder.setTitle("PERINGATAN");
                    // Display a message on alert dialog
                mBuilder.setMessage("Apakah anda yakin?");
                    // Set a positive button and its click listener on alert dialog
                mBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which){
                                            // Do something when user press the positive button
                                            if (selectedIndex == null || mechanicSpinner2.getSelectedItem().toString() == "Silahkan pilih mekanik. . ." || mechanicSpinner3.getSelectedItem().toString() == "Silahkan pilih mekanik. . ."){
                                                Toast.makeText(getApplicationContext(), "Silahkan pilih mekanik terlebih dahulu !", Toast.LENGTH_SHORT).show();
                                            }else{
                                                // The three pairwise checks reject any repeated
                                                // name; for example, choices A, B, A pass the first
                                                // check and fail the second. Each failure only shows
                                                // a toast and leaves the form unchanged.
                                                if(mechanicSpinner.getSelectedItem().toString().equals(mechanicSpinner2.getSelectedItem().toString())){
                                                    Toast.makeText(getApplicationContext(), "Nama mekanik tidak boleh sama", Toast.LENGTH_SHORT).show();
                                                }
                                                else{
                                                    if(mechanicSpinner.getSelectedItem().toString().equals(mechanicSpinner3.getSelectedItem().toString())){
                                                        Toast.makeText(getApplicationContext(), "Nama mekanik tidak boleh sama", Toast.LENGTH_SHORT).show();
                                                    }
                                                    else{
                                                        if(mechanicSpinner2.getSelectedItem().toString().equals(mechanicSpinner3.getSelectedItem().toString())){
                                                            Toast.makeText(getApplicationContext(), "Nama mekanik tidak boleh sama", Toast.LENGTH_SHORT).show();
                                                        }
                                                        else{
                                                            // spinner position 0 is the placeholder, so the NRP list is offset by one
                                                            int position1 = mechanicSpinner.getSelectedItemPosition() - 1;
                                                            // For example, spinner position 3 maps to nrpList
                                                            // index 2.
                                                            String nama1 = nrpList.get(position1).toString();
                                                            int position2 = mechanicSpinner2.getSelectedItemPosition() - 1;
                                                            String nama2 = nrpList.get(position2).toString();
                                                            int position3 = mechanicSpinner3.getSelectedItemPosition() - 1;
                                                            String nama3 = nrpList.get(position3).toString();

                                                            // progress dialog loading saat post ke server
                                                            final ProgressDialog progressBar3 = new ProgressDialog(GalraniaStartCheck.this);
                                                            progressBar3.setMessage("Loading..");
                                                            progressBar3.setCancelable(false);
                                                            progressBar3.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                                            progressBar3.show();

                                                            ((ProgressBar) progressBar3.findViewById(android.R.id.progress))
                                                                    .getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                                                            // Each request carries both the selected names and
                                                            // their nrp values, and login_user is sent as an
                                                            // empty string.
                                                            final HashMap<String, String> filterParam = new HashMap<>();

                                                            filterParam.put("nama_mekanik", mechanicSpinner.getSelectedItem().toString());
                                                            filterParam.put("nama_mekanik_2", mechanicSpinner2.getSelectedItem().toString());
                                                            filterParam.put("nama_mekanik_3", mechanicSpinner3.getSelectedItem().toString());
                                                            filterParam.put("nrp_mekanik", nama1);
                                                            filterParam.put("nrp_mekanik2", nama2);
                                                            filterParam.put("nrp_mekanik3", nama3);
                                                            // hm is sent exactly as typed, with no check for
                                                            // emptiness or format.
                                                            filterParam.put("hm", hmInput.getText().toString());
                                                            filterParam.put("id_ps", psId);
                                                            filterParam.put("login_user", "");
                                                            // SubmitCallback receives the third dialog; the
                                                            // confirmation dialog has already closed, since
                                                            // pressing an AlertDialog button dismisses it.
                                                            ApiClient.getGalraniaService().startChecksheet(pref.getString("token", ""), filterParam).enqueue(new SubmitCallback(GalraniaStartCheck.this, progressBar3));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });


                    // Display a neutral button on alert dialog
                mBuilder.setNeutralButton("CANCEL", null);

                    // Finally, make the alert dialog using builder
                AlertDialog dialog = mBuilder.create();

                    // Display the alert dialog on app interface
                dialog.show();
            }

        });

        // Posts the names already shown in the fixed text views, with no confirmation, no
        // duplicate or placeholder checks, and no nrp keys.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // progress dialog loading saat post ke server
                    final ProgressDialog progressBar3 = new ProgressDialog(GalraniaStartCheck.this);
                    progressBar3.setMessage("Loading..");
                    progressBar3.setCancelable(false);
                    progressBar3.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressBar3.show();

                    ((ProgressBar) progressBar3.findViewById(android.R.id.progress))
                        .getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                    final HashMap<String, String> filterParam = new HashMap<>();

                filterParam.put("nama_mekanik", fixedMechanic1.getText().toString());
                filterParam.put("nama_mekanik_2", fixedMechanic2.getText().toString());
                filterParam.put("nama_mekanik_3", fixedMechanic3.getText().toString());
                filterParam.put("hm", hmInput.getText().toString());
                filterParam.put("id_ps", psId);
                filterParam.put("login_user", "");
                // Calls the same endpoint as the start button, but the response goes to
                // AdapterOwner instead of SubmitCallback.
                ApiClient.getGalraniaService().startChecksheet(pref.getString("token", ""), filterParam).enqueue(new AdapterOwner(GalraniaStartCheck.this, progressBar3));

            }

        });


    }
}
