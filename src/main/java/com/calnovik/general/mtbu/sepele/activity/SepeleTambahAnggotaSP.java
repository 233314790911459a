/*
 * Collects one delay entry for a production code and saves it both to the local Sugar table and to
 * the server. The user picks a code from a searchable popup of locally stored lost-time codes,
 * chooses a start time and enters a duration. Each change recomputes the stop time from the start
 * millis and the duration fields: hours plus minutes when company is "PAMA", decimal hours
 * otherwise. getMooh runs at creation and asynchronously fills the shift's maximum hours and HHmm
 * bounds, which the submit handler reads, so a submit before it answers uses the fallbacks. A
 * submit that passes the local checks calls getPerpotongandelay, which asks the server for
 * existing delays and calls insertDelay unless an overlap is found; insertDelay's result dialogs
 * close the screen.
 */
package com.calnovik.general.mtbu.sepele.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.model.ClsTimesMinMax;
import com.calnovik.general.mtbu.times.model.ClsTimesRShift;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_losttime;
import com.calnovik.onepama.table.general.tbl_times_t_losttime;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.times.adapter.LosttimePickAdapter;
import app.times.listener.TimesSummaryFragment;
import app.util.ApiContainer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state lives in public fields shared between the listeners, the network callbacks and the
 * calculation methods. The callbacks write some of these fields later, so their values depend on
 * when the user acts.
 */
public class SepeleTambahAnggotaSP extends AppCompatActivity {
    public Button btn_submit, btn_cancel, btn_try_again;
    public EditText edt_kode, edt_durasi, edt_durasi_menit, edt_durasi_delay, edt_remark_kode,edt_hm_awal, edt_hm_akhir, edt_hm, edt_volume;

    /**
     * Epoch millis of the chosen start time and the base for every stop-time calculation. It
     * starts as the moment of creation and is replaced whenever the time picker sets a new hour
     * and minute.
     */
    public Long start;
    public ArrayAdapter<String> dataSpinnerAccountCode;
    public List<tbl_times_r_losttime> rlosttime = new ArrayList<>();
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to the same activity, so
     * destroying an older screen never clears a newer one.
     */
    public static SepeleTambahAnggotaSP instance;
    public TimesSummaryFragment tfs = new TimesSummaryFragment();
    /**
     * calendarJam keeps the date and seconds from creation; the picker only changes hour and
     * minute, so start always lies on the creation day.
     */
    public Calendar calendarJam, calendarset;
    public PopupWindow popupWindow;
    public RelativeLayout rlt_master, pickWaktuStart, pickWaktuStop;

    public EditText  edt_jam_start,edt_jam_stop;
    public SharedPreferences pref;
    /**
     * statuspopup is "1" while the code popup is open and "0" otherwise; onBackPressed ignores
     * Back while it is "1".
     */
    public String token, tanggal, shift ,produksikode,unit, statuspopup;
    /**
     * Maximum delay length in hours that submit accepts, combining the hour field with the minute
     * field divided by 60. Its text form also feeds the warning message.
     */
    public Double shiftnomor;
    public SessionChecker getToken;
    public LinearLayout lnr_master,lnr_button, lnr_hm, lnr_volume,lnr_hm_awal, lnr_hm_akhir;
    public RelativeLayout prgs_master,failled_connect,no_data ;
    public View v_body;
    public RelativeLayout pick_kode;
    public ArrayAdapter<String> dataSpinnerKode;
    /**
     * str_awal and str_akhir hold the shift bounds as HHmm strings, for example "0600", and are
     * compared as integers against the entered times.
     */
    public String str_awal, str_akhir, hmawal;

    public RecyclerView rv_list_data;
    public List<tbl_times_t_losttime> t_breakdown = new ArrayList<>();
    /**
     * Chooses between the two duration modes: hours plus a separate minute field for "PAMA", and a
     * single decimal-hours field for anything else.
     */
    public String company = "PAMA";
    /**
     * Builds the form and wires its listeners. shift must be read before getMooh, because the
     * request sends it. The durations are set to "0" before the text watchers are attached, so no
     * stop time is computed then, and edt_jam_stop stays empty until the user edits a duration or
     * picks a start time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_delay);
        // The "opage" preferences supply the token for every request and the district stored on
        // each record.
        pref = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        instance = this;

        setupActionBar();
        rlt_master = findViewById(R.id.rlt_master);
        try {
            // A missing extra returns null and is mapped back to "PAMA", so the company.equals
            // calls below never see null.
            company = getIntent().getStringExtra("company");
            if (company == null) {
                company = "PAMA";
            }
        } catch (Exception e) {
            company = "PAMA";
        }
        produksikode = intent.getStringExtra("produksikode");
        token = pref.getString("token", "");
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        // Fallback limits used until the shift lookup below returns: 11 hours, and bounds covering
        // the whole day, in the HHmm form the lookup gives.
        shiftnomor = 11.0;
        str_awal ="0000";
        str_akhir ="2400";
        getMooh();
        unit = getIntent().getStringExtra("unit");
        produksikode = getIntent().getStringExtra("produksikode");
        edt_remark_kode = findViewById(R.id.edt_remark_kode);
        edt_jam_start = findViewById(R.id.edt_jam_start);
        edt_jam_stop = findViewById(R.id.edt_jam_stop);
        edt_durasi = findViewById(R.id.edt_durasi);

        if(company.equals("PAMA")){
            // For "PAMA" the hour field is bounded by ClsTimesMinMax with 0 and 12; otherwise
            // DecimalInputFilter(3,1) allows values such as "123" or "12.5".
            edt_durasi.setFilters(new InputFilter[]{ new ClsTimesMinMax ("0", "12")});
        } else {
            edt_durasi.setFilters(new InputFilter[]{ new DecimalInputFilter(3,1)});
        }

        txt_menit = findViewById(R.id.txt_menit);
        edt_durasi_menit = findViewById(R.id.edt_durasi_menit);
        // The minute field is bounded by ClsTimesMinMax with 0 and 60. It is shown only for
        // "PAMA", but both modes read its text, which stays "0" when hidden.
        edt_durasi_menit.setFilters(new InputFilter[]{ new ClsTimesMinMax ("0", "60")});
        if(company.equals("PAMA")){
            txt_menit.setVisibility(View.VISIBLE);
            edt_durasi_menit.setVisibility(View.VISIBLE);
        } else {
            txt_menit.setVisibility(View.GONE);
            edt_durasi_menit.setVisibility(View.GONE);
        }


        btn_submit = findViewById(R.id.btn_submit);

        edt_kode = findViewById(R.id.edt_kode);
        pick_kode = findViewById(R.id.pick_kode);

        pickWaktuStart = findViewById(R.id.pickWaktuStart);
        pickWaktuStop = findViewById(R.id.pickWaktuStop);

        lnr_hm = findViewById(R.id.lnr_hm);
        edt_hm =  findViewById(R.id.edt_hm);
        lnr_hm_awal = findViewById(R.id.lnr_hm_awal);
        edt_hm_awal =  findViewById(R.id.edt_hm_awal);

        lnr_hm_akhir = findViewById(R.id.lnr_hm_akhir);
        edt_hm_akhir =  findViewById(R.id.edt_hm_akhir);

        lnr_volume = findViewById(R.id.lnr_volume);
        edt_volume =  findViewById(R.id.edt_volume);

        // Reference codes come from the local table, and showPopUpKode reloads them each time it
        // opens.
        rlosttime = SugarRecord.listAll(tbl_times_r_losttime.class);

        calendarJam = Calendar.getInstance();
        Date date = new Date();

        statuspopup= "0";
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        String currentTime = sdf.format(date);

        // The start field shows the current time and start holds the same moment, so the first
        // calculation begins from now.
        edt_jam_start.setText(currentTime);
        start = System.currentTimeMillis();
        edt_durasi.setText("0");
        edt_durasi_menit.setText("0");
        pickWaktuStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at calendarJam's hour and minute, which are the last values
                // picked or the time of creation.
                TimePickerDialog timePickerDialog = new TimePickerDialog(SepeleTambahAnggotaSP.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendarJam.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendarJam.set(Calendar.MINUTE, minute);
                        edt_jam_start.setText(new SimpleDateFormat("HH:mm", Locale.US).format(calendarJam.getTime()));
                        // start is refreshed before the stop time is recomputed, because both
                        // calculation methods add the duration to start.
                        start = calendarJam.getTimeInMillis();
                        if(company.equals("PAMA")){
                            calculatemenit();
                        } else {
                            calculate();
                        }

                    }
                }, calendarJam.get(Calendar.HOUR_OF_DAY), calendarJam.get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(SepeleTambahAnggotaSP.this));

                timePickerDialog.show();
            }
        });

        edt_durasi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any parse error, such as an empty field in calculate or a lone ".", is only
                // logged under "EXX", and the stop time keeps its previous text.
                try {
                    if(company.equals("PAMA")){
                        calculatemenit();
                    } else {
                        calculate();
                    }
                } catch (Exception e) {
                    Log.d("EXX", e.toString());
                }

            }

        });
        edt_durasi_menit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if(company.equals("PAMA")){
                        calculatemenit();
                    } else {
                        calculate();
                    }

                } catch (Exception e) {
                    Log.d("EXX", e.toString());
                }

            }

        });

        // Shows or hides the extra HM and volume inputs from the remark text. produksikode must be
        // non-null here, since contains is called on it.
        edt_remark_kode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A remark containing "fuel" (any case) shows the HM and volume rows; any other
                // remark hides both.
                if(edt_remark_kode.getText().toString().toLowerCase().contains("fuel")){
                    lnr_hm.setVisibility(View.VISIBLE);
                    lnr_volume.setVisibility(View.VISIBLE);
                }else{
                    lnr_hm.setVisibility(View.GONE);
                    lnr_volume.setVisibility(View.GONE);
                    if(produksikode.contains("DT")) {
                        lnr_hm.setVisibility(View.GONE);
                    } else {
                        lnr_hm.setVisibility(View.GONE);
                    }
                }

                // A remark containing "move eq" shows the start and end HM rows. Otherwise they
                // are shown only when produksikode contains "DT".
                if(edt_remark_kode.getText().toString().toLowerCase().contains("move eq")){
                    lnr_hm_awal.setVisibility(View.VISIBLE);
                    lnr_hm_akhir.setVisibility(View.VISIBLE);
                }else{
                    if(produksikode.contains("DT")) {
                        lnr_hm_awal.setVisibility(View.VISIBLE);
                        lnr_hm_akhir.setVisibility(View.VISIBLE);
                    } else {
                        lnr_hm_awal.setVisibility(View.GONE);
                        lnr_hm_akhir.setVisibility(View.GONE);
                    }
                }

            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These defaults stay in place if any of the four parses fails. The shift bounds
                // come from getMooh, which may not have answered yet, so "0000" and "2400" may still
                // apply.
                Integer starttm = 1;
                Integer stoptm = 11;
                Integer awal = 0;
                Integer akhir = 12;
                try {
                    // "07:30" becomes 730, matching the HHmm integers parsed from the shift
                    // bounds. If edt_jam_stop is still empty, its parse throws, so awal and akhir
                    // also keep 0 and 12 instead of the shift bounds.
                    starttm = Integer.parseInt(edt_jam_start.getText().toString().replace(":", ""));
                    stoptm = Integer.parseInt(edt_jam_stop.getText().toString().replace(":", ""));
                    awal = Integer.parseInt(str_awal);
                    akhir = Integer.parseInt(str_akhir);
                } catch (Exception e) {

                }
                    // The checks run in order and only the first failing one is reported: empty
                    // code remark, empty duration, a lone ".", total hours over the limit, start
                    // or stop outside the shift, and finally the server-side overlap check.
                    if(edt_remark_kode.getText().toString().equals("")) {
                    ApiContainer.showAlertPlain(SepeleTambahAnggotaSP.this, "Warning", "Pastikan Kode delay diisi!", com.calnovik.onepama.R.drawable.ic_info);
                }
                else if (edt_durasi.getText().toString().equals("")) {
                    Toast.makeText(SepeleTambahAnggotaSP.this, "Masukan Durasi !", Toast.LENGTH_SHORT).show();
                }
                else if (edt_durasi.getText().toString().equals(".")) {
                    Toast.makeText(SepeleTambahAnggotaSP.this, "Jangan hanya titik, harus di isi !", Toast.LENGTH_SHORT).show();

                } else if (Double.valueOf(edt_durasi.getText().toString()) + (edt_durasi_menit.getText().toString().equals("") ? 0 : Double.valueOf(edt_durasi_menit.getText().toString()) / 60) > shiftnomor) {

                    // Total hours are the hour field plus minutes/60, so 11 and 30 give 11.5,
                    // which exceeds 11.0 and is rejected, while 10 and 60 give exactly 11 and
                    // pass. With 11.0 the first two characters print as "11".
                    ApiContainer.showAlertPlain(SepeleTambahAnggotaSP.this, "Warning", "Pastikan Tidak lebih dari " + shiftnomor.toString().substring(0, 2) + " jam!", com.calnovik.onepama.R.drawable.ic_info);
                }


                else if(awal < akhir &&  (stoptm > akhir || starttm < awal)){
                    // A day shift has awal below akhir, for example 600 to 1800. A start of 530 or
                    // a stop of 1830 is rejected; times equal to a bound pass.
                    ApiContainer.showAlertPlain(SepeleTambahAnggotaSP.this, "Warning", "Pastikan jam awal dan stop sesuai shift!", com.calnovik.onepama.R.drawable.ic_info);

                }

                else if(akhir < awal &&  ((stoptm < awal && stoptm > akhir) || (starttm < awal && starttm > akhir))){
                    // An overnight shift has akhir below awal, for example 1800 to 600. A start or
                    // stop strictly between 600 and 1800, such as 1200, is rejected, while 2300 or
                    // 400 pass.
                    ApiContainer.showAlertPlain(SepeleTambahAnggotaSP.this, "Warning", "Pastikan jam awal dan stop sesuai shift!", com.calnovik.onepama.R.drawable.ic_info);

                }
                else{
                    // Local checks passed; saving now waits for the asynchronous overlap check.
                    getPerpotongandelay();
                }
            }
        });

        pick_kode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUpKode();
            }
        });
    }


    /**
     * TimeUnit.convert truncates toward zero, so 5400 seconds become 1 hour in HOURS. The result
     * is negative when endDate is before startDate.
     */
    public static long DateDiff(Date startDate, Date endDate, TimeUnit unit) {
        long endL = endDate.getTime();
        long startL = startDate.getTime();
        long diff = endL - startL;
        return unit.convert(diff, TimeUnit.MILLISECONDS);
    }
    /**
     * Returns the gap between two "HH:mm" strings as decimal hours in text. Only StrTime is tested
     * for emptiness; EndTime must have the HH:mm form, or substring and parseInt throw.
     */
    public static String GetSelisihWaktu (String StrTime, String EndTime, String shift) {
        if (TextUtils.isEmpty(StrTime)) {
            return "";
        }
        Integer s = Integer.parseInt(EndTime.substring(0, 2));
        Integer m = Integer.parseInt(EndTime.substring(3, 5));
        Integer s2 = Integer.parseInt(StrTime.substring(0, 2));
        Integer m2= Integer.parseInt(StrTime.substring(3, 5));
        // For shift "S07" with an end hour below 12, the end is moved 12 hours later and the start
        // moved by 12 in the other direction, keeping the gap across midnight. For example,
        // "20:15" to "02:45" become "8:15" and "14:45", which are 6.5 hours apart.
        if(shift.equals("S07") && s<12) {
            EndTime=Integer.valueOf(s+12).toString()+":"+m.toString();
            if(s2<12) {
                StrTime=Integer.valueOf(s2+12).toString()+":"+m2.toString();
            } else {
                StrTime=Integer.valueOf(s2-12).toString()+":"+m2.toString();
            }
        }


        double diffsecond = 0.0;
        double diffminutes = 0.0;
        double diffHours = 0.0;
        double diffdays = 0.0;
        String jam = "";
        if (!TextUtils.isEmpty(StrTime)) {
            DateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date dateFrom = new Date();
            try {
                // If EndTime fails to parse, dateFrom stays the current date and time, so the gap
                // is measured against now.
                dateFrom = simpleTimeFormat.parse(EndTime);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                Date dateTo = simpleTimeFormat.parse(StrTime);
                // dateFrom comes from EndTime and dateTo from StrTime, so the raw gaps are StrTime
                // minus EndTime. The sign is dropped below, which makes the argument order
                // irrelevant.
                diffsecond = DateDiff(dateFrom, dateTo, TimeUnit.SECONDS);
                diffminutes = DateDiff(dateFrom, dateTo, TimeUnit.MINUTES);
                diffHours = DateDiff(dateFrom, dateTo, TimeUnit.HOURS);
                diffdays = DateDiff(dateFrom, dateTo, TimeUnit.DAYS);
                if (diffsecond < 0) {
                    diffsecond = diffsecond * -1;
                }
                if (diffminutes < 0) {
                    diffminutes = diffminutes * -1;
                }
                if (diffHours < 0) {
                    diffHours = diffHours * -1;
                }
                if (diffdays < 0) {
                    diffdays = diffdays * -1;
                }

                // every range below a month yields the difference in hours
                if (diffsecond < 60) {
                    // diffsecond is a double, so 5400 seconds yield "1.5" without integer
                    // truncation.
                    jam = String.valueOf(diffsecond/3600);
                } else if (diffminutes < 60) {
                    jam = String.valueOf(diffsecond/3600);
                } else if (diffHours <= 24) {
                    jam = String.valueOf(diffsecond/3600);
                } else if (diffdays <= 30) {
                    jam = String.valueOf(diffsecond/3600);
                } else if (diffdays < 365) {

                } else if (diffdays == 365) {

                } else {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty string comes back for an empty StrTime, a parse failure of StrTime, or a gap
        // over 30 days.
        return jam;
    }

/**
 * Saves the entry locally first, then posts it to the server. Both result dialogs finish the
 * activity, so this is the last step of a successful submit.
 */
private void insertDelay() {

    tbl_times_t_losttime t_losttime = new tbl_times_t_losttime();
    // The same random pid goes on the local row and on the server payload, which links the two
    // copies.
    String pid = UUID.randomUUID().toString();
    t_losttime.setPid(pid);
    t_losttime.setDistrict(pref.getString("district",""));
    // The local row is stored with sync flag 0 and the remark "Local".
    t_losttime.setSync_flag(0);
    t_losttime.setSync_remark("Local");
    t_losttime.setProduksiKode(produksikode);
    t_losttime.setKode(edt_kode.getText().toString());
    t_losttime.setRemark(edt_remark_kode.getText().toString());
    t_losttime.setAwal(edt_jam_start.getText().toString());
    t_losttime.setAkhir(edt_jam_stop.getText().toString());
    Double durasi = 0.0;
    try {

        // Duration is stored in minutes: hours * 60 + minutes. For non-PAMA the minute field is
        // hidden but was set to "0", so it adds nothing. An empty minute field counts as 0. If
        // either field does not parse, nothing is saved locally and durasi stays 0.0 for the
        // server copy.
        String menitText = edt_durasi_menit.getText().toString();
        durasi = Double.valueOf(edt_durasi.getText().toString())*60 + (menitText.equals("") ? 0 : Double.valueOf(menitText));

        // For example, "1.5" hours and "15" minutes store 105.0 minutes.
        t_losttime.setDurasi(durasi);
        t_losttime.save();
    } catch (Exception e) {

    }

    // The whole table is rewritten. Every row is read, the new record is appended, the table is
    // cleared, and the list is saved again in one transaction.
    t_breakdown = SugarRecord.listAll(tbl_times_t_losttime.class);
    t_breakdown.add(t_losttime);
    SugarRecord.deleteAll(tbl_times_t_losttime.class);
    SugarRecord.saveInTx(t_breakdown);

    // The server payload carries the same fields as the local row plus hm, hm_awal, hm_akhir and
    // volume, which the local row does not receive.
    ClsTimesTLostTime clsTimesTLostTime = new ClsTimesTLostTime();
    clsTimesTLostTime.setPid(pid);
    clsTimesTLostTime.setDistrict(pref.getString("district",""));
    clsTimesTLostTime.setAwal(edt_jam_start.getText().toString());
    clsTimesTLostTime.setKode(edt_kode.getText().toString());
    clsTimesTLostTime.setAkhir(edt_jam_stop.getText().toString());
    clsTimesTLostTime.setDurasi(durasi);
    clsTimesTLostTime.setRemark(edt_remark_kode.getText().toString());
    clsTimesTLostTime.setProduksiKode(produksikode);
    try{
        clsTimesTLostTime.setHm(edt_hm.getText().toString());
        clsTimesTLostTime.setHm_awal(edt_hm_awal.getText().toString());
        clsTimesTLostTime.setHm_akhir(edt_hm_akhir.getText().toString());
        clsTimesTLostTime.setVolume(edt_volume.getText().toString());
    }catch (Exception e){

    }
    final ProgressDialog progressDialog = new ProgressDialog(SepeleTambahAnggotaSP.this);
    progressDialog.setMessage("Loading...");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.show();
    // The progress bar is looked up after show(), when the dialog's views exist, and is tinted
    // there.
    ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
    progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

    ApiContainer.createAuthService().insertDelay2(pref.getString("token", ""),clsTimesTLostTime)
            .enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progressDialog.dismiss();
                    ReturnValue value = response.body();
                    // Success needs both a parsed body and a true status. A body with a false
                    // status shows the server's remarks, and a missing body shows the generic
                    // draft message. The local save has already happened in every case.
                    if(value != null && value.isStatus()){
                        String remarks = "Data tersimpan ke server!";
                        showDialogIfoSuccess(remarks);
                    } else {
                        String remarks = value != null ? value.getRemarks() : "Gagal menyimpan ke server, data disimpan ke draft!";
                        showDialogIfo(remarks);
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progressDialog.dismiss();
                    showDialogIfo("Gagal menyimpan ke server, data disimpan ke draft!");
                }
            });
}

/**
 * A non-cancelable failure dialog whose Ok button closes the activity, so a failed upload also
 * ends the screen.
 */
public void showDialogIfo(String info) {
    LovelyStandardDialog dialog1 = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
    dialog1.setTopColorRes(R.color.rejected);
    dialog1.setCancelable(false);
    dialog1.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
    dialog1.setTitle("Info");
    dialog1.setMessage(info);
    dialog1.setPositiveButton("Ok", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });
    dialog1.show();
}
    /**
     * Same behavior as showDialogIfo but with the approved color and icon. Ok also finishes the
     * activity.
     */
    public void showDialogIfoSuccess(String info) {
        LovelyStandardDialog dialog1 = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog1.setTopColorRes(R.color.approved);
        dialog1.setCancelable(false);
        dialog1.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog1.setTitle("Info");
        dialog1.setMessage(info);
        dialog1.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        dialog1.show();
    }

/**
 * Opens a full-screen list of the locally stored codes over rlt_master. statuspopup stays "1"
 * until the close or check button, or setLosttime, resets it.
 */
private void showPopUpKode() {
    statuspopup= "1";
    rlosttime = SugarRecord.listAll(tbl_times_r_losttime.class);
    LayoutInflater inflater = (LayoutInflater) this
            .getSystemService(LAYOUT_INFLATER_SERVICE);
    View layout = inflater.inflate(R.layout.temp_daftar_ganti_gl,
            null);
    popupWindow = new PopupWindow(layout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    ImageView btnClosePopup = layout.findViewById(R.id.close);

    btnClosePopup.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            statuspopup= "0";
        }
    });

    ImageView btnSearch = layout.findViewById(R.id.search);
    EditText searchText = layout.findViewById(R.id.searchText);
    ImageView btnCheck = layout.findViewById(R.id.check);
    TextView title = layout.findViewById(R.id.txtTitle);
    title.setText("Pilih Unit");
    RecyclerView rv_gl = layout.findViewById(R.id.rv_gl);
    rv_gl.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    final LosttimePickAdapter adapterGl = new LosttimePickAdapter(this, rlosttime);
    rv_gl.setAdapter(adapterGl);
    btnSearch.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            title.setVisibility(View.GONE);
            searchText.setVisibility(View.VISIBLE);
            // A PopupWindow is not focusable by default, so the search field could not take
            // keyboard input. Making it focusable and calling update() applies the change to the
            // window already shown.
            popupWindow.setFocusable(true);
            popupWindow.update();
        }
    });

    btnCheck.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            statuspopup= "0";
        }
    });
    searchText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LosttimePickAdapter.LosttimeFilter filterGl;
            // Each keystroke passes the whole current text to the adapter's filter, which narrows
            // the shown list.
            filterGl = adapterGl.getFilter();
            filterGl.filter(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });



    popupWindow.showAtLocation(rlt_master, Gravity.CENTER, 0, 0);

}

    /**
     * Fills the code and remark fields and closes the popup, so popupWindow must already have been
     * created by showPopUpKode. Setting the remark also fires its text watcher, which toggles the
     * HM and volume rows.
     */
    public void setLosttime(String kode,String keterangan) {
        edt_kode. setText(kode);
        edt_remark_kode. setText(keterangan);
        popupWindow.dismiss();
        statuspopup= "0";
    }


    public void setupActionBar() {
        // Get a support ActionBar corresponding to this toolbar
        ActionBar actionBar = getSupportActionBar();

        // Enable the Up button
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Input Data Delay IM Times");
        }
    }

    /**
     * Up/Home finishes the activity, and the item is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Decimal-hours mode. The hours are turned into whole minutes, truncated: "1.5" gives 90
     * minutes, 5400 seconds and 5,400,000 ms. A start of 07:30 therefore yields 09:00. The HH:mm
     * format wraps past midnight, so 23:00 plus 2 gives 01:00. An empty field throws
     * NumberFormatException to the caller.
     */
    public void calculate() {
        String dur = edt_durasi.getText().toString();
        int minutes = (int) (Float.parseFloat(edt_durasi.getText().toString())*60 );
        long totalSecs = minutes *60;

        long start1 = start + (totalSecs * 1000);

        Date milliSeconds= new Date(start1);
        edt_jam_stop.setText(android.text.format.DateFormat.format("HH:mm",milliSeconds).toString());

    }
    /**
     * Hours-plus-minutes mode, where an empty field counts as 0. menit is the minute field times
     * 60, which is seconds, and is then scaled by 1000. minutes is the hour field times 60 and is
     * scaled by 60000. Hours "1" and minutes "30" give 1,800,000 ms plus 3,600,000 ms, so 07:30
     * becomes 09:00.
     */
    public void calculatemenit() {
        String dur = edt_durasi.getText().toString();
        int menit = 0;
        int minutes = 0;
        if(!edt_durasi_menit.getText().toString().equals("")) {
            menit = (int) (Float.parseFloat(edt_durasi_menit.getText().toString()) * 60);
        }
    if(!edt_durasi.getText().toString().equals("")) {
            minutes = (int) (Float.parseFloat(edt_durasi.getText().toString()) * 60);
        }
        long totalSecs = menit * 1000;
        long totalSecs1 = minutes * 60000;

        long start1 = start + totalSecs + totalSecs1;

        Date milliSeconds= new Date(start1);

        edt_jam_stop.setText(android.text.format.DateFormat.format("HH:mm",milliSeconds).toString());

    }
    /**
     * Label beside the minute field, shown only for "PAMA".
     */
    public TextView txt_menit;
    /**
     * Loads the shift's duration and start and end bounds asynchronously. Any failure falls back
     * to 11.0 hours and leaves the "0000" and "2400" bounds in place. A successful response overwrites
     * all three, and later validation depends on them.
     */
    public void getMooh()  {
        try {
        ApiContainer.createAuthService()
                .getMoohByShift(pref.getString("token", ""), shift)
                .enqueue(new Callback<ClsTimesRShift>() {

                    @Override
                    public void onResponse(Call<ClsTimesRShift> call, Response<ClsTimesRShift> response) {
                        // A non-successful HTTP status sets the hour limit back to 11.0 but keeps
                        // whatever bounds are in place.
                        if(response.isSuccessful()){
                            try{
                                ClsTimesRShift list = response.body();

                                // A null body throws before any assignment, so the catch sets 11.0
                                // and the previous bounds stay.
                                shiftnomor = list.getDurasi();
                                str_awal = list.getAwal();
                                str_akhir =  list.getAkhir();
                            }catch (Exception e){
                                shiftnomor= 11.0;
                            }
                            


                        } else {
                            shiftnomor= 11.0;

                        }
                    }

                    @Override
                    public void onFailure(Call<ClsTimesRShift> call, Throwable t) {
                        shiftnomor = 11.0;

                    }
                });

                } catch (Exception e) {
                    // Also covers an exception thrown while building or enqueuing the call.
                    shiftnomor = 11.0;

                }


    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the code popup is open.
        if(!statuspopup.equals("1"))
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Blocks typing once the current text already has the allowed shape used up. It tests dest,
     * the text before the edit, not the result.
     */
    public class DecimalInputFilter implements InputFilter {

        public Pattern pattern;

        public DecimalInputFilter(int digitsBeforeZero,int digitsAfterZero) {
            // With (3,1) the pattern accepts up to 2 digits, an optional "." with no decimals, an
            // empty text, or a lone ".". So "12" still accepts a third digit and "12." accepts one
            // decimal, but "123" and "12.5" accept nothing more.
            pattern = Pattern.compile("[0-9]{0,"+ (digitsBeforeZero-1) + "}+((\\.[0-9]{0,"+(digitsAfterZero-1)+"})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }

    }
    /**
     * Before inserting, the unit's existing delays are fetched and checked for overlap. If the
     * call fails or returns an error status, the delay is inserted without the overlap check. A parse
     * error inside the loop falls through to inserting anyway.
     */
    public void getPerpotongandelay() {

            ApiContainer.createAuthService()
                    .GetPerpotonganDelayAzure(pref.getString("token", ""),produksikode)
                    .enqueue(new Callback<List<ClsTimesTLostTime>>() {
                                 @Override
                                 public void onResponse(Call<List<ClsTimesTLostTime>> call,
                                                        Response<List<ClsTimesTLostTime>> response) {
                                         if(response.isSuccessful()){
                                             try {
                                             List<ClsTimesTLostTime> listtlosttime = response.body();
                                    if (listtlosttime != null) {
                                        Integer x = 0;

                                        for (ClsTimesTLostTime realm_p : listtlosttime
                                        ) {
                                            // Server times "HH:mm" are compared as HHmm integers,
                                            // like the shift checks in submit.
                                            Integer awaldelay = Integer.parseInt(realm_p.getAwal().replace(":", ""));
                                            Integer akhirdelay = Integer.parseInt(realm_p.getAkhir().replace(":", ""));
                                            Integer starttmss = Integer.parseInt(edt_jam_start.getText().toString().replace(":", ""));
                                            Integer stoptmss = Integer.parseInt(edt_jam_stop.getText().toString().replace(":", ""));

                                            // An existing delay counts when the new start or stop
                                            // lies strictly inside it. Against 800–900, a new
                                            // 830–1000 counts, while 700–1000, which encloses it,
                                            // and 900–1000, which only touches it, do not.
                                            if((awaldelay < starttmss && starttmss < akhirdelay) || (awaldelay < stoptmss && stoptmss < akhirdelay)){
                                                x = x+1;
                                            }
                                        }

                                        // Any overlap only shows a warning. Nothing is saved and
                                        // the screen stays open for correction.
                                        if(x >0){
                                            ApiContainer.showAlertPlain(SepeleTambahAnggotaSP.this, "Warning", "Pastikan Delay tidak berpotongan dengan delay sebelumnya!", com.calnovik.onepama.R.drawable.ic_info);
                                        }else{
                                            insertDelay();
                                        }
                                    } else {
                                        insertDelay();
                                    }
                                             } catch (Exception e ){
                                                 insertDelay();
                                             }
                                         } else {
                                             insertDelay();
                                         }

                                 }

                                 @Override
                                 public void onFailure(Call<List<ClsTimesTLostTime>> call, Throwable t) {
                                     // A network failure skips the overlap check and saves the
                                     // delay anyway.
                                     insertDelay();
                                 }

                             }
                    );


    }


}
