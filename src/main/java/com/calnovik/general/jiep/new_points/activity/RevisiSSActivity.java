/*
 * Lets the user revise an existing entry: it loads the entry named by the notifKey extra, fills
 * the form, and lets the user edit fields, pick approvers, replace two attached files and edit
 * cost, benefit and intangible rows before posting the whole form back. onCreate binds the views
 * and listeners and calls getData last. The getData response fills the form and starts
 * loadPenilaian. Picking an approver runs loadSelectionData, picking a file runs onActivityResult
 * and then the matching upload method, and the save button validates the form before submitData.
 * The static methods and the response callbacks in other classes all receive this activity and
 * work through its public fields, such as loadState, selectionType and the file name, path and URL
 * fields.
 */
package com.calnovik.general.jiep.new_points.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.documents.UriFileCopier;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.ss.recycler.PenilaianCategoryAdapter;
import app.ss.recycler.RegistrasiSsIntangibleAdapter;
import app.ss.recycler.TangibleAdapter;
import app.ss.ui.RevisiSSEmployeeCallback;
import app.ss.ui.RevisiSSLoadDataCallback;
import app.ss.ui.RevisiSSSubmitCallback;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.new_points.model.ClsCreateSS;
import com.calnovik.general.jiep.new_points.model.ClsDataSS;
import com.calnovik.general.jiep.new_points.model.ClsIntangible;
import com.calnovik.general.jiep.new_points.model.ClsItemCategorySelect;
import com.calnovik.general.jiep.new_points.model.ClsLoadData;
import com.calnovik.general.jiep.new_points.model.ClsMasterPenilaian;
import com.calnovik.general.jiep.new_points.model.ClsParameter;
import com.calnovik.general.jiep.new_points.model.ClsTangible;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.PdfViewActivity;
import com.calnovik.onepama.helper.SecurePreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RevisiSSActivity extends AppCompatActivity {

    /**
     * Created in onCreate. Its "token" string goes with every request this activity sends.
     */
    public SecurePreferences preferences;
    /**
     * Set to this activity in onCreate and cleared in onDestroy.
     */
    public static RevisiSSActivity instance;

    /**
     * Read from the "header" extra and used as the action bar title. It is null when the extra is
     * missing.
     */
    public String headerTitle;
    /**
     * Read from the "notifKey" extra. getData sends it to fetch the entry, and submitData sends it
     * back as NO_SS.
     */
    public String notifKey;

    public EditText nrpEdit;
    public EditText nameEdit;
    public EditText districtEdit;
    public EditText deptEdit;
    public EditText divisiEdit;
    public EditText perusahaanEdit;
    public EditText judulEdit;
    public EditText masalahEdit;
    public EditText ideEdit;
    /**
     * submitData reads the spinner's selected item for KRITERIA1. The loaded value is kept
     * separately in kriteria1, which submitData does not send.
     */
    public Spinner kriteria1Spinner;
    public String kriteria1;
    public EditText deptHeadNrpEdit;
    public EditText deptHeadNameEdit;
    public EditText pmNrpEdit;
    public EditText pmNameEdit;
    public EditText mdNrpEdit;
    public EditText mdNameEdit;
    public EditText uraianProsesEdit;
    public EditText sectHeadNrpEdit;
    public EditText sectHeadNameEdit;

    public EditText deptHeadPosEdit;
    public EditText posPmEdit;
    public EditText posMdEdit;
    public EditText sectHeadPosEdit;
    /**
     * Shows the benefit total minus the cost total, as set by updateTotalCost.
     */
    public TextView costView;

    public TextView cancelButton;
    public TextView saveButton;

    public RelativeLayout layoutPickDeptHead;
    public RelativeLayout layoutPickPm;
    public RelativeLayout layoutPickMd;
    public RelativeLayout layoutPickSectHead;

    /**
     * The pick handlers set selectionTitle and selectionType just before loadSelectionData runs.
     * selectionType picks which list is requested, and a retry from the failure layout repeats the
     * same list because the value is kept.
     */
    public String selectionTitle;
    public PopupWindow popupWindow;
    public int selectionType;

    /**
     * Holds the loaded JENIS_SS_CODE, with null stored as an empty string. No view shows it, and
     * submitData sends it back unchanged.
     */
    public String jenisSsCode;
    public EditText jenisSsDescEdit;
    public EditText nomorIdeEdit;
    public RadioGroup sifatRadioGroup;
    /**
     * Set only by the radio group listener. The values are "Menciptakan", "Meningkatkan Standar"
     * or "Modifikasi", and submitData sends the value as KRITERIA2.
     */
    public String sifatPerbaikan;

    public LinearLayout loadingLayout;
    public LinearLayout masterLayout;
    public Button tryAgainButton;
    public LinearLayout failedConnectLayout;
    /**
     * Decides what the retry button repeats: 1 reloads the entry through getData, and any other
     * value reloads the selection list. getData sets it to 1 and loadSelectionData sets it to 4,
     * so a retry repeats the request that was started last.
     */
    public int loadState;

    public LinearLayout layoutPickProposalFile;
    public LinearLayout layoutPreProposalFile;
    public ImageView cancelProposalButton;
    /**
     * Holds the server file name, "No File" when the entry has none, or an empty string after
     * cancel. submitData sends it as RISALAH_FILENAME.
     */
    public String proposalFileName;
    /**
     * Path of the local copy made in onActivityResult, or of its compressed result. It stays null
     * until a file is picked in this screen.
     */
    public String proposalLocalPath;
    /**
     * Server URL of the proposal file. It is null when the loaded entry has none and empty after
     * cancel, and the preview opens only when it is non-empty.
     */
    public String proposalFileUrl;
    public TextView proposalFileNameView;
    public LinearLayout layoutPickImplementationFile;
    public LinearLayout layoutPreImplementationFile;
    public ImageView cancelImplementationButton;
    public String implementationFileName;
    public String implementationLocalPath;
    /**
     * Same roles as the proposal fields, for the implementation file. submitData sends the name
     * and URL as FILENAME_IMP and FILEPATH_IMP.
     */
    public String implementationFileUrl;
    public TextView implementationFileNameView;

    public RecyclerView recyclerBiaya;
    public LinearLayout addBiayaButton;
    public RecyclerView recyclerManfaatTangible;
    public LinearLayout addManfaatButton;
    /**
     * These adapters are not created in this class. The add buttons and updateTotalCost call them,
     * and submitData sends their tangibles lists.
     */
    public TangibleAdapter biayaAdapter;
    public TangibleAdapter manfaatAdapter;
    public RecyclerView recyclerIntangible;
    public RegistrasiSsIntangibleAdapter intangibleAdapter;
    public RecyclerView recyclerPenilaian;
    public PenilaianCategoryAdapter penilaianAdapter;

    public ArrayList<ClsTangible> biayaList = new ArrayList<>();
    public ArrayList<ClsTangible> manfaatList = new ArrayList<>();
    /**
     * Filled only when the loaded entry has no intangible rows. The intangible adapter is then
     * built on this list instead of intangibleList.
     */
    public ArrayList<ClsIntangible> defaultIntangibleList = new ArrayList<>();
    public ArrayList<ClsIntangible> intangibleList = new ArrayList<>();
    /**
     * The rating entries that updateItemValue and updateItemChecked change in place. submitData
     * sends the list as it stands.
     */
    public List<ClsItemCategorySelect> inputPenilaian = new ArrayList<>();
    public List<ClsLoadData.Kategorikriterium> kategoriKriteriaList = new ArrayList<>();

    public List<ClsMasterPenilaian> masterPenilaianList = new ArrayList<>();

    public ArrayList<ClsParameter> parameterList = new ArrayList<>();
    public ArrayList<ClsParameter> selectedParameterList = new ArrayList<>();

    /**
     * Each starts at 0 and is copied into the request by submitData as it stands.
     */
    public int ask1 = 0;
    public int ask2 = 0;
    public int ask3 = 0;
    public int ask4 = 0;
    public int ask5 = 0;
    public int ask6 = 0;
    public int ask7 = 0;
    public int ask8 = 0;

    /**
     * The views are bound and every listener is set before getData is called, so the response
     * callback finds all the views it fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revisi_ssactivity);

        preferences = new SecurePreferences(this);

        // A missing extra leaves headerTitle or notifKey null.
        Intent it = getIntent();
        headerTitle = it.getStringExtra("header");
        notifKey = it.getStringExtra("notifKey");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // Set before any request starts, so the response callbacks can reach this activity through
        // the static field.
        instance = RevisiSSActivity.this;

        nameEdit = findViewById(R.id.edt_nama);
        districtEdit = findViewById(R.id.edt_district);
        nrpEdit = findViewById(R.id.edt_nrp);
        deptEdit = findViewById(R.id.edt_dept);
        divisiEdit = findViewById(R.id.edt_divisi);
        perusahaanEdit = findViewById(R.id.edt_perusahaan);
        judulEdit = findViewById(R.id.edt_judul);
        masalahEdit = findViewById(R.id.edt_masalah);
        ideEdit = findViewById(R.id.edt_ide);
        sectHeadNameEdit = findViewById(R.id.edtNamaSectHead);
        sectHeadNrpEdit = findViewById(R.id.edtNrpSectHead);
        sectHeadPosEdit = findViewById(R.id.edt_pos_sect_head);
        jenisSsDescEdit = findViewById(R.id.edt_jenis_ss);
        deptHeadNrpEdit = findViewById(R.id.edtNrpDeptHead);
        deptHeadNameEdit = findViewById(R.id.edtNamaDeptHead);
        deptHeadPosEdit = findViewById(R.id.edt_pos_dept_head);
        pmNrpEdit = findViewById(R.id.edtNrpPM);
        pmNameEdit = findViewById(R.id.edtNamaPM);
        posPmEdit = findViewById(R.id.edt_pos_pm);
        mdNrpEdit = findViewById(R.id.edtNrpMD);
        mdNameEdit = findViewById(R.id.edtNamaMD);
        posMdEdit = findViewById(R.id.edt_pos_md);
        nomorIdeEdit = findViewById(R.id.edt_nomor_ide);

        layoutPickDeptHead = findViewById(R.id.pickDeptHead);
        layoutPickPm = findViewById(R.id.pickPM);
        layoutPickMd = findViewById(R.id.pickMD);
        layoutPickSectHead = findViewById(R.id.pickSectHead);

        layoutPickProposalFile = findViewById(R.id.lnr_ambil_file_proposal_pdf);
        layoutPreProposalFile = findViewById(R.id.lnr_pre_file_proposal_pdf);
        proposalFileNameView = findViewById(R.id.tv_nama_file_proposal_pdf);
        cancelProposalButton = findViewById(R.id.img_cancel_file_proposal_pdf);

        layoutPickImplementationFile = findViewById(R.id.lnr_ambil_file_implementation_pdf);
        layoutPreImplementationFile = findViewById(R.id.lnr_pre_file_implementation_pdf);
        implementationFileNameView = findViewById(R.id.tv_nama_file_implementation_pdf);
        cancelImplementationButton = findViewById(R.id.img_cancel_file_implementation_pdf);

        recyclerBiaya = findViewById(R.id.rv_pembuatan);
        addBiayaButton = findViewById(R.id.btn_add_pembuatan);
        recyclerManfaatTangible = findViewById(R.id.rv_nyata);
        addManfaatButton = findViewById(R.id.btn_add_nyata);
        recyclerIntangible = findViewById(R.id.rv_manfaat);
        recyclerPenilaian = findViewById(R.id.rv_penilaian);

        costView = findViewById(R.id.tv_cost);

        uraianProsesEdit = findViewById(R.id.edt_uraian_proses);

        masterLayout = findViewById(R.id.lnr_master);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        LinearLayout noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadState == 1) {
                    getData();
                } else {
                    loadSelectionData(RevisiSSActivity.this);
                }
            }
        });

        saveButton = findViewById(R.id.btn_save);
        // The checks run in order and only the first failing field is reported. For example, with
        // the title filled but the problem text empty, only the problem message is shown. The
        // Section Head fields are not checked, so they may be empty. submitData runs only after
        // the user confirms the dialog.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = "";
                if (ViewUtils.isEditTextEmpty(judulEdit)) {
                    message = "Please enter Judul Ide";
                } else if (ViewUtils.isEditTextEmpty(masalahEdit)) {
                    message = "Please enter Masalah yang dihadapi";
                } else if (ViewUtils.isEditTextEmpty(ideEdit)) {
                    message = "Please enter Ide yang diajukan";
                } else if (sifatRadioGroup.getCheckedRadioButtonId() == -1) {
                    message = "Please choose Perbaikan Bersifat";
                } else if (ViewUtils.isEditTextEmpty(deptHeadNrpEdit)) {
                    message = "Please choose Dept Head";
                } else if (ViewUtils.isEditTextEmpty(pmNrpEdit)) {
                    message = "Please choose Project Manager";
                } else if (ViewUtils.isEditTextEmpty(mdNrpEdit)) {
                    message = "Please choose MD Officer";
                } else if (ViewUtils.isEditTextEmpty(uraianProsesEdit)) {
                    message = "Please enter Uraian Proses";
                }
                if (!TextUtils.isEmpty(message)) {
                    ApiContainer.showInfoMessage(RevisiSSActivity.this, message);
                } else {
                    ApiContainer.showConfirmDialog(RevisiSSActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitData(RevisiSSActivity.this);
                        }
                    });
                }
            }
        });
        // Closes the screen without asking and without sending anything.
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The listener is set before getData runs. That way the check call in the response fires
        // it and fills sifatPerbaikan from the loaded value. A cleared group (id -1) matches no
        // case and leaves the old value, and the save check catches that case.
        sifatRadioGroup = findViewById(R.id.rgSifat);
        sifatRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rdMenciptakan:
                        sifatPerbaikan = "Menciptakan";
                        break;
                    case R.id.rdStandar:
                        sifatPerbaikan = "Meningkatkan Standar";
                        break;
                    case R.id.rdModifikasi:
                        sifatPerbaikan = "Modifikasi";
                        break;
                }
            }
        });

        // Each handler stores the dialog title and a type number from 1 to 4, then loads the
        // matching list. loadSelectionData maps any type other than 1, 2 or 3 to the section head
        // list.
        layoutPickDeptHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionTitle = "Select Dept Head";
                selectionType = 1;
                loadSelectionData(RevisiSSActivity.this);
            }
        });
        layoutPickPm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionTitle = "Select Project Manager";
                selectionType = 2;
                loadSelectionData(RevisiSSActivity.this);
            }
        });
        layoutPickMd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionTitle = "Select MD Officer";
                selectionType = 3;
                loadSelectionData(RevisiSSActivity.this);
            }
        });
        layoutPickSectHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionTitle = "Select Section Head";
                selectionType = 4;
                loadSelectionData(RevisiSSActivity.this);
            }
        });

        // Each list gets a vertical LinearLayoutManager. setHasFixedSize is false because rows are
        // added while the screen is open.
        RecyclerView.LayoutManager biayaLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerBiaya.setLayoutManager(biayaLayoutManager);
        recyclerBiaya.setHasFixedSize(false);
        // Adds a blank cost row with empty code and description and an amount of 0.0. The total is
        // recomputed right away, and a new zero row leaves it unchanged until the row is edited.
        addBiayaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClsTangible tangible = new ClsTangible();
                tangible.setPARAMETER_CODE("");
                tangible.setKETERANGAN("");
                tangible.setPERHITUNGAN(0.0);
                biayaList.add(tangible);
                biayaAdapter.notifyDataSetChanged();
                updateTotalCost();
            }
        });

        RecyclerView.LayoutManager tangibleLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerManfaatTangible.setLayoutManager(tangibleLayoutManager);
        recyclerManfaatTangible.setHasFixedSize(false);
        // Same blank row as the cost button, added to the benefit list.
        addManfaatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClsTangible tangible = new ClsTangible();
                tangible.setPARAMETER_CODE("");
                tangible.setKETERANGAN("");
                tangible.setPERHITUNGAN(0.0);
                manfaatList.add(tangible);
                manfaatAdapter.notifyDataSetChanged();
                updateTotalCost();
            }
        });

        RecyclerView.LayoutManager intangibleLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerIntangible.setLayoutManager(intangibleLayoutManager);
        recyclerIntangible.setHasFixedSize(false);

        RecyclerView.LayoutManager nilaiLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerPenilaian.setLayoutManager(nilaiLayoutManager);
        recyclerPenilaian.setHasFixedSize(false);

        layoutPickProposalFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system picker limited to images and PDFs. Request code 100 tells
                // onActivityResult that the result belongs to the proposal slot.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                startActivityForResult(intent, 100);
            }
        });
        cancelProposalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // no local copy exists while the file shown comes from the server
                if (proposalLocalPath != null) {
                    // Only the copy made by onActivityResult is deleted.
                    new File(proposalLocalPath).delete();
                }
                // Showing the pick layout again means the next tap opens the picker instead of the
                // preview.
                layoutPickProposalFile.setVisibility(View.VISIBLE);
                layoutPreProposalFile.setVisibility(View.GONE);
                proposalFileNameView.setText("");
                // submitData sends this empty name and URL, so clearing the selection without
                // picking a new file submits no proposal file.
                proposalFileName = "";
                proposalFileUrl = "";
            }
        });
        // Traced examples: ".../a.PDF" ends in "PDF" and opens PdfViewActivity, while ".../b.jpg"
        // ends in "jpg" and opens ImageViewBanner.
        layoutPreProposalFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(proposalFileUrl)) {
                    // The viewer is chosen from the text after the last dot. "pdf" in any letter
                    // case opens the PDF viewer, and everything else goes to the image viewer.
                    // A URL with no dot is compared as a whole.
                    String[] strings = proposalFileUrl.split("\\.");
                    if (strings[strings.length - 1].equalsIgnoreCase("pdf")) {
                        Intent intent = new Intent(RevisiSSActivity.this, PdfViewActivity.class);
                        intent.putExtra("header", "Preview");
                        intent.putExtra("urls", proposalFileUrl);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(RevisiSSActivity.this, ImageViewBanner.class);
                        intent.putExtra("urls", proposalFileUrl);
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }
                }
            }
        });
        layoutPickImplementationFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same picker as the proposal slot, under request code 101.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                startActivityForResult(intent, 101);
            }
        });
        cancelImplementationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // no local copy exists while the file shown comes from the server
                if (implementationLocalPath != null) {
                    // Only the copy made by onActivityResult is deleted.
                    new File(implementationLocalPath).delete();
                }
                // Showing the pick layout again means the next tap opens the picker instead of the
                // preview.
                layoutPickImplementationFile.setVisibility(View.VISIBLE);
                layoutPreImplementationFile.setVisibility(View.GONE);
                implementationFileNameView.setText("");
                // submitData sends this empty name and URL.
                implementationFileName = "";
                implementationFileUrl = "";
            }
        });
        layoutPreImplementationFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the proposal preview: only a "pdf" ending, in any letter case,
                // opens the PDF viewer.
                if (!TextUtils.isEmpty(implementationFileUrl)) {
                    String[] strings = implementationFileUrl.split("\\.");
                    if (strings[strings.length - 1].equalsIgnoreCase("pdf")) {
                        Intent intent = new Intent(RevisiSSActivity.this, PdfViewActivity.class);
                        intent.putExtra("header", "Preview");
                        intent.putExtra("urls", implementationFileUrl);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(RevisiSSActivity.this, ImageViewBanner.class);
                        intent.putExtra("urls", implementationFileUrl);
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }
                }
            }
        });

        // Started last so that the loading layout and listeners are in place when the entry
        // arrives.
        getData();
    }

    // 100: proposal file picked, 101: implementation file picked
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored, so the current file selection
        // stays as it was.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Context context = this;
            Uri uri = data.getData();
            // The extension MimeTypeMap gives for the content type. This value decides only
            // whether to compress.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            // The copy is named from the pattern's 14 digits, a dot and the extension, such as
            // that stamp followed by ".png". A type MimeTypeMap cannot map returns null, which the
            // concatenation writes as the text null.
            String timeStamp = DateFormatter.convert("yyyyMMddHHmmss");
            ContentResolver cR = context.getContentResolver();
            timeStamp = timeStamp + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(cR.getType(uri));
            UriFileCopier fileHelper = new UriFileCopier();
            // The picked content is copied to a local file so it can be read as a File for the
            // upload body.
            proposalLocalPath = fileHelper.copyUriToFile(context, uri, timeStamp);
            // Only "jpg" and "png" content is compressed, and the path is replaced by the
            // compressed result. Any other type is uploaded as copied.
            if ("jpg".equals(extension) || "png".equals(extension)) {
                proposalLocalPath = ApiContainer.compressImage(proposalLocalPath, this);
            }
            // Uploads as soon as the copy exists. The name and URL fields change only when the
            // server accepts the file.
            uploadProposalFile();
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            Context context = this;
            Uri uri = data.getData();
            // Same steps as the proposal branch, writing to the implementation path and upload.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            String timeStamp = DateFormatter.convert("yyyyMMddHHmmss");
            ContentResolver cR = context.getContentResolver();
            timeStamp = timeStamp + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(cR.getType(uri));
            UriFileCopier fileHelper = new UriFileCopier();
            implementationLocalPath = fileHelper.copyUriToFile(context, uri, timeStamp);
            if ("jpg".equals(extension) || "png".equals(extension)) {
                implementationLocalPath = ApiContainer.compressImage(implementationLocalPath, this);
            }
            uploadImplementationFile();
        }
    }

    /**
     * Recomputes the total from both adapters. For example, benefits of 500.0 and costs of 200.0
     * show "300.0", and costs above benefits give a negative number.
     */
    public void updateTotalCost() {
        double totalManfaat = manfaatAdapter.getTotalValue();
        double totalBiaya = biayaAdapter.getTotalValue();
        costView.setText(String.valueOf(totalManfaat - totalBiaya));
    }

    /**
     * Sets the value on every entry with this item id, in any category. Duplicate ids are all
     * updated, and an id with no match changes nothing.
     */
    public void updateItemValue(int selectedValue, int itemID) {
        for (int l = 0; l < inputPenilaian.size(); l++) {
            ClsItemCategorySelect inputItem = inputPenilaian.get(l);
            if (inputItem.getItems_id() == itemID) {
                inputPenilaian.get(l).setValue(selectedValue);
            }
        }
    }

    /**
     * Unlike updateItemValue, an entry must match both the item id and the category id before its
     * checked flag is set.
     */
    public void updateItemChecked(boolean checked, int itemID, int categoryID) {
        for (int l = 0; l < inputPenilaian.size(); l++) {
            ClsItemCategorySelect inputItem = inputPenilaian.get(l);
            if (inputItem.getItems_id() == itemID && inputItem.getCategoryId() == categoryID) {
                inputPenilaian.get(l).setIs_cbx_checked(checked);
            }
        }
    }

    /**
     * Sends the file at proposalLocalPath and, only on a successful status, stores the returned
     * name and URL and switches the slot to its preview.
     */
    public void uploadProposalFile() {
        ApiContainer.showTitledMainProgress(this, "Mohon tunggu", "Memproses File...");
        File file = new File(proposalLocalPath);
        // The whole local file becomes the request body for the file part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> multiPartBody = new ArrayList<>();
        // multiPartBody is passed in empty and then sent as the file parts. The MediaType returned
        // here is used for the token part.
        MediaType node = ViewUtils.createFilePart(file, "files", requestBody, multiPartBody, "text/plain");
        RequestBody tokens = RequestBody.create(node, preferences.getString("token"));

        ApiClient.getUploadService()
                .UploadNewPoins(tokens, multiPartBody)
                .enqueue(new Callback<ReturnValue>() {

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        // The dismiss is wrapped so that a dialog that is missing or already
                        // closed cannot stop the retry dialog from showing.
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }
                        // A retry repeats the upload with the same local path, so no new pick is
                        // needed.
                        ApiContainer.showRetryDialog(RevisiSSActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                uploadProposalFile();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        if (response.isSuccessful()) {
                            ReturnValue imageValue = response.body();
                            // When the server answers but refuses, its remark is shown and the
                            // earlier name, URL and layouts are kept.
                            if (imageValue.isStatus()) {
                                proposalFileName = imageValue.getFilename();
                                proposalFileUrl = imageValue.getUrl_file();
                                proposalFileNameView.setText(proposalFileName);
                                layoutPickProposalFile.setVisibility(View.GONE);
                                layoutPreProposalFile.setVisibility(View.VISIBLE);
                            } else {
                                new SnackbarHelper(RevisiSSActivity.this, imageValue.getRemarks(), "merah");
                            }
                        } else {
                            // A non-2xx reply offers the same retry as a network failure.
                            ApiContainer.showRetryDialog(RevisiSSActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    uploadProposalFile();
                                }
                            });
                        }
                        // Runs after every response branch, so the progress dialog closes in each
                        // case.
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Same flow as uploadProposalFile, reading implementationLocalPath and filling the
     * implementation fields and layouts.
     */
    public void uploadImplementationFile() {
        ApiContainer.showTitledMainProgress(this, "Mohon tunggu", "Memproses File...");
        File file = new File(implementationLocalPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> multiPartBody = new ArrayList<>();
        MediaType node = ViewUtils.createFilePart(file, "files", requestBody, multiPartBody, "text/plain");
        RequestBody tokens = RequestBody.create(node, preferences.getString("token"));

        ApiClient.getUploadService()
                .UploadNewPoins(tokens, multiPartBody)
                .enqueue(new Callback<ReturnValue>() {

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }
                        // A retry repeats the upload with the same local path.
                        ApiContainer.showRetryDialog(RevisiSSActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                uploadImplementationFile();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        if (response.isSuccessful()) {
                            ReturnValue imageValue = response.body();
                            // A refusal shows the server remark and keeps the earlier
                            // implementation selection.
                            if (imageValue.isStatus()) {
                                implementationFileName = imageValue.getFilename();
                                implementationFileUrl = imageValue.getUrl_file();
                                implementationFileNameView.setText(implementationFileName);
                                layoutPickImplementationFile.setVisibility(View.GONE);
                                layoutPreImplementationFile.setVisibility(View.VISIBLE);
                            } else {
                                new SnackbarHelper(RevisiSSActivity.this, imageValue.getRemarks(), "merah");
                            }
                        } else {
                            ApiContainer.showRetryDialog(RevisiSSActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    uploadImplementationFile();
                                }
                            });
                        }
                        // Closes the progress dialog after every response branch.
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Loads the entry for notifKey and fills the form. Setting loadState to 1 first makes the
     * retry button repeat this call.
     */
    public final void getData() {
        loadState = 1;
        // Only the loading layout shows while the request runs. The form stays hidden until a
        // successful status.
        loadingLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        ApiClient.getService().GetDetailDocument(preferences.getString("token"), notifKey).enqueue(new Callback<ClsDataSS.ClsDataSST>() {
            @Override
            public void onFailure(Call<ClsDataSS.ClsDataSST> call, Throwable t) {
                // On a network failure the retry layout replaces the spinner and the form stays
                // hidden.
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<ClsDataSS.ClsDataSST> call, Response<ClsDataSS.ClsDataSST> response) {
                if (response.isSuccessful()) {
                    ClsDataSS.ClsDataSST v = response.body();
                    if (v.isStatus()) {
                        // Masukkan isian ke item revisi
                        loadPenilaian(RevisiSSActivity.this);
                        ClsDataSS rSS = v.getData();

                        // Each text field gets an empty string when the server sends null, so no
                        // field shows the text null.
                        jenisSsDescEdit.setText(rSS.getJENIS_SS_DESC()!=null?rSS.getJENIS_SS_DESC():"");
                        nomorIdeEdit.setText(rSS.getNO_SS()!=null?rSS.getNO_SS():"");
                        jenisSsCode = rSS.getJENIS_SS_CODE()!=null?rSS.getJENIS_SS_CODE():"";
                        nameEdit.setText(rSS.getNAMA()!=null?rSS.getNAMA():"");
                        nrpEdit.setText(rSS.getNRP()!=null?rSS.getNRP():"");
                        districtEdit.setText(rSS.getDISTRIK()!=null?rSS.getDISTRIK():"");
                        deptEdit.setText(rSS.getDEPT()!=null?rSS.getDEPT():"");
                        divisiEdit.setText(rSS.getDIV()!=null?rSS.getDIV():"");
                        perusahaanEdit.setText(rSS.getPERUSAHAAN()!=null?rSS.getPERUSAHAAN():"");
                        judulEdit.setText(rSS.getJUDUL()!=null?rSS.getJUDUL():"");

                        // Kept only in the field. No view is set from it here.
                        kriteria1 = rSS.getKRITERIA1()!=null?rSS.getKRITERIA1():"";

                        masalahEdit.setText(rSS.getMASALAH()!=null?rSS.getMASALAH():"");
                        ideEdit.setText(rSS.getIDE()!=null?rSS.getIDE():"");

                        // The loaded KRITERIA2 picks the radio button. "Menciptakan" and
                        // "Meningkatkan Standar" match their own buttons, and any other value,
                        // null included, selects Modifikasi. The listener then stores that choice
                        // in sifatPerbaikan.
                        if("Menciptakan".equals(rSS.getKRITERIA2())) {
                            sifatRadioGroup.check(R.id.rdMenciptakan);
                        } else if("Meningkatkan Standar".equals(rSS.getKRITERIA2())) {
                            sifatRadioGroup.check(R.id.rdStandar);
                        } else {
                            sifatRadioGroup.check(R.id.rdModifikasi);
                        }

                        // With no stored proposal file, "No File" is shown and kept as the file
                        // name. The URL is cleared so the preview opens nothing until a file is
                        // uploaded, and the pick layout stays hidden until the cancel button is used.
                        if(rSS.getRISALAH_FILENAME() == null) {
                            proposalFileName = "No File";
                            proposalFileNameView.setText("No File");
                            layoutPickProposalFile.setVisibility(View.GONE);
                            layoutPreProposalFile.setVisibility(View.VISIBLE);
                            proposalFileUrl = null;
                        } else {
                            // The proposal URL comes from RISALAH_FILEPATH.
                            proposalFileName = rSS.getRISALAH_FILENAME();
                            proposalFileUrl = rSS.getRISALAH_FILEPATH();
                            proposalFileNameView.setText(proposalFileName);
                            layoutPickProposalFile.setVisibility(View.GONE);
                            layoutPreProposalFile.setVisibility(View.VISIBLE);
                        }

                        deptHeadNrpEdit.setText(rSS.getDEPT_HEAD_NRP()!=null?rSS.getDEPT_HEAD_NRP():"");
                        deptHeadNameEdit.setText(rSS.getDEPT_HEAD_NAME()!=null?rSS.getDEPT_HEAD_NAME():"");
                        sectHeadNrpEdit.setText(rSS.getSECT_HEAD_NRP()!=null?rSS.getSECT_HEAD_NRP():"");
                        sectHeadNameEdit.setText(rSS.getSECT_HEAD_NAME()!=null?rSS.getSECT_HEAD_NAME():"");

                        pmNrpEdit.setText(rSS.getPM_NRP()!=null?rSS.getPM_NRP():"");
                        pmNameEdit.setText(rSS.getPM_NAME()!=null?rSS.getPM_NAME():"");

                        mdNrpEdit.setText(rSS.getMD_OFFICER_NRP()!=null?rSS.getMD_OFFICER_NRP():"");
                        mdNameEdit.setText(rSS.getMD_OFFICER_NAME()!=null?rSS.getMD_OFFICER_NAME():"");

                        uraianProsesEdit.setText(rSS.getCATATAN_PROSES()!=null?rSS.getCATATAN_PROSES():"");

                        sectHeadPosEdit.setText(rSS.getPOST_TITLLE_SH()!=null?rSS.getPOST_TITLLE_SH():"");
                        deptHeadPosEdit.setText(rSS.getPOST_TITLLE_DH()!=null?rSS.getPOST_TITLLE_DH():"");
                        posMdEdit.setText(rSS.getPOST_TITLLE_MD()!=null?rSS.getPOST_TITLLE_MD():"");
                        posPmEdit.setText(rSS.getPOST_TITLLE_PM()!=null?rSS.getPOST_TITLLE_PM():"");

                        // The rows are appended to lists that start empty, so on the first load
                        // the lists hold exactly the server rows.
                        biayaList.addAll(rSS.getArr_TBL_T_TANGIBLE_SS_BIAYA());

                        manfaatList.addAll(rSS.getArr_TBL_T_TANGIBLE_SS_MANFAAT());

                        intangibleList.addAll(rSS.getArr_INTANGIBLE_SS());

                        // When the server has no intangible rows, four default rows with empty
                        // benefit text are shown. The adapter is built on them, so submitData
                        // later sends these rows with whatever the user typed.
                        if(intangibleList.size() == 0) {//default isian Intangible
                            ClsIntangible tmpIntang = new ClsIntangible();
                            tmpIntang.setText("QUALITY");
                            tmpIntang.setPARAMETER_CODE("QTY");
                            tmpIntang.setKETERANGAN("Peningkatan kualitas kerja");
                            tmpIntang.setMANFAAT("");
                            defaultIntangibleList.add(tmpIntang);
                            tmpIntang = new ClsIntangible();
                            tmpIntang.setText("DELIVERY");
                            tmpIntang.setPARAMETER_CODE("DLY");
                            tmpIntang.setKETERANGAN("Peningkatan layanan,bMenurunkan / Menaikkan Leadtime Proses");
                            tmpIntang.setMANFAAT("");
                            defaultIntangibleList.add(tmpIntang);
                            tmpIntang = new ClsIntangible();
                            tmpIntang.setText("SAFETY, HEALTH & ENVIRONMENT");
                            tmpIntang.setPARAMETER_CODE("K3H");
                            tmpIntang.setKETERANGAN("Peningkatan keamanan/kesehatan/keselamatan kerja");
                            tmpIntang.setMANFAAT("");
                            defaultIntangibleList.add(tmpIntang);
                            tmpIntang = new ClsIntangible();
                            tmpIntang.setText("MORALE");
                            tmpIntang.setPARAMETER_CODE("MRL");
                            tmpIntang.setKETERANGAN("Perubahan Attitude / Awareness/ Perilaku Positif");
                            tmpIntang.setMANFAAT("");
                            defaultIntangibleList.add(tmpIntang);
                            intangibleAdapter = new RegistrasiSsIntangibleAdapter(RevisiSSActivity.this, defaultIntangibleList, 2);
                            recyclerIntangible.setAdapter(intangibleAdapter);
                        } else {
                            // With server rows present, the adapter is built on intangibleList and
                            // defaultIntangibleList stays empty.
                            intangibleAdapter = new RegistrasiSsIntangibleAdapter(RevisiSSActivity.this, intangibleList, 2);
                            recyclerIntangible.setAdapter(intangibleAdapter);
                        }

                        // Same rule as the proposal slot: a null FILENAME shows "No File" with a
                        // null URL.
                        if(rSS.getFILENAME() == null) {
                            implementationFileName = "No File";
                            implementationFileNameView.setText("No File");
                            layoutPickImplementationFile.setVisibility(View.GONE);
                            layoutPreImplementationFile.setVisibility(View.VISIBLE);
                            implementationFileUrl = null;
                        } else {
                            implementationFileName = rSS.getFILENAME();
                            // The implementation URL comes from ID_FILENAME, not from a path
                            // field.
                            implementationFileUrl = rSS.getID_FILENAME();
                            implementationFileNameView.setText(implementationFileName);
                            layoutPickImplementationFile.setVisibility(View.GONE);
                            layoutPreImplementationFile.setVisibility(View.VISIBLE);
                        }
                        // Akhir memasukkan isian

                        masterLayout.setVisibility(View.VISIBLE);
                    } else {
                        // A refused load shows the server remark and the retry layout, and the
                        // form stays hidden.
                        new SnackbarHelper(RevisiSSActivity.this, v.getRemarks(), "merah");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-2xx reply shows the retry layout without a message.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
                // Runs at the end of every response branch, so the spinner never stays up after a
                // reply.
                loadingLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Fetches the list for the role in selectionType. Setting loadState to 4 makes the retry
     * button repeat this call instead of getData. The form is hidden while the list loads.
     */
    public static void loadSelectionData(RevisiSSActivity activity) {
        activity.loadState = 4;
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.failedConnectLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.GONE);
        String token = activity.preferences.getString("token");
        // only the list for the chosen role is requested; one callback handles every list
        final Call followupCallback;
        // Types 1 to 3 choose the dept head, project manager and MD officer lists. Every other
        // value, such as 4 or the starting 0, requests the section list for the logged-in user.
        if (activity.selectionType == 1) {
            followupCallback = ApiClient.getService().GetDeptHead(token);
        } else if (activity.selectionType == 2) {
            followupCallback = ApiClient.getService().GetPM(token);
        } else if (activity.selectionType == 3){
            followupCallback = ApiClient.getService().GetMDOFFICER(token);
        } else {
            followupCallback = ApiClient.getService().getSectionByUserLogin(token);
        }
        // The response goes to RevisiSSEmployeeCallback, which receives this activity.
        followupCallback.enqueue(new RevisiSSEmployeeCallback(activity));
    }

    /**
     * Requests the rating data with the stored token and hands the response to
     * RevisiSSLoadDataCallback.
     */
    public static void loadPenilaian(RevisiSSActivity activity) {
        ApiClient.getService().GetLoadData(activity.preferences.getString("token"))
                .enqueue(new RevisiSSLoadDataCallback(activity));
    }

    /**
     * Copies the form into one request object and posts it. It runs only from the confirm dialog,
     * after the save checks pass.
     */
    public static void submitData(RevisiSSActivity activity) {
        ClsCreateSS setDataSS = new ClsCreateSS();
        setDataSS.setNRP(activity.nrpEdit.getText().toString());
        setDataSS.setNAMA(activity.nameEdit.getText().toString());
        setDataSS.setJENIS_SS_CODE(activity.jenisSsCode);
        // The number comes from notifKey, not from the number field shown in the form.
        setDataSS.setNO_SS(activity.notifKey);
        setDataSS.setJENIS_SS_DESC(activity.jenisSsDescEdit.getText().toString());
        setDataSS.setDISTRIK(activity.districtEdit.getText().toString());
        setDataSS.setDIV(activity.divisiEdit.getText().toString());
        setDataSS.setDEPT(activity.deptEdit.getText().toString());
        setDataSS.setPERUSAHAAN(activity.perusahaanEdit.getText().toString());
        setDataSS.setJUDUL(activity.judulEdit.getText().toString());
        // The purpose field is always sent empty.
        setDataSS.setTUJUAN_SS("");
        setDataSS.setKRITERIA1(activity.kriteria1Spinner.getSelectedItem().toString());
        setDataSS.setMASALAH(activity.masalahEdit.getText().toString());
        setDataSS.setIDE(activity.ideEdit.getText().toString());
        // The file name and URL are sent as they stand. That is "No File" with no URL when nothing
        // was stored, and an empty name and URL after a cancel.
        setDataSS.setRISALAH_FILENAME(activity.proposalFileName);
        setDataSS.setRISALAH_FILEPATH(activity.proposalFileUrl);
        // Comes from the radio listener, not from reading the group here.
        setDataSS.setKRITERIA2(activity.sifatPerbaikan);
        setDataSS.setMD_OFFICER_NAME(activity.mdNameEdit.getText().toString());
        setDataSS.setMD_OFFICER_NRP(activity.mdNrpEdit.getText().toString());
        setDataSS.setSECT_HEAD_NRP(activity.sectHeadNrpEdit.getText().toString());
        setDataSS.setSECT_HEAD_NAME(activity.sectHeadNameEdit.getText().toString());
        setDataSS.setDEPT_HEAD_NAME(activity.deptHeadNameEdit.getText().toString());
        setDataSS.setDEPT_HEAD_NRP(activity.deptHeadNrpEdit.getText().toString());
        setDataSS.setPM_NAME(activity.pmNameEdit.getText().toString());
        setDataSS.setPM_NRP(activity.pmNrpEdit.getText().toString());
        setDataSS.setCATATAN_PROSES(activity.uraianProsesEdit.getText().toString());
        // Sent as they stand, like the proposal fields: "No File" with a null URL, empty after
        // cancel, or the uploaded values.
        setDataSS.setFILENAME_IMP(activity.implementationFileName);
        setDataSS.setFILEPATH_IMP(activity.implementationFileUrl);
        setDataSS.setAsk1(activity.ask1);
        setDataSS.setAsk2(activity.ask2);
        setDataSS.setAsk3(activity.ask3);
        setDataSS.setAsk4(activity.ask4);
        setDataSS.setAsk5(activity.ask5);
        setDataSS.setAsk6(activity.ask6);
        setDataSS.setAsk7(activity.ask7);
        setDataSS.setAsk8(activity.ask8);

        // The rows are taken from the adapters' lists, so any edits made through the adapters are
        // included.
        setDataSS.setArr_TBL_T_TANGIBLE_SS_BIAYA(activity.biayaAdapter.tangibles);
        setDataSS.setArr_TBL_T_TANGIBLE_SS_MANFAAT(activity.manfaatAdapter.tangibles);

        // only code, description and benefit of each intangible are sent
        ArrayList<ClsIntangible> intangibles = new ArrayList<>();
        // New objects are built so the adapter's items stay unchanged and only these three fields
        // go into the request.
        for (ClsIntangible intangible : activity.intangibleAdapter.items) {
            ClsIntangible copy = new ClsIntangible();
            copy.setPARAMETER_CODE(intangible.getPARAMETER_CODE());
            copy.setKETERANGAN(intangible.getKETERANGAN());
            copy.setMANFAAT(intangible.getMANFAAT());
            intangibles.add(copy);
        }
        setDataSS.setArr_INTANGIBLE_SS(intangibles);

        // Sent with whatever updateItemValue and updateItemChecked have set on the entries.
        setDataSS.setInputPenilaian(activity.inputPenilaian);

        ApiContainer.showTitledMainProgress(activity, activity.getResources().getString(R.string.please_wait),
                "Submit data...");
        // Save is disabled before the post is sent, so a second tap cannot send the form twice
        // while the request runs.
        activity.saveButton.setEnabled(false);
        // The reply goes to RevisiSSSubmitCallback, which receives this activity.
        ApiClient.getService().PostUpdateSS(activity.preferences.getString("token"), setDataSS).enqueue(new RevisiSSSubmitCallback(activity));
    }

    @Override
    protected void onDestroy() {
        // Cleared only when the field still points here, so destroying an older instance cannot
        // clear a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen like the cancel button. The item is still passed to
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open selection popup is closed first, and only a back press with no popup showing
        // leaves the screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

}
