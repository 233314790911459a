/*
 * Lets the user move a fleet record to another fleet area chosen from a list. The shift, fleet,
 * previous area, title and row position arrive as intent extras and are shown in text views.
 * `LoadDisposal` fetches the fleets for the shown shift and puts them into a spinner whose first
 * entry is the placeholder "- Pilih Fleet -". A confirmed choice is written into the row at
 * `posisi` of the shared `DetailTimeItemAdapter.instance`, and the screen closes. Nothing is sent
 * to the server when the user confirms.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.text.ViewUtils;
import app.ui.list.DetailTimeItemAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OCRPindahArea extends AppCompatActivity {

    /**
     * Values copied from the intent in `onCreate`. `posisi` is kept as text and parsed only when
     * the user confirms.
     */
    public String disp,header,shifts,fleet,glnrp,posisi;
    public TextView diposalNew,shift,equip,disposal;

    public Button submit,close;
    public Spinner spnDisposal;
    public  ArrayAdapter<String> dataAdapterPit;
    public SharedPreferences pref;



    /**
     * Reads the shift from the `shift` text view, so it must run after that view has been filled
     * in `onCreate`.
     */
    private void LoadDisposal(){
        ApiContainer
                .createAuthService()
                .getdatafleet(pref.getString("token",""),shift.getText().toString())
                .enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
                    @Override
                    public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                        if (response.isSuccessful()){

                            // A null body throws at `size()` inside the callback; this branch has
                            // no try block.
                            List<ClsFTWCheckFatigue> result=response.body();
                            // An empty result leaves the spinner without an adapter, and
                            // confirming then hits the empty-spinner case described in
                            // `showConfirmDialog`.
                            if (result.size()>0){
                                ClsFTWCheckFatigue fw = result.get(0);

                                // The placeholder stays at index 0 and each fleet is added once,
                                // in server order. For example, F1, F1, F2 gives ["- Pilih Fleet
                                // -", "F1", "F2"].
                                ArrayList<String> pitList=ViewUtils.listOfOne("- Pilih Fleet -");
                                for (ClsFTWCheckFatigue pitD : result){
                                    if(!pitList.contains(pitD.getFleet())){
                                        pitList.add(pitD.getFleet());
                                    }
                                }
                                dataAdapterPit = new ArrayAdapter<>(OCRPindahArea.this, R.layout.temp_item_spinner3, pitList);
                                dataAdapterPit.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                dataAdapterPit.notifyDataSetChanged();
                                spnDisposal.setAdapter(dataAdapterPit);

                            }
                        }else{
                            // Both a non-success status and a transport failure show the same
                            // error dialog, and the spinner stays unfilled.
                            showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsFTWCheckFatigue>> call, Throwable t) {
                            showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

                    }
                });
    }

    /**
     * Shows a success dialog that cannot be dismissed by tapping outside; its Ok button closes
     * this screen.
     */
    public void SuccesDialog(String message) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(OCRPindahArea.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog
                .setTopColorRes( R.color.approved)
                .setIcon(R.drawable.temp_ic_sentiment_white);

        dialog.setTitle("Info");
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog

                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .show();



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_up_ocr_gantiarea);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // The title must be read before `setupActionBar`, which uses `header`.
        header=getIntent().getStringExtra("header");
        setupActionBar();
        shifts=getIntent().getStringExtra("shift");
        fleet=getIntent().getStringExtra("fleet");
        glnrp=getIntent().getStringExtra("glnrp");
        posisi=getIntent().getStringExtra("posisi");
        close=findViewById(R.id.btn_cancel);
        submit=findViewById(R.id.btn_submit);

        shift=findViewById(R.id.shift);
        equip=findViewById(R.id.txtEquipNo);
        disposal=findViewById(R.id.txtDisposal);
        diposalNew=findViewById(R.id.disposal_new);
        spnDisposal=findViewById(R.id.spnDisposal);
        submit=findViewById(R.id.btn_submit);
        close=findViewById(R.id.btn_cancel);
        // The shift text is set before `LoadDisposal`, which sends it as the query value.
        shift.setText(shifts);
        equip.setText(fleet);
        disposal.setText(getIntent().getStringExtra("disposal"));

        LoadDisposal();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog("Apakah anda yakin akan memindahkan area fatigue check?");
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        spnDisposal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the placeholder leaves `diposalNew` showing the previous real choice,
                // or its layout text if none was made.
                if (!ViewUtils.spinnerTextEquals(spnDisposal, "- Pilih Fleet -")) {
                    diposalNew.setText(spnDisposal.getSelectedItem().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });





    }

    /**
     * Shows the up arrow and uses the `header` extra as the title; if that extra is missing,
     * `header` is null.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }


    }


    /**
     * Asks for confirmation. On Yes, it copies the selected fleet name into the shared list row
     * and closes this screen; No only dismisses the dialog.
     */
    public void showConfirmDialog(String message) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem);


        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // `d` only carries the values here; just its area name is read back below.
                        ClsMapingGLDisposal d=new ClsMapingGLDisposal();
                        d.setFleet(fleet);
                        // The selected item is used as the area name; the placeholder
                        // "- Pilih Fleet -" is refused, and the spinner is empty if LoadDisposal
                        // never filled it.
                        if (ViewUtils.spinnerTextEquals(spnDisposal, "- Pilih Fleet -")) {
                            showDialogIfo("Silahkan pilih fleet terlebih dahulu.");
                            return;
                        }
                        d.setAreaname(spnDisposal.getSelectedItem().toString());
                        // update the row of the shared list adapter and refresh it
                        DetailTimeItemAdapter timeAdapter = DetailTimeItemAdapter.instance;
                        // A missing or non-numeric `posisi` throws `NumberFormatException`, and a
                        // position outside the list throws on `get`, so the screen does not close.
                        int position = Integer.parseInt(posisi);
                        timeAdapter.items.get(position).setAreaname(d.getAreaname());
                        timeAdapter.notifyDataSetChanged();
                        // The screen closes only after the shared row has been updated.
                        finish();

                    }
                }).setNegativeButton("No", null).show();
    }

    /**
     * Shows a message in an error-coloured info dialog whose Ok button has no listener of its own.
     */
    public void showDialogIfo(String message) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog
                .setTopColorRes( R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

        dialog.setTitle("Info");

        dialog.setMessage(message);
        dialog

                .setPositiveButton("Ok", null)
                .show();

    }

}
