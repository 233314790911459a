/*
 * Runs the second stage of a QR record identified by the pid extra: it requests the stage one
 * data, shows evaluation and intervention lists, and submits a SimpanQRThp2 payload. onCreate
 * shows only the progress layout and starts the stage one request, whose callback receives this
 * activity. loadObjekPerubahan separately fills the change-object list that the evaluation adapter
 * reads. hasEvaluasi lets other code test whether one of the three month lists already holds a
 * given entry. Submission passes three checks in order before anything is sent, and each failed
 * stage shows its own toast.
 */
package com.calnovik.cdo.views.menu.qr;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.qr.BulanQr;
import com.calnovik.cdo.model.qr.Evaluasi;
import com.calnovik.cdo.model.qr.Intervensi;
import com.calnovik.cdo.model.qr.MAMPU;
import com.calnovik.cdo.model.qr.MAU;
import com.calnovik.cdo.model.qr.ObjekPerubahanTahap2;
import com.calnovik.cdo.model.qr.SimpanQRThp2;
import com.calnovik.cdo.model.qr.TAHU;
import com.calnovik.onepama.cdo.R;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter2.EvaluasiBeforeAdapter;
import app.adapter2.IntervensiCreateAdapter;
import app.core.cdo.views.menu.callbacks.DataQrStep1Callback;
import app.core.cdo.views.menu.callbacks.SimpanQrStep2Callback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateQrTahap2Activity extends AppCompatActivity {

    public RecyclerView evaluasiRecycler,intervensiRecycler;
    public EvaluasiBeforeAdapter evaluasiAdapter;
    public IntervensiCreateAdapter intervensiAdapter;
    public SharedPreferences shared;
    public Button btnSubmit;
    /**
     * The header id from the pid extra. It is used by both data requests and sent back as
     * PID_QUICK_RESPONSE_HEADER.
     */
    public String pid = "";
    public List<Intervensi> intervensiList = new ArrayList<>();
    /**
     * Pairs with evaluasiResultList by position: the checks walk this list's size and read the
     * result at the same index.
     */
    public List<Evaluasi> evaluasiList = new ArrayList<>();
    public List<Evaluasi> evaluasiResultList = new ArrayList<>();
    public List<ObjekPerubahanTahap2.Data> objekPerubahanTahap2List = new ArrayList<>();
    /**
     * Month lists one to three. hasEvaluasi chooses among them by k, and they are sent as BULAN_1
     * to BULAN_3.
     */
    public List<BulanQr> bulanQr = new ArrayList<>();
    public List<BulanQr> bulanQr2 = new ArrayList<>();
    public List<BulanQr> bulanQr3 = new ArrayList<>();

    /**
     * Stage two intervention entries. Submission requires a non-empty evidence value in each
     * before it sends anything.
     */
    public List<TAHU> tahuThp2List = new ArrayList<>();
    public List<MAMPU> mampuThp2List = new ArrayList<>();
    public List<MAU> mauThp2List = new ArrayList<>();

    public int limit = 14;
    /**
     * Progress, failure, no-data and section-title layouts. onCreate leaves only progress visible.
     */
    public LinearLayout progrs, failed,data, secTitle;

    public MessageDialogHelper dialog;

    public Toolbar toolbar;

    /**
     * Every evaluation must have a description; the first empty one ends the check with false. With
     * an empty list the result is false. An index or null failure is caught and also yields false.
     */
    private boolean doValidate(){

        // Starts false, so an empty list returns false without entering the loop.
        boolean isValid = false;

        try{
            // The loop count comes from evaluasiList, but each description is read from
            // evaluasiResultList at the same index, so the two lists are expected to be the same
            // length. For example, two evaluations with descriptions "a" and "" stop at index 1
            // with false.
            for(int i = 0 ; i<evaluasiList.size() ; i++){

                Log.d("evaluasi","as = "+evaluasiResultList.get(i).getEVALUASI_DESC());
                // Reset on each pass, so the result reflects the last entry checked: either the
                // first blank one or the final entry.
                isValid = false;
                if(!evaluasiResultList.get(i).getEVALUASI_DESC().equals("") && !evaluasiResultList.get(i).getEVALUASI_DESC().isEmpty()){
                    isValid= true;
                }else{
                    break;
                }
                Log.d("number 2","isi "+evaluasiList.get(i).getNumber2());

            }

        }catch (Exception ex) {
            Log.d("error","this error = "+ex.toString());
        }finally {

            // Returning from finally ends the method with isValid whatever the try did, and it
            // discards any exception.
            return isValid;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_qr_tahap2);

        pid = getIntent().getExtras().getString("pid");

        EditText edtNote = findViewById(R.id.edtNote);
        evaluasiRecycler = findViewById(R.id.rvEvaluasi);
        intervensiRecycler = findViewById(R.id.rvIntervensi);
        progrs = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failed = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        data =findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        secTitle = findViewById(R.id.lView);

        // The evaluation adapter also gets the change-object list, which loadObjekPerubahan fills
        // later.
        evaluasiAdapter = new EvaluasiBeforeAdapter(this,evaluasiList, objekPerubahanTahap2List);
        intervensiAdapter = new IntervensiCreateAdapter(this,intervensiList);
        RecyclerView.LayoutManager evaluasiLayoutManager = new LinearLayoutManager(this, 1,false);
        RecyclerView.LayoutManager intervensiLayoutManager = new LinearLayoutManager(this, 1,false);

        intervensiRecycler.setLayoutManager(intervensiLayoutManager);
        evaluasiRecycler.setLayoutManager(evaluasiLayoutManager);
        evaluasiRecycler.setAdapter(evaluasiAdapter);
        intervensiRecycler.setAdapter(intervensiAdapter);

        shared = getSharedPreferences("opage",Context.MODE_PRIVATE);
        btnSubmit = findViewById(R.id.btnSubmit);

        dialog = new MessageDialogHelper(this);

        toolbar = findViewById(R.id.toolbar);
        TextView tvTittle = findViewById(R.id.tvTittle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));

        tvTittle.setText("Tasklist QR");
        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));

        // Only the progress layout is visible at start. The failure, no-data and title sections
        // stay hidden.
        progrs.setVisibility(View.VISIBLE);
        failed.setVisibility(View.GONE);
        data.setVisibility(View.GONE);
        secTitle.setVisibility(View.GONE);

        String token = shared.getString("token","");
        ApiCDO.getClient()
                .GetDataQRStep1(token,pid)
                .enqueue(new DataQrStep1Callback(this));

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is checked until the user confirms the dialog.
                ApiContainer.showYesNoDialog(CreateQrTahap2Activity.this,"Apakah Kamu Yakin?","Submit QR ini", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Submission checks in order: every evaluation description, then the
                        // three month numbers ("0" means not set), then evidence and field
                        // completeness.
                        boolean valid = doValidate();

                        if(valid){
                            // Reused for the month check. It stays false if the loop below never
                            // runs.
                            valid = false;
                            try{
                                // Every entry must have all three set. The numbers are compared as
                                // strings, so they must be non-null.
                                for(int i = 0 ; i<evaluasiList.size() ; i++){
                                    valid = false;
                                    // For example, numbers "2", "1", "3" pass. "2", "0", "3"
                                    // breaks with false and leads to the month toast.
                                    if(!evaluasiList.get(i).getNumber1().equals("0") && !evaluasiList.get(i).getNumber2().equals("0") && !evaluasiList.get(i).getNumber3().equals("0")){
                                        valid= true;
                                    }else{
                                        break;
                                    }
                                }

                            }catch (Exception ex){
                                Log.d("error",ex.toString());
                            }finally {

                                // Runs even if the month loop threw, using whatever value valid
                                // held at that moment.
                                if(valid){
                                    // booleanisi turns false at the first blank found in any of
                                    // the four lists. Empty lists are skipped and pass.
                                    boolean booleanisi = true;
                                    // Each of TAHU, MAU, MAMPU and evaluation results is checked
                                    // for blanks. TAHU entries are checked through the MAMPU evidence
                                    // getter.
                                    if(tahuThp2List.size()!=0){
                                        for(int i = 0 ; i<tahuThp2List.size() ; i++){
                                            if(tahuThp2List.get(i).getINTERVENSI_MAMPU_EVIDENCE().isEmpty()){
                                                booleanisi = false;
                                                break;
                                            }
                                        }
                                    }
                                    if(mauThp2List.size()!=0){
                                        for(int i = 0 ; i<mauThp2List.size() ; i++){
                                            if(mauThp2List.get(i).getINTERVENSI_MAU_EVIDENCE().isEmpty()){
                                                booleanisi = false;
                                                break;
                                            }
                                        }
                                    }
                                    if(mampuThp2List.size()!=0){
                                        for(int i = 0 ; i<mampuThp2List.size() ; i++){
                                            if(mampuThp2List.get(i).getINTERVENSI_MAMPU_EVIDENCE().isEmpty()){
                                                booleanisi = false;
                                                break;
                                            }
                                        }
                                    }
                                    if(evaluasiResultList.size()!=0){
                                        for(int i = 0 ;i<evaluasiResultList.size();i++){
                                            // Each result entry needs a description and all three
                                            // numbers as non-empty text. The "0" check above reads
                                            // evaluasiList, while this one reads the results.
                                            if(evaluasiResultList.get(i).getEVALUASI_DESC().isEmpty() || evaluasiResultList.get(i).getNumber1().isEmpty() || evaluasiResultList.get(i).getNumber2().isEmpty() || evaluasiResultList.get(i).getNumber3().isEmpty()){
                                                booleanisi = false;
                                                break;
                                            }
                                        }
                                    }

                                    if(booleanisi){
                                        dialog.showMessage("Menyimpan","Sedang Menyimpan Data ...");
                                        // The local name hides the data layout field inside this
                                        // block.
                                        SimpanQRThp2 data = new SimpanQRThp2();

                                        // The three month lists, the evaluation results, the three
                                        // intervention lists and the header pid all go into one
                                        // request.
                                        data.setBULAN_1(bulanQr);
                                        data.setBULAN_2(bulanQr2);
                                        data.setBULAN_3(bulanQr3);
                                        data.setEVALUASI(evaluasiResultList);
                                        data.setMAU(mauThp2List);
                                        data.setMAMPU(mampuThp2List);
                                        data.setTAHU(tahuThp2List);
                                        data.setPID_QUICK_RESPONSE_HEADER(pid);

                                        String token = shared.getString("token","");
                                        ApiCDO.getClient()
                                                .SimpanQRStep2(token,data)
                                                .enqueue(new SimpanQrStep2Callback(CreateQrTahap2Activity.this));

                                    }else{
                                        Toast.makeText(CreateQrTahap2Activity.this, "Pastikan Semua data terisi", Toast.LENGTH_LONG).show();
                                    }

                                }else{
                                    Toast.makeText(CreateQrTahap2Activity.this,"Silahkan Isi Bulan !",Toast.LENGTH_LONG).show();
                                }
                            }

                        }else{
                            Toast.makeText(CreateQrTahap2Activity.this, "Silahkah Isi Semua After Terlebih Dahulu", Toast.LENGTH_LONG).show();
                        }
                    }
                });




            }
        });

    }

    // true when month list k already holds an entry with this NRP, evaluation number and description
    public boolean hasEvaluasi(int k,String nrp, String kode, String isiEvaFinal) {
        // A k outside 1 to 3 returns false without reading any list.
        boolean isi = false;

        if(k == 1){
            if(bulanQr.size()>0){
                try {
                    isi = false;
                    // Scans the whole list without stopping at a match. For example, k 1 with nrp
                    // "A", kode "2" and desc "x" gives true only if some bulanQr entry equals all
                    // three. An entry with a null field throws, which is caught, and the match
                    // found before it is kept.
                    for(int i = 0 ; i < bulanQr.size() ; i++){
                        if(bulanQr.get(i).getNRP_OBJEK().equals(nrp) && bulanQr.get(i).getNO_EVALUASI().equals(kode) && bulanQr.get(i).getDESC_EVALUASI().equals(isiEvaFinal)){
                            isi = true;
                        }
                    }
                }catch (Exception ex){
                    Log.d("error",ex.toString());
                }
            }
        }
        else if(k == 2){
            if(bulanQr2.size()>0){
                try {
                    isi = false;
                    // Same match rule, applied to the month two list.
                    for(int i = 0 ; i < bulanQr2.size() ; i++){
                        if(bulanQr2.get(i).getNRP_OBJEK().equals(nrp) && bulanQr2.get(i).getNO_EVALUASI().equals(kode) && bulanQr2.get(i).getDESC_EVALUASI().equals(isiEvaFinal)){
                            isi = true;
                        }
                    }
                }catch (Exception ex){
                    Log.d("error",ex.toString());
                }
            }
        }else if(k == 3){
            if(bulanQr3.size()>0){
                try {
                    isi = false;
                    // Same match rule, applied to the month three list.
                    for(int i = 0 ; i < bulanQr3.size() ; i++){
                        if(bulanQr3.get(i).getNRP_OBJEK().equals(nrp) && bulanQr3.get(i).getNO_EVALUASI().equals(kode) && bulanQr3.get(i).getDESC_EVALUASI().equals(isiEvaFinal)){
                            isi = true;
                        }
                    }
                }catch (Exception ex){
                    Log.d("error",ex.toString());
                }
            }
        }

        return isi;
    }

    public void loadObjekPerubahan() {
        String token = shared.getString("token","");
        ApiCDO.getClient()
                .GetDataObjekPerubahan(token,pid)
                .enqueue(new Callback<ObjekPerubahanTahap2>() {
                    @Override
                    public void onResponse(Call<ObjekPerubahanTahap2> call, Response<ObjekPerubahanTahap2> response) {
                        // A null response body is skipped; only the status flag in the body
                        // decides between success and failure.
                        if(response.body() != null && response.body().isStatus()){
                            // Appends the server data rather than replacing the list, so each
                            // successful call adds its entries again.
                            objekPerubahanTahap2List.addAll(response.body().getData());
                        }else if(response.body() != null){
                            Log.d("Failed", response.body().getRemarks());
                            Log.d("Failed", response.body().getError());
                        }
                        // Refreshes the evaluation list after every answer, success or not, since
                        // that list reads the change-object data.
                        evaluasiAdapter.notifyDataSetChanged();
                    }

                    // retries the request after a connection failure
                    @Override
                    public void onFailure(Call<ObjekPerubahanTahap2> call, Throwable t) {
                        Log.d("FailedErrorConnection", t.toString());
                        // Sends the same request again right away on each failure, with no delay
                        // between attempts.
                        loadObjekPerubahan();
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the up arrow finishes the screen. True is returned for every item.
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }
}
