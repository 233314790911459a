/*
 * Displays one Covid-19 assessment record passed in by whatever screen starts this activity.
 * onCreate reads the answers as string extras from the launching Intent, stores them in public
 * fields, looks up the text views and radio buttons in the layout, then copies free-text answers
 * into text views and turns each yes/no answer into a checked radio button. A yes/no answer counts
 * as yes only when it equals the exact string "Ya"; any other value checks the matching No button.
 * The answer section, including the home-interaction and positive-contact questions, is visible
 * only when the outside-city answer is "Ya". attachBaseContext runs before onCreate and prepares
 * the activity for split-module resources.
 */
package com.calnovik.tangrat.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.tangrat.R;

/**
 * Nothing in this class writes data back or returns a result; it only fills views from the Intent
 * it was started with.
 */
public class TangratListDetail extends AppCompatActivity {

    /**
     * Container whose visibility follows the outside-city answer: VISIBLE when it is "Ya", GONE
     * otherwise, so a hidden section takes no layout space.
     */
    public LinearLayout answerLayout;

    /**
     * Raw answer strings copied from the Intent extras in onCreate; each is null before then, or
     * if the Intent has no extra under that key. Yes/no fields are later compared with "Ya" by
     * calling equals on them, so every one compared outside the outside-city branch must be
     * present for onCreate to finish.
     */
    public String pid;
    public String nrp;
    public String employeeName;
    public String department;
    public String date;
    public String district;
    public String gender;
    public String homeAddress;
    public String whatsappNumber;
    public String email;
    public String company;
    public String flightPlan;
    public String originAirport;
    public String destinationParty;
    public String supervisorName;
    public String outsideCity;
    public String activity;
    public String oftenGoOut;
    public String interactionDuration;
    public String medicalTreatment;
    public String takesMedicine;
    public String patientContact;
    public String familySick;
    public String psbb;
    public String feverTemperature;
    public String youSick;
    public String breathShortness;
    public String positiveContact;
    public String smellDisorder;
    public String visionDisorder;
    public String readyReturnSite;

    /**
     * Yes/No button pairs, one pair per question; onCreate checks one button of each pair it
     * reaches, the Yes button only on an exact "Ya" match.
     */
    public RadioButton treatmentYesButton;
    public RadioButton treatmentNoButton;
    public RadioButton medicineYesButton;
    public RadioButton medicineNoButton;
    public RadioButton activityYesButton;
    public RadioButton activityNoButton;
    public RadioButton patientContactYesButton;
    public RadioButton patientContactNoButton;
    public RadioButton familySickYesButton;
    public RadioButton familySickNoButton;
    public RadioButton psbbYesButton;
    public RadioButton psbbNoButton;
    public RadioButton feverYesButton;
    public RadioButton feverNoButton;
    public RadioButton siteYesButton;
    public RadioButton siteNoButton;
    public RadioButton sickYesButton;
    public RadioButton sickNoButton;
    public RadioButton breathYesButton;
    public RadioButton breathNoButton;
    public RadioButton contactPositiveYesButton;
    public RadioButton contactPositiveNoButton;
    public RadioButton smellYesButton;
    public RadioButton smellNoButton;
    public RadioButton visionYesButton;
    public RadioButton visionNoButton;
    public RadioButton homeInteractionYesButton;
    public RadioButton homeInteractionNoButton;

    public TextView pidText;
    public TextView nameText;
    public TextView departmentText;
    public TextView nrpText;
    public TextView districtText;
    public TextView dateText;
    public TextView supervisorNrpText;
    public TextView supervisorNameText;
    public TextView addressText;
    public TextView phoneText;
    public TextView emailText;
    public TextView companyText;
    public TextView arrivalDateText;
    public TextView originAirportText;
    public TextView genderText;
    public TextView oftenOutText;
    public TextView activityText;


    @Override
    public void attachBaseContext(Context newBase) {
        // The super call comes first so the base context is attached before SplitCompat works on
        // this activity.
        super.attachBaseContext(newBase);
        // Makes code and resources from dynamically delivered split modules reachable from this
        // activity; it has to happen here, before onCreate inflates the layout.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * All work happens once per activity creation; if the activity is recreated, for example on
     * rotation, the same Intent extras are read again and the views are filled the same way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, otherwise the lookups find no
        // views to fill.
        setContentView(R.layout.activity_tangrat_list_detail);

        // The title is a fixed literal rather than a string resource, so it shows the same text in
        // every locale.
        setTitle("History Assesment Covid-19");

        getIntent().getStringExtra("header");
        // Each extra key is matched exactly, so a sender that uses a different key spelling leaves
        // the corresponding field null.
        pid = getIntent().getStringExtra("pid");
        nrp = getIntent().getStringExtra("nrp");
        employeeName = getIntent().getStringExtra("nama");
        date = getIntent().getStringExtra("tanggal");
        department = getIntent().getStringExtra("departemen");
        district = getIntent().getStringExtra("distrik");
        gender = getIntent().getStringExtra("gender");
        homeAddress = getIntent().getStringExtra("alamat_rumah");
        whatsappNumber = getIntent().getStringExtra("no_wa");
        email = getIntent().getStringExtra("email");
        company = getIntent().getStringExtra("perusahaan");
        flightPlan = getIntent().getStringExtra("plan_penerbangan");
        originAirport = getIntent().getStringExtra("bandara_asal");
        destinationParty = getIntent().getStringExtra("pihak_tujuan");
        supervisorName = getIntent().getStringExtra("pihak_nama_atasan");
        outsideCity = getIntent().getStringExtra("luar_kota");
        activity = getIntent().getStringExtra("aktivitas");
        oftenGoOut = getIntent().getStringExtra("sering_keluar");
        getIntent().getStringExtra("tujuan_keluar");
        interactionDuration = getIntent().getStringExtra("lama_interaksi");
        medicalTreatment = getIntent().getStringExtra("berobat");
        takesMedicine = getIntent().getStringExtra("minum_obat");
        patientContact = getIntent().getStringExtra("interaksi_pasien");
        familySick = getIntent().getStringExtra("keluarga_sakit");
        psbb = getIntent().getStringExtra("psbb");
        feverTemperature = getIntent().getStringExtra("demam_suhu");
        youSick = getIntent().getStringExtra("anda_sakit");
        breathShortness = getIntent().getStringExtra("sesak_nafas");
        positiveContact = getIntent().getStringExtra("kontak_positif");
        smellDisorder = getIntent().getStringExtra("gangguan_penciuman");
        visionDisorder = getIntent().getStringExtra("gangguan_penglihatan");
        readyReturnSite = getIntent().getStringExtra("siap_kembali_site");
        getIntent().getStringExtra("tgl_str");
        getIntent().getStringExtra("tgl_terbang_str ");

        // Views are looked up once and kept in fields; every ID comes from
        // activity_tangrat_list_detail, so each one must exist in that layout for the later
        // setText and setChecked calls to work.
        answerLayout = (LinearLayout)  (findViewById(R.id.lnr_isian_data));
        RelativeLayout rlFailledConnect = findViewById(R.id.failled_connect);
        RelativeLayout rlNoData = findViewById(R.id.no_data);
        RelativeLayout rlPrgsMaster = findViewById(R.id.prgs_master);

            pidText = findViewById(R.id.txt_pid);
            nameText = findViewById(R.id.txtnama);
            departmentText = findViewById(R.id.txtdept);
            nrpText = findViewById(R.id.txtnrp);
            districtText = findViewById(R.id.txtdistrik);
            dateText = findViewById(R.id.tgl_data);
            supervisorNrpText = findViewById(R.id.nrp_atasan);
            supervisorNameText = findViewById(R.id.nama_atasan);
        addressText = findViewById(R.id.alamat);
        phoneText = findViewById(R.id.txt_nomor_hp);
        emailText = findViewById(R.id.txt_email);
        companyText = findViewById(R.id.txt_perusahaan);
        arrivalDateText = findViewById(R.id.tgl_datang);
        originAirportText = findViewById(R.id.txt_bandara_asal);
        genderText = findViewById(R.id.txt_jenis_kelamin);
        oftenOutText = findViewById(R.id.txt_sering_keluar);
        activityText = findViewById(R.id.txt_aktifitas);

        RadioGroup jenis_kelamin = findViewById(R.id.rg_jenis_kelamin);
        RadioGroup perusahaan = findViewById(R.id.rg_perusahaan);
        RadioGroup aktifitas = findViewById(R.id.rg_aktivitas);
        RadioGroup obat = findViewById(R.id.rg_obat);
        RadioGroup berobat = findViewById(R.id.rg_berobat);
        RadioGroup interaksi = findViewById(R.id.rg_interaksi_positif);
        RadioGroup keluargaSakit = findViewById(R.id.rg_keluarga_sakit);
        RadioGroup psbcRadioGroup = findViewById(R.id.rg_psbb);
        RadioGroup radioGroupSesak = findViewById(R.id.rg_sesak_nafas);
        RadioGroup radioGroupKontak = findViewById(R.id.rg_kontak_positif_konfirmasi);
        RadioGroup radioGroupBau = findViewById(R.id.rg_penciuman);
        RadioGroup radioGroupVision = findViewById(R.id.rg_penglihatan);
        RadioGroup radioGroupSite = findViewById(R.id.rg_balik_site);
        RadioGroup radioGroupSuhu = findViewById(R.id.rg_suhu);
        RadioGroup radioGroupSakit = findViewById(R.id.rg_anda_sakit);
        RadioGroup radioGroupInteraksi = findViewById(R.id.rg_interaksi_rumah);


        CheckBox chkKotaTujuan= findViewById(R.id.chk_kota_tujuan);
        CheckBox chkRumah= findViewById(R.id.chk_rumah);
        CheckBox chkSekolah= findViewById(R.id.chk_sekolah);
        CheckBox chkIbadah= findViewById(R.id.chk_ibadah);
        CheckBox chkPasar= findViewById(R.id.chk_pasar);
        CheckBox chkUrusRT= findViewById(R.id.chk_keperluan_rt);
        CheckBox chkRekreasi= findViewById(R.id.chk_pariwisata);
        CheckBox chkTmptUmum= findViewById(R.id.chk_tempat_umum);
        CheckBox chkDrive= findViewById(R.id.chk_drive);
        CheckBox chkOther= findViewById(R.id.chk_other);

        treatmentYesButton = findViewById(R.id.rb_berobat_ya);
        treatmentNoButton = findViewById(R.id.rb_berobat_tidak);
        medicineYesButton = findViewById(R.id.rb_obat_ya);
        medicineNoButton = findViewById(R.id.rb_obat_tidak);
        activityYesButton = findViewById(R.id.rb_aktivitas_ya);
        activityNoButton = findViewById(R.id.rb_aktivitas_tidak);
        RadioButton rbLaki = findViewById(R.id.rb_laki);
        RadioButton rbPerem = findViewById(R.id.rb_perempuan);
        RadioButton rbPama = findViewById(R.id.rb_pama);
        RadioButton rbSubcont = findViewById(R.id.rb_subcont);
        patientContactYesButton = findViewById(R.id.rb_interaksi_Ya);
        patientContactNoButton = findViewById(R.id.rb_interaksi_Tidak);
        familySickYesButton = findViewById(R.id.rb_keluarga_Ya);
        familySickNoButton = findViewById(R.id.rb_keluarga_Tidak);
        psbbYesButton = findViewById(R.id.rb_psbb_Ya);
        psbbNoButton = findViewById(R.id.rb_psbb_Tidak);
        feverYesButton = findViewById(R.id.rb_suhu_Ya);
        feverNoButton = findViewById(R.id.rb_suhu_Tidak);
        siteYesButton = findViewById(R.id.rb_site_Ya);
        sickYesButton = findViewById(R.id.rb_sakit_Ya);
        sickNoButton = findViewById(R.id.rb_sakit_Tidak);
        breathYesButton = findViewById(R.id.rb_sesak_Ya);
        breathNoButton = findViewById(R.id.rb_sesak_Tidak);
        contactPositiveYesButton = findViewById(R.id.rb_kontak_positif_konfirmasi_Ya);
        contactPositiveNoButton = findViewById(R.id.rb_kontak_positif_konfirmasi_Tidak);
        smellYesButton = findViewById(R.id.rb_penciuman_Ya);
        smellNoButton = findViewById(R.id.rb_penciuman_Tidak);
        visionYesButton = findViewById(R.id.rb_penglihatan_Ya);
        visionNoButton = findViewById(R.id.rb_penglihatan_Tidak);
        siteNoButton = findViewById(R.id.rb_site_Tidak);
        homeInteractionYesButton = findViewById(R.id.rb_interaksi_rumah_ya);
        homeInteractionNoButton = findViewById(R.id.rb_interaksi_rumah_tidak);

        // Free-text answers are shown verbatim with no formatting, so a date appears exactly as
        // the sender wrote it into the extra.
        pidText.setText(pid);
        nameText.setText(employeeName);
        departmentText.setText(department);
        nrpText.setText(nrp);
        districtText.setText(district);
        dateText.setText(date);

        supervisorNrpText.setText(destinationParty);
        supervisorNameText.setText(supervisorName);

        addressText.setText(homeAddress);
        phoneText.setText(whatsappNumber);
        emailText.setText(email);
        companyText.setText(company);
        arrivalDateText.setText(flightPlan);
        originAirportText.setText(originAirport);

        genderText.setText(gender);
        oftenOutText.setText(oftenGoOut);
        activityText.setText(activity);

        // The answer section is only shown when the person travelled outside the city
        if (outsideCity.equals("Ya")) {
            // Only inside this branch are interactionDuration and positiveContact read, so those
            // two extras may be absent when the outside-city answer is not "Ya". For example,
            // luar_kota = "Tidak" skips both comparisons, and their radio pairs keep whatever
            // checked state the layout defines.
            activityYesButton.setChecked(true);
            answerLayout.setVisibility(View.VISIBLE);
            // The comparison is exact and case-sensitive: "Ya" checks Yes, while "ya", "YA" or an
            // empty string all check No. interactionDuration decides the home-interaction pair.
            if (interactionDuration.equals("Ya")) {
                homeInteractionYesButton.setChecked(true);
            } else {
                homeInteractionNoButton.setChecked(true);
            }
            if (positiveContact.equals("Ya")) {
                contactPositiveYesButton.setChecked(true);
            } else {
                contactPositiveNoButton.setChecked(true);
            }
        } else {
            // The activity Yes/No pair reflects the outside-city answer, not the aktivitas extra;
            // that extra only feeds activityText.
            activityNoButton.setChecked(true);
            answerLayout.setVisibility(View.GONE);
        }

        // These checks run whatever the outside-city answer is. Each of these extras must
        // therefore be non-null, and each check sets one button of its pair, so every pair from
        // here on ends with a choice shown.
        if (patientContact.equals("Ya")) {
            patientContactYesButton.setChecked(true);
        } else {
            patientContactNoButton.setChecked(true);
        }

        if (familySick.equals("Ya")) {
            familySickYesButton.setChecked(true);
        } else {
            familySickNoButton.setChecked(true);
        }

        if (psbb.equals("Ya")) {
            psbbYesButton.setChecked(true);
        } else {
            psbbNoButton.setChecked(true);
        }

        // The fever pair is driven by the demam_suhu string alone. A temperature value in it is
        // not parsed, so anything other than "Ya" checks No.
        if (feverTemperature.equals("Ya")) {
            feverYesButton.setChecked(true);
        } else {
            feverNoButton.setChecked(true);
        }

        if (youSick.equals("Ya")) {
            sickYesButton.setChecked(true);
        } else {
            sickNoButton.setChecked(true);
        }

        if (breathShortness.equals("Ya")) {
            breathYesButton.setChecked(true);
        } else {
            breathNoButton.setChecked(true);
        }

        if (smellDisorder.equals("Ya")) {
            smellYesButton.setChecked(true);
        } else {
            smellNoButton.setChecked(true);
        }

        if (visionDisorder.equals("Ya")) {
            visionYesButton.setChecked(true);
        } else {
            visionNoButton.setChecked(true);
        }

        // Treatment and medicine answers follow the same exact-"Ya" rule as the symptom questions
        // above; for example, medicalTreatment = "Ya" checks treatmentYesButton and "Tidak" checks
        // treatmentNoButton.
        if(medicalTreatment.equals("Ya")){
            treatmentYesButton.setChecked(true);
        }else{
            treatmentNoButton.setChecked(true);
        }

        if(takesMedicine.equals("Ya")){
            medicineYesButton.setChecked(true);
        }else{
            medicineNoButton.setChecked(true);
        }

        // readyReturnSite drives the site pair: "Ya" checks siteYesButton, and any other string
        // checks siteNoButton, which is looked up separately from its Yes partner but behaves the
        // same way.
        if (readyReturnSite.equals("Ya")) {
            siteYesButton.setChecked(true);
        } else {
            siteNoButton.setChecked(true);
        }

    }
}
