/*
 * Runs a form for registering an improvement idea. It loads the employee's data, the cost and
 * benefit parameters, the criteria categories and the assessment master from the server. It lets
 * the user pick four approvers, attach a proposal file and an implementation file, and enter cost
 * and benefit rows, then submits everything as one ClsCreateSS. onCreate binds the views, wires
 * the listeners, seeds four fixed intangible rows and then calls getData, whose success callback
 * creates the two tangible adapters and the category spinner that the add buttons, updateTotalCost
 * and submitRegistration depend on. A picked file is copied locally, compressed if it is a JPEG or
 * PNG, and uploaded. The server's file name and URL are kept for preview and submission.
 * pendingAction records which load the shared retry button should repeat.
 */
package com.calnovik.general.jiep.new_points.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.insecure.ApiUrls;
import app.auth.account.SnackbarHelper;
import app.documents.UriFileCopier;
import app.ss.recycler.IntangibleAdapter;
import app.ss.recycler.PenilaianMasterAdapter;
import app.ss.recycler.TangibleAdapter;
import app.ss.ui.RegistrasiSSEmployeeCallback;
import app.ss.ui.RegistrasiSSSubmitCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.data.remote.api.ApiClient;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.new_points.model.ClsCreateSS;
import com.calnovik.general.jiep.new_points.model.ClsEmployeeSS;
import com.calnovik.general.jiep.new_points.model.ClsIntangible;
import com.calnovik.general.jiep.new_points.model.ClsItemCategorySelect;
import com.calnovik.general.jiep.new_points.model.ClsLoadData;
import com.calnovik.general.jiep.new_points.model.ClsMasterPenilaian;
import com.calnovik.general.jiep.new_points.model.ClsParameter;
import com.calnovik.general.jiep.new_points.model.ClsTangible;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state lives in public fields. The static fetchPickerData and submitRegistration read them
 * through an activity reference, and the same reference is handed to the adapters and to the
 * employee and submit callback classes.
 */
public class RegistrasiSSActivity extends AppCompatActivity {

  /**
   * Set in onCreate to the instance being created, so it points at the most recently created
   * activity. Nothing in this class clears it.
   */
  public static RegistrasiSSActivity currentInstance;

  /**
   * Supplies the "token" value that every request in this activity sends: the master load, the
   * four picker lists, both uploads and the final submit.
   */
  public SecurePreferences securePreferences;
  /**
   * Taken from the "header" intent extra and used as the action bar title. It is null when the
   * extra is absent.
   */
  public String headerTitle;
  public EditText namaEdit, nrpEdit, deptEdit, divisiEdit, districtEdit;
  public EditText perusahaanEdit, judulEdit, masalahEdit, ideEdit;
  /**
   * For each approver only the NRP edit is checked by the save validation; the name edits are sent
   * alongside the NRPs unchecked.
   */
  public EditText namaSectHeadEdit, nrpSectHeadEdit, posSectHeadEdit;
  public EditText nrpDeptHeadEdit, namaDeptHeadEdit, posDeptHeadEdit;
  public EditText nrpPmEdit, namaPmEdit, posPmEdit;
  public EditText nrpMdEdit, namaMdEdit, posMdEdit;
  /**
   * Each of these sets pickerTitle and pickerType and then calls fetchPickerData.
   */
  public RelativeLayout pickDeptHeadLayout, pickPmLayout, pickMdLayout, pickSectHeadLayout;
  /**
   * Bound in getData's success branch, not in onCreate. submitRegistration reads its selected
   * item, so it needs a successful load with at least one category.
   */
  public Spinner categorySpinner;
  /**
   * Set by the radio listener to one of three fixed labels and sent as KRITERIA2. It stays null
   * until a button is checked, which the save validation requires.
   */
  public String criteriaType;
  public LinearLayout ambilProposalLayout, preProposalLayout;
  public TextView proposalFileNameText;
  public ImageView cancelProposalImage;
  public LinearLayout ambilImplementationLayout, preImplementationLayout;
  public TextView implementationFileNameText;
  public ImageView cancelImplementationImage;
  /**
   * pembuatanRecycler shows the cost rows, nyataRecycler the tangible benefit rows,
   * manfaatRecycler the four intangible rows and penilaianRecycler the assessment master.
   */
  public RecyclerView pembuatanRecycler, nyataRecycler, manfaatRecycler, penilaianRecycler;
  public LinearLayout addPembuatanLayout, addNyataLayout;
  public TextView costText;
  public EditText uraianProsesEdit;
  public LinearLayout masterLayout, progressLayout, failedConnectLayout;
  public Button tryAgainButton;
  public TextView saveButton;
  public TextView cancelButton;
  public RadioGroup sifatRadioGroup;
  /**
   * When this is showing, onBackPressed dismisses it instead of leaving the screen.
   */
  public PopupWindow popupWindow;
  /**
   * Filled from the load response. The spinner's entries are its criteria names in the same order.
   */
  public List<ClsLoadData.Kategorikriterium> kategoriList = new ArrayList<>();
  public String pickerTitle;
  /**
   * 1 means dept head, 2 project manager, 3 MD officer and 4 section head. fetchPickerData sends
   * any value other than 1 to 3 to the section-head request.
   */
  public int pickerType;
  /**
   * getData sets 1 and fetchPickerData sets 4. The retry button repeats getData only for 1 and
   * otherwise repeats the picker request.
   */
  public int pendingAction;
  public String proposalFileName;
  /**
   * Path of the local copy made in onActivityResult. Each upload or retry reads the file from
   * here, and the cancel icon deletes it.
   */
  public String proposalFilePath;
  /**
   * Server URL from a successful upload. A non-empty value enables the preview, and it is sent as
   * RISALAH_FILEPATH. It is null before any upload and empty after a cancel.
   */
  public String proposalFileUrl;
  public String implementationFileName;
  public String implementationFilePath;
  public String implementationFileUrl;
  /**
   * Cost rows. Each added row starts with an empty code, an empty description and 0.0.
   */
  public ArrayList<ClsTangible> biayaList = new ArrayList<>();
  public TangibleAdapter biayaAdapter;
  public ArrayList<ClsTangible> manfaatList = new ArrayList<>();
  public TangibleAdapter manfaatAdapter;
  public ArrayList<ClsIntangible> intangibleList = new ArrayList<>();
  public IntangibleAdapter intangibleAdapter;
  /**
   * Replaced by the server's list on each successful getData.
   */
  public List<ClsMasterPenilaian> masterPenilaianList = new ArrayList<>();
  public PenilaianMasterAdapter penilaianAdapter;
  /**
   * One entry per category across all master entries, built in getData. setItemChecked updates it,
   * and it is sent as InputPenilaian.
   */
  public List<ClsItemCategorySelect> selectedItems = new ArrayList<>();
  /**
   * Copies of the server parameters holding only code and name. getData clears and refills them on
   * each successful load.
   */
  public ArrayList<ClsParameter> biayaParams = new ArrayList<>(), manfaatParams = new ArrayList<>();
  /**
   * Each starts at 0 and submitRegistration sends it as the matching Ask field.
   */
  public int ask1Score = 0,
      ask2Score = 0,
      ask3Score = 0,
      ask4Score = 0,
      ask5Score = 0,
      ask6Score = 0,
      ask7Score = 0,
      ask8Score = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_registrasi_ss);
    securePreferences = new SecurePreferences(this);
    getIntent().getStringExtra("notifKey");
    headerTitle = getIntent().getStringExtra("header");

    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setTitle(headerTitle);
    }
    // Assigned after the layout is set, so a holder of currentInstance finds the views already
    // inflated.
    currentInstance = this;
    namaEdit = findViewById(R.id.edt_nama);
    districtEdit = findViewById(R.id.edt_district);
    nrpEdit = findViewById(R.id.edt_nrp);
    deptEdit = findViewById(R.id.edt_dept);
    divisiEdit = findViewById(R.id.edt_divisi);
    perusahaanEdit = findViewById(R.id.edt_perusahaan);
    judulEdit = findViewById(R.id.edt_judul);
    masalahEdit = findViewById(R.id.edt_masalah);
    ideEdit = findViewById(R.id.edt_ide);
    namaSectHeadEdit = findViewById(R.id.edtNamaSectHead);
    nrpSectHeadEdit = findViewById(R.id.edtNrpSectHead);
    posSectHeadEdit = findViewById(R.id.edt_pos_sect_head);
    nrpDeptHeadEdit = findViewById(R.id.edtNrpDeptHead);
    namaDeptHeadEdit = findViewById(R.id.edtNamaDeptHead);
    posDeptHeadEdit = findViewById(R.id.edt_pos_dept_head);
    nrpPmEdit = findViewById(R.id.edtNrpPM);
    namaPmEdit = findViewById(R.id.edtNamaPM);
    posPmEdit = findViewById(R.id.edt_pos_pm);
    nrpMdEdit = findViewById(R.id.edtNrpMD);
    namaMdEdit = findViewById(R.id.edtNamaMD);
    posMdEdit = findViewById(R.id.edt_pos_md);
    pickDeptHeadLayout = findViewById(R.id.pickDeptHead);
    pickPmLayout = findViewById(R.id.pickPM);
    pickMdLayout = findViewById(R.id.pickMD);
    pickSectHeadLayout = findViewById(R.id.pickSectHead);
    ambilProposalLayout = findViewById(R.id.lnr_ambil_file_proposal_pdf);
    preProposalLayout = findViewById(R.id.lnr_pre_file_proposal_pdf);
    proposalFileNameText = findViewById(R.id.tv_nama_file_proposal_pdf);
    cancelProposalImage = findViewById(R.id.img_cancel_file_proposal_pdf);
    ambilImplementationLayout =
        (LinearLayout) findViewById(R.id.lnr_ambil_file_implementation_pdf);
    preImplementationLayout = findViewById(R.id.lnr_pre_file_implementation_pdf);
    implementationFileNameText = findViewById(R.id.tv_nama_file_implementation_pdf);
    cancelImplementationImage = findViewById(R.id.img_cancel_file_implementation_pdf);
    pembuatanRecycler = findViewById(R.id.rv_pembuatan);
    addPembuatanLayout = findViewById(R.id.btn_add_pembuatan);
    nyataRecycler = findViewById(R.id.rv_nyata);
    addNyataLayout = findViewById(R.id.btn_add_nyata);
    manfaatRecycler = findViewById(R.id.rv_manfaat);
    penilaianRecycler = findViewById(R.id.rv_penilaian);
    costText = findViewById(R.id.tv_cost);
    uraianProsesEdit = findViewById(R.id.edt_uraian_proses);
    masterLayout = findViewById(R.id.lnr_master);
    progressLayout = findViewById(R.id.lnr_prgs_master);
    LinearLayout noDataLayout = findViewById(R.id.lnr_no_data);
    failedConnectLayout = findViewById(R.id.lnr_failed_connect);
    tryAgainButton = findViewById(R.id.btn_try_again);

    // One retry button serves both kinds of load; pendingAction tells it which request was started
    // last.
    tryAgainButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // 1 = master data load, otherwise an employee picker request
            if (pendingAction == 1) {
              getData();
            } else {
              // fetchPickerData reads the current pickerType, so the retry repeats the same
              // approver request that failed.
              fetchPickerData(RegistrasiSSActivity.this);
            }
          }
        });
    saveButton = findViewById(R.id.btn_save);

    // Checks run in a fixed order, and only the first missing field is reported. If both the title
    // and the problem are empty, only "Please enter Judul Ide" is shown. Attached files are not
    // required. The request is sent only after the confirm dialog is accepted.
    saveButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String errMsg = "";
            if (TextUtils.isEmpty(judulEdit.getText().toString())) {
              errMsg = "Please enter Judul Ide";
            } else if (TextUtils.isEmpty(masalahEdit.getText().toString())) {
              errMsg = "Please enter Masalah yang dihadapi";
            } else if (TextUtils.isEmpty(ideEdit.getText().toString())) {
              errMsg = "Please enter Ide yang diajukan";
            } else if (sifatRadioGroup.getCheckedRadioButtonId() == -1) {
              errMsg = "Please choose Perbaikan Bersifat";
            } else if (TextUtils.isEmpty(nrpSectHeadEdit.getText().toString())) {
              errMsg = "Please choose Sect Head";
            } else if (TextUtils.isEmpty(nrpDeptHeadEdit.getText().toString())) {
              errMsg = "Please choose Dept Head";
            } else if (TextUtils.isEmpty(nrpPmEdit.getText().toString())) {
              errMsg = "Please choose Project Manager";
            } else if (TextUtils.isEmpty(nrpMdEdit.getText().toString())) {
              errMsg = "Please choose MD Officer";
            } else if (TextUtils.isEmpty(uraianProsesEdit.getText().toString())) {
              errMsg = "Please enter Uraian Proses";
            }
            if (!TextUtils.isEmpty(errMsg)) {
              ApiContainer.showInfoMessage(RegistrasiSSActivity.this, errMsg);
            } else {
              ApiContainer.showConfirmDialog(
                  RegistrasiSSActivity.this,
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      submitRegistration(RegistrasiSSActivity.this);
                    }
                  });
            }
          }
        });
    cancelButton = findViewById(R.id.btn_cancel);

    cancelButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
        });

    sifatRadioGroup = findViewById(R.id.rgSifat);
    // An id not listed in the switch leaves criteriaType as it was.
    sifatRadioGroup.setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup group, int id) {
            switch (id) {
              case R.id.rdMenciptakan:
                criteriaType = "Menciptakan";
                break;

              case R.id.rdModifikasi:
                criteriaType = "Modifikasi";
                break;

              case R.id.rdStandar:
                criteriaType = "Meningkatkan Standar";
                break;
            }
          }
        });

    // The title and type must be set before the call, because fetchPickerData takes the type from
    // the activity's fields rather than from a parameter.
    pickDeptHeadLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            pickerTitle = "Select Dept Head";
            pickerType = 1;
            fetchPickerData(RegistrasiSSActivity.this);
          }
        });
    pickPmLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            pickerTitle = "Select Project Manager";
            pickerType = 2;
            fetchPickerData(RegistrasiSSActivity.this);
          }
        });
    pickMdLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            pickerTitle = "Select MD Officer";
            pickerType = 3;
            fetchPickerData(RegistrasiSSActivity.this);
          }
        });
    pickSectHeadLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            pickerTitle = "Select Section Head";
            pickerType = 4;
            fetchPickerData(RegistrasiSSActivity.this);
          }
        });

    // setup biaya pembuatan recycler
    pembuatanRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    pembuatanRecycler.setHasFixedSize(false);
    // Relies on biayaAdapter, which is assigned only when getData succeeds. The new row holds 0.0,
    // so updateTotalCost shows the same net value but refreshes the text.
    addPembuatanLayout.setOnClickListener(
        new View.OnClickListener() {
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

    // Setup manfaat nyata recycler
    nyataRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    nyataRecycler.setHasFixedSize(false);
    // Same as the cost button, but it appends to manfaatList and needs manfaatAdapter from a
    // successful getData.
    addNyataLayout.setOnClickListener(
        new View.OnClickListener() {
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

    // Setup intangible manfaat recycler
    manfaatRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    manfaatRecycler.setHasFixedSize(false);

    // Setup penilaian recycler
    penilaianRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    penilaianRecycler.setHasFixedSize(false);

    // Created before any data loads, unlike the two tangible adapters, because its four rows are
    // fixed here rather than coming from the server.
    intangibleAdapter = new IntangibleAdapter(this, intangibleList, biayaParams, 2);
    manfaatRecycler.setAdapter(intangibleAdapter);
    // The four intangible rows use codes QTY, DLY, K3H and MRL. Each has a display label, a
    // description and an empty MANFAAT for the user to fill in.
    ClsIntangible quality = new ClsIntangible();
    quality.setText("QUALITY");
    quality.setPARAMETER_CODE("QTY");
    quality.setKETERANGAN("Peningkatan kualitas kerja");
    quality.setMANFAAT("");
    intangibleList.add(quality);
    ClsIntangible delivery = new ClsIntangible();
    delivery.setText("DELIVERY");
    delivery.setPARAMETER_CODE("DLY");
    delivery.setKETERANGAN("Peningkatan layanan,bMenurunkan / Menaikkan Leadtime Proses");
    delivery.setMANFAAT("");
    intangibleList.add(delivery);
    ClsIntangible safety = new ClsIntangible();
    safety.setText("SAFETY, HEALTH & ENVIRONMENT");
    safety.setPARAMETER_CODE("K3H");
    safety.setKETERANGAN("Peningkatan keamanan/kesehatan/keselamatan kerja");
    safety.setMANFAAT("");
    intangibleList.add(safety);
    ClsIntangible morale = new ClsIntangible();
    morale.setText("MORALE");
    morale.setPARAMETER_CODE("MRL");
    morale.setKETERANGAN("Perubahan Attitude / Awareness/ Perilaku Positif");
    morale.setMANFAAT("");
    intangibleList.add(morale);
    intangibleAdapter.notifyDataSetChanged();

    ambilProposalLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
            startActivityForResult(intent, 100);
          }
        });
    cancelProposalImage.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Removes the local copy made in onActivityResult. The server file name and URL are
            // then cleared so the picker shows again.
            File file = new File(proposalFilePath);
            file.delete();
            ambilProposalLayout.setVisibility(View.VISIBLE);
            preProposalLayout.setVisibility(View.GONE);
            proposalFileNameText.setText("");
            proposalFileName = "";
            proposalFileUrl = "";
          }
        });
    // The extension is the text after the last dot of the server URL. A URL ending in ".pdf" opens
    // in WebViewActivity behind docsViewerUrl, and one ending in ".png" opens in ImageViewBanner.
    // The match is exact, so ".PDF" goes to the image viewer. Nothing happens before a successful
    // upload, since the URL is then empty or null.
    preProposalLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (!TextUtils.isEmpty(proposalFileUrl)) {
              String[] split = proposalFileUrl.split("\\.");
              String extension = split[split.length - 1];
              if (extension.equals("pdf")) {
                Intent intent = new Intent(RegistrasiSSActivity.this, WebViewActivity.class);
                intent.putExtra("header", "Preview");
                intent.putExtra("urls", ApiUrls.docsViewerUrl + proposalFileUrl);
                startActivity(intent);
              } else {
                Intent intent = new Intent(RegistrasiSSActivity.this, ImageViewBanner.class);
                intent.putExtra("urls", proposalFileUrl);
                intent.putExtra("header", "Preview");
                startActivity(intent);
              }
            }
          }
        });
    // Request code 101 marks the implementation file in onActivityResult.
    ambilImplementationLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
            startActivityForResult(intent, 101);
          }
        });
    // Mirrors the proposal cancel: it deletes the local copy and clears the server name and URL so
    // the picker layout returns.
    cancelImplementationImage.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            File file = new File(implementationFilePath);
            file.delete();
            ambilImplementationLayout.setVisibility(View.VISIBLE);
            preImplementationLayout.setVisibility(View.GONE);
            implementationFileNameText.setText("");
            implementationFileName = "";
            implementationFileUrl = "";
          }
        });
    // Same preview routing as for the proposal, applied to implementationFileUrl.
    preImplementationLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (!TextUtils.isEmpty(implementationFileUrl)) {
              String[] split = implementationFileUrl.split("\\.");
              String extension = split[split.length - 1];
              if (extension.equals("pdf")) {
                Intent intent = new Intent(RegistrasiSSActivity.this, WebViewActivity.class);
                intent.putExtra("header", "Preview");
                intent.putExtra("urls", ApiUrls.docsViewerUrl + implementationFileUrl);
                startActivity(intent);
              } else {
                Intent intent = new Intent(RegistrasiSSActivity.this, ImageViewBanner.class);
                intent.putExtra("urls", implementationFileUrl);
                intent.putExtra("header", "Preview");
                startActivity(intent);
              }
            }
          }
        });

    // Called last, so the recyclers it fills in its callback already have their layout managers.
    getData();
  }

  /**
   * Linear scan that needs both the item id and the category id to match. Every matching entry is
   * updated, and no match leaves the list unchanged.
   */
  public void setItemChecked(boolean is_cbx_checked, int items_id, int categoryId) {
    for (int i = 0; i < selectedItems.size(); i++) {
      if (selectedItems.get(i).getItems_id() == items_id
          && selectedItems.get(i).getCategoryId() == categoryId) {
        selectedItems.get(i).setIs_cbx_checked(is_cbx_checked);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 100 and 101 are the request codes given to the two file pickers. Any other code is ignored.
    if (requestCode == 100) {
      if (resultCode == Activity.RESULT_OK) {
        // On RESULT_OK the returned intent is expected to carry the content URI.
        Uri uri = data.getData();
        String pp = data.getData().getPath();
        // This extension comes from the URI path. Whether to compress is decided by the extension
        // taken from the MIME type below.
        String extension = pp.substring(pp.lastIndexOf('.') + 1);
        // The local name is a yyyyMMddHHmmss timestamp plus the extension MimeTypeMap gives for
        // the content type. For example, application/pdf gives ".pdf" and image/jpeg gives ".jpg".
        // A type the map does not know gives null, so the name ends in "null" and the file is not
        // compressed.
        String dt = DateFormatter.convert("yyyyMMddHHmmss");
        ContentResolver contentResolver = getContentResolver();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String extension1 = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri));
        String fileName = dt + "." + extension1;
        UriFileCopier fileCopier = new UriFileCopier();
        proposalFilePath = fileCopier.copyUriToFile(RegistrasiSSActivity.this, uri, fileName);
        // Only "jpg" and "png" are compressed; the path is replaced by the one compressImage
        // returns. PDFs and other image types are uploaded as copied.
        if ("jpg".equals(extension1) || "png".equals(extension1)) {
          proposalFilePath = ApiContainer.compressImage(proposalFilePath, RegistrasiSSActivity.this);
        }
        // The upload starts at once, so the preview layout appears only after the server accepts
        // the file.
        uploadProposalFile();
      }
    } else if (requestCode == 101) {
      if (resultCode == Activity.RESULT_OK) {
        Uri uri = data.getData();
        String pp = data.getData().getPath();
        String extension = pp.substring(pp.lastIndexOf('.') + 1);
        String dt = DateFormatter.convert("yyyyMMddHHmmss");
        ContentResolver contentResolver = getContentResolver();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String extension1 = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri));
        String fileName = dt + "." + extension1;
        UriFileCopier fileCopier = new UriFileCopier();
        implementationFilePath = fileCopier.copyUriToFile(RegistrasiSSActivity.this, uri, fileName);
        if ("jpg".equals(extension1) || "png".equals(extension1)) {
          implementationFilePath =
              ApiContainer.compressImage(implementationFilePath, RegistrasiSSActivity.this);
        }
        uploadImplementationFile();
      }
    }
  }

  /**
   * Each call, including a retry, rebuilds the request from implementationFilePath, so the local
   * copy must still exist. On success the server's name and URL replace the picker with the
   * preview. When the server reports failure, its remarks appear in a snackbar and the picker
   * stays. A non-2xx response or a transport failure offers a retry dialog.
   */
  public void uploadImplementationFile() {
    ApiContainer.showTitledMainProgress(this, "Mohon tunggu", "Memproses File...");
    File file = new File(implementationFilePath);
    RequestBody fileBody =
        RequestBody.create(MediaType.parse("multipart/form-data"), file);
    ArrayList<MultipartBody.Part> part = new ArrayList<>();
    // the file goes as a multipart part, the token as a plain-text body
    part.add(MultipartBody.Part.createFormData("files", file.getName(), fileBody));

    RequestBody textBody =
            RequestBody.create(MediaType.parse("text/plain"),
                    securePreferences.getString("token"));
    // The token body and the single-part list go to the same upload endpoint that the proposal
    // upload uses.
    Call<ReturnValue> call = ApiClient.getUploadService().UploadNewPoins(textBody, part);
    call.enqueue(
        new Callback<ReturnValue>() {
          @Override
          public void onFailure(Call<ReturnValue> call, Throwable t) {
            // Dismissing the shared loading dialog is wrapped so that any exception from it is
            // ignored before the retry dialog appears.
            try {
              ApiContainer.loadingDialog.dismiss();
            } catch (Exception unused) {
            }
            ApiContainer.showRetryDialog(
                RegistrasiSSActivity.this,
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    uploadImplementationFile();
                  }
                });
          }

          @Override
          public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
            if (response.isSuccessful()) {
              ReturnValue returnValue = response.body();
              if (returnValue.isStatus()) {
                implementationFileName = returnValue.getFilename();
                implementationFileUrl = returnValue.getUrl_file();
                implementationFileNameText.setText(implementationFileName);
                ambilImplementationLayout.setVisibility(View.GONE);
                preImplementationLayout.setVisibility(View.VISIBLE);
              } else {
                new SnackbarHelper(RegistrasiSSActivity.this, returnValue.getRemarks(), "merah");
              }
            } else {
              ApiContainer.showRetryDialog(
                  RegistrasiSSActivity.this,
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      uploadImplementationFile();
                    }
                  });
            }
            // Runs after every branch of the response, so the loading dialog closes whether the
            // upload succeeded, was refused or returned an HTTP error.
            try {
              ApiContainer.loadingDialog.dismiss();
            } catch (Exception unused) {
            }
          }
        });
  }

  /**
   * Same flow as uploadImplementationFile, but it reads proposalFilePath and fills the proposal
   * name, URL and layouts.
   */
  public void uploadProposalFile() {
    ApiContainer.showTitledMainProgress(this, "Mohon tunggu", "Memproses File...");
    File file = new File(proposalFilePath);
    RequestBody fileBody =
        RequestBody.create(MediaType.parse("multipart/form-data"), file);
    ArrayList<MultipartBody.Part> part = new ArrayList<>();
    // the file goes as a multipart part, the token as a plain-text body
    part.add(MultipartBody.Part.createFormData("files", file.getName(), fileBody));

    RequestBody textBody =
            RequestBody.create(MediaType.parse("text/plain"),
                    securePreferences.getString("token"));

    Call<ReturnValue> call = ApiClient.getUploadService().UploadNewPoins(textBody, part);
    call.enqueue(
        new Callback<ReturnValue>() {
          @Override
          public void onFailure(Call<ReturnValue> call, Throwable t) {
            try {
              ApiContainer.loadingDialog.dismiss();
            } catch (Exception unused) {
            }
            ApiContainer.showRetryDialog(
                RegistrasiSSActivity.this,
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    uploadProposalFile();
                  }
                });
          }

          @Override
          public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
            if (response.isSuccessful()) {
              ReturnValue returnValue = response.body();
              if (returnValue.isStatus()) {
                proposalFileName = returnValue.getFilename();
                proposalFileUrl = returnValue.getUrl_file();
                proposalFileNameText.setText(proposalFileName);
                ambilProposalLayout.setVisibility(View.GONE);
                preProposalLayout.setVisibility(View.VISIBLE);
              } else {
                new SnackbarHelper(RegistrasiSSActivity.this, returnValue.getRemarks(), "merah");
              }
            } else {
              ApiContainer.showRetryDialog(
                  RegistrasiSSActivity.this,
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      uploadProposalFile();
                    }
                  });
            }
            try {
              ApiContainer.loadingDialog.dismiss();
            } catch (Exception unused) {
            }
          }
        });
  }

  /**
   * pendingAction is set before the request so a failure's retry repeats this load. The form is
   * hidden while loading. On success it fills the employee fields, rebuilds the parameter lists,
   * both tangible adapters, the spinner and selectedItems, then shows the form. A false status
   * shows a snackbar and the failed layout, and an HTTP error shows only the failed layout. The
   * progress layout is hidden in both callbacks.
   */
  public final void getData() {
    pendingAction = 1;
    progressLayout.setVisibility(View.VISIBLE);
    failedConnectLayout.setVisibility(View.GONE);
    masterLayout.setVisibility(View.GONE);
    ApiClient.getApi().GetLoadData(securePreferences.getString("token")).enqueue(new Callback<ClsLoadData>() {
                public void onFailure(Call<ClsLoadData> call, Throwable t) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }

                public void onResponse(Call<ClsLoadData> call, Response<ClsLoadData> response) {
                    if (response.isSuccessful()) {
                        ClsLoadData data = response.body();
                        if (data.isStatus()) {
                            ClsEmployeeSS empData = data.getData();
                            RegistrasiSSActivity.this.districtEdit.setText(empData.getDSTRCT_CODE());
                            RegistrasiSSActivity.this.namaEdit.setText(empData.getNAME());
                            RegistrasiSSActivity.this.nrpEdit.setText(empData.getNRP());
                            RegistrasiSSActivity.this.deptEdit.setText(empData.getDEPT_CODE());
                            RegistrasiSSActivity.this.divisiEdit.setText(empData.getDIV_FUNC_CODE());

                            // Clearing first keeps a repeated load from doubling the parameters.
                            // Each copy keeps only the code and the name.
                            biayaParams.clear();
                            for (ClsParameter parm:data.getBiaya()) {
                              ClsParameter p = new ClsParameter();
                              p.setKODE_PARAMETER(parm.getKODE_PARAMETER());
                              p.setPARAMETER_NAME(parm.getPARAMETER_NAME());
                              biayaParams.add(p);
                            }
                            // A new adapter is created on every successful load and wraps
                            // biayaList together with the freshly filled biayaParams.
                            biayaAdapter = new TangibleAdapter(RegistrasiSSActivity.this, biayaList, biayaParams, 0, 1);
                            pembuatanRecycler.setAdapter(biayaAdapter);
                            
                            manfaatParams.clear();
                            for (ClsParameter parm:data.getManfaat()) {
                              ClsParameter p = new ClsParameter();
                              p.setKODE_PARAMETER(parm.getKODE_PARAMETER());
                              p.setPARAMETER_NAME(parm.getPARAMETER_NAME());
                              manfaatParams.add(p);
                            }
                            kategoriList.addAll(data.getKategorikriteria());
                            ArrayList<String> criteria = new ArrayList<>();
                            // One spinner entry per category, taken from getkRITERIA_KATEGORI in
                            // list order.
                            for (ClsLoadData.Kategorikriterium kategori : kategoriList) {
                              criteria.add(kategori.getkRITERIA_KATEGORI());
                            }
                            categorySpinner = findViewById(R.id.spinner_category);
                            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(RegistrasiSSActivity.this, R.layout.item_spinner5, criteria);
                            spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner5);
                            categorySpinner.setAdapter(spinnerArrayAdapter);
                            
                            manfaatAdapter = new TangibleAdapter(RegistrasiSSActivity.this, manfaatList, manfaatParams, 1, 1);
                            nyataRecycler.setAdapter(manfaatAdapter);

                            // selectedItems gets one entry per category of every master entry,
                            // carrying the parent's category id. Two master entries with 3 and 2
                            // categories give 5 entries. Each entry's value is that of the first
                            // item flagged as selected, or 1 when none is.
                            masterPenilaianList = data.getMaster_penilaian();
                            selectedItems.clear();
                            for (int index = 0; index < masterPenilaianList.size(); index++) {
                              for (int j = 0; j < masterPenilaianList.get(index).getCategory().size(); j++) {
                                ClsMasterPenilaian.Category category = masterPenilaianList.get(index).getCategory().get(j);
                                int category_id = masterPenilaianList.get(index).getCategory_id();
                                // value of the first selected item, 1 when none is selected
                                int selectedValue = 1;
                                for (int k = 0; k < category.getItems().size(); k++) {
                                  if (category.getItems().get(k).isIs_selected()) {
                                    selectedValue = category.getItems().get(k).getValue();
                                    break;
                                  }
                                }
                                ClsItemCategorySelect selectedItem = new ClsItemCategorySelect();
                                selectedItem.setItems_id(category.getItems_id());
                                selectedItem.setCan_deactived(category.isCan_deactived());
                                selectedItem.setIs_cbx_checked(category.isIs_cbx_checked());
                                selectedItem.setBobot(category.getBobot());
                                selectedItem.setCategoryId(category_id);
                                selectedItem.setValue(selectedValue);
                                selectedItems.add(selectedItem);
                              }
                            }
                            penilaianAdapter = new PenilaianMasterAdapter(RegistrasiSSActivity.this, masterPenilaianList);
                            penilaianRecycler.setAdapter(penilaianAdapter);

                            // The form becomes visible only here, on a successful load with a true
                            // status.
                            masterLayout.setVisibility(View.VISIBLE);
                        } else {
                            new SnackbarHelper(RegistrasiSSActivity.this, "Gagal Mendapatkan data", "merah");
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                }
            });
  }

  /**
   * Static and driven by the activity's fields. It sets pendingAction to 4 so the retry button
   * calls it again, and it hides the form during the request. This method does not show
   * masterLayout again; that is left to RegistrasiSSEmployeeCallback.
   */
  public static void fetchPickerData(RegistrasiSSActivity activity) {
    activity.pendingAction = 4;
    activity.progressLayout.setVisibility(View.VISIBLE);
    activity.failedConnectLayout.setVisibility(View.GONE);
    activity.masterLayout.setVisibility(View.GONE);
    int pickerType = activity.pickerType;
    (pickerType == 1 ? ApiClient.getApi().GetDeptHead(activity.securePreferences.getString("token"))
        : pickerType == 2 ? ApiClient.getApi().GetPM(activity.securePreferences.getString("token"))
        : pickerType == 3 ? ApiClient.getApi().GetMDOFFICER(activity.securePreferences.getString("token"))
        : ApiClient.getApi().getSectionByUserLogin(activity.securePreferences.getString("token")))
        .enqueue(new RegistrasiSSEmployeeCallback(activity));
  }

  /**
   * Builds the payload from whatever the fields hold at call time. File names and URLs are null if
   * nothing was uploaded and empty after a cancel. It needs categorySpinner, biayaAdapter and
   * manfaatAdapter from a successful getData. TUJUAN_SS is always sent empty.
   */
  public static void submitRegistration(RegistrasiSSActivity activity) {

    ClsCreateSS submitData = new ClsCreateSS();
    submitData.setNRP(activity.nrpEdit.getText().toString());
    submitData.setNAMA(activity.namaEdit.getText().toString());
    submitData.setDISTRIK(activity.districtEdit.getText().toString());
    submitData.setDIV(activity.divisiEdit.getText().toString());
    submitData.setDEPT(activity.deptEdit.getText().toString());
    submitData.setPERUSAHAAN(activity.perusahaanEdit.getText().toString());
    submitData.setJUDUL(activity.judulEdit.getText().toString());
    submitData.setTUJUAN_SS("");
    submitData.setKRITERIA1(activity.categorySpinner.getSelectedItem().toString());
    submitData.setMASALAH(activity.masalahEdit.getText().toString());
    submitData.setIDE(activity.ideEdit.getText().toString());
    submitData.setRISALAH_FILENAME(activity.proposalFileName);
    submitData.setRISALAH_FILEPATH(activity.proposalFileUrl);
    submitData.setKRITERIA2(activity.criteriaType);
    submitData.setSECT_HEAD_NRP(activity.nrpSectHeadEdit.getText().toString());
    submitData.setSECT_HEAD_NAME(activity.namaSectHeadEdit.getText().toString());
    submitData.setMD_OFFICER_NAME(activity.namaMdEdit.getText().toString());
    submitData.setMD_OFFICER_NRP(activity.nrpMdEdit.getText().toString());
    submitData.setDEPT_HEAD_NAME(activity.namaDeptHeadEdit.getText().toString());
    submitData.setDEPT_HEAD_NRP(activity.nrpDeptHeadEdit.getText().toString());
    submitData.setPM_NAME(activity.namaPmEdit.getText().toString());
    submitData.setPM_NRP(activity.nrpPmEdit.getText().toString());
    submitData.setCATATAN_PROSES(activity.uraianProsesEdit.getText().toString());
    submitData.setFILENAME_IMP(activity.implementationFileName);
    submitData.setFILEPATH_IMP(activity.implementationFileUrl);
    submitData.setAsk1(activity.ask1Score);
    submitData.setAsk2(activity.ask2Score);
    submitData.setAsk3(activity.ask3Score);
    submitData.setAsk4(activity.ask4Score);
    submitData.setAsk5(activity.ask5Score);
    submitData.setAsk6(activity.ask6Score);
    submitData.setAsk7(activity.ask7Score);
    submitData.setAsk8(activity.ask8Score);
    // The rows are taken from each adapter's tangibles field rather than from biayaList or
    // manfaatList directly.
    submitData.setArr_TBL_T_TANGIBLE_SS_BIAYA(activity.biayaAdapter.tangibles);
    submitData.setArr_TBL_T_TANGIBLE_SS_MANFAAT(activity.manfaatAdapter.tangibles);
    // copies only the code, description and benefit of each intangible
    ArrayList<ClsIntangible> intangibles = new ArrayList<>();
    // The display label set with setText, such as "QUALITY", is not carried into the copies.
    for (ClsIntangible intangible : activity.intangibleAdapter.intangibles) {
      ClsIntangible copy = new ClsIntangible();
      copy.setPARAMETER_CODE(intangible.getPARAMETER_CODE());
      copy.setKETERANGAN(intangible.getKETERANGAN());
      copy.setMANFAAT(intangible.getMANFAAT());
      intangibles.add(copy);
    }
    submitData.setArr_INTANGIBLE_SS(intangibles);
    submitData.setInputPenilaian(activity.selectedItems);
    ApiContainer.showTitledMainProgress(activity, activity.getResources().getString(R.string.please_wait), "Submit data...");
    // Disabled before the request so that repeated taps do not send a second submit. Re-enabling
    // it is left to RegistrasiSSSubmitCallback.
    activity.saveButton.setEnabled(false);
    ApiClient.getApi().PostCreateSS(activity.securePreferences.getString("token"), submitData).enqueue(new RegistrasiSSSubmitCallback(activity));
  }


  /**
   * The first back press closes a showing popup, and the next one leaves the activity.
   */
  @Override
  public void onBackPressed() {
    if (popupWindow != null) {
      if (popupWindow.isShowing()) {
        popupWindow.dismiss();
      } else {
        super.onBackPressed();
      }
    } else {
      super.onBackPressed();
    }
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The home arrow finishes the activity, yet the item still goes to the superclass, whose
    // result is returned.
    if (id == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Tangible benefits minus costs. 500000.0 of benefits and 150000.0 of costs show "350000.0", and
   * costs above benefits give a negative value. String.valueOf uses Double.toString, so totals of
   * 10,000,000 or more appear in E notation, such as "1.0E7". Both tangible adapters must exist.
   */
  public void updateTotalCost() {
    double harga = manfaatAdapter.getTotalValue() - biayaAdapter.getTotalValue();
    costText.setText(String.valueOf(harga));
  }
}
