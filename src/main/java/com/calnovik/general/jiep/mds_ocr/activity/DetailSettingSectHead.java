/*
 * Edit form for assigning a section head, area category, area, GL and SH shifts and a cluster to a
 * group leader whose details arrive as intent extras. onCreate copies the extras into fields,
 * fills the form, and wires each picker row to a date dialog, a popup list of locally stored
 * section heads, or another list screen. The submit button checks required fields in a fixed order
 * and asks for confirmation. Then submitSectHead reads the form back into a request body and posts
 * it with the stored token, handing the response and the progress dialog to a callback. The fields
 * are public, and the static helpers take the activity as a parameter and read them directly.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.mapping.adapter.SectHeadDetailAdapter;
import app.mapping.listener.DetailSettingResponseCallback;
import app.mapping.listener.SectHeadDismissListener;
import app.mapping.listener.SectHeadEditToggleListener;
import app.mapping.listener.SectHeadSearchWatcher;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.mds_ocr.model.ClsSubmitSectHead;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_sect_head;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DetailSettingSectHead extends AppCompatActivity {

  /**
   * Static reference to the screen, assigned in onCreate. It is cleared in onDestroy when it
   * still refers to this screen.
   */
  public static DetailSettingSectHead instance;
  /**
   * Filled from intent extras in onCreate, so a missing extra leaves its field null.
   * submitSectHead sends dstrctCode, glFleetPosid, glSuperiorId, areaPid and shFleetPosid from
   * these fields, while the names, titles and dates it sends come from the edit texts.
   */
  public String header, todayDate, maxEndDate, startDate, endDate, dstrctCode, kategoriArea, area,
    areaPid, glFleetNrp, glFleetNama, glSuperiorId, glFleetPosid, glFleetPostitle,
    shFleetNrp, shFleetNama, shFleetPosid, shFleetPostitle, shiftGl, shiftSect, cluster_code;
  /**
   * Chooses how onCreate fills the form: 1 prefills the existing assignment, and any other value
   * (0 when the extra is absent) starts with default dates and empty choices.
   */
  public int status;
  /**
   * Tappable rows that open pickers; masterLayout also serves as the anchor when the section-head
   * popup is shown.
   */
  public RelativeLayout masterLayout, pickStartDateLayout, pickEndDateLayout, pickShLayout, pickKategoriAreaLayout, pickAreaLayout,
    pickShiftGlLayout, pickShiftShLayout, pickClusterLayout;
  /**
   * Form inputs; submitSectHead reads most body values from these at submit time, so their current
   * text is what gets posted.
   */
  public EditText startDateEdit, endDateEdit, districtEdit, glNrpEdit, glNamaEdit, glPosisiEdit, shNrpEdit, shNamaEdit,
    shPosisiEdit, kategoriAreaEdit, areaEdit, shiftGlEdit, shiftShEdit, clusterEdit;
  public TextView nrpGlText, namaGlText;
  public Button cancelButton, submitButton;
  /**
   * Rows read from the local Sugar ORM table each time the section-head popup opens.
   */
  public List<tbl_sect_head> sectHeads;
  /**
   * Kept on the activity because the popup's listeners are given the activity rather than the
   * window.
   */
  public PopupWindow popupWindow;
  public SessionChecker sectHeadHelper;
  /**
   * Private preferences named "opage"; submitSectHead reads the token from here, using an empty
   * string when none is stored.
   */
  public SharedPreferences prefs;

  public List<String> areaOptions = new ArrayList<String>();
  public List<String> shiftOptions = new ArrayList<String>();

  public DetailSettingSectHead() {
    ViewUtils.emptyList();
  }

  /**
   * One calendar shared by both date pickers, starting at the current time, so either dialog opens
   * on the last date picked in either field.
   */
  public Calendar calendar;

  /**
   * Builds a full-screen popup listing every tbl_sect_head row, with a search field whose text
   * changes go to a watcher holding the adapter, and a search icon whose listener gets the title
   * and search field. It is shown over masterLayout, so it may only run after onCreate has bound
   * that layout.
   */
  public static void showSectHeadPopup(final DetailSettingSectHead activity) {

    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
    // Inflated with a null parent because a PopupWindow has no container view; its full-screen
    // size is set on the window in the next step instead.
    View customView = inflater.inflate(com.calnovik.onepama.R.layout.daftar_gl, null);

    activity.popupWindow = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    ImageView btnClosePopup = customView.findViewById(com.calnovik.onepama.R.id.close);
    btnClosePopup.setOnClickListener(new SectHeadDismissListener(activity));

    ImageView imgSearch = customView.findViewById(com.calnovik.onepama.R.id.search);
    final EditText searchValue = customView.findViewById(com.calnovik.onepama.R.id.searchText);
    final TextView title = customView.findViewById(com.calnovik.onepama.R.id.txtTitle);
    title.setText("Data Sect Head");

    RecyclerView recyclerView = customView.findViewById(com.calnovik.onepama.R.id.rv_gl);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

    // Reloaded on every open, so rows saved since the last open appear; the adapter is given the
    // same list object stored on the activity.
    activity.sectHeads = SugarRecord.listAll(tbl_sect_head.class);
    SectHeadDetailAdapter itemAdapterSectHead = new SectHeadDetailAdapter(activity, activity.sectHeads);
    recyclerView.setAdapter(itemAdapterSectHead);

    imgSearch.setOnClickListener(new SectHeadEditToggleListener(activity, title, searchValue));

    searchValue.addTextChangedListener(new SectHeadSearchWatcher(activity, itemAdapterSectHead));

    activity.popupWindow.showAtLocation(activity.masterLayout, Gravity.CENTER, 0, 0);
  }

  /**
   * Builds a ClsSubmitSectHead from the form and current fields and posts it. Dates are sent
   * exactly as the edit texts show them: yyyy-MM-dd when set by a picker or the new-entry default,
   * otherwise as the extra supplied them.
   */
  public static void submitSectHead(DetailSettingSectHead activity) {
    ClsSubmitSectHead body = new ClsSubmitSectHead();
    body.setDstrct_code(activity.dstrctCode);
    body.setGl_fleet_nrp(activity.glNrpEdit.getText().toString());
    body.setGl_fleet_nama(activity.glNamaEdit.getText().toString());
    body.setGl_fleet_posid(activity.glFleetPosid);
    body.setGl_fleet_postitle(activity.glPosisiEdit.getText().toString());
    body.setGl_superiorid(activity.glSuperiorId);
    body.setCategory_area(activity.kategoriAreaEdit.getText().toString());
    body.setArea_pid(activity.areaPid);
    body.setArea_desc(activity.areaEdit.getText().toString());
    body.setSh_fleet_nrp(activity.shNrpEdit.getText().toString());
    body.setSh_fleet_nama(activity.shNamaEdit.getText().toString());
    body.setSh_fleet_posid(activity.shFleetPosid);
    body.setSh_fleet_postitle(activity.shPosisiEdit.getText().toString());
    body.setStartdate(activity.startDateEdit.getText().toString());
    body.setEnddate(activity.endDateEdit.getText().toString());
    body.setShift_gl(activity.shiftGlEdit.getText().toString());
    body.setShift_sect(activity.shiftShEdit.getText().toString());
    body.setClusterkode(activity.clusterEdit.getText().toString());

    // Made non-cancelable so the user can't back out of it while the request runs; the callback
    // receives this dialog together with the response.
    ProgressDialog progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage("Submitting data...");
    progressDialog.setCancelable(false);
    // The helper's returned view is cast to ProgressBar so its spinner can be tinted with the
    // brand colour.
    ProgressBar pb = (ProgressBar) ViewUtils.showProgressDialog(progressDialog, ProgressDialog.STYLE_SPINNER, android.R.id.progress);
    pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

    // enqueue runs the request in the background and returns at once, so success and failure are
    // handled only in DetailSettingResponseCallback.
    ApiClient.getMdsApi().submitSectHead(activity.prefs.getString("token", ""), body).enqueue(new DetailSettingResponseCallback(activity, progressDialog));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detail_setting_sect_head);

    // Opened through the application context with MODE_PRIVATE, so the file is readable only by
    // this app.
    prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setTitle(header);
    }

    // Set before the views are bound, so code reaching this screen through instance during
    // onCreate finds it before the fields are filled.
    instance = this;

    header = getIntent().getStringExtra("header");
    // Same yyyy-MM-dd pattern the date pickers write, so the default start date and picked dates
    // share one format.
    todayDate = ViewUtils.formatNowString("yyyy-MM-dd");
    maxEndDate = ViewUtils.formatNowString("2099-12-31");
    dstrctCode = getIntent().getStringExtra("dstrct_code");
    glFleetNrp = getIntent().getStringExtra("gl_fleet_nrp");
    glFleetNama = getIntent().getStringExtra("gl_fleet_nama");
    glFleetPosid = getIntent().getStringExtra("gl_fleet_posid");
    glFleetPostitle = getIntent().getStringExtra("gl_fleet_postitle");
    glSuperiorId = getIntent().getStringExtra("gl_superiorid");
    kategoriArea = getIntent().getStringExtra("kategori_area");
    area = getIntent().getStringExtra("area");
    areaPid = getIntent().getStringExtra("area_pid");
    shFleetNrp = getIntent().getStringExtra("sh_fleet_nrp");
    shFleetNama = getIntent().getStringExtra("sh_fleet_nama");
    shFleetPosid = getIntent().getStringExtra("sh_fleet_posid");
    shFleetPostitle = getIntent().getStringExtra("sh_fleet_postitle");
    startDate = getIntent().getStringExtra("startdate");
    endDate = getIntent().getStringExtra("enddate");
    // getIntExtra returns 0 when "status" is absent, which sends onCreate down the new-entry
    // branch below.
    status = getIntent().getIntExtra("status", 0);
    shiftGl = getIntent().getStringExtra("shift_gl");
    shiftSect = getIntent().getStringExtra("shift_sect");
    cluster_code = getIntent().getStringExtra("cluster_code");

    // Starts at the current time, so the first date dialog opens on today.
    calendar = Calendar.getInstance();

    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
      ab.setDisplayShowHomeEnabled(true);
      ab.setTitle(header);
    }

    masterLayout = findViewById(R.id.rlt_master);
    Button btnTryAgain = findViewById(R.id.btn_try_again);
    pickStartDateLayout = findViewById(R.id.pickStartDate);
    pickEndDateLayout = findViewById(R.id.pickEndDate);
    pickShLayout = findViewById(R.id.pickSh);
    nrpGlText = findViewById(R.id.txt_nrp_gl);
    namaGlText = findViewById(R.id.txt_nama_gl);
    districtEdit = findViewById(R.id.district);
    glNrpEdit = findViewById(R.id.gl_nrp);
    glNamaEdit = findViewById(R.id.gl_nama);
    glPosisiEdit = findViewById(R.id.gl_posisi);
    shNrpEdit = findViewById(R.id.sh_nrp);
    shNamaEdit = findViewById(R.id.sh_nama);
    shPosisiEdit = findViewById(R.id.sh_posisi);
    startDateEdit = findViewById(R.id.start_date);
    endDateEdit = findViewById(R.id.end_date);
    cancelButton = findViewById(R.id.btn_cancel);
    submitButton = findViewById(R.id.btn_submit);
    pickKategoriAreaLayout = findViewById(R.id.pick_kategori_area);
    pickAreaLayout = findViewById(R.id.pick_area);
    kategoriAreaEdit = findViewById(R.id.edt_kategori_area);
    areaEdit = findViewById(R.id.edt_area);
    kategoriAreaEdit = findViewById(R.id.edt_kategori_area);
    areaEdit = findViewById(R.id.edt_area);
    pickShiftGlLayout = findViewById(R.id.pick_shift_gl);
    pickShiftShLayout = findViewById(R.id.pick_shift_sh);
    shiftGlEdit = findViewById(R.id.edt_shift_gl);
    shiftShEdit = findViewById(R.id.edt_shift_sh);
    clusterEdit = findViewById(R.id.edt_cluster);
    pickClusterLayout = findViewById(R.id.pick_cluster);

    // GL identity, district and cluster are shown whatever the status; only the branch below
    // depends on it.
    nrpGlText.setText(glFleetNrp);
    namaGlText.setText(glFleetNama);
    districtEdit.setText(dstrctCode);
    glNrpEdit.setText(glFleetNrp);
    glNamaEdit.setText(glFleetNama);
    glPosisiEdit.setText(glFleetPostitle);
    clusterEdit.setText(cluster_code);
    // With status 1, every saved choice is restored. Otherwise only the dates get defaults (today
    // through maxEndDate), leaving category, area, section head and both shifts empty, so the
    // submit checks require the user to pick each one.
    if (status == 1) {
      kategoriAreaEdit.setText(kategoriArea);
      areaEdit.setText(area);
      shNrpEdit.setText(shFleetNrp);
      shNamaEdit.setText(shFleetNama);
      shPosisiEdit.setText(shFleetPostitle);
      startDateEdit.setText(startDate);
      endDateEdit.setText(endDate);
      shiftGlEdit.setText(shiftGl);
      shiftShEdit.setText(shiftSect);
    } else {
      startDateEdit.setText(todayDate);
      endDateEdit.setText(maxEndDate);
    }

    pickShLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DetailSettingSectHead.showSectHeadPopup(DetailSettingSectHead.this);
      }
    });
    // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored without
    // adjustment.
    pickStartDateLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new DatePickerDialog(DetailSettingSectHead.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Locale.US keeps the digits ASCII whatever the device language, so the text sent and
            // later converted for the cluster list stays in plain yyyy-MM-dd.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            ViewUtils.setFormattedDate(calendar, dateFormat, startDateEdit);
          }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
      }
    });
    // Writes to the same calendar as the start picker, so picking an end date also moves where the
    // start dialog opens next.
    pickEndDateLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new DatePickerDialog(DetailSettingSectHead.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            ViewUtils.setFormattedDate(calendar, dateFormat, endDateEdit);
          }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
      }
    });

    // Started with startActivity, not for a result, so nothing from the category screen is read
    // back in this listener.
    pickKategoriAreaLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(DetailSettingSectHead.this, AreaCategoryList.class);
        intent.putExtra("header", "Kategori Area");
        startActivity(intent);
      }
    });

    // An area can only be picked after a category. The current category text goes out as
    // "category_area"; if it is empty, a red snackbar asks for the category instead.
    pickAreaLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!ViewUtils.isTextEmpty(kategoriAreaEdit)) {
          Intent intent = new Intent(DetailSettingSectHead.this, AreaList.class);
          intent.putExtra("header", "Area");
          ViewUtils.putEditTextExtra(kategoriAreaEdit, intent, "category_area");
          startActivity(intent);
        } else {
          new SnackbarHelper(DetailSettingSectHead.this, "Please choose Kategori Area", "merah");
        }
      }
    });

    // Closes the screen without saving anything.
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    // Checks run in a fixed order and only the first empty field is reported. For example, with
    // both area and Shift GL empty, the message is "Please choose Area". Start and end dates and
    // the cluster are not checked here.
    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String message = "";
        if (ViewUtils.isTextEmpty(kategoriAreaEdit)) {
          message = "Please choose Kategori Area";
        } else if (ViewUtils.isTextEmpty(areaEdit)) {
          message = "Please choose Area";
        } else if (ViewUtils.isTextEmpty(shNrpEdit)) {
          message = "Please choose Sect. Head";
        } else if (ViewUtils.isTextEmpty(shiftGlEdit)) {
          message = "Please choose Shift GL";
        } else if (ViewUtils.isTextEmpty(shiftShEdit)) {
          message = "Please choose Shift SH";
        }

        // Any message means a check failed and nothing is sent; otherwise submission waits for the
        // user to confirm.
        if (!TextUtils.isEmpty(message)) {
          new SnackbarHelper(DetailSettingSectHead.this, message, "merah");
        } else {
          LovelyStandardDialog dialog = new LovelyStandardDialog(DetailSettingSectHead.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
          dialog.setTopColorRes(R.color.colorPrimary);
          dialog.setButtonsColorRes(R.color.colorPrimary);
          dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
          dialog.setTitle("Confirm");
          dialog.setMessage("Are you sure the data is correct?");
          dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              submitSectHead(DetailSettingSectHead.this);
            }
          });
          // No listener is attached to "No", so choosing it never reaches submitSectHead.
          dialog.setNegativeButton("No", null);
          dialog.show();
        }
      }
    });
    // Both shift pickers open the same ShiftActivity, told apart by "position" (GL or SH) and
    // limited to this screen's district.
    pickShiftGlLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(DetailSettingSectHead.this, ShiftActivity.class);
        intent.putExtra("header", "Shift GL");
        intent.putExtra("district", dstrctCode);
        intent.putExtra("position", "GL");
        startActivity(intent);
      }
    });
    pickShiftShLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(DetailSettingSectHead.this, ShiftActivity.class);
        intent.putExtra("header", "Shift SH");
        intent.putExtra("district", dstrctCode);
        intent.putExtra("position", "SH");
        startActivity(intent);
      }
    });
    // The cluster list gets the GL NRP and the current date range. Dates are converted from
    // yyyy-MM-dd to yyyyMMdd, which drops the dashes and leaves eight digits.
    pickClusterLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(DetailSettingSectHead.this, ClusterList.class);
        intent.putExtra("header", "Cluster");
        ViewUtils.putEditTextExtra(glNrpEdit, intent, "nrp");
        String startDate = DateFormatter.convert("yyyy-MM-dd", "yyyyMMdd", startDateEdit.getText().toString());
        String endDate = DateFormatter.convert("yyyy-MM-dd", "yyyyMMdd", endDateEdit.getText().toString());
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        startActivity(intent);
      }
    });

    // Runs last, after every view and listener is in place.
    sectHeadHelper = new SessionChecker(this);
    sectHeadHelper.checkSessionExpired();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar's up arrow closes this screen the same way the cancel button does.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    // Compared first because another screen of this class may already have replaced instance in
    // its own onCreate, and clearing it here would drop that newer reference.
    if (instance == this) {
      instance = null;
    }
    super.onDestroy();
  }
}
