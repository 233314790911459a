/*
 * Shows one trainee's EPP evaluation form, loads per-module scores from the OTMS API, keeps
 * weighted section totals and a grand total up to date as scores change, and passes the result to
 * a confirmation screen. onCreate reads the trainee item from the launching intent, binds the
 * views and starts the asynchronous history request. When that request succeeds it replaces the
 * five module lists, resets every module to 90, rebinds each list to a fresh adapter and
 * recalculates its section. The public calculate methods change one module's score and recompute
 * its section, and each recompute ends in calculateGrandTotal. Submitting packs header totals plus
 * every module score into a ClsSubmitEPP and stays registered for a local "finish_activity"
 * broadcast until destroyed.
 */
package com.calnovik.onepama.jiep.otms_evaluation.activity;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsHistoryEpp;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsSubmitEPP;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEPPItem;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import otms.evaluation.adapter.EppModulAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputEPPActivity extends AppCompatActivity {
    /**
     * Static reference to the running activity, assigned in onCreate.
     */
    public static InputEPPActivity instance;
    public TextView txv_distrik, txv_nama, txv_pelatihan, txv_start_end, txv_nilai_kk_epp, txv_nilai_pw_epp, txv_nilai_nt_epp, txv_nilai_pw_eep, txv_nilai_kk, txv_nilai_nt;
    public EditText edt_no_unit, edt_tgl, edt_nilai_kk, edt_nilai_ph, edt_nilai_ph_epp, edt_nilai_kk_epp, edt_nilai_mto, edt_nilai_mto_epp, edt_nilai_total, edt_egi;
    public ImageView img_profile, img_profile_icon;
    public RecyclerView rcv_pw, rcv_mto, rcv_kk, rcv_nt, rcv_ph;
    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_date_picker;
    public RelativeLayout rlt_content;
    public Button btn_try_again, btn_submit;
    /**
     * Supplies the "token" string sent with the history request.
     */
    public SecurePreferences preferences;
    /**
     * Shared by the date picker: it seeds the dialog's initial date and holds the last picked
     * date, so reopening the dialog starts from the previous choice.
     */
    public Calendar calendar;
    /**
     * Trainee item taken from the "epp_object" intent extra; its pid keys both the history request
     * and the submitted header.
     */
    public modelEPPItem data;
    /**
     * Five-entry list handed unchanged to every EppModulAdapter; generateListNilai fills it once
     * in onCreate.
     */
    public List<String> listNilai = new ArrayList<>();
    /**
     * Start empty so onCreate can bind adapters before data arrives; a successful history response
     * replaces each list with the server's list, not its contents.
     */
    public List<ClsHistoryEpp.poin_modul> dataPW = new ArrayList<>();
    public List<ClsHistoryEpp.poin_modul> dataKK = new ArrayList<>();
    public List<ClsHistoryEpp.poin_modul> dataPH = new ArrayList<>();
    public List<ClsHistoryEpp.poin_modul> dataNT = new ArrayList<>();
    public List<ClsHistoryEpp.poin_modul> dataMTO = new ArrayList<>();
    public EppModulAdapter adapterModulPW, adapterModulKK, adapterModulNT, adapterModulPH, adapterModulMTO;
    public ClsSubmitEPP dataSubmit;
    /**
     * Section scores: nilaiPW and nilaiNT are stored already weighted (×0.3 and ×0.2), nilaiKK,
     * nilaiPH and nilaiMTO are raw sums, and totalNilaiKK is half of those three raw sums
     * together.
     */
    public float nilaiPW, nilaiMTO, nilaiKK, totalNilaiKK, nilaiNT, nilaiPH;

    /** Listen for intent dispatched by local broadcast manager */
    public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("finish_activity")) {
                finish();
            }
        }
    };

    /**
     * Grand total is the halved KK/PH/MTO block plus weighted PW and NT; e.g. 135 + 108 + 54 =
     * 297, written via float-to-string concatenation as "297.0", which submitData later parses
     * back.
     */
    private void calculateGrandTotal() {
        float grandTotal = totalNilaiKK + nilaiPW + nilaiNT;
        edt_nilai_total.setText(grandTotal + "");
    }

    /**
     * KK, PH and MTO share one block worth half their raw sum; e.g. KK two modules at 90 (180), PH
     * one at 90 (90), MTO empty (0) gives (180 + 90 + 0) × 0.5 = 135, after which the grand total
     * is refreshed.
     */
    private void calculateTotalMTO() {
        totalNilaiKK = nilaiMTO + nilaiPH + nilaiKK;
        totalNilaiKK = totalNilaiKK * 0.5f;
        txv_nilai_kk_epp.setText(new StringBuilder("").append(totalNilaiKK).toString());

        calculateGrandTotal();
    }

    /**
     * Appends five entries each time it runs, so it is called only once, in onCreate.
     */
    private void generateListNilai() {
        listNilai.add("");
        listNilai.add("");
        listNilai.add("");
        listNilai.add("");
        listNilai.add("");
    }

    /**
     * Shows the progress panel and hides both the content and the failure panel, then asks the API
     * for this pid's saved scores; the callback hides progress and shows either the content or the
     * failure panel, whose retry button calls this method again.
     */
    private void getHistoryEEP() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        rlt_content.setVisibility(View.GONE);

        String pid = data.getPid();

        DateFormatter.getOtmsApi().getHistoryEep(preferences.getString("token"), pid)
                .enqueue(new Callback<ClsHistoryEpp>() {
                    @Override
                    public void onResponse(Call<ClsHistoryEpp> call, Response<ClsHistoryEpp> response) {
                        lnr_prgs_master.setVisibility(View.GONE);
                        // A non-2xx response or a body whose status flag is false both fall to the
                        // failure panel; body() is only read after isSuccessful passes.
                        if (response.isSuccessful() && response.body().isStatus()){
                            rlt_content.setVisibility(View.VISIBLE);
                            setDataEvaluasi(response.body().nilai_total);

                            // Replacing the lists detaches the adapters created in onCreate, which
                            // still hold the old empty lists, so each setPoinModul method builds a
                            // new adapter.
                            dataPH = response.body().getPh();
                            dataKK = response.body().getKk();
                            dataNT = response.body().getNt();
                            dataPW = response.body().getPw();
                            dataMTO = response.body().getMto();

                            // Each call recomputes its section and the grand total, so the
                            // displayed grand total is final once the last call (MTO) finishes.
                            setPoinModulPW();
                            setPoinModulNT();
                            setPoinModulKK();
                            setPoinModulPH();
                            setPoinModulMTO();
                        }else{
                            lnr_failed_connect.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsHistoryEpp> call, Throwable t) {
                        lnr_prgs_master.setVisibility(View.GONE);
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Maps a value to 90, 85, 80, 75 or 70 by checking it against each branch in order,
     * case-insensitively; the first match wins and no match yields 0.
     */
    private int getNilai(String nilai){
        int i = 0;

        if (nilai.equalsIgnoreCase("")){
            i = 90;
        }else if (nilai.equalsIgnoreCase("")){
            i = 85;
        }else if (nilai.equalsIgnoreCase("")){
            i = 80;
        }else if (nilai.equalsIgnoreCase("")){
            i = 75;
        }else if (nilai.equalsIgnoreCase("")){
            i = 70;
        }

        return i;
    }

    /**
     * Fills the server-side section totals, plus unit number and EGI text, with null or empty
     * strings shown as blank.
     */
    private void setDataEvaluasi(ClsHistoryEpp.grand_total data) {
        txv_nilai_pw_eep.setText(new StringBuilder("").append(data.getTotal_pengambangan_wawasan()).append("").toString());
        txv_nilai_kk.setText(new StringBuilder("").append(data.getTotal_ket_kemampuan()).append("").toString());
        txv_nilai_nt.setText(new StringBuilder("").append(data.getTotal_non_teknis()).append("").toString());
        edt_no_unit.setText(TextUtils.isEmpty(data.getNo_unit()) ? "" : data.getNo_unit());
        edt_egi.setText(TextUtils.isEmpty(data.getEgi_desc()) ? "" : data.getEgi_desc());
    }

    /**
     * Fills the trainee header from the intent item, independent of the history request, so it
     * shows even while loading or after a failure.
     */
    private void setDataMaster(){
        txv_distrik.setText(data.getDistrict());
        txv_nama.setText(data.getNama());
        txv_pelatihan.setText(data.getTraining_name());
        // Keeps the first ten characters of the start and end values; either string shorter than
        // ten throws StringIndexOutOfBoundsException.
        String date = data.getStart_training().substring(0, 10) + "" +
                data.getEnd_training().substring(0, 10);
        txv_start_end.setText(date);

        // Glide loads the picture asynchronously with a cross-fade; without a picture only the
        // placeholder icon is made visible and img_profile keeps its layout visibility.
        if (!TextUtils.isEmpty(data.getProfile_picture())){
            img_profile.setVisibility(View.VISIBLE);
            img_profile_icon.setVisibility(View.GONE);

            RequestBuilder<Drawable> drawableImageRequest = Glide.with(this).load(data.getProfile_picture());
            drawableImageRequest.transition(DrawableTransitionOptions.withCrossFade());
            drawableImageRequest.into(img_profile);
        }else{
            img_profile_icon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets and re-sums KK from all its modules; when the list is empty nilaiKK stays 0 but no
     * totals are recalculated here.
     */
    private void setNilaiKK() {
        nilaiKK = 0;
        if (dataKK.size() > 0){

            for (ClsHistoryEpp.poin_modul d : dataKK) {
                nilaiKK += d.getPoint_modul_epp();
            }

            edt_nilai_kk_epp.setText(String.format(Locale.US, "", nilaiKK));
            calculateTotalMTO();
        }
    }

    /**
     * Unlike the other sections there is no size check, so an empty MTO list still refreshes the
     * KK/PH/MTO block and grand total with a 0 contribution.
     */
    private void setNilaiMTO() {
        nilaiMTO = 0;
        for (ClsHistoryEpp.poin_modul d : dataMTO) {
            nilaiMTO += d.getPoint_modul_epp();
        }

        edt_nilai_mto_epp.setText(String.format(Locale.US, "", nilaiMTO));
        calculateTotalMTO();
    }

    /**
     * Sums NT modules, then applies the 0.2 weight before showing it and refreshing the grand
     * total; skipped entirely when the list is empty.
     */
    private void setNilaiNT() {
        nilaiNT = 0;
        if (dataNT.size() > 0){

            for (ClsHistoryEpp.poin_modul d : dataNT) {
                nilaiNT += d.getPoint_modul_epp();
            }

            // e.g. three modules at 90 sum to 270, weighted to 270 × 0.2 = 54.
            nilaiNT = nilaiNT * 0.2f;
            txv_nilai_nt_epp.setText(new StringBuilder("")
                    .append(String.format(Locale.US, "", nilaiNT))
                    .toString());
            calculateGrandTotal();
        }
    }

    /**
     * Same pattern as KK: raw sum, shown, then folded into the halved block by calculateTotalMTO.
     */
    private void setNilaiPH() {
        nilaiPH = 0;
        if (dataPH.size() > 0){

            for (ClsHistoryEpp.poin_modul d : dataPH) {
                nilaiPH += d.getPoint_modul_epp();
            }

            edt_nilai_ph_epp.setText(String.format(Locale.US, "", nilaiPH));
            calculateTotalMTO();
        }
    }

    /**
     * Sums PW modules and applies the 0.3 weight; skipped when the list is empty.
     */
    private void setNilaiPW() {
        nilaiPW = 0;
        if (dataPW.size() > 0){

            for (ClsHistoryEpp.poin_modul d : dataPW) {
                nilaiPW += d.getPoint_modul_epp();
            }

            // e.g. four modules at 90 sum to 360, weighted to 360 × 0.3 = 108.
            nilaiPW = nilaiPW * 0.3f;
            txv_nilai_pw_epp.setText(new StringBuilder("")
                    .append(String.format(Locale.US, "", nilaiPW))
                    .toString());
            calculateGrandTotal();
        }
    }

    /**
     * Overwrites every KK module's server value with 90 before display, so the form always opens
     * with 90 per module regardless of saved scores.
     */
    private void setPoinModulKK() {
        for (int i=0; i < dataKK.size(); i++){
            dataKK.get(i).setPoint_modul_epp(90);
        }

        // A new adapter is needed because dataKK now refers to the list from the response, not the
        // one bound in onCreate.
        adapterModulKK = new EppModulAdapter(this, dataKK, listNilai);
        rcv_kk.setAdapter(adapterModulKK);
        adapterModulKK.notifyDataSetChanged();

        setNilaiKK();
    }

    private void setPoinModulMTO() {
        // MTO is the only section guarded against a null list; with null or empty data its adapter
        // and score are left untouched.
        if (dataMTO != null && dataMTO.size() > 0){
            for (int i=0; i < dataMTO.size(); i++){
                dataMTO.get(i).setPoint_modul_epp(90);
            }

            adapterModulMTO = new EppModulAdapter(this, dataMTO, listNilai);
            rcv_mto.setAdapter(adapterModulMTO);
            adapterModulMTO.notifyDataSetChanged();

            setNilaiMTO();
        }
    }

    private void setPoinModulNT() {
        for (int i=0; i < dataNT.size(); i++){
            dataNT.get(i).setPoint_modul_epp(90);
        }

        adapterModulNT = new EppModulAdapter(this, dataNT, listNilai);
        rcv_nt.setAdapter(adapterModulNT);
        adapterModulNT.notifyDataSetChanged();

        setNilaiNT();
    }

    private void setPoinModulPH() {
        for (int i=0; i < dataPH.size(); i++){
            dataPH.get(i).setPoint_modul_epp(90);
        }

        adapterModulPH = new EppModulAdapter(this, dataPH, listNilai);
        rcv_ph.setAdapter(adapterModulPH);
        adapterModulPH.notifyDataSetChanged();

        setNilaiPH();
    }

    private void setPoinModulPW() {
        for (int i=0; i < dataPW.size(); i++){
            dataPW.get(i).setPoint_modul_epp(90);
        }

        adapterModulPW = new EppModulAdapter(InputEPPActivity.this, dataPW, listNilai);
        rcv_pw.setAdapter(adapterModulPW);
        adapterModulPW.notifyDataSetChanged();

        setNilaiPW();
    }

    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Input EPP");
        }
    }

    /**
     * Builds the payload from current state: header totals come from the fields and grand-total
     * text, and one detail per module is added in PW, NT, KK, PH, MTO order.
     */
    private void submitData() {
        dataSubmit = new ClsSubmitEPP();
        dataSubmit.detailEPP = new ArrayList<>();

        ClsSubmitEPP.dataHeader header = new ClsSubmitEPP.dataHeader();
        header.pid_list_data_epp = data.getPid();
        // Parses the grand-total field; Float.parseFloat throws NumberFormatException if the field
        // is still empty because no section has yet called calculateGrandTotal.
        header.grand_total_epp = Float.parseFloat(edt_nilai_total.getText().toString());
        header.tgl_actual_epp = edt_tgl.getText().toString();
        header.total_kk_epp = totalNilaiKK;
        header.total_nt_epp = nilaiNT;
        header.total_pw_epp = nilaiPW;

        // Ranges are checked from the top down; e.g. 297 falls to "Kurang Kompeten" and 740 to
        // "Kompeten". A fractional total strictly between 827 and 828, or a negative one, matches
        // no branch and predikat is not set here.
        if (header.grand_total_epp >= 828){
            header.predikat = "Sangat Kompeten";
        }else if (header.grand_total_epp >= 737 && header.grand_total_epp <= 827){
            header.predikat = "Kompeten";
        }else if (header.grand_total_epp >= 728 && header.grand_total_epp <= 736){
            header.predikat = "Cukup Kompeten";
        }else if (header.grand_total_epp >= 0 && header.grand_total_epp <= 727){
            header.predikat = "Kurang Kompeten";
        }

        dataSubmit.header = header;

        // The loop variable shadows the data field inside these loops; each detail copies the
        // module's pid and its current point value, including the 90 defaults.
        for (ClsHistoryEpp.poin_modul data : dataPW) {
            ClsSubmitEPP.dataDetail detail = new ClsSubmitEPP.dataDetail();
            detail.pid_training_evaluation_detail_modul = data.pid_training_evaluation_detail_modul;
            detail.point_modul_epp = data.point_modul_epp;

            dataSubmit.detailEPP.add(detail);
        }

        for (ClsHistoryEpp.poin_modul data : dataNT) {
            ClsSubmitEPP.dataDetail detail = new ClsSubmitEPP.dataDetail();
            detail.pid_training_evaluation_detail_modul = data.pid_training_evaluation_detail_modul;
            detail.point_modul_epp = data.point_modul_epp;

            dataSubmit.detailEPP.add(detail);
        }

        for (ClsHistoryEpp.poin_modul data : dataKK) {
            ClsSubmitEPP.dataDetail detail = new ClsSubmitEPP.dataDetail();
            detail.pid_training_evaluation_detail_modul = data.pid_training_evaluation_detail_modul;
            detail.point_modul_epp = data.point_modul_epp;

            dataSubmit.detailEPP.add(detail);
        }

        for (ClsHistoryEpp.poin_modul data : dataPH) {
            ClsSubmitEPP.dataDetail detail = new ClsSubmitEPP.dataDetail();
            detail.pid_training_evaluation_detail_modul = data.pid_training_evaluation_detail_modul;
            detail.point_modul_epp = data.point_modul_epp;

            dataSubmit.detailEPP.add(detail);
        }

        if (dataMTO != null) {
            for (ClsHistoryEpp.poin_modul data : dataMTO) {
                ClsSubmitEPP.dataDetail detail = new ClsSubmitEPP.dataDetail();
                detail.pid_training_evaluation_detail_modul = data.pid_training_evaluation_detail_modul;
                detail.point_modul_epp = data.point_modul_epp;

                dataSubmit.detailEPP.add(detail);
            }
        }


        // Both objects travel as intent extras, so ClsSubmitEPP and modelEPPItem must be
        // Serializable or Parcelable for putExtra to accept them.
        Intent intent = new Intent(InputEPPActivity.this, KonfirmasiInputEPPActivity.class);
        intent.putExtra("submitData", dataSubmit);
        intent.putExtra("dataPerson", data);
        intent.putExtra("profile_pic", data.getProfile_picture());
        startActivity(intent);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        // SplitCompat.installActivity lets this activity use code and resources from an on-demand
        // Play feature module; it must run after the base context is attached.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Public entry points for changing one module's score: each stores getNilai(value) at posisi
     * in its section list and recomputes that section, which in turn refreshes the grand total.
     * posisi must be a valid index in the current list.
     */
    public void calculateKK(int posisi, String value){
        dataKK.get(posisi).setPoint_modul_epp(getNilai(value));
        setNilaiKK();
    }

    public void calculateMTO(int posisi, String value){
        dataMTO.get(posisi).setPoint_modul_epp(getNilai(value));
        setNilaiMTO();
    }

    public void calculateNT(int posisi, String value){
        dataNT.get(posisi).setPoint_modul_epp(getNilai(value));
        setNilaiNT();
    }

    public void calculatePH(int posisi, String value){
        dataPH.get(posisi).setPoint_modul_epp(getNilai(value));
        setNilaiPH();
    }

    public void calculatePW(int posisi, String value){
        dataPW.get(posisi).setPoint_modul_epp(getNilai(value));
        setNilaiPW();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_e_p_p);

        setupActionBar();

        instance = this;
        preferences = new SecurePreferences(this);
        calendar = Calendar.getInstance();
        // Cast from a Serializable extra; getHistoryEEP and setDataMaster both dereference it, so
        // the launching intent must supply "epp_object".
        data = (modelEPPItem) getIntent().getSerializableExtra("epp_object");

        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        rlt_content = findViewById(R.id.rlt_content);
        lnr_date_picker = findViewById(R.id.lnr_date_picker);

        img_profile = findViewById(R.id.img_profile);
        img_profile_icon = findViewById(R.id.img_profile_icon);
        txv_distrik = findViewById(R.id.txv_distrik);
        txv_nama = findViewById(R.id.txv_nama);
        txv_pelatihan = findViewById(R.id.txv_pelatihan);
        txv_start_end = findViewById(R.id.txv_start_end);
        edt_no_unit = findViewById(R.id.edt_no_unit);
        edt_tgl = findViewById(R.id.edt_tgl);
        txv_nilai_pw_eep = findViewById(R.id.txv_nilai_pw_eep);
        txv_nilai_pw_epp = findViewById(R.id.txv_nilai_pw_epp);
        txv_nilai_kk = findViewById(R.id.txv_nilai_kk);
        txv_nilai_nt = findViewById(R.id.txv_nilai_nt);
        txv_nilai_kk_epp = findViewById(R.id.txv_nilai_kk_epp);
        txv_nilai_nt_epp = findViewById(R.id.txv_nilai_nt_epp);
        edt_nilai_mto = findViewById(R.id.edt_nilai_mto);
        edt_nilai_mto_epp = findViewById(R.id.edt_nilai_mto_epp);
        edt_nilai_kk = findViewById(R.id.edt_nilai_kk);
        edt_nilai_kk_epp = findViewById(R.id.edt_nilai_kk_epp);
        edt_nilai_ph = findViewById(R.id.edt_nilai_ph);
        edt_nilai_ph_epp = findViewById(R.id.edt_nilai_ph_epp);
        rcv_pw = findViewById(R.id.rcv_pw);
        rcv_mto = findViewById(R.id.rcv_mto);
        rcv_kk = findViewById(R.id.rcv_kk);
        rcv_ph = findViewById(R.id.rcv_ph);
        rcv_nt = findViewById(R.id.rcv_nt);
        btn_submit = findViewById(R.id.btn_submit);
        edt_egi = findViewById(R.id.edt_egi);
        edt_nilai_total = findViewById(R.id.edt_nilai_total);

        // The history request is asynchronous, so setDataMaster runs before its callback and all
        // views are already bound when the callback fires.
        generateListNilai();
        getHistoryEEP();
        setDataMaster();

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHistoryEEP();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The actual date is required; without it only an info dialog is shown and nothing
                // is submitted.
                if (TextUtils.isEmpty(edt_tgl.getText().toString())){
                    ApiContainer.showTitledDialog(InputEPPActivity.this, "Info", "Tanggal harus diisi!");
                }else{
                    // Registration happens before the confirmation screen starts, so a
                    // "finish_activity" broadcast from it can close this form; each press
                    // registers again.
                    LocalBroadcastManager.getInstance(InputEPPActivity.this).registerReceiver(
                            broadcastReceiver,
                            new IntentFilter("finish_activity")
                    );
                    submitData();
                }
            }
        });

        lnr_date_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener datePickerStart = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is
                        // stored without adjustment before formatting as yyyy-MM-dd.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String date = ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd");
                        edt_tgl.setText(date);
                    }
                };

                new DatePickerDialog(InputEPPActivity.this, R.style.DatePickerTheme, datePickerStart,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Every list uses a vertical LinearLayoutManager and an adapter over the still-empty list,
        // so the RecyclerViews have adapters before any data arrives.
        rcv_pw.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager pwLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_pw.setLayoutManager(pwLayoutManager);
        rcv_pw.setHasFixedSize(true);

        adapterModulPW = new EppModulAdapter(this, dataPW, listNilai);
        rcv_pw.setAdapter(adapterModulPW);

        rcv_kk.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager kkLayoutManager= new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_kk.setLayoutManager(kkLayoutManager);
        rcv_kk.setHasFixedSize(true);

        adapterModulKK = new EppModulAdapter(this, dataKK, listNilai);
        rcv_kk.setAdapter(adapterModulKK);

        rcv_ph.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager phLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_ph.setLayoutManager(phLayoutManager);
        rcv_ph.setHasFixedSize(true);

        adapterModulPH = new EppModulAdapter(this, dataPH, listNilai);
        rcv_ph.setAdapter(adapterModulPH);

        rcv_nt.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager ntLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_nt.setLayoutManager(ntLayoutManager);
        rcv_nt.setHasFixedSize(true);

        adapterModulNT = new EppModulAdapter(this, dataNT, listNilai);
        rcv_nt.setAdapter(adapterModulNT);

        rcv_mto.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager mtoLayoutManager= new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_mto.setLayoutManager(mtoLayoutManager);
        rcv_mto.setHasFixedSize(true);

        // dataMTO is still the initial empty list here; it can only become null later if the
        // response supplies no MTO list.
        adapterModulMTO = new EppModulAdapter(this, dataMTO, listNilai);
        rcv_mto.setAdapter(adapterModulMTO);
    }

    @Override
    public void onDestroy() {
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
}
