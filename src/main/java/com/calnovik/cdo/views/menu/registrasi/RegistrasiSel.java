/*
 * Runs the screen where a user registers a "sel": it collects a name and title, a category, a PU,
 * a leader, a note taker, a dept head, members, four planned start/end date pairs and optional QI,
 * best-to-best and problem-suggestion details, then submits them as one Registrasi through the
 * ApiCDO Retrofit client. Search clicks in onClick fire requests whose callbacks fill in-memory
 * lists behind RecyclerView adapters, and hideResultLists keeps result lists hidden until a
 * response shows one. The leader, note-taker, dept-head and both member-search lists share one
 * employees list and one EmployeeAdapter, so each employee search clears that list first. Picks
 * made in child activities come back through onActivityResult. Submitting checks the required
 * fields in a fixed order before sending.
 */
package com.calnovik.cdo.views.menu.registrasi;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.AnggotaRegAdapter;
import app.adapter2.BestToBestAdapter;
import app.adapter2.CorrelationAdapter;
import app.adapter2.EmployeeAdapter;
import app.adapter2.RegistrasiPuAdapter;
import app.adapter2.KategoriAdapter;
import ui.sheet.EndlessScrollListener;
import app.main.cdo.network.registrasi.callback.BestToBestScrollListener;
import app.main.cdo.network.registrasi.callback.DeptHeadCallback;
import app.main.cdo.network.registrasi.callback.KategoriCallback;
import app.main.cdo.network.registrasi.callback.PuCallback;
import app.main.cdo.network.registrasi.callback.QiScrollListener;
import app.main.cdo.network.registrasi.callback.RegistrasiCallback;
import app.main.cdo.network.registrasi.callback.WaterfallCallback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;
import app.text.ViewUtils;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.model.filter.ResponseFilter;
import com.calnovik.cdo.model.registrasi.AnggotaReg;
import com.calnovik.cdo.model.registrasi.BestToBest;
import com.calnovik.cdo.model.registrasi.Employee;
import com.calnovik.cdo.model.registrasi.EmployeeResponse;
import com.calnovik.cdo.model.registrasi.Kategori;
import com.calnovik.cdo.model.registrasi.PU;
import com.calnovik.cdo.model.registrasi.QIResponse;
import com.calnovik.cdo.model.registrasi.QI_Correlation;
import com.calnovik.cdo.model.registrasi.Registrasi;
import com.calnovik.cdo.model.registrasi.TimeFrame;
import com.calnovik.onepama.cdo.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RegistrasiSel extends AppCompatActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public TextView tvTittle;
    public RecyclerView rvAnggotaSelSelectPama,rvAnggotaSelSelectNonPama,rvKategori,rvPU,rvBestToBest,rvKetua,rvNotulen,rvQI, rvDeptHead, rvAnggotaSel;
    public EditText edtAnggotaPama,edtAnggotaNrpNon,edtAnggotaNamaNon,edtAddNPama;
    public Button btnSubmit;
    public EditText edtSearchANPAma,edtKategori,edtStartL1,edtEndL1,edtJudulSel,edtNamaSel,edtBestToBest,edtSearchB2B,edtPU,edtSearchPU,edtKetuaSel,edtSearchKetua,edtNotulenSel,edtSearchNotulen,edtTim,edtSearchTim, edtDeptHead, edtSearchDeptHead;
    public EditText edtStartL2,edtStartL3,edtStartL4,edtEndL2,edtEndL3,edtEndL4,edtJudul;
    /**
     * qiOffset is the paging offset sent with each QI request; loadQi resets it to 0 for a new
     * search and adds 50 after each successful page. qiRequestCode starts the QI activity and is
     * also the value onActivityResult compares against the returned result code.
     */
    public int qiOffset=0,qiRequestCode=14;
    /**
     * Filled only by the suggestion result (request code 1) in onActivityResult, so all three stay
     * null until a suggestion is picked; submit passes them through ApiContainer.nullToBlank.
     */
    public String satuan,code,codeDetail;
    public SharedPreferences preferences;
    public TextView tvSuggesrProblem,tvViewWaterfall;
    public EditText edtDurasi,edtPerformance;
    public LinearLayout llMaster;

    /**
     * Planned dates kept as dd/MM/yyyy strings for the TimeFrame, e.g. "05/03/2024"; each stays
     * null until its picker is confirmed, while the matching field holds the dd-MMM-yyyy display
     * text.
     */
    public String step1Start,step2Start,step3Start,step4Start,step1End,step2End,step3End,step4End;
    /**
     * All four start pickers share startCalendar and all four end pickers share endCalendar, so
     * each picker opens on the date last chosen in any field of its kind rather than on today.
     */
    public Calendar startCalendar,endCalendar;

    /**
     * Members added to the registration; rvAnggotaSel shows them through memberAdapter and submit
     * sends the whole list, so it must hold at least one entry.
     */
    public List<AnggotaReg> members = new ArrayList<>();
    public List<Kategori> kategoris = new ArrayList<>();
    public List<BestToBest> bestToBestItems = ViewUtils.emptyList();
    public List<PU> puItems = new ArrayList<>();
    /**
     * One list backs five RecyclerViews through the shared employeeAdapter (Pama and non-Pama
     * member search, leader, note taker, dept head); whichever request ran last decides its
     * contents.
     */
    public List<Employee> employees = new ArrayList<>();
    public List<QI_Correlation> qiItems = new ArrayList<>();
    public AnggotaRegAdapter memberAdapter;
    public KategoriAdapter kategoriAdapter;
    public BestToBestAdapter bestToBestAdapter;
    public RegistrasiPuAdapter puAdapter;
    public EmployeeAdapter employeeAdapter;
    public CorrelationAdapter qiAdapter;
    /**
     * Both are built in onCreate around the linear layout managers of the best-to-best and QI
     * lists.
     */
    public EndlessScrollListener bestToBestScrollListener;
    public EndlessScrollListener qiScrollListener;
    public PopupWindow popupWindow;
    public SecurePreferences securePreferences;
    public String district, waterfallValue;
    /**
     * District entries from loadDistrict; only the first entry's value is passed on to the
     * waterfall request.
     */
    public List<Filter> filters = new ArrayList<>();
    public MessageDialogHelper loadingDialog;
    /**
     * Picked ids and names, all public and starting as empty strings; submit treats an empty
     * kategoriId, puId, ketuaId, notulenId or deptHeadId as missing. In this file only
     * bestToBestId, teamName and teamTitle are assigned, from onActivityResult.
     */
    public String kategoriId="", kategoriName="", timSearchText= "", notulenId="",notulenName="",deptHeadId="",bestToBestId="",puId="",puName="",ketuaId="",ketuaName="",teamName="",teamTitle="";
    /**
     * Each employee-search branch in onClick clears all four flags before setting its own, so at
     * most one is true after such a click.
     */
    public Boolean isKetuaSearch = false, isNotulenSearch = false, isAnggotaPamaSearch = false, isDeptHeadSearch = false;
    /**
     * True only while employees holds dept-head results: set just before the dept head request and
     * cleared by loadEmployees, so the dept-head branch reuses the cached list only when it came
     * from that request.
     */
    private boolean employeesAreDeptHeads = false;
    public int b2bRequestCode = 12;

    /**
     * Left empty, so pointer capture changes have no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routing by code follows this call. The first two branches test resultCode, not
        // requestCode, so the best-to-best and QI activities must finish with b2bRequestCode or
        // qiRequestCode as their result code for their values to arrive.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == b2bRequestCode) {
            // "intiPIDB2B" gives the id kept for submit, and "value" gives the text shown in the
            // field.
            Bundle bd = data.getExtras();
            bestToBestId = bd.getString("intiPIDB2B");
            edtBestToBest.setText(data.getExtras().getString("value"));
        } else if (resultCode == qiRequestCode) {
            // The returned team name and title go into teamName and teamTitle for submit and are
            // also shown in edtTim and edtJudul.
            Bundle bd = data.getExtras();
            teamName = bd.getString("namaTim");
            teamTitle = bd.getString("judulTim");
            edtTim.setText(teamName);
            edtJudul.setText(teamTitle);
        } else {
            // The suggestion screen is started with request code 1 and must finish with RESULT_OK;
            // any other pair of codes is ignored here.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                edtPerformance.setText(data.getStringExtra("detail"));
                edtDurasi.setText(data.getStringExtra("durasi"));
                satuan = data.getStringExtra("satuan");
                code = data.getStringExtra("code");
                codeDetail = data.getStringExtra("codeDetail");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves every registered view; views with no matching case do nothing.
        switch (view.getId()) {
            // Searches QI entries with the text typed in edtTim; passing false starts a new
            // search, so the offset resets and earlier results are cleared.
            case R.id.edtSearchTim:
                timSearchText = edtTim.getText().toString();
                this.loadQi(false, timSearchText);
                break;
            case R.id.edtStartL1: {
                // The dd-MMM-yyyy formatter feeds the visible field and the dd/MM/yyyy one builds
                // the value sent on submit. Locale.US keeps month abbreviations in English on any
                // device.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                // DatePicker reports a zero-based month, which matches Calendar.MONTH, so it is
                // set as is: picking 5 March 2024 gives i=2024, i1=2, i2=5 and step1Start
                // "05/03/2024".
                DatePickerDialog.OnDateSetListener dateSetListener = (DatePicker datePicker, int i, int i1, int i2) -> {
                    startCalendar.set(Calendar.YEAR, i);
                    startCalendar.set(Calendar.MONTH, i1);
                    startCalendar.set(Calendar.DAY_OF_MONTH, i2);
                    ViewUtils.setFormattedDate(this.startCalendar, simpleDateFormat, this.edtStartL1);
                    this.step1Start = simpleDateFormat1.format(this.startCalendar.getTime());
                };
                // The dialog opens on the date held in startCalendar, which is today until some
                // start date has been picked.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, dateSetListener, this.startCalendar.get(Calendar.YEAR), this.startCalendar.get(Calendar.MONTH), this.startCalendar.get(Calendar.DATE));
                // This replaces the dialog's positive button. clearFocus makes the picker commit a
                // value still being typed before year, month and day are read, and the listener is
                // then called by hand with those values.
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (DialogInterface dialog, int which) -> {
                    DatePicker datePicker1 = datePickerDialog.getDatePicker();
                    datePicker1.clearFocus();
                    dateSetListener.onDateSet(datePicker1, datePicker1.getYear(), datePicker1.getMonth(), datePicker1.getDayOfMonth());
                });
                // The date pickers below repeat this pattern and differ only in which calendar,
                // field and step string they update.
                ViewUtils.setMinDateAndShow(1000L, datePickerDialog.getDatePicker(), datePickerDialog);
                break;
            }
            case R.id.edtEndL1: {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                // Same flow as the start picker, but on endCalendar, and it stores step1End.
                DatePickerDialog.OnDateSetListener dateSetListener1 = (DatePicker datePicker, int i, int i1, int i2) -> {
                    endCalendar.set(Calendar.YEAR, i);
                    endCalendar.set(Calendar.MONTH, i1);
                    endCalendar.set(Calendar.DAY_OF_MONTH, i2);
                    ViewUtils.setFormattedDate(this.endCalendar, simpleDateFormat1, this.edtEndL1);
                    String format = simpleDateFormat2.format(this.endCalendar.getTime());
                    this.step1End = format;
                };
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, dateSetListener1, this.endCalendar.get(Calendar.YEAR), this.endCalendar.get(Calendar.MONTH), this.endCalendar.get(Calendar.DATE));
                datePickerDialog1.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (DialogInterface dialog, int which) -> {
                    DatePicker datePicker1 = datePickerDialog1.getDatePicker();
                    datePicker1.clearFocus();
                    dateSetListener1.onDateSet(datePicker1, datePicker1.getYear(), datePicker1.getMonth(), datePicker1.getDayOfMonth());
                });
                ViewUtils.setMinDateAndShow(1000L, datePickerDialog1.getDatePicker(), datePickerDialog1);
                break;
            }
            // Searches PU entries by the typed text for the user's stored profile (profileCDO, 0
            // when absent); PuCallback handles the reply.
            case R.id.edtSearchPU:
                String puText = edtPU.getText().toString();
                this.hideResultLists();
                ApiCDO.getClient().getPU(preferences.getString("token", ""), preferences.getInt("profileCDO",0 ), puText).enqueue(new PuCallback(this));
                break;
            // Adds a member typed by hand: NRP is checked first, then name, and the first empty
            // one gets the error and ends the click without adding anything.
            case R.id.edtAddNPama:
                this.resetSearchFlags();
                if (edtAnggotaNrpNon.getText().length() == 0) {
                    edtAnggotaNrpNon.setError("Masukan Nrp !");
                    return;
                }
                if (edtAnggotaNamaNon.getText().length() == 0) {
                    edtAnggotaNamaNon.setError("Masukan Nama !");
                    return;
                }
                // A new AnggotaReg is appended to members with the given NRP and name; the same
                // NRP can be added more than once, as nothing checks for duplicates.
                AnggotaReg anggotaReg = new AnggotaReg();
                anggotaReg.setNRP(edtAnggotaNrpNon.getText().toString());
                anggotaReg.setNAMA(edtAnggotaNamaNon.getText().toString());
                members.add(anggotaReg);
                memberAdapter.notifyDataSetChanged();
                break;
            // Member search: loadEmployees hides every result list and shows
            // rvAnggotaSelSelectPama once results arrive.
            case R.id.edtSearchAPama:
                this.resetSearchFlags();
                isAnggotaPamaSearch = true;
                this.loadEmployees("Apama", edtAnggotaPama.getText().toString());
                break;
            // Start date of step 2, same pattern as step 1 but storing step2Start.
            case R.id.edtStartL2: {
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                DatePickerDialog.OnDateSetListener dateSetListener2 = (DatePicker datePicker, int i, int i1, int i2) -> {
                    startCalendar.set(Calendar.YEAR, i);
                    startCalendar.set(Calendar.MONTH, i1);
                    startCalendar.set(Calendar.DAY_OF_MONTH, i2);
                    ViewUtils.setFormattedDate(this.startCalendar, simpleDateFormat3, this.edtStartL2);
                    this.step2Start = simpleDateFormat4.format(this.startCalendar.getTime());
                };
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, dateSetListener2, this.startCalendar.get(Calendar.YEAR), this.startCalendar.get(Calendar.MONTH), this.startCalendar.get(Calendar.DATE));
                datePickerDialog2.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (DialogInterface dialog, int which) -> {
                    DatePicker datePicker1 = datePickerDialog2.getDatePicker();
                    datePicker1.clearFocus();
                    dateSetListener2.onDateSet(datePicker1, datePicker1.getYear(), datePicker1.getMonth(), datePicker1.getDayOfMonth());
                });
                ViewUtils.setMinDateAndShow(1000L, datePickerDialog2.getDatePicker(), datePickerDialog2);
                break;
            }
            // Start date of step 3; stores step3Start.
            case R.id.edtStartL3: {
                SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                DatePickerDialog.OnDateSetListener dateSetListener3 = (DatePicker datePicker, int i, int i1, int i2) -> {
                    startCalendar.set(Calendar.YEAR, i);
                    startCalendar.set(Calendar.MONTH, i1);
                    startCalendar.set(Calendar.DAY_OF_MONTH, i2);
                    ViewUtils.setFormattedDate(this.startCalendar, simpleDateFormat5, this.edtStartL3);
                    this.step3Start = simpleDateFormat6.format(this.startCalendar.getTime());
                };
                DatePickerDialog datePickerDialog3 = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, dateSetListener3, this.startCalendar.get(Calendar.YEAR), this.startCalendar.get(Calendar.MONTH), this.startCalendar.get(Calendar.DATE));
                datePickerDialog3.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (DialogInterface dialog, int which) -> {
                    DatePicker datePicker1 = datePickerDialog3.getDatePicker();
                    datePicker1.clearFocus();
                    dateSetListener3.onDateSet(datePicker1, datePicker1.getYear(), datePicker1.getMonth(), datePicker1.getDayOfMonth());
                });
                ViewUtils.setMinDateAndShow(1000L, datePickerDialog3.getDatePicker(), datePickerDialog3);
                break;
            }
            // Start date of step 4; stores step4Start.
            case R.id.edtStartL4: {
                SimpleDateFormat simpleDateFormat7 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                SimpleDateFormat simpleDateFormat8 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                DatePickerDialog.OnDateSetListener dateSetListener4 = (DatePicker datePicker, int i, int i1, int i2) -> {
                    startCalendar.set(Calendar.YEAR, i);
                    startCalendar.set(Calendar.MONTH, i1);
                    startCalendar.set(Calendar.DAY_OF_MONTH, i2);
                    ViewUtils.setFormattedDate(this.startCalendar, simpleDateFormat7, this.edtStartL4);
                    this.step4Start = simpleDateFormat8.format(this.startCalendar.getTime());
                };
                DatePickerDialog datePickerDialog4 = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, dateSetListener4, this.startCalendar.get(Calendar.YEAR), this.startCalendar.get(Calendar.MONTH), this.startCalendar.get(Calendar.DATE));
                datePickerDialog4.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (DialogInterface dialog, int which) -> {
                    DatePicker datePicker1 = datePickerDialog4.getDatePicker();
                    datePicker1.clearFocus();
                    dateSetListener4.onDateSet(datePicker1, datePicker1.getYear(), datePicker1.getMonth(), datePicker1.getDayOfMonth());
                });
                ViewUtils.setMinDateAndShow(1000L, datePickerDialog4.getDatePicker(), datePickerDialog4);
                break;
            }
            // End date of step 2 on endCalendar; stores step2End.
            case R.id.edtEndL2: {
                SimpleDateFormat simpleDateFormat9 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                SimpleDateFormat simpleDateFormat10 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                DatePickerDialog.OnDateSetListener dateSetListener5 = (DatePicker datePicker, int i, int i1, int i2) -> {
                    endCalendar.set(Calendar.YEAR, i);
                    endCalendar.set(Calendar.MONTH, i1);
                    endCalendar.set(Calendar.DAY_OF_MONTH, i2);
                    ViewUtils.setFormattedDate(this.endCalendar, simpleDateFormat9, this.edtEndL2);
                    String format = simpleDateFormat10.format(this.endCalendar.getTime());
                    this.step2End = format;
                };
                DatePickerDialog datePickerDialog5 = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, dateSetListener5, this.endCalendar.get(Calendar.YEAR), this.endCalendar.get(Calendar.MONTH), this.endCalendar.get(Calendar.DATE));
                datePickerDialog5.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (DialogInterface dialog, int which) -> {
                    DatePicker datePicker1 = datePickerDialog5.getDatePicker();
                    datePicker1.clearFocus();
                    dateSetListener5.onDateSet(datePicker1, datePicker1.getYear(), datePicker1.getMonth(), datePicker1.getDayOfMonth());
                });
                ViewUtils.setMinDateAndShow(1000L, datePickerDialog5.getDatePicker(), datePickerDialog5);
                break;
            }
            // End date of step 3; stores step3End.
            case R.id.edtEndL3: {
                SimpleDateFormat simpleDateFormat11 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                SimpleDateFormat simpleDateFormat12 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                DatePickerDialog.OnDateSetListener dateSetListener6 = (DatePicker datePicker, int i, int i1, int i2) -> {
                    endCalendar.set(Calendar.YEAR, i);
                    endCalendar.set(Calendar.MONTH, i1);
                    endCalendar.set(Calendar.DAY_OF_MONTH, i2);
                    ViewUtils.setFormattedDate(this.endCalendar, simpleDateFormat11, this.edtEndL3);
                    String format = simpleDateFormat12.format(this.endCalendar.getTime());
                    this.step3End = format;
                };
                DatePickerDialog datePickerDialog6 = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, dateSetListener6, this.endCalendar.get(Calendar.YEAR), this.endCalendar.get(Calendar.MONTH), this.endCalendar.get(Calendar.DATE));
                datePickerDialog6.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (DialogInterface dialog, int which) -> {
                    DatePicker datePicker1 = datePickerDialog6.getDatePicker();
                    datePicker1.clearFocus();
                    dateSetListener6.onDateSet(datePicker1, datePicker1.getYear(), datePicker1.getMonth(), datePicker1.getDayOfMonth());
                });
                ViewUtils.setMinDateAndShow(1000L, datePickerDialog6.getDatePicker(), datePickerDialog6);
                break;
            }
            // End date of step 4; stores step4End.
            case R.id.edtEndL4: {
                SimpleDateFormat simpleDateFormat13 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                SimpleDateFormat simpleDateFormat14 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                DatePickerDialog.OnDateSetListener dateSetListener7 = (DatePicker datePicker, int i, int i1, int i2) -> {
                    endCalendar.set(Calendar.YEAR, i);
                    endCalendar.set(Calendar.MONTH, i1);
                    endCalendar.set(Calendar.DAY_OF_MONTH, i2);
                    ViewUtils.setFormattedDate(this.endCalendar, simpleDateFormat13, this.edtEndL4);
                    String format = simpleDateFormat14.format(this.endCalendar.getTime());
                    this.step4End = format;
                };
                DatePickerDialog datePickerDialog7 = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, dateSetListener7, this.endCalendar.get(Calendar.YEAR), this.endCalendar.get(Calendar.MONTH), this.endCalendar.get(Calendar.DATE));
                datePickerDialog7.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (DialogInterface dialog, int which) -> {
                    DatePicker datePicker1 = datePickerDialog7.getDatePicker();
                    datePicker1.clearFocus();
                    dateSetListener7.onDateSet(datePicker1, datePicker1.getYear(), datePicker1.getMonth(), datePicker1.getDayOfMonth());
                });
                ViewUtils.setMinDateAndShow(1000L, datePickerDialog7.getDatePicker(), datePickerDialog7);
                break;
            }
            // Leader search. With cached employees and an empty search box, the cached list is
            // shown again with no request; otherwise a fresh search runs.
            case R.id.edtSearchKetua:
                this.resetSearchFlags();
                isKetuaSearch = true;
                if (this.employees.size() > 0 && edtKetuaSel.getText().length() == 0) {
                    this.rvKetua.setVisibility(View.VISIBLE);
                    return;
                }
                this.loadEmployees("ketua", edtKetuaSel.getText().toString());
                break;
            // Note-taker search, with the same cache rule as the leader search.
            case R.id.edtSearchNotulen:
                this.resetSearchFlags();
                isNotulenSearch = true;
                if (this.employees.size() > 0 && edtNotulenSel.getText().length() == 0) {
                    this.rvNotulen.setVisibility(View.VISIBLE);
                    return;
                }
                this.loadEmployees("notulen", edtNotulenSel.getText().toString());
                break;
            // Submit asks for confirmation first, and validation and sending happen only in the
            // dialog's confirm handler.
            case R.id.btnSubmit:
                ApiContainer.showYesNoDialog(this, "Apakah Anda Yakin ?", " Akan Submit Registrasi Sel ?", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // The loading dialog goes up before validation and is dismissed again if
                        // any check fails.
                        loadingDialog.showMessage("Mohon Tunggu", "Sedang Menyimpan Data ...");
                        // Checks run in this fixed order and stop at the first missing value, so
                        // only one field shows an error per attempt; e.g. with an empty category
                        // and an empty PU only the category field is flagged.
                        Boolean valid = false;
                        if (edtNamaSel.getText().toString().equals("")) {
                            edtNamaSel.setError("Silahkan Isi Nama Sel");
                        } else if (edtJudulSel.getText().toString().equals("")) {
                            edtJudulSel.setError("Silahkan Isi Judul Sel");
                        } else if (kategoriId.equals("")) {
                            edtKategori.setError("Silahkan Isi Kategori");
                        } else if (puId.equals("")) {
                            edtPU.setError("Silahkan Isi PU");
                        } else if (ketuaId.equals("")) {
                            edtKetuaSel.setError("Silahkan Isi Ketua");
                        } else if (notulenId.equals("")) {
                            edtNotulenSel.setError("Silahkan Isi Notulen");
                        } else if (members.size() == 0) {
                            edtAnggotaPama.setError("Silahkan Isi Anggota");
                        } else if (edtStartL1.getText().toString().equals("")) {
                            edtStartL1.setError("Silahkan Pilih Tanggal");
                        } else if (edtEndL1.getText().toString().equals("")) {
                            edtEndL1.setError("Silahkan Pilih Tanggal");
                        } else if (edtStartL2.getText().toString().equals("")) {
                            edtStartL2.setError("Silahkan Pilih Tanggal");
                        } else if (edtEndL2.getText().toString().equals("")) {
                            edtEndL2.setError("Silahkan Pilih Tanggal");
                        } else if (edtStartL3.getText().toString().equals("")) {
                            edtStartL3.setError("Silahkan Pilih Tanggal");
                        } else if (edtEndL3.getText().toString().equals("")) {
                            edtEndL3.setError("Silahkan Pilih Tanggal");
                        } else if (edtStartL4.getText().toString().equals("")) {
                            edtStartL4.setError("Silahkan Pilih Tanggal");
                        } else if (edtEndL4.getText().toString().equals("")) {
                            edtEndL4.setError("Silahkan Pilih Tanggal");
                        } else if (deptHeadId.equals("")) {
                            edtDeptHead.setError("Silahkan Pilih Dept Head");
                        } else {
                            valid = true;
                        }

                        if (!valid) {
                            loadingDialog.dismiss();
                        } else {

                            // The alignment answer is the label text of the checked radio button
                            // in radioGroupP, sent as is.
                            RadioGroup radioGroup = findViewById(R.id.radioGroupP);

                            int selectedId = radioGroup.getCheckedRadioButtonId();
                            RadioButton radioButton = findViewById(selectedId);
                            String alignment = radioButton.getText().toString();
                            Log.d("isi", "apa ini = " + alignment);

                            Log.d("TIMESHEET", step1Start + step1End + step2Start + step2End + step3Start + step3End + step4Start + step4End);
                            // Builds the time frame from the dd/MM/yyyy step strings, not from the
                            // dd-MMM-yyyy display text of the fields.
                            TimeFrame mTimeFrame = new TimeFrame();
                            mTimeFrame.setLANGKAH1_PLAN_STARTDATE(step1Start);
                            mTimeFrame.setLANGKAH1_PLAN_ENDDATE(step1End);
                            mTimeFrame.setLANGKAH2_PLAN_STARTDATE(step2Start);
                            mTimeFrame.setLANGKAH2_PLAN_ENDDATE(step2End);
                            mTimeFrame.setLANGKAH3_PLAN_STARTDATE(step3Start);
                            mTimeFrame.setLANGKAH3_PLAN_ENDDATE(step3End);
                            mTimeFrame.setLANGKAH4_PLAN_STARTDATE(step4Start);
                            mTimeFrame.setLANGKAH4_PLAN_ENDDATE(step4End);

                            // The category id is sent as KATEGORI_NI_ID, while KATEGORI_BBS_ID is
                            // always "0".
                            Registrasi mRegistrasi = new Registrasi();
                            mRegistrasi.setKATEGORI_BBS_ID("0");
                            mRegistrasi.setKATEGORI_NI_ID(kategoriId);
                            mRegistrasi.setNAMA_SEL(edtNamaSel.getText().toString());
                            mRegistrasi.setJUDUL(edtJudulSel.getText().toString());
                            mRegistrasi.setPU_SEL_ID(puId);
                            mRegistrasi.setPU_SEL_NAME(puName);
                            mRegistrasi.setKETUA_SEL_ID(ketuaId);
                            mRegistrasi.setKETUA_SEL_NAME(ketuaName);
                            mRegistrasi.setNOTULEN_SEL_ID(notulenId);
                            mRegistrasi.setNOTULEN_SEL_NAME(notulenName);
                            mRegistrasi.setBEST_TO_BEST(bestToBestId);
                            mRegistrasi.setIS_ALLIGNMENT_TO_PERFORMANCE(alignment);
                            // The chosen dept head is sent as the approver.
                            mRegistrasi.setAPPROVED_BY(deptHeadId);
                            mRegistrasi.setNAMA_TIM_QI(teamName);
                            mRegistrasi.setJUDUL_QI(teamTitle);
                            mRegistrasi.setTIME_FRAME(mTimeFrame);
                            mRegistrasi.setMEMBER_SEL(members);
                            // Optional fields are set only when filled. Duration is parsed with
                            // Double.parseDouble, so "2.5" becomes 2.5, and text that is not a
                            // number throws NumberFormatException.
                            if (!ViewUtils.isEmptyE(edtPerformance))
                                mRegistrasi.setPROBLEM_SUGGESTION(edtPerformance.getText().toString());
                            if (!ViewUtils.isEmptyE(edtDurasi))
                                mRegistrasi.setDURATION_OR_FREQ(Double.parseDouble(edtDurasi.getText().toString()));
                            mRegistrasi.setKODE_PROBLEM(ApiContainer.nullToBlank(code));
                            mRegistrasi.setKODE_PROBLEM_DETAIL(ApiContainer.nullToBlank(codeDetail));
                            mRegistrasi.setSATUAN(ApiContainer.nullToBlank(satuan));
                            // The token comes from the "opage" preferences; an absent token is
                            // sent as an empty string.
                            String token = preferences.getString("token", "");

                            // RegistrasiCallback receives this activity and handles the server
                            // reply.
                            ApiCDO.getClient().createRegistrasi(token, mRegistrasi).enqueue(new RegistrasiCallback(RegistrasiSel.this));
                        }
                    }
                });
                break;
            // The cached list is reused as in the leader search, but only when it holds dept head
            // results. Otherwise the shared employees list is cleared before the dept head request
            // refills it.
            case R.id.edtSearchDeptHead:
                this.resetSearchFlags();
                isDeptHeadSearch = true;
                if (this.employeesAreDeptHeads && this.employees.size() > 0 && edtDeptHead.getText().length() == 0) {
                    this.rvDeptHead.setVisibility(View.VISIBLE);
                    return;
                }
                String deptHeadText = edtDeptHead.getText().toString();
                this.hideResultLists();
                employees.clear();
                employeesAreDeptHeads = true;
                ApiCDO.getClient().getDeptHead(preferences.getString("token", ""), deptHeadText).enqueue(new DeptHeadCallback(this));
                break;
            // Opens the QI correlation picker; its result arrives in onActivityResult under
            // qiRequestCode.
            case R.id.edtTim:
                Intent intent = new Intent(RegistrasiSel.this, QICorrelationActivity.class);
                startActivityForResult(intent, qiRequestCode);
                break;
            // Fetches the category list for the user's token; KategoriCallback fills and shows the
            // result.
            case R.id.edtKategori:
                this.hideResultLists();
                ApiCDO.getClient().getDdKategoriNI(preferences.getString("token", "")).enqueue(new KategoriCallback(this));
                break;
            // Request code 1 is the value onActivityResult checks for suggestion results.
            case R.id.tvSuggestProblem:
                startActivityForResult(new Intent(RegistrasiSel.this, BrowseSuggetionActivity.class), 1);
                break;
            case R.id.edtBestToBest:
                startActivityForResult(new Intent(RegistrasiSel.this, BestToBestActivity.class), b2bRequestCode);
                break;

            // Loads districts first, then the waterfall for the first district.
            case R.id.tvViewWaterfall:
                loadDistrict();
                break;
        }
    }

    /**
     * Wires the screen: finds views, registers this activity as the click listener, reads
     * preferences and the stored district, and connects each RecyclerView to its adapter and
     * layout manager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrasi_sel);
        toolbar = findViewById(R.id.toolbar);
        tvTittle = findViewById(R.id.tvTittle);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));
        // Sets the status bar color, with the title text shown in the custom toolbar instead of
        // the action bar title.
        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));
        tvTittle.setText("Registrasi Sel");

        //RecyclerView
        rvAnggotaSelSelectPama = findViewById(R.id.rvAnggotaSelSelectPama);
        rvAnggotaSelSelectNonPama = findViewById(R.id.rvAnggotaSelSelectNonPama);
        rvKategori = findViewById(R.id.rvKategori);
        rvBestToBest = findViewById(R.id.rvBestToBest);
        rvPU = findViewById(R.id.rvPU);
        rvNotulen = findViewById(R.id.rvNotulen);
        rvQI = findViewById(R.id.rvQI);
        rvDeptHead = findViewById(R.id.rvDeptHead);
        rvAnggotaSel = findViewById(R.id.rvAnggotaSel);

        // The same helper is shown and dismissed by submit; loadDistrict and loadWaterfall replace
        // it with new instances.
        loadingDialog = new MessageDialogHelper(RegistrasiSel.this);

        //Button
        btnSubmit = findViewById(R.id.btnSubmit);

        //EditText
        edtAnggotaPama = findViewById(R.id.edtAnggotaPama);
        // Each field here is read from the layout by id; edtSearchANPAma is bound to the view
        // whose id is edtSearchAPama.
        edtAnggotaNrpNon = findViewById(R.id.edtAnggotaNrpNon);
        edtAnggotaNamaNon = findViewById(R.id.edtAnggotaNamaNon);
        edtAddNPama = findViewById(R.id.edtAddNPama);
        edtSearchANPAma = findViewById(R.id.edtSearchAPama);
        edtNotulenSel = findViewById(R.id.edtNotulenSel);
        edtKategori = findViewById(R.id.edtKategori);
        edtEndL1 = findViewById(R.id.edtEndL1);
        edtJudul = findViewById(R.id.edtJudul);
        edtStartL1 = findViewById(R.id.edtStartL1);
        edtStartL2 = findViewById(R.id.edtStartL2);
        edtEndL2 = findViewById(R.id.edtEndL2);
        edtEndL3 = findViewById(R.id.edtEndL3);
        edtStartL3 = findViewById(R.id.edtStartL3);
        edtStartL4 = findViewById(R.id.edtStartL4);
        edtEndL4 = findViewById(R.id.edtEndL4);
        edtJudulSel = findViewById(R.id.edtJudulSel);
        edtNamaSel = findViewById(R.id.edtNamaSel);
        edtBestToBest = findViewById(R.id.edtBestToBest);
        edtSearchB2B = findViewById(R.id.edtSearchB2B);
        edtPU = findViewById(R.id.edtPU);
        edtSearchPU = findViewById(R.id.edtSearchPU);
        rvKetua = findViewById(R.id.rvKetua);
        edtKetuaSel = findViewById(R.id.edtKetuaSel);
        edtSearchKetua = findViewById(R.id.edtSearchKetua);
        edtSearchNotulen = findViewById(R.id.edtSearchNotulen);
        edtTim = findViewById(R.id.edtTim);
        edtSearchTim = findViewById(R.id.edtSearchTim);
        edtSearchDeptHead = findViewById(R.id.edtSearchDeptHead);
        edtDeptHead = findViewById(R.id.edtDeptHead);
        llMaster = findViewById(R.id.llMaster);
        tvViewWaterfall = findViewById(R.id.tvViewWaterfall);
        tvSuggesrProblem = findViewById(R.id.tvSuggestProblem);
        edtDurasi = findViewById(R.id.edtDurasi);
        edtPerformance = findViewById(R.id.edtPerformance);

        //onClick
        edtAnggotaPama.setOnClickListener(this);
        // Clicks from all these views go to onClick, which dispatches on the view id.
        edtSearchNotulen.setOnClickListener(this);
        edtAddNPama.setOnClickListener(this);
        edtSearchANPAma.setOnClickListener(this);
        edtKategori.setOnClickListener(this);
        edtStartL1.setOnClickListener(this);
        edtEndL1.setOnClickListener(this);
        edtStartL2.setOnClickListener(this);
        edtStartL3.setOnClickListener(this);
        edtEndL2.setOnClickListener(this);
        edtEndL3.setOnClickListener(this);
        edtSearchKetua.setOnClickListener(this);
        edtStartL4.setOnClickListener(this);
        edtEndL4.setOnClickListener(this);
        edtSearchPU.setOnClickListener(this);
        edtSearchB2B.setOnClickListener(this);
        edtSearchPU.setOnClickListener(this);
        edtSearchTim.setOnClickListener(this);
        edtSearchDeptHead.setOnClickListener(this);

        //btn
        btnSubmit.setOnClickListener(this);
        edtBestToBest.setOnClickListener(this);
        edtTim.setOnClickListener(this);
        tvViewWaterfall.setOnClickListener(this);
        tvSuggesrProblem.setOnClickListener(this);

        // Token and profileCDO are read from the "opage" preferences on every request, while
        // district and the district-list token come from SecurePreferences.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePreferences = new SecurePreferences(this);
        // Both calendars start at the current date and time, which is where each date picker opens
        // until a date is picked.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        //load Initial Data
        district = securePreferences.getString("district");

        //LayoutManager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // Each RecyclerView gets its own layout manager, since a layout manager can be attached to
        // only one RecyclerView at a time.
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView.LayoutManager layoutManager3 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView.LayoutManager layoutManager4 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView.LayoutManager layoutManager5 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView.LayoutManager layoutManager6 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView.LayoutManager layoutManager7 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView.LayoutManager layoutManager8 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView.LayoutManager layoutManager9 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        // Every adapter wraps a list field directly, so code that changes those lists must call
        // the adapter's notifyDataSetChanged to refresh the view.
        memberAdapter = new AnggotaRegAdapter(this, members);

        kategoriAdapter = new KategoriAdapter(this, kategoris);

        bestToBestAdapter = new BestToBestAdapter(this, bestToBestItems);
        puAdapter = new RegistrasiPuAdapter(this, puItems);

        employeeAdapter = new EmployeeAdapter(this, employees);

        qiAdapter = new CorrelationAdapter(this, qiItems);

        //Use LayoutManager
        rvAnggotaSelSelectPama.setLayoutManager(layoutManager);
        // Five lists share employeeAdapter and the employees list; because they all show the same
        // data, only the list picked by the current search is made visible.
        rvAnggotaSelSelectPama.setAdapter(this.employeeAdapter);

        rvAnggotaSelSelectNonPama.setLayoutManager(layoutManager1);
        rvAnggotaSelSelectNonPama.setAdapter(this.employeeAdapter);

        rvKategori.setLayoutManager(layoutManager2);
        rvKategori.setAdapter(this.kategoriAdapter);

        rvBestToBest.setLayoutManager(layoutManager3);
        rvBestToBest.setAdapter(this.bestToBestAdapter);

        rvPU.setLayoutManager(layoutManager4);
        rvPU.setAdapter(this.puAdapter);

        rvKetua.setLayoutManager(layoutManager5);
        rvKetua.setAdapter(employeeAdapter);

        rvNotulen.setLayoutManager(layoutManager6);
        rvNotulen.setAdapter(employeeAdapter);

        rvQI.setLayoutManager(layoutManager7);
        rvQI.setAdapter(this.qiAdapter);

        rvDeptHead.setLayoutManager(layoutManager8);
        rvDeptHead.setAdapter(this.employeeAdapter);

        RecyclerView.LayoutManager layoutManager10 = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        // The member list uses its own vertical linear layout manager.
        rvAnggotaSel.setLayoutManager(layoutManager9);
        rvAnggotaSel.setAdapter(this.memberAdapter);

        // The casts hold because layoutManager3 and layoutManager7 were built as
        // LinearLayoutManager; both listeners receive the activity so they can trigger further
        // loads.
        bestToBestScrollListener = new BestToBestScrollListener(this, (LinearLayoutManager) layoutManager3);
        qiScrollListener = new QiScrollListener(this, (LinearLayoutManager) layoutManager7);
        rvBestToBest.addOnScrollListener(bestToBestScrollListener);
        rvQI.addOnScrollListener(qiScrollListener);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes the screen; every item, handled or not, is reported as
        // consumed by returning true.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }


    /**
     * Clears the shared employees list and requests a fresh one. resultList picks which result list is
     * made visible on response: "ketua", "notulen", "Apama" or "Npama". Any other value loads data
     * but shows no list. search is the search text.
     */
    public void loadEmployees(final String resultList, String search) {
        // Hiding every list and clearing employees before the request means that, until the reply
        // arrives, no result list shows old data.
        this.hideResultLists();
        this.employees.clear();
        // Marks the shared list as no longer holding dept heads, so the dept-head branch will not
        // reuse these results.
        this.employeesAreDeptHeads = false;
        // Uses the stored token and profileCDO (0 when absent) together with the search text.
        ApiCDO.getClient().getEmployee(this.preferences.getString("token", ""), this.preferences.getInt("profileCDO", 0), search).enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable throwable) {
                // A failure is only logged; employees stays empty and every result list stays
                // hidden.
                ViewUtils.appendThrowable(throwable, ViewUtils.newBuilder("error = "), "RegisterList");
            }

            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                // A reply without a body leaves the list empty and hidden.
                if (response.body() == null) {
                    return;
                }
                // Results are appended to the just-cleared list, so after a reply it holds only
                // this search's employees.
                RegistrasiSel.this.employees.addAll(response.body().getData());
                RegistrasiSel.this.employeeAdapter.notifyDataSetChanged();
                // Compares with equals, so the value must match exactly, e.g. "Apama" and not
                // "apama".
                if (resultList.equals("ketua")) {
                    RegistrasiSel.this.rvKetua.setVisibility(View.VISIBLE);
                } else if (resultList.equals("notulen")) {
                    RegistrasiSel.this.rvNotulen.setVisibility(View.VISIBLE);
                } else if (resultList.equals("Apama")) {
                    RegistrasiSel.this.rvAnggotaSelSelectPama.setVisibility(View.VISIBLE);
                } else if (resultList.equals("Npama")) {
                    RegistrasiSel.this.rvAnggotaSelSelectNonPama.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches the district list with the SecurePreferences token and then loads the waterfall for
     * its first entry. On failure or a bad reply it offers a retry that calls this method again.
     */
    public void loadDistrict() {
        // Each call creates and shows a new loading dialog, which both callbacks dismiss.
        this.loadingDialog = new MessageDialogHelper(RegistrasiSel.this);
        this.loadingDialog.showMessage("Loading", "Getting Data..");
        ApiCDO.getClient().getDistrik(this.securePreferences.getString("token")).enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable throwable) {
                RegistrasiSel.this.loadingDialog.dismiss();
                // The retry handler calls loadDistrict again, which shows a fresh loading dialog.
                ApiContainer.showRetryCallback(RegistrasiSel.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        RegistrasiSel.this.loadDistrict();
                    }
                });
            }

            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {
                RegistrasiSel.this.loadingDialog.dismiss();
                // Continues to the waterfall only when the body exists and its status is true; any
                // other reply falls through to the retry prompt.
                if (response.body() != null && response.body().getStatus()) {
                    // New districts are appended to filters and the waterfall uses the value of
                    // the entry at index 0.
                    RegistrasiSel.this.filters.addAll(response.body().getData());
                    RegistrasiSel.loadWaterfall(RegistrasiSel.this, RegistrasiSel.this.filters.get(0).getVALUE_());
                    return;
                }
                RegistrasiSel.this.loadingDialog.dismiss();
                ApiContainer.showRetryCallback(RegistrasiSel.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        RegistrasiSel.this.loadDistrict();
                    }
                });
            }
        });
    }

    /**
     * Hides all nine search-result lists; rvAnggotaSel, which shows the chosen members, is left
     * visible.
     */
    public void hideResultLists() {
        this.rvKategori.setVisibility(View.GONE);
        this.rvAnggotaSelSelectPama.setVisibility(View.GONE);
        this.rvAnggotaSelSelectNonPama.setVisibility(View.GONE);
        this.rvBestToBest.setVisibility(View.GONE);
        this.rvPU.setVisibility(View.GONE);
        this.rvKetua.setVisibility(View.GONE);
        this.rvNotulen.setVisibility(View.GONE);
        this.rvQI.setVisibility(View.GONE);
        this.rvDeptHead.setVisibility(View.GONE);
    }

    /**
     * Called before each employee search so that only the flag of the search just started can be
     * set afterwards.
     */
    public void resetSearchFlags() {
        this.isNotulenSearch = false;
        this.isKetuaSearch = false;
        this.isAnggotaPamaSearch = false;
        this.isDeptHeadSearch = false;
    }


    /**
     * When nextPage is false, this is a new search: offset 0, list cleared, lists hidden. When nextPage is
     * true, the next page is appended. The offset rises by 50 after each load succeeds, so
     * the third page requests offset 100.
     */
    public void loadQi(final Boolean nextPage, String search) {
        // For a new search the offset, list and visibility are reset before the request, so a slow
        // reply from an earlier search still appends into the cleared list.
        if (!nextPage) {
            this.qiOffset = 0;
            this.qiItems.clear();
            this.hideResultLists();
        }
        Log.d("token", " ini profileID = " + this.preferences.getInt("profileCDO", 0));
        // The current qiOffset is sent as it stands; a failed request leaves it unchanged, so the
        // next call asks for the same page again.
        ApiCDO.getClient().getQI(this.preferences.getString("token", ""), this.qiOffset, this.preferences.getInt("profileCDO", 0), search).enqueue(new Callback<QIResponse>() {
            @Override
            public void onFailure(Call<QIResponse> call, Throwable throwable) {
                // A failure is only logged; the list and offset keep their previous values.
                ViewUtils.appendThrowable(throwable, ViewUtils.newBuilder("error = "), "RegistrasiSel");
            }

            @Override
            public void onResponse(Call<QIResponse> call, Response<QIResponse> response) {
                // Results are appended to qiItems, and the list is shown after each reply.
                RegistrasiSel.this.qiItems.addAll(response.body().getData());
                Log.d("APAKAJ", "list ny = " + response.body().getData().size());
                RegistrasiSel.this.qiAdapter.notifyDataSetChanged();
                RegistrasiSel.this.rvQI.setVisibility(View.VISIBLE);
                // Every successful load advances the offset, so the next scroll-triggered load
                // asks for the following page.
                RegistrasiSel.this.qiOffset += 50;
            }
        });
    }

    /**
     * Static entry point that works on a given activity instance: it shows a new loading dialog,
     * records the district value in waterfallValue and requests the waterfall for that value.
     */
    public static void loadWaterfall(final RegistrasiSel registrasiSel, String districtValue) {
        registrasiSel.loadingDialog = new MessageDialogHelper(registrasiSel);
        registrasiSel.loadingDialog.showMessage("Loading", "Getting Data Waterfall..");
        registrasiSel.waterfallValue = districtValue;
        // WaterfallCallback receives both the activity and the district value to handle the reply.
        ApiCDO.getClient().getViewWaterfall(registrasiSel.preferences.getString("token", ""), districtValue).enqueue(new WaterfallCallback(registrasiSel, districtValue));
    }
}
