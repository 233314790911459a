/*
 * Shows one SS document fetched by the key passed in the intent, lets the reviewer open its
 * attached files and long texts, collects per-category scores, and sends a decision back to the
 * server. onCreate binds the views and wires the buttons, then calls getData, which shows a
 * progress panel, requests the document with the stored token and notifKey, and on success fills
 * the fields, the cost, benefit and intangible lists and the scoring list. The scoring state lives
 * in inputPenilaian: getData rebuilds it from the response, the public setItemChecked overload
 * changes checkbox flags in it, and submitAction sends it along with the chosen action. Kirim
 * Nilai, Reject and Revisi ask for confirmation and then go through submitAction with codes 1, 0
 * and 3, while Rutin confirms and posts only the document number through submitRoutine.
 */
package com.calnovik.general.jiep.new_points.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ss.recycler.PenilaianDataAdapter;
import app.ss.recycler.RegistrasiSsIntangibleAdapter;
import app.ss.recycler.TaskSsTangibleAdapter;
import app.ss.ui.TaskSSSubmitCallback;
import app.ss.ui.TaskSaveCallback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.InputCommentDialog;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.new_points.model.ClsDataSS;
import com.calnovik.general.jiep.new_points.model.ClsIntangible;
import com.calnovik.general.jiep.new_points.model.ClsItemCategorySelect;
import com.calnovik.general.jiep.new_points.model.ClsTangible;
import com.calnovik.general.jiep.new_points.model.ClsTaskSS;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.PdfViewActivity;
import com.calnovik.onepama.helper.PreviewText;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskSSActivity extends AppCompatActivity {

    public EditText mEdtJenisSs;
    public EditText mEdtNomorIde;
    public EditText mEdtNama;
    public EditText mEdtNrp;
    public EditText mEdtDistrict;
    public EditText mEdtDept;
    public EditText mEdtDivisi;
    public EditText mEdtPerusahaan;
    public EditText mEdtJudul;
    public EditText mEdtCategory;
    public EditText mEdtMasalah;
    public EditText mEdtKategori;
    public EditText mEdtIde;

    public RadioGroup radioGroup;

    public ImageView icShowMasalah;
    public ImageView icShowImplementasi;

    public LinearLayout lnrAmbilFileProposalPdf;
    public LinearLayout lnrPreFileProposalPdf;
    public TextView tvNamaFileProposal;

    public LinearLayout lnrAmbilFileImplementasiPdf;
    public LinearLayout lnrPreFileImplementationPdf;
    public TextView tvNamaFileImplementasi;

    public EditText edtNrpDeptHead;
    public EditText edtNamaDeptHead;
    public EditText edtNrpSectHead;
    public EditText edtNamaSectHead;
    public EditText edtNrpPM;
    public EditText edtNamaPM;
    public EditText edtNrpMD;
    public EditText edtNamaMD;
    public EditText edtUraianProses;

    public RecyclerView rvPembuatan;
    /**
     * The adapters are built over these three list instances in onCreate, so getData fills the
     * same lists and only has to notify the adapters afterwards.
     */
    public ArrayList<ClsTangible> tangibleBiayaList = new ArrayList<>();
    public TaskSsTangibleAdapter adapterBiaya;

    public RecyclerView rvNyata;
    public ArrayList<ClsTangible> tangibleManfaatList = new ArrayList<>();
    public TaskSsTangibleAdapter adapterManfaat;

    public RecyclerView rvManfaat;
    public ArrayList<ClsIntangible> intangibleList = new ArrayList<>();
    public RegistrasiSsIntangibleAdapter adapterIntangible;

    public RecyclerView rvPenilaian;
    public PenilaianDataAdapter adapterPenilaian;

    public LinearLayout lnrPenilaian;
    public EditText edtNilaiReward;
    public EditText edtGradeReward;
    public EditText edtReward;

    public RelativeLayout btnStdPenilaian;
    public RelativeLayout btnKirimNilai;
    public RelativeLayout btnRevisi;
    public RelativeLayout btnReject;
    public RelativeLayout btnRutin;

    public LinearLayout lnrMaster;
    public LinearLayout lnrPrgsMaster;
    public LinearLayout lnrFailedConnect;
    public Button btnTryAgain;

    /**
     * notifKey comes from the "notifKey" intent extra and is used as the document key in
     * GetDetailDocument, as NO_SS in both submit paths, and is appended to the revision
     * confirmation text; revisiComment is set only after the first revision confirmation and is
     * read by submitAction for action 3.
     */
    public String actionBarTitle, notifKey, revisiComment;
    public SecurePreferences securePreferences;

    /**
     * Flat list with one entry per category across all scoring groups, in group-then-category
     * order; getData rebuilds it on each successful load and submitAction sends it unchanged with
     * every action.
     */
    public List<ClsItemCategorySelect> inputPenilaian = new ArrayList<>();
    /**
     * Replaced by the response's list on each load that carries one; the scoring adapter is built
     * over this same instance.
     */
    public List<ClsDataSS.LstPenilaian> lstPenilaian = new ArrayList<>();

    /**
     * proposalFilePath and implementationFileId are what the two preview listeners inspect; the
     * file names are only shown in the text views and are set to "No File" when the response has
     * none.
     */
    public String implementationFileName, proposalFileName, implementationFileId, proposalFilePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_ss);

        // Created before anything else because getData and both submit paths read the "token"
        // entry, and submitAction also reads "nrp", from it.
        securePreferences = new SecurePreferences(this);

        // Either extra may be absent, giving null; the title is then null and getData requests the
        // document with a null key.
        actionBarTitle = getIntent().getStringExtra("header");
        notifKey = getIntent().getStringExtra("notifKey");

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(actionBarTitle);
        }

        lnrMaster = findViewById(R.id.lnr_master);
        lnrPrgsMaster = findViewById(R.id.lnr_prgs_master);
        LinearLayout lnrNoData = findViewById(R.id.lnr_no_data);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);

        btnTryAgain = findViewById(R.id.btn_try_again);
        // Retry re-runs the whole load through reload, which shows the progress panel again and
        // hides the failure panel.
        btnTryAgain.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(TaskSSActivity.this);
            }
        });
        ScrollView svMaster = findViewById(R.id.sv_master);
        mEdtJenisSs = findViewById(R.id.edt_jenis_ss);
        mEdtNomorIde = findViewById(R.id.edt_nomor_ide);
        mEdtNama = findViewById(R.id.edt_nama);
        mEdtNrp = findViewById(R.id.edt_nrp);
        mEdtDistrict = findViewById(R.id.edt_district);
        mEdtDept = findViewById(R.id.edt_dept);
        mEdtDivisi = findViewById(R.id.edt_divisi);
        mEdtPerusahaan = findViewById(R.id.edt_perusahaan);
        mEdtJudul = findViewById(R.id.edt_judul);
        mEdtCategory = findViewById(R.id.edt_category);
        mEdtMasalah = findViewById(R.id.edt_masalah);
        mEdtKategori = findViewById(R.id.edt_kategori);
        mEdtIde = findViewById(R.id.edt_ide);

        radioGroup = findViewById(R.id.rgSifat);

        icShowMasalah = findViewById(R.id.ic_show_masalah);
        icShowImplementasi = findViewById(R.id.ic_show_implementasi);

        lnrAmbilFileProposalPdf = findViewById(R.id.lnr_ambil_file_proposal_pdf);
        lnrPreFileProposalPdf = findViewById(R.id.lnr_pre_file_proposal_pdf);
        tvNamaFileProposal = findViewById(R.id.tv_nama_file_proposal_pdf);
        // This listener is replaced with null by getData when the response has no proposal file,
        // so "No File" is shown but cannot be tapped.
        lnrPreFileProposalPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer is chosen by the text after the last dot: "pdf" in any letter case
                // goes to the PDF viewer, anything else, including a path with no dot,
                // goes to the image viewer.
                if (!TextUtils.isEmpty(proposalFilePath)) {
                    String [] split = proposalFilePath.split("\\.");
                    String extension  = split[split.length-1];

                    if(extension.equalsIgnoreCase("pdf")){
                        Intent intent = new Intent(TaskSSActivity.this, PdfViewActivity.class);
                        intent.putExtra("header", "Preview");
                        intent.putExtra("urls", proposalFilePath);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(TaskSSActivity.this, ImageViewBanner.class);
                        intent.putExtra("urls", proposalFilePath);
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }


                }
            }
        });

        lnrAmbilFileImplementasiPdf = findViewById(R.id.lnr_ambil_file_implementation_pdf);
        lnrPreFileImplementationPdf = findViewById(R.id.lnr_pre_file_implementation_pdf);
        tvNamaFileImplementasi = findViewById(R.id.tv_nama_file_implementation_pdf);
        lnrPreFileImplementationPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extension rule as the proposal preview, but applied to the value stored
                // from ID_FILENAME rather than to a file path; an empty or unset value does
                // nothing. Example: "abc.PDF" splits into "abc" and "PDF", which matches "pdf"
                // ignoring case and opens the PDF viewer.
                if (!TextUtils.isEmpty(implementationFileId)) {
                    String [] split = implementationFileId.split("\\.");
                    String extension  = split[split.length-1];

                    if(extension.equalsIgnoreCase("pdf")){
                        Intent intent = new Intent(TaskSSActivity.this, PdfViewActivity.class);
                        intent.putExtra("header", "Preview");
                        intent.putExtra("urls", implementationFileId);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(TaskSSActivity.this, ImageViewBanner.class);
                        intent.putExtra("urls", implementationFileId);
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }

                }
            }
        });

        edtNrpDeptHead = findViewById(R.id.edtNrpDeptHead);
        edtNamaDeptHead = findViewById(R.id.edtNamaDeptHead);
        edtNrpSectHead = findViewById(R.id.edtNrpSectHead);
        edtNamaSectHead = findViewById(R.id.edtNamaSectHead);
        edtNrpPM = findViewById(R.id.edtNrpPM);
        edtNamaPM = findViewById(R.id.edtNamaPM);
        edtNrpMD = findViewById(R.id.edtNrpMD);
        edtNamaMD = findViewById(R.id.edtNamaMD);
        edtUraianProses = findViewById(R.id.edt_uraian_proses);

        rvPembuatan = findViewById(R.id.rv_pembuatan);
        adapterBiaya = new TaskSsTangibleAdapter(this, tangibleBiayaList);
        rvPembuatan.setAdapter(adapterBiaya);
        LinearLayoutManager pembuatanLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPembuatan.setLayoutManager(pembuatanLayoutManager);
        rvPembuatan.setHasFixedSize(false);

        rvNyata = findViewById(R.id.rv_nyata);
        adapterManfaat = new TaskSsTangibleAdapter(this, tangibleManfaatList);
        rvNyata.setAdapter(adapterManfaat);
        LinearLayoutManager nyataLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvNyata.setLayoutManager(nyataLayoutManager);
        rvNyata.setHasFixedSize(false);

        rvManfaat = findViewById(R.id.rv_manfaat);
        // The intangible list reuses the registration adapter, with the extra argument 1 passed
        // through to it.
        adapterIntangible = new RegistrasiSsIntangibleAdapter(this, intangibleList, 1);
        rvManfaat.setAdapter(adapterIntangible);
        LinearLayoutManager manfaatLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvManfaat.setLayoutManager(manfaatLayoutManager);
        rvManfaat.setHasFixedSize(false);

        // No adapter is set here; getData attaches a new PenilaianDataAdapter once the scoring
        // list has arrived.
        rvPenilaian = findViewById(R.id.rv_penilaian);
        LinearLayoutManager penilaianLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPenilaian.setLayoutManager(penilaianLayoutManager);
        rvPenilaian.setHasFixedSize(false);

        lnrPenilaian = findViewById(R.id.lnr_penilaian);
        edtNilaiReward = findViewById(R.id.edt_nilai_reward);
        edtGradeReward = findViewById(R.id.edt_grade_reward);
        edtReward = findViewById(R.id.edt_reward);

        btnStdPenilaian = findViewById(R.id.btn_std_penilaian);
        btnStdPenilaian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater mInflater = (LayoutInflater)
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View customView = mInflater.inflate(R.layout.item_view_std_penilaian,null);
                // The popup fills the whole window and has a close button as its only way out
                // wired here; lnrMaster is passed only as the anchor whose window the popup is
                // shown in.
                final PopupWindow mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                Button closeButton = customView.findViewById(R.id.close);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });

                mPopupWindow.showAtLocation(lnrMaster, Gravity.CENTER, 0, 0);
            }
        });

        btnKirimNilai = findViewById(R.id.btn_kirim_nilai);
        btnKirimNilai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent on tap; only the listener passed as the confirming action calls
                // submitAction with code 1.
                ApiContainer.showProblemBanner(TaskSSActivity.this,"Konfirmasi",
                        "Apakah anda yakin untuk submit nilai SS ?","Ya","Tidak", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitAction(TaskSSActivity.this, 1);
                            }
                        });
            }
        });

        btnRevisi = findViewById(R.id.btn_revisi);
        btnRevisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputCommentDialog commentDialog = new InputCommentDialog(TaskSSActivity.this);
                commentDialog.title = "Revisi SS";
                commentDialog.onSendListener = new InputCommentDialog.OnCommentSubmitListener() {
                    @Override
                    public void onClick(final String comment) {
                        // A comment shorter than five characters after trimming is refused with a
                        // red snackbar and the dialog flow stops there, so nothing is sent.
                        if (ApiContainer.nullToBlank(comment).trim().length() < 5) {
                            new SnackbarHelper(TaskSSActivity.this, getResources().getString((com.calnovik.onepama.R.string.comment_approval)), "merah");
                        } else {
                            ApiContainer.showYesNoDialog(TaskSSActivity.this, getResources().getString(com.calnovik.onepama.R.string.confirmation),
                                    getResources().getString(com.calnovik.onepama.R.string.you_want) + notifKey,
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog confirmDialog) {
                                            // Stored on the activity rather than passed along
                                            // because submitAction is static and reads the comment
                                            // from the activity when it builds the revision
                                            // request.
                                            revisiComment = comment;
                                            // A second confirmation follows the yes/no dialog, so
                                            // a revision needs two confirmations before
                                            // submitAction runs with code 3, which falls through
                                            // to the "revisi" branch.
                                            ApiContainer.showProblemBanner(TaskSSActivity.this,"Konfirmasi",
                                                    "Apakah anda yakin untuk melakukan Revisi SS ?","Ya","Tidak", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            submitAction(TaskSSActivity.this, 3);
                                                        }
                                                    });
                                        }
                                    });
                        }
                    }
                };
                commentDialog.show();
            }
        });

        btnReject = findViewById(R.id.btn_reject);
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiContainer.showProblemBanner(TaskSSActivity.this,"Konfirmasi",
                        "Apakah anda yakin untuk melakukan Reject SS ?","Ya","Tidak", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Code 0 selects the "reject" branch of submitAction; the reject
                                // button itself is hidden by getData when the document position is
                                // "L4PM".
                                submitAction(TaskSSActivity.this, 0);
                            }
                        });
            }
        });

        btnRutin = findViewById(R.id.btn_rutin);
        btnRutin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiContainer.showProblemBanner(TaskSSActivity.this,"Konfirmasi",
                        "Apakah anda yakin untuk melakukan Aktifitas Rutin ?","Ya","Tidak", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Routine activity does not use submitAction; it posts only the
                                // document number to a separate endpoint.
                                submitRoutine(TaskSSActivity.this);
                            }
                        });
            }
        });

        icShowImplementasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full text in a separate preview screen, with the document number shown
                // after the label in the header.
                showPreview(edtUraianProses.getText().toString(),"Implementasi : "+mEdtNomorIde.getText().toString());
            }
        });

        icShowMasalah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreview(mEdtMasalah.getText().toString(),"Masalah : "+mEdtNomorIde.getText().toString());
            }
        });

        // Called last because the response callback writes into every view and adapter bound
        // above.
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes on the Up button but still passes the item to the superclass, whose return
            // value is used either way.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows only the progress panel while the request runs; every branch of onResponse and
     * onFailure hides it again, and lnrMaster becomes visible only when the HTTP call succeeds and
     * the body reports a true status.
     */
    public final void getData() {
        lnrPrgsMaster.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);
        ApiClient.getService().GetDetailDocument(securePreferences.getString("token"), notifKey).enqueue(new Callback<ClsDataSS.ClsDataSST>() {
            @Override
            public void onResponse(Call<ClsDataSS.ClsDataSST> call, Response<ClsDataSS.ClsDataSST> response) {
                if(response.isSuccessful()){
                    ClsDataSS.ClsDataSST responseBody = response.body();
                    if(responseBody.isStatus()){
                        ClsDataSS value = responseBody.getData();

                        // Null strings from the response are shown as empty text.
                        mEdtJenisSs.setText((value.getJENIS_SS_DESC()!= null?value.getJENIS_SS_DESC():""));
                        mEdtNomorIde.setText((value.getNO_SS()!= null?value.getNO_SS():""));
                        mEdtNama.setText((value.getNAMA()!= null?value.getNAMA():""));
                        mEdtNrp.setText((value.getNRP()!= null?value.getNRP():""));
                        mEdtDistrict.setText((value.getDISTRIK()!= null?value.getDISTRIK():""));
                        mEdtDept.setText((value.getDEPT()!= null?value.getDEPT():""));
                        mEdtDivisi.setText((value.getDIV()!= null?value.getDIV():""));
                        mEdtPerusahaan.setText((value.getPERUSAHAAN()!= null?value.getPERUSAHAAN():""));
                        mEdtJudul.setText((value.getJUDUL()!= null?value.getJUDUL():""));
                        mEdtCategory.setText((value.getKRITERIA1()!= null?value.getKRITERIA1():""));
                        mEdtMasalah.setText((value.getMASALAH()!= null?value.getMASALAH():""));
                        mEdtIde.setText((value.getIDE()!= null?value.getIDE():""));

                        // Exact, case-sensitive match on KRITERIA2: "Menciptakan" and
                        // "Meningkatkan Standar" select their own radio buttons and every other
                        // value selects Modifikasi.
                        if(value.getKRITERIA2().equals("Menciptakan")){
                            radioGroup.check(R.id.rdMenciptakan);
                        }else if(value.getKRITERIA2().equals("Meningkatkan Standar")){
                            radioGroup.check(R.id.rdStandar);
                        }else{
                            radioGroup.check(R.id.rdModifikasi);
                        }

                        // The final score, grade, reward and category come from the response
                        // body's final result object, not from the document data; the number
                        // fields are turned into text with String.valueOf.
                        edtNilaiReward.setText(String.valueOf(response.body().getFinalResult().getFinal_nilai()));
                        edtGradeReward.setText(response.body().getFinalResult().getFinal_grade());
                        edtReward.setText(String.valueOf(response.body().getFinalResult().getFinal_reward()));
                        mEdtKategori.setText(response.body().getFinalResult().getFinal_kategori());

                        // Whether or not a file exists, the pick-file row is hidden and the
                        // preview row is shown; only the label and the click listener differ.
                        if(value.getRISALAH_FILENAME() == null){
                            proposalFileName = "No File";
                            tvNamaFileProposal.setText("No File");
                            lnrAmbilFileProposalPdf.setVisibility(View.GONE);
                            lnrPreFileProposalPdf.setVisibility(View.VISIBLE);
                            lnrPreFileProposalPdf.setOnClickListener(null);
                        }else{
                            proposalFileName = value.getRISALAH_FILENAME();
                            proposalFilePath = value.getRISALAH_FILEPATH();
                            tvNamaFileProposal.setText(proposalFileName);
                            lnrAmbilFileProposalPdf.setVisibility(View.GONE);
                            lnrPreFileProposalPdf.setVisibility(View.VISIBLE);
                        }

                        edtNrpDeptHead.setText((value.getDEPT_HEAD_NRP()!= null?value.getDEPT_HEAD_NRP():""));
                        edtNamaDeptHead.setText((value.getDEPT_HEAD_NAME()!= null?value.getDEPT_HEAD_NAME():""));
                        edtNrpSectHead.setText((value.getSECT_HEAD_NRP()!= null?value.getSECT_HEAD_NRP():""));
                        edtNamaSectHead.setText((value.getSECT_HEAD_NAME()!= null?value.getSECT_HEAD_NAME():""));
                        edtNrpPM.setText((value.getPM_NRP()!= null?value.getPM_NRP():""));
                        edtNamaPM.setText((value.getPM_NAME()!= null?value.getPM_NAME():""));
                        edtNrpMD.setText((value.getMD_OFFICER_NRP()!= null?value.getMD_OFFICER_NRP():""));
                        edtNamaMD.setText((value.getMD_OFFICER_NAME()!= null?value.getMD_OFFICER_NAME():""));
                        edtUraianProses.setText((value.getCATATAN_PROSES()!= null?value.getCATATAN_PROSES():""));

                        // The adapters created in onCreate hold these same lists, so appending and
                        // notifying is enough to refresh each RecyclerView.
                        tangibleBiayaList.addAll(value.getArr_TBL_T_TANGIBLE_SS_BIAYA());
                        adapterBiaya.notifyDataSetChanged();

                        tangibleManfaatList.addAll(value.getArr_TBL_T_TANGIBLE_SS_MANFAAT());
                        adapterManfaat.notifyDataSetChanged();

                        intangibleList.addAll(value.getArr_INTANGIBLE_SS());
                        adapterIntangible.notifyDataSetChanged();

                        //region penilaian
                        inputPenilaian.clear();
                        // When the response has no scoring list, inputPenilaian stays empty after
                        // the clear above and no scoring adapter is attached.
                        if (responseBody.getLstPenilaian() != null) {
                            lstPenilaian = responseBody.getLstPenilaian();

                            for (int i = 0; i < lstPenilaian.size(); i++) {
                                for (int j = 0; j < lstPenilaian.get(i).getCategory().size(); j++) {
                                    ClsDataSS.Category category = lstPenilaian.get(i).getCategory().get(j);
                                    // The category id is taken from the enclosing group, so every
                                    // category in one group gets the same categoryId; items are
                                    // told apart by items_id.
                                    int categoryId = lstPenilaian.get(i).getCategory_id();
                                    // The value is that of the first selected item, or 1 if none
                                    // is selected or the category has no items. Example: item
                                    // values 2, 3, 5 with only the second selected give 3; with
                                    // none selected the loop ends and 1 is kept.
                                    int nilai=1;
                                    for (int k=0;k<category.getItems().size();k++){
                                        if(category.getItems().get(k).isIs_selected()){
                                            nilai = category.getItems().get(k).getValue();
                                            break;
                                        }else{
                                            nilai=1;
                                        }
                                    }
                                    inputPenilaian.add(setItemChecked(category, categoryId,nilai));
                                }
                            }

                            // A new adapter is made on each load over the replaced lstPenilaian,
                            // so it always reflects the latest response.
                            adapterPenilaian = new PenilaianDataAdapter(TaskSSActivity.this, lstPenilaian, 1);
                            rvPenilaian.setAdapter(adapterPenilaian);
                        }
                        //endregion

                        if(value.getFILENAME() == null){
                            // As with the proposal, a missing implementation file leaves the
                            // preview row visible but with its click listener removed.
                            implementationFileName = "No File";
                            tvNamaFileImplementasi.setText("No File");
                            lnrAmbilFileImplementasiPdf.setVisibility(View.GONE);
                            lnrPreFileImplementationPdf.setVisibility(View.VISIBLE);
                            lnrPreFileImplementationPdf.setOnClickListener(null);
                        }else{
                            implementationFileName = value.getFILENAME();
                            implementationFileId = value.getID_FILENAME();
                            tvNamaFileImplementasi.setText(implementationFileName);
                            lnrAmbilFileImplementasiPdf.setVisibility(View.GONE);
                            lnrPreFileImplementationPdf.setVisibility(View.VISIBLE);
                        }

                        // Only at position "L4PM" is the scoring section shown and the reject
                        // button hidden; other positions keep whatever visibility the layout gives
                        // them.
                        if(value.getDOC_POSITION_ID().equals("L4PM")){
                            lnrPenilaian.setVisibility(View.VISIBLE);
                            btnReject.setVisibility(View.GONE);
                        }

                        lnrMaster.setVisibility(View.VISIBLE);
                    }
                    else {
                        // A false status shows the server's remarks in a red snackbar plus the
                        // failure panel, and the document stays hidden.
                        new SnackbarHelper(TaskSSActivity.this, responseBody.getRemarks(), "merah");
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                }

                lnrPrgsMaster.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsDataSS.ClsDataSST> call, Throwable t) {
                // Network or conversion failures show the retry panel; lnrMaster stays hidden from
                // the start of getData.
                lnrFailedConnect.setVisibility(View.VISIBLE);
                lnrPrgsMaster.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static entry point used by the retry button; it simply runs getData on the given activity.
     */
    public static void reload(TaskSSActivity activity) {
        activity.getData();
    }

    /**
     * The text and header are passed as the "value" and "header" extras to PreviewText.
     */
    public void showPreview(String text, String header){
        Intent intent = new Intent(TaskSSActivity.this, PreviewText.class);
        intent.putExtra("value",text);
        intent.putExtra("header",header);
        startActivity(intent);
    }

    /**
     * The request body holds only NO_SS set to notifKey; the progress dialog is shown before the
     * call and the reply is handled by TaskSaveCallback.
     */
    public static void submitRoutine(final TaskSSActivity activity) {
        final HashMap<String, Object> body = new HashMap<>();
        body.put("NO_SS", activity.notifKey);

        ApiContainer.showTitledMainProgress(activity, activity.getResources().getString(R.string.please_wait), "Submit data...");
        ApiClient.getService().PostRutinSS(activity.securePreferences.getString("token"), body)
                .enqueue(new TaskSaveCallback(activity));
    }

    /**
     * Builds one scoring entry: items id, deactivation flag, checkbox flag and bobot are copied
     * from the category, while the value field gets the computed score passed in as bobot and
     * categoryId comes from the enclosing group.
     */
    private ClsItemCategorySelect setItemChecked(ClsDataSS.Category category, int categoryId, int bobot) {
        ClsItemCategorySelect clsItemCategorySelect = new ClsItemCategorySelect();
        clsItemCategorySelect.setItems_id(category.getItems_id());
        clsItemCategorySelect.setCan_deactived(category.isCan_deactived());
        clsItemCategorySelect.setIs_cbx_checked(category.isIs_cbx_checked());
        clsItemCategorySelect.setBobot(category.getBobot());
        clsItemCategorySelect.setValue(bobot);
        clsItemCategorySelect.setCategoryId(categoryId);

        return clsItemCategorySelect;
    }

    /**
     * Updates the checkbox flag of every entry whose items id and category id both match, so
     * duplicates all change and an unmatched pair changes nothing; the new flag is what
     * submitAction later sends.
     */
    public void setItemChecked(boolean value, int id, int categoryId) {
        for (int i = 0; i < inputPenilaian.size(); i++) {
            if (inputPenilaian.get(i).getItems_id() == id && inputPenilaian.get(i).getCategoryId() == categoryId)
                inputPenilaian.get(i).setIs_cbx_checked(value);
        }
    }

    /**
     * Maps the action code to the request's action string: 1 is "kirimnilai", 0 is "reject", 2 is
     * "rutin", and any other value, such as the 3 sent by the revision button, is "revisi". Every
     * branch sends the stored "nrp", notifKey as the document number and the current
     * inputPenilaian; only the revision sends revisiComment as the superior's note, the others
     * send an empty string.
     */
    public static void submitAction(TaskSSActivity activity, final int action) {
        ClsTaskSS submitDraftSS = new ClsTaskSS();
        if(action == 1){ // Submit
            submitDraftSS.setAction("kirimnilai");
            submitDraftSS.setcATATAN_ATASAN("");
            submitDraftSS.setnRP(activity.securePreferences.getString("nrp"));
            submitDraftSS.setnO_SS(activity.notifKey);
            submitDraftSS.setInputPenilaian(activity.inputPenilaian);
        }else if(action == 0){ // Reject
            submitDraftSS.setAction("reject");
            submitDraftSS.setcATATAN_ATASAN("");
            submitDraftSS.setnRP(activity.securePreferences.getString("nrp"));
            submitDraftSS.setnO_SS(activity.notifKey);
            submitDraftSS.setInputPenilaian(activity.inputPenilaian);
        }else if(action == 2){ // Rutin
            submitDraftSS.setAction("rutin");
            submitDraftSS.setcATATAN_ATASAN("");
            submitDraftSS.setnRP(activity.securePreferences.getString("nrp"));
            submitDraftSS.setnO_SS(activity.notifKey);
            submitDraftSS.setInputPenilaian(activity.inputPenilaian);
        }else{  // Revisi
            submitDraftSS.setAction("revisi");
            submitDraftSS.setcATATAN_ATASAN(activity.revisiComment);
            submitDraftSS.setnRP(activity.securePreferences.getString("nrp"));
            submitDraftSS.setnO_SS(activity.notifKey);
            submitDraftSS.setInputPenilaian(activity.inputPenilaian);
        }

        // The progress dialog is shown before the request is queued, and the action code is passed
        // to TaskSSSubmitCallback along with the activity so it can handle the reply for that
        // action.
        ApiContainer.showTitledMainProgress(activity, activity.getResources().getString(R.string.please_wait),"Submit data...");
        ApiClient.getService().PostSubmitApprovalSS(activity.securePreferences.getString("token"), submitDraftSS)
                .enqueue(new TaskSSSubmitCallback(activity, action));
    }
}
