/*
 * Collects one trainee's EEP evaluation scores and hands them to a confirmation screen. onCreate
 * reads the trainee record from the intent, binds the views and loads master data: grading codes
 * with their numeric values, and the EGI codes for the picker. getModul takes an EGI code and
 * loads five module groups (PW, NT, KK, PH, MTO). Each group has its own RecyclerView and a
 * parallel detail list of points, and the calculateXX methods update one point and recompute that
 * group's subtotal. PW and NT subtotals are weighted into labels, while KK, PH and MTO go into
 * edit fields whose text watchers halve their sum into the KK label and refresh the grand total.
 * Submit checks the header fields, builds a ClsSubmitEvaluasi, opens KonfirmasiInputEEPActivity
 * and finishes when a local "finish_activity" broadcast arrives.
 */
package com.calnovik.onepama.jiep.otms_evaluation.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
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

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.ppm.search.SearchDialog;
import otms.evaluation.adapter.EgiModulAdapter;
import otms.evaluation.adapter.ModulAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsMasterInput;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsModul;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsSubmitEvaluasi;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEEPItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputEEPActivity extends AppCompatActivity {

    /**
     * Assigned in every onCreate, so it holds the most recently created instance of this activity
     * until another one replaces it.
     */
    public static InputEEPActivity instance;
    public EditText edt_no_unit, edt_tgl, edt_nilai_mto, edt_nilai_ph, edt_nilai_kk, edt_nilai_total, edt_egi;
    public TextView txv_distrik, txv_nama, txv_pelatihan, txv_start_end, txv_nilai_pw, txv_nilai_nt, txv_nilai_kk;
    public LinearLayout lnr_date_picker, lnr_prgs_master, lnr_failed_connect;
    public RelativeLayout rlt_content, rlt_egi_picker;
    public Button btn_try_again, btn_submit;
    public ImageView img_profile, img_profile_icon;
    public RecyclerView rcv_pw, rcv_mto, rcv_kk, rcv_ph, rcv_nt;
    /**
     * Trainee record read from the "eep_object" extra in onCreate; the header texts, the date
     * picker bounds and the submitted header all read from it.
     */
    public modelEEPItem data;

    public ModulAdapter adapterModulPW, adapterModulNT, adapterModulPH, adapterModulKK;
    public EgiModulAdapter adapterModulMTO;
    public SecurePreferences preferences;
    /**
     * Holds the last date picked, so reopening the date dialog starts at that date instead of
     * today.
     */
    public Calendar calendar;
    
    /**
     * listNilai and listIntNilai are filled together from the same category list, so index i in
     * one matches index i in the other; the adapters get the codes, and the calculateXX methods
     * turn an index into a point value.
     */
    public List<String> listNilai = new ArrayList<>();
    /**
     * Point value for each grading code. Every new detail starts with element 0, so at least one
     * category must be loaded before any module group is set up.
     */
    public List<Float> listIntNilai = new ArrayList<>();
    /**
     * EGI codes offered by the search dialog; refilled, not appended, on each master load.
     */
    public List<String> listEGI = new ArrayList<>();

    /**
     * Module lists as returned by the server. getModul swaps in the response lists, so the
     * adapters built in onCreate still hold the old list objects until setModulXX binds new
     * adapters.
     */
    public List<ClsModul.modelModul> modulPW = new ArrayList<>();
    public List<ClsModul.modelModul> modulKK = new ArrayList<>();
    public List<ClsModul.modelEgi> modulMTO = new ArrayList<>();
    public List<ClsModul.modelModul> modulPH = new ArrayList<>();
    public List<ClsModul.modelModul> modulNT = new ArrayList<>();

    /**
     * One detail per module, in the same order as the matching module list, so a RecyclerView
     * position also indexes the detail it edits. These lists provide both the subtotals and the
     * submitted detail rows.
     */
    public List<ClsSubmitEvaluasi.modelDetail> detailModulPW = new ArrayList<>();
    public List<ClsSubmitEvaluasi.modelDetail> detailModulKK = new ArrayList<>();
    public List<ClsSubmitEvaluasi.modelDetail> detailModulMTO = new ArrayList<>();
    public List<ClsSubmitEvaluasi.modelDetail> detailModulPH = new ArrayList<>();
    public List<ClsSubmitEvaluasi.modelDetail> detailModulNT = new ArrayList<>();

    /**
     * Reused across submits; generateSubmit replaces its header and detail list each time.
     */
    public ClsSubmitEvaluasi clsSubmitEvaluasi = new ClsSubmitEvaluasi();

    @Override
    public void onDestroy() {
        // Unregisters the receiver that the submit button registers before it opens the
        // confirmation screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity reach code and resources from split APKs installed through Play
        // Feature Delivery; it has to run after the base context is attached.
        SplitCompat.installActivity(this);
    }

    /**
     * Empties all five groups in their current adapters and hides submit, so a new EGI never shows
     * the previous EGI's modules. Clearing the PW, KK and NT labels makes calculateGrandTotal
     * return early until the new subtotals are written.
     */
    private void resetRecyclerView(){
        modulMTO.clear();
        adapterModulMTO.notifyDataSetChanged();

        modulNT.clear();
        adapterModulNT.notifyDataSetChanged();

        modulPW.clear();
        adapterModulPW.notifyDataSetChanged();

        modulKK.clear();
        adapterModulKK.notifyDataSetChanged();

        modulPH.clear();
        adapterModulPH.notifyDataSetChanged();

        btn_submit.setVisibility(View.GONE);
        txv_nilai_pw.setText("");
        txv_nilai_kk.setText("");
        txv_nilai_nt.setText("");
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Input EEP");
        }
    }

    /**
     * Rebuilds both parallel lists from the category response, keeping the server's order so that
     * an adapter index maps to a point value.
     */
    private void generateListNilai(List<ClsMasterInput.modelKategori> listKategori) {
        listNilai.clear();
        listIntNilai.clear();
        for (ClsMasterInput.modelKategori data:listKategori) {
            listNilai.add(data.getKODE_PENILAIAN());
            listIntNilai.add(data.getNILAI());
        }
    }

    /**
     * Shows only the progress panel during the request. Success reveals the content, and any other
     * outcome shows the failure panel, whose try-again button calls this method again.
     */
    private void getDataMaster() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        rlt_content.setVisibility(View.GONE);

        DateFormatter.getOtmsApi()
                .getMasterInput(preferences.getString("token"))
                .enqueue(new Callback<ClsMasterInput>() {
                    @Override
                    public void onResponse(Call<ClsMasterInput> call, Response<ClsMasterInput> response) {
                        lnr_prgs_master.setVisibility(View.GONE);
                        // A response counts as usable only when HTTP succeeds and the body's
                        // status flag is true; categories must load before any module group
                        // because the defaults read listIntNilai.
                        if (response.isSuccessful() && response.body().isStatus()) {
                            rlt_content.setVisibility(View.VISIBLE);
                            generateListNilai(response.body().getKategori());
                            setDataMaster(response.body().getEgi());
                        } else {
                            lnr_failed_connect.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsMasterInput> call, Throwable t) {
                        lnr_prgs_master.setVisibility(View.GONE);
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Fills the trainee header from the intent record; the parameter listEGI hides the field of
     * the same name, so the field is reached through this.listEGI.
     */
    private void setDataMaster(List<ClsMasterInput.modelEgi> listEGI) {
        txv_distrik.setText(data.getDistrict());
        txv_nama.setText(data.getNama());
        txv_pelatihan.setText(data.getTraining_name());

        // Only the first ten characters of each training date are shown, so both strings must be
        // at least ten characters long; for example "2023-01-05T00:00:00" would show as
        // "2023-01-05".
        String dateFrom = data.getStart_training().substring(0, 10);
        String dateTo = data.getEnd_training().substring(0, 10);
        String rangeDate = dateFrom + " s/d " + dateTo;
        txv_start_end.setText(rangeDate);

        // With a picture URL, Glide loads it with a cross-fade and the placeholder icon is hidden;
        // with an empty or null URL only the icon is shown.
        if (!TextUtils.isEmpty(data.getProfile_picture())) {
            img_profile.setVisibility(View.VISIBLE);
            img_profile_icon.setVisibility(View.GONE);

            RequestBuilder<Drawable> request = Glide.with(this).load(data.getProfile_picture());
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.into(img_profile);

        } else {
            img_profile_icon.setVisibility(View.VISIBLE);
        }

        this.listEGI.clear();
        for (ClsMasterInput.modelEgi eGI:listEGI) {
            this.listEGI.add(eGI.getEGI_CODE());
        }
    }
    
    /**
     * Binds a new adapter to the list that getModul just assigned, then rebuilds the detail list
     * with one entry per module, each starting at the first category's value. The subtotal label
     * is updated last, after the details exist. The other four setModulXX methods follow the same
     * steps for their group.
     */
    private void setModulPW() {
        adapterModulPW = new ModulAdapter(InputEEPActivity.this, modulPW, listNilai);
        rcv_pw.setAdapter(adapterModulPW);
        adapterModulPW.notifyDataSetChanged();
        
        detailModulPW.clear();
        for (ClsModul.modelModul data:modulPW) {
            ClsSubmitEvaluasi.modelDetail detail = new ClsSubmitEvaluasi.modelDetail();
            detail.setPID_MODUL(data.getPID_MODUL());
            detail.setMODUL_NAME(data.getMODUL_NAME());
            detail.setPOINT_MODUL(listIntNilai.get(0));
            detailModulPW.add(detail);
        }

        // The details are final at this point, so the PW label can be computed; its
        // calculateGrandTotal call returns early until KK and NT are filled too.
        setNilaiPW();
    }

    private void setModulKK() {
        adapterModulKK = new ModulAdapter(InputEEPActivity.this, modulKK, listNilai);
        rcv_kk.setAdapter(adapterModulKK);
        adapterModulKK.notifyDataSetChanged();

        detailModulKK.clear();
        for (ClsModul.modelModul data:modulKK) {
            ClsSubmitEvaluasi.modelDetail detail = new ClsSubmitEvaluasi.modelDetail();
            detail.setPID_MODUL(data.getPID_MODUL());
            detail.setMODUL_NAME(data.getMODUL_NAME());
            detail.setPOINT_MODUL(listIntNilai.get(0));
            detailModulKK.add(detail);
        }

        // Writing edt_nilai_kk fires its text watcher; calculateTotalMTO returns early while the
        // PH or MTO field is still empty.
        setNilaiKK();
    }

    /**
     * Uses the EGI adapter because MTO entries have their own model type, but the details it
     * builds have the same shape as the other groups.
     */
    private void setModulMTO() {
        adapterModulMTO = new EgiModulAdapter(InputEEPActivity.this, modulMTO, listNilai);
        rcv_mto.setAdapter(adapterModulMTO);
        adapterModulMTO.notifyDataSetChanged();

        detailModulMTO.clear();
        for (ClsModul.modelEgi data:modulMTO) {
            ClsSubmitEvaluasi.modelDetail detail = new ClsSubmitEvaluasi.modelDetail();
            detail.setPID_MODUL(data.getPID_MODUL());
            detail.setMODUL_NAME(data.getMODUL_NAME());
            detail.setPOINT_MODUL(listIntNilai.get(0));
            detailModulMTO.add(detail);
        }

        // setModulMTO runs last in getModul, so on the first load this is the write that fills the
        // third field and lets the KK label and grand total be computed.
        setNilaiMTO();
    }

    private void setModulNT() {
        adapterModulNT = new ModulAdapter(InputEEPActivity.this, modulNT, listNilai);
        rcv_nt.setAdapter(adapterModulNT);
        adapterModulNT.notifyDataSetChanged();

        detailModulNT.clear();
        for (ClsModul.modelModul data:modulNT) {
            ClsSubmitEvaluasi.modelDetail detail = new ClsSubmitEvaluasi.modelDetail();
            detail.setPID_MODUL(data.getPID_MODUL());
            detail.setMODUL_NAME(data.getMODUL_NAME());
            detail.setPOINT_MODUL(listIntNilai.get(0));
            detailModulNT.add(detail);
        }

        setNilaiNT();
    }

    private void setModulPH() {
        adapterModulPH = new ModulAdapter(InputEEPActivity.this, modulPH, listNilai);
        rcv_ph.setAdapter(adapterModulPH);
        adapterModulPH.notifyDataSetChanged();
        
        detailModulPH.clear();
        for (ClsModul.modelModul data:modulPH) {
            ClsSubmitEvaluasi.modelDetail detail = new ClsSubmitEvaluasi.modelDetail();
            detail.setPID_MODUL(data.getPID_MODUL());
            detail.setMODUL_NAME(data.getMODUL_NAME());
            detail.setPOINT_MODUL(listIntNilai.get(0));
            detailModulPH.add(detail);
        }

        setNilaiPH();
    }

    /**
     * Sums the PW points and weights them by 0.3; for example points adding up to 10 give 3.0.
     */
    private float calculateNilaiPW() {
        float totalPW = 0;
        for (ClsSubmitEvaluasi.modelDetail data:detailModulPW) {
            totalPW += data.getPOINT_MODUL();
        }
        return totalPW * 0.3F;
    }

    /**
     * Plain unweighted sum of the given details, used for both the KK and the PH subtotals; an
     * empty list gives 0.
     */
    private float calculateNilaiMTO(List<ClsSubmitEvaluasi.modelDetail> listModul) {
        float totalKK = 0;
        for (ClsSubmitEvaluasi.modelDetail data:listModul) {
            totalKK += data.getPOINT_MODUL();
        }
        return totalKK;
    }

    /**
     * Plain unweighted sum of the MTO details.
     */
    private float calculateNilaiAwalMTOEGI() {
        float calculate = 0;
        for (ClsSubmitEvaluasi.modelDetail data:detailModulMTO) {
            calculate += data.getPOINT_MODUL();
        }
        return calculate;
    }

    /**
     * Called by the watchers on all three edit fields. KK, MTO and PH each start from their own
     * sums, and the result lands in txv_nilai_kk, where calculateGrandTotal and generateSubmit
     * read it back.
     */
    private void calculateTotalMTO() {
        if (TextUtils.isEmpty(edt_nilai_kk.getText()) || TextUtils.isEmpty(edt_nilai_mto.getText())
                || TextUtils.isEmpty(edt_nilai_ph.getText())) {
            return;
        }
        float kk = Float.parseFloat(edt_nilai_kk.getText().toString());
        float mto = Float.parseFloat(edt_nilai_mto.getText().toString());
        float ph = Float.parseFloat(edt_nilai_ph.getText().toString());
        
        // The KK, MTO and PH subtotals are summed and halved into the value shown in txv_nilai_kk.
        // For example 10 + 6 + 4 gives 10.0. Nothing is computed while any field is empty; a
        // filled field must hold a parseable number.
        float total = (kk + mto + ph) * (float) 0.5;
        txv_nilai_kk.setText("Nilai : " + total);
        calculateGrandTotal();
    }

    /**
     * Sums the NT points and weights them by 0.2; for example points adding up to 10 give 2.0.
     */
    private float calculateNilaiNT() {
        float totalNT = 0;
        for (ClsSubmitEvaluasi.modelDetail data:detailModulNT) {
            totalNT += data.getPOINT_MODUL();
        }
        return totalNT * 0.2F;
    }

    /**
     * Rebuilds the total from the three labels instead of the detail lists, so each label must
     * start with the 8-character "Nilai : " prefix followed by a parseable number. An empty label
     * means a subtotal is not ready yet.
     */
    private void calculateGrandTotal() {
        String nilaiKK = txv_nilai_kk.getText().toString();
        String nilaiPW = txv_nilai_pw.getText().toString();
        String nilaiNT = txv_nilai_nt.getText().toString();
        if (TextUtils.isEmpty(nilaiKK) || TextUtils.isEmpty(nilaiPW) || TextUtils.isEmpty(nilaiNT)) {
            return;
        }

        // skip the "Nilai : " prefix
        String valueKK = nilaiKK.substring(8);
        String valuePW = nilaiPW.substring(8);
        String valueNT = nilaiNT.substring(8);

        float sumKK = Float.parseFloat(valueKK);
        float sumPW = Float.parseFloat(valuePW);
        float sumNT = Float.parseFloat(valueNT);

        // For example KK 10.0, NT 2.0 and PW 3.0 give 15.0 in the total field.
        float sum = sumKK + sumNT + sumPW;
        edt_nilai_total.setText(sum + "");
    }

    /**
     * An empty PW group skips the calculation and shows 0.0. Locale.US keeps a dot as the decimal
     * separator, which Float.parseFloat needs when the label is read back.
     */
    private void setNilaiPW() {
        float nilai = 0;
        if (modulPW.size() > 0) {
            nilai = calculateNilaiPW();
        }
        String sNilai = "Nilai : " + String.format(Locale.US,
                "%.1f", nilai);
        txv_nilai_pw.setText(sNilai);
        calculateGrandTotal();
    }

    /**
     * Writes the raw KK sum without a prefix into the edit field, whose watcher turns it into the
     * combined KK label; setNilaiMTO and setNilaiPH work the same way for their fields.
     */
    private void setNilaiKK() {
        float nilai = 0;
        if (modulKK.size() > 0) {
            nilai = calculateNilaiMTO(detailModulKK);
        }
        String sNilai = "" + String.format(Locale.US,
                "%.1f", nilai);
        edt_nilai_kk.setText(sNilai);
    }

    private void setNilaiMTO() {
        float nilai = 0;
        if (modulMTO.size() > 0) {
            nilai = calculateNilaiAwalMTOEGI();
        }
        String sNilai = "" + String.format(Locale.US,
                "%.1f", nilai);
        edt_nilai_mto.setText(sNilai);
    }
    
    /**
     * NT, like PW, writes a prefixed label and updates the grand total directly, bypassing the
     * text watchers.
     */
    private void setNilaiNT() {
        float nilai = 0;
        if (modulNT.size() > 0) {
            nilai = calculateNilaiNT();
        }
        String sNilai = "Nilai : " + String.format(Locale.US,
                "%.1f", nilai);
        txv_nilai_nt.setText(sNilai);
        calculateGrandTotal();
    }

    private void setNilaiPH() {
        float nilai = 0;
        if (modulPH.size() > 0) {
            nilai = calculateNilaiMTO(detailModulPH);
        }

        String sNilai = "" + String.format(Locale.US,
                "%.1f", nilai);
        edt_nilai_ph.setText(sNilai);
    }

    /**
     * Public entry point that takes an EGI code and reloads all module groups for it. The old
     * groups are cleared first, and a blocking progress dialog is shown until the callback
     * arrives.
     */
    public void getModul(final String strEGI) {
        resetRecyclerView();
        DateFormatter.showProgressDialog(InputEEPActivity.this,
                getResources().getString(R.string.please_wait),
                getResources().getString(R.string.please_wait));
        DateFormatter.getOtmsApi()
                .getModul(preferences.getString("token"), strEGI)
                .enqueue(new Callback<ClsModul>() {
                    @Override
                    public void onResponse(Call<ClsModul> call, Response<ClsModul> response) {
                        // Dismisses the dialog through the shared static field; any exception,
                        // such as a dialog that was never shown, is ignored so the response is
                        // still handled.
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception ignored) {}

                        // Submit becomes visible only here, after all five groups are loaded, so
                        // the Nilai labels that generateSubmit parses are filled before it can
                        // run.
                        if (response.isSuccessful() && response.body().isStatus()) {
                            btn_submit.setVisibility(View.VISIBLE);
                            modulPW = response.body().getPw();
                            modulKK = response.body().getKk();
                            modulNT = response.body().getNt();
                            modulPH = response.body().getPh();
                            modulMTO = response.body().getMto();

                            // PW and NT labels are written first, then KK, PH and MTO through
                            // their edit fields; the KK label and the grand total are complete
                            // only after the last call.
                            setModulPW();
                            setModulNT();
                            setModulKK();
                            setModulPH();
                            setModulMTO();

                        } else {
                            // Both a rejected response and a network failure offer a retry that
                            // repeats the request with the same EGI code.
                            ApiContainer.showRetryCallback(InputEEPActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    getModul(strEGI);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsModul> call, Throwable t) {
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception ignored) {}

                        ApiContainer.showRetryCallback(InputEEPActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                getModul(strEGI);
                            }
                        });
                    }
                });
    }
    
    /**
     * Builds the submission. The header combines the trainee record, the unit number, the date and
     * the EGI code entered on this screen, plus the subtotals parsed from the three labels.
     */
    private void generateSubmit() {
        ClsSubmitEvaluasi.modelHeader headerEEP = new ClsSubmitEvaluasi.modelHeader();
        headerEEP.setPID_LIST_DATA_EEP(data.getPid());
        headerEEP.setKODE_EGI(edt_egi.getText().toString());
        headerEEP.setNO_UNIT(edt_no_unit.getText().toString());
        headerEEP.setTGL_PLAN_EEP(edt_tgl.getText().toString());
        headerEEP.setNRP(data.getNrp());
        headerEEP.setNO_LAP_HEADER(data.getNo_lap_header());
        headerEEP.setNAMA(data.getNama());
        headerEEP.setDSTRCT_CODE(data.getDistrict());
        headerEEP.setDIV_CODE(data.getDiv_code());
        headerEEP.setDEPT_CODE(data.getDept_code());
        headerEEP.setPOSITION_ID(data.getPosition_id());
        headerEEP.setPOSITION_TITLE(data.getPosition_title());
        headerEEP.setSUPERIOR_ID(data.getSuperior_id());
        headerEEP.setTRAINING_NAME(data.getTraining_name());
        headerEEP.setNRP_WALI_KELAS(data.getNrp_wali_kelas());
        headerEEP.setNRP_INSTRUKTUR(data.getNrp_instruktur());
        headerEEP.setOTD_DEPT_HEAD(data.getOtd_dept_head());
        headerEEP.setTGL_SUBMIT_LAP(data.getTgl_submit_lap());
        headerEEP.setTGL_END_EEP(data.getTgl_end_eep());
        headerEEP.setSTART_TRAINING(data.getStart_training());
        headerEEP.setEND_TRAINING(data.getEnd_training());

        String nilaiKK = txv_nilai_kk.getText().toString();
        String nilaiNT = txv_nilai_nt.getText().toString();
        String nilaiPW = txv_nilai_pw.getText().toString();

        // The same 8-character prefix strip as in calculateGrandTotal; the label texts must still
        // hold "Nilai : " followed by a number.
        String valueKK = nilaiKK.substring(8);
        String valuePW = nilaiPW.substring(8);
        String valueNT = nilaiNT.substring(8);

        float sumKK = Float.parseFloat(valueKK);
        float sumPW = Float.parseFloat(valuePW);
        float sumNT = Float.parseFloat(valueNT);

        float sum = sumKK + sumNT + sumPW;

        // These are the weighted subtotals shown on screen, not the raw point sums; the KK value
        // already contains the halved KK, MTO and PH sum.
        headerEEP.setTOTAL_KET_KEMAMPUAN(sumKK);
        headerEEP.setTOTAL_NON_TEKNIS(sumNT);
        headerEEP.setTOTAL_PENGEMBANGAN_WAWASAN(sumPW);
        headerEEP.setGRAND_TOTAL_EEP(sum);

        clsSubmitEvaluasi.headerEEP = headerEEP;
        // A new list each time, so submitting again after changing scores does not carry over old
        // rows. Details are added in group order NT, PW, KK, MTO, PH.
        clsSubmitEvaluasi.detailEEP = new ArrayList<>();
        for (ClsSubmitEvaluasi.modelDetail data:detailModulNT) {
            clsSubmitEvaluasi.detailEEP.add(data);
        }
        
        for (ClsSubmitEvaluasi.modelDetail data:detailModulPW) {
            clsSubmitEvaluasi.detailEEP.add(data);
        }

        for (ClsSubmitEvaluasi.modelDetail data:detailModulKK) {
            clsSubmitEvaluasi.detailEEP.add(data);
        }

        for (ClsSubmitEvaluasi.modelDetail data:detailModulMTO) {
            clsSubmitEvaluasi.detailEEP.add(data);
        }

        for (ClsSubmitEvaluasi.modelDetail data:detailModulPH) {
            clsSubmitEvaluasi.detailEEP.add(data);
        }

        // The submission, the trainee record and the picture URL travel as extras, so the
        // confirmation screen needs no shared state with this activity.
        Intent intent = new Intent(InputEEPActivity.this, KonfirmasiInputEEPActivity.class);
        intent.putExtra("submitData", clsSubmitEvaluasi);
        intent.putExtra("dataPerson", data);
        intent.putExtra("profile_pic", data.getProfile_picture());
        startActivity(intent);
    }

    /**
     * Non-cancelable, so the dialog can only be closed by its own controls; it receives the EGI
     * codes loaded with the master data.
     */
    private void openEGIDialog(){
        Dialog dialog = new SearchDialog(InputEEPActivity.this, listEGI);
        dialog.show();
        dialog.setCancelable(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the item still goes to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * position indexes both the MTO module list and detailModulMTO; nilai is an index into
     * listIntNilai, not a point value. For example, with values [0, 2, 4], nilai 2 sets the point
     * to 4. calculateNT, calculateKK, calculatePW and calculatePH work the same way for their
     * groups.
     */
    public void calculateMTO(int position, int nilai) {
        detailModulMTO.get(position).setPOINT_MODUL(listIntNilai.get(nilai));
        setNilaiMTO();
    }

    public void calculateNT(int position, int nilai) {
        detailModulNT.get(position).setPOINT_MODUL(listIntNilai.get(nilai));
        setNilaiNT();
    }

    public void calculateKK(int position, int nilai) {
        detailModulKK.get(position).setPOINT_MODUL(listIntNilai.get(nilai));
        setNilaiKK();
    }

    public void calculatePW(int position, int nilai) {
        detailModulPW.get(position).setPOINT_MODUL(listIntNilai.get(nilai));
        setNilaiPW();
    }

    public void calculatePH(int position, int nilai) {
        detailModulPH.get(position).setPOINT_MODUL(listIntNilai.get(nilai));
        setNilaiPH();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_e_e_p);
        setupActionBar();

        instance = this;
        // The record must be in the intent under "eep_object"; setDataMaster, the date picker and
        // generateSubmit all read from it.
        data = (modelEEPItem) getIntent().getSerializableExtra("eep_object");
        preferences = new SecurePreferences(InputEEPActivity.this);

        calendar = Calendar.getInstance();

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
        txv_nilai_pw = findViewById(R.id.txv_nilai_pw);
        txv_nilai_kk = findViewById(R.id.txv_nilai_kk);
        txv_nilai_nt = findViewById(R.id.txv_nilai_nt);

        edt_nilai_mto = findViewById(R.id.edt_nilai_mto);
        edt_nilai_kk = findViewById(R.id.edt_nilai_kk);
        edt_nilai_ph = findViewById(R.id.edt_nilai_ph);

        rcv_pw = findViewById(R.id.rcv_pw);
        rcv_mto = findViewById(R.id.rcv_mto);
        rcv_kk = findViewById(R.id.rcv_kk);
        rcv_ph = findViewById(R.id.rcv_ph);
        rcv_nt = findViewById(R.id.rcv_nt);
        btn_submit = findViewById(R.id.btn_submit);
        edt_egi = findViewById(R.id.edt_egi);
        rlt_egi_picker = findViewById(R.id.rlt_egi_picker);
        edt_nilai_total = findViewById(R.id.edt_nilai_total);

        // The master request starts before the RecyclerViews get their layout managers; its
        // callback runs later on the main thread, after onCreate has finished.
        getDataMaster();

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataMaster();
            }
        });
        
        lnr_date_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked date is stored in the shared calendar and shown as yyyy-MM-dd in
                // edt_tgl.
                DatePickerDialog dialog = new DatePickerDialog(InputEEPActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);

                        String date = ApiContainer.formatDate(calendar.getTime(),"yyyy-MM-dd");
                        edt_tgl.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

                Calendar maxDate = Calendar.getInstance();
                Calendar minDate = Calendar.getInstance();
                // parse reads the date prefix and ignores any text after it, so a full timestamp
                // still gives its day. If parsing fails, both bounds stay at the current time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                try {
                    minDate.setTime(sdf.parse(data.getStart_training()));
                    maxDate.setTime(sdf.parse(data.getEnd_training()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Limits the choice to the training period, from its start date to its end date.
                dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                dialog.show();
            }
        });

        rlt_egi_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEGIDialog();
            }
        });
        
        // The same watcher is attached to the PH, KK and MTO fields; a change in any of them
        // reruns calculateTotalMTO, whether the text was set in code or typed.
        edt_nilai_ph.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateTotalMTO();
            }
        });

        edt_nilai_kk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateTotalMTO();
            }
        });

        edt_nilai_mto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateTotalMTO();
            }
        });

        // The unit number, date and EGI are checked in that order, and only the first empty one is
        // reported.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edt_no_unit.getText().toString())) {
                    ApiContainer.showTitledDialog(InputEEPActivity.this,
                            "Info",
                            "No unit harus diisi!");
                }else if (TextUtils.isEmpty(edt_tgl.getText().toString())) {
                    ApiContainer.showTitledDialog(InputEEPActivity.this,
                            "Info",
                            "Tanggal harus diisi!");
                }else if(TextUtils.isEmpty(edt_egi.getText().toString())){
                    ApiContainer.showTitledDialog(InputEEPActivity.this,
                            "Info",
                            "Pilih EGI terlebih dahulu!");
                } else {
                    // The receiver is registered just before the confirmation screen opens, so
                    // this activity finishes when that screen broadcasts "finish_activity".
                    LocalBroadcastManager.getInstance(InputEEPActivity.this).registerReceiver(broadcastReceiver, new IntentFilter("finish_activity"));
                    generateSubmit();
                }
            }
        });

        //RECYCLER VIEW PW
        rcv_pw.setNestedScrollingEnabled(true);
        // Each group gets its own vertical layout manager, because a layout manager can belong to
        // only one RecyclerView.
        RecyclerView.LayoutManager ml = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_pw.setLayoutManager(ml);
        rcv_pw.setHasFixedSize(true);

        // Starts with the empty initial list; setModulPW later binds a new adapter to the loaded
        // modules, and the same happens for the other four groups.
        adapterModulPW = new ModulAdapter(InputEEPActivity.this, modulPW, listNilai);
        rcv_pw.setAdapter(adapterModulPW);

        //RECYCLER VIEW KK
        rcv_kk.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager ml1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_kk.setLayoutManager(ml1);
        rcv_kk.setHasFixedSize(true);

        adapterModulKK = new ModulAdapter(InputEEPActivity.this, modulKK, listNilai);
        rcv_kk.setAdapter(adapterModulKK);

        //RECYCLER VIEW MTO
        rcv_mto.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager ml2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_mto.setLayoutManager(ml2);
        rcv_mto.setHasFixedSize(true);

        adapterModulMTO = new EgiModulAdapter(InputEEPActivity.this, modulMTO, listNilai);
        rcv_mto.setAdapter(adapterModulMTO);

        //RECYCLER VIEW PH
        rcv_ph.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager ml3 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_ph.setLayoutManager(ml3);
        rcv_ph.setHasFixedSize(true);

        adapterModulPH = new ModulAdapter(InputEEPActivity.this, modulPH, listNilai);
        rcv_ph.setAdapter(adapterModulPH);

        //RECYCLER VIEW NT
        rcv_nt.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager ml4 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_nt.setLayoutManager(ml4);
        rcv_nt.setHasFixedSize(true);

        adapterModulNT = new ModulAdapter(InputEEPActivity.this, modulNT, listNilai);
        rcv_nt.setAdapter(adapterModulNT);
    }

    /**
     * Ends this activity when the confirmation flow broadcasts "finish_activity"; it is registered
     * on submit and unregistered in onDestroy.
     */
    public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("finish_activity")) {
                finish();
            }
        }
    };
}
