/*
 * Collects the answers to one FR.MAPA.01 form from seven radio groups, four checkboxes and five
 * spinners, and posts them with the stored token. Checkbox listeners keep tolokUkurList in step
 * with the boxes as the user taps them. The process button reads each group's current choice and
 * requires all seven radio groups to be answered and at least one box to be checked. It then
 * copies the visible labels into the shared mapaInput, shows a progress dialog and hands the reply
 * to MapaFormSubmitCallback. The spinners get their fixed option lists at the end of onCreate,
 * before any click can read them, and a separate button opens the PDF whose address came with the
 * launching intent.
 */
package com.calnovik.ocel_lsp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsInputMapa;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.assessment.callbacks.MapaFormSubmitCallback;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MapaOneForm extends AppCompatActivity {
    public Spinner hubunganKompetensiSpinner, karakteristikSpinner, kontekstualisasiSpinner, sasaranSpinner, kegiatanSpinner;
    public RadioGroup kandidatGroup, tujuanAsesmenGroup, konteksAsesmenGroup, peluangBuktiGroup, siapaAsesmenGroup, konfirmasiRelevanGroup, hubunganKompetensiGroup;
    public RadioButton kandidatChoice, tujuanAsesmenChoice, konteksAsesmenChoice, peluangBuktiChoice, siapaAsesmenChoice, konfirmasiRelevanChoice, hubunganKompetensiChoice;
    public CheckBox tolokUkurCheckBox1, tolokUkurCheckBox2, tolokUkurCheckBox3, tolokUkurCheckBox4;
    /**
     * formCode is fixed in onCreate and used as the title. pidUsulan and documentUrl come from
     * intent extras and are null when the launching intent lacks them.
     */
    public String formCode, pidUsulan, tolokUkurJoined, documentUrl;
    public Button processButton, cancelButton, rencanaAsesmenDetailButton;
    public SecurePreferences prefs;
    public String token;
    /**
     * A single object reused across submissions. Each valid tap on the process button overwrites
     * the fields it sets before posting.
     */
    public ClsInputMapa mapaInput = new ClsInputMapa();
    public ArrayAdapter<String> hubunganAdapter, yesNoAdapter;
    public List<String> hubunganItems = new ArrayList<String>();
    public List<String> yesNoItems = new ArrayList<String>();
    /**
     * Labels of the checked tolok ukur boxes, in the order they were checked. They are joined with
     * ", " on submit.
     */
    public List<String> tolokUkurList = new ArrayList<>();

    {
        // Instance initializer, which runs on every construction of this activity, before the
        // constructor body and long before onCreate.
        ViewUtils.emptyListsD();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa_one_form);

        prefs = new SecurePreferences(MapaOneForm.this);
        token = prefs.getString("token");

        formCode = "FR.MAPA.01";
        pidUsulan = getIntent().getStringExtra("pid_usulan");
        documentUrl = getIntent().getStringExtra("mapa_01_document");

        prefs.getString("lsp_profile");
        // The stored profile must be a decimal integer string. Otherwise Integer.valueOf throws
        // NumberFormatException here, inside onCreate.
        int profile = Integer.valueOf(prefs.getString("lsp_profile"));

        ActionBar mActionBar  = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowHomeEnabled(true);
            mActionBar.setTitle(formCode);
        }

        kandidatGroup = findViewById(R.id.rg_kandidat);
        tujuanAsesmenGroup = findViewById(R.id.rg_tujuan_asesmen);
        konteksAsesmenGroup = findViewById(R.id.rg_konteks_asesmen);
        peluangBuktiGroup = findViewById(R.id.rg_peluang_bukti);
        hubunganKompetensiGroup = findViewById(R.id.rg_hubungan_kompetensi);
        hubunganKompetensiSpinner = findViewById(R.id.spn_hubungan_kompetensi);
        siapaAsesmenGroup = findViewById(R.id.rg_siapa_asesmen);
        konfirmasiRelevanGroup = findViewById(R.id.rg_konfirmasi_relevan);

        final RadioButton k1 = findViewById(R.id.rb_kandidat_1);
        final RadioButton k2 = findViewById(R.id.rb_kandidat_2);
        final RadioButton k3 = findViewById(R.id.rb_kandidat_3);
        final RadioButton ta1 = findViewById(R.id.rb_tujuan_asesmen_1);
        final RadioButton ta2 = findViewById(R.id.rb_tujuan_asesmen_2);
        final RadioButton ta3 = findViewById(R.id.rb_tujuan_asesmen_3);
        final RadioButton ta4 = findViewById(R.id.rb_tujuan_asesmen_4);
        final RadioButton ta5 = findViewById(R.id.rb_tujuan_asesmen_5);
        final RadioButton ka1 = findViewById(R.id.rb_konteks_asesmen_1);
        final RadioButton ka2 = findViewById(R.id.rb_konteks_asesmen_2);
        final RadioButton pb1 = findViewById(R.id.rb_peluang_bukti_1);
        final RadioButton pb2 = findViewById(R.id.rb_peluang_bukti_2);
        final RadioButton hk1 = findViewById(R.id.rb_hubungan_kompetensi_1);
        final RadioButton hk2 = findViewById(R.id.rb_hubungan_kompetensi_2);
        final RadioButton hk3 = findViewById(R.id.rb_hubungan_kompetensi_3);
        final RadioButton sia1 = findViewById(R.id.rb_siapa_asesmen_1);
        final RadioButton sia2 = findViewById(R.id.rb_siapa_asesmen_2);
        final RadioButton sia3 = findViewById(R.id.rb_siapa_asesmen_3);
        final RadioButton kr1 = findViewById(R.id.rb_konfirmasi_relevan_1);
        final RadioButton kr2 = findViewById(R.id.rb_konfirmasi_relevan_2);
        final RadioButton kr3 = findViewById(R.id.rb_konfirmasi_relevan_3);
        final RadioButton kr4 = findViewById(R.id.rb_konfirmasi_relevan_4);

        tolokUkurCheckBox1 = findViewById(R.id.cb_tolok_ukur_1);
        tolokUkurCheckBox2 = findViewById(R.id.cb_tolok_ukur_2);
        tolokUkurCheckBox3 = findViewById(R.id.cb_tolok_ukur_3);
        tolokUkurCheckBox4 = findViewById(R.id.cb_tolok_ukur_4);
        rencanaAsesmenDetailButton = findViewById(R.id.btn_rencana_asesmen_detail);
        LinearLayout lnrContent = findViewById(R.id.lnr_content);

        // Each of the four checkbox listeners adds the box's label through
        // ViewUtils.addCheckBoxText when the box is checked, and removes the first entry equal to
        // that label when it is unchecked. For example, checking box 3 then box 1 gives [label3,
        // label1], and unchecking box 3 then leaves [label1].
        tolokUkurCheckBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ViewUtils.addCheckBoxText(tolokUkurCheckBox1, tolokUkurList);
                } else {
                    tolokUkurList.remove(tolokUkurCheckBox1.getText().toString());
                }
            }
        });

        tolokUkurCheckBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ViewUtils.addCheckBoxText(tolokUkurCheckBox2, tolokUkurList);
                } else {
                    tolokUkurList.remove(tolokUkurCheckBox2.getText().toString());
                }
            }
        });

        tolokUkurCheckBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ViewUtils.addCheckBoxText(tolokUkurCheckBox3, tolokUkurList);
                } else {
                    tolokUkurList.remove(tolokUkurCheckBox3.getText().toString());
                }
            }
        });

        tolokUkurCheckBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ViewUtils.addCheckBoxText(tolokUkurCheckBox4, tolokUkurList);
                } else {
                    tolokUkurList.remove(tolokUkurCheckBox4.getText().toString());
                }
            }
        });

        karakteristikSpinner = findViewById(R.id.spn_3_1_a);
        kontekstualisasiSpinner = findViewById(R.id.spn_3_1_b);
        sasaranSpinner = findViewById(R.id.spn_3_2);
        kegiatanSpinner = findViewById(R.id.spn_3_4);
        cancelButton = findViewById(R.id.btn_cancel);
        processButton = findViewById(R.id.btn_process);

        processButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId returns -1 when nothing in a group is chosen, and
                // findViewById(-1) returns null. The checks below treat that null as an unanswered
                // question.
                kandidatChoice = findViewById(kandidatGroup.getCheckedRadioButtonId());
                tujuanAsesmenChoice = findViewById(tujuanAsesmenGroup.getCheckedRadioButtonId());
                konteksAsesmenChoice = findViewById(konteksAsesmenGroup.getCheckedRadioButtonId());
                peluangBuktiChoice = findViewById(peluangBuktiGroup.getCheckedRadioButtonId());
                hubunganKompetensiChoice = findViewById(hubunganKompetensiGroup.getCheckedRadioButtonId());
                // Read before validation. Once its adapter is set at the end of onCreate, this
                // spinner always has a selection, which defaults to the first item, "B".
                String hubunganKompetensi = hubunganKompetensiSpinner.getSelectedItem().toString();
                siapaAsesmenChoice = findViewById(siapaAsesmenGroup.getCheckedRadioButtonId());
                konfirmasiRelevanChoice = findViewById(konfirmasiRelevanGroup.getCheckedRadioButtonId());

                // Validation only records whether anything is missing, not which question, and the
                // user gets one general message. Spinner values are not checked because each
                // spinner always has a selection.
                boolean validate = true;
                String msgStr = "";

                if (kandidatChoice == null) {
                    validate = false;
                }
                if (tujuanAsesmenChoice == null) {
                    validate = false;
                }
                if (konteksAsesmenChoice == null) {
                    validate = false;
                }
                if (peluangBuktiChoice == null) {
                    validate = false;
                }
                if (hubunganKompetensiChoice == null) {
                    validate = false;
                }
                if (siapaAsesmenChoice == null) {
                    validate = false;
                }
                if (konfirmasiRelevanChoice == null) {
                    validate = false;
                }
                // At least one tolok ukur box must be checked.
                if (tolokUkurList.size() < 1) {
                    validate = false;
                }

                if (validate) {
                    // Example: checking box 2 then box 4 gives "label2, label4". The stored values
                    // are the visible button labels, and several targets differ from the group
                    // names: the konteks group goes to lingkungan, the hubungan radio choice to
                    // hubungan_standar_kom and the hubungan spinner to status_hubungan.
                    tolokUkurJoined = TextUtils.join(", ", tolokUkurList);
                    mapaInput.setPid_usulan(pidUsulan);
                    mapaInput.setKandidat(kandidatChoice.getText().toString());
                    mapaInput.setTujuan_asesmen(tujuanAsesmenChoice.getText().toString());
                    mapaInput.setLingkungan(konteksAsesmenChoice.getText().toString());
                    mapaInput.setPeluang_kumpul_bukti(peluangBuktiChoice.getText().toString());
                    mapaInput.setHubungan_standar_kom(hubunganKompetensiChoice.getText().toString());
                    mapaInput.setStatus_hubungan(hubunganKompetensi);
                    mapaInput.setLembaga_asesmen(siapaAsesmenChoice.getText().toString());
                    mapaInput.setKonfirmasi_orang_relevan(konfirmasiRelevanChoice.getText().toString());
                    mapaInput.setTolok_ukur_asesmen(tolokUkurJoined);
                    mapaInput.setKarateristik_kandidat(karakteristikSpinner.getSelectedItem().toString());
                    mapaInput.setKebutuan_kontekstualisasi(kontekstualisasiSpinner.getSelectedItem().toString());
                    mapaInput.setSasaran_diberikan_paketpelatihan(sasaranSpinner.getSelectedItem().toString());
                    mapaInput.setPeluang_kegiatan_asesmen_terintegrasi(kegiatanSpinner.getSelectedItem().toString());
                    Log.d("responseJSON", new Gson().toJson(mapaInput));
                } else {
                    msgStr = "Ada Form yang belum diisi. Silahkan cek kembali.";
                    new SnackbarHelper(MapaOneForm.this, msgStr, "merah");
                }

                // Kept apart from the block above only by order: the fields are filled first, then
                // the request is sent. The progress dialog appears before enqueueing, and
                // MapaFormSubmitCallback receives this activity to handle the reply.
                if (validate) {
                    DateFormatter.showProgressDialog(MapaOneForm.this, "Submit Data Mapa...");
                    Log.d("inputmapa", new Gson().toJson(mapaInput));
                    ServiceLSP.getClientLSP().post_data_mapa(token, mapaInput).enqueue(new MapaFormSubmitCallback(MapaOneForm.this));
                }
            }
        });

        // Leaves without sending anything, and the answers entered so far are not kept.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rencanaAsesmenDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapaOneForm.this.showPdf(documentUrl);
            }
        });

        // Options for the hubungan spinner. Position 0, "B", is the default selection that the
        // process button reads if the user never changes it.
        hubunganItems.add("B");
        hubunganItems.add("C");
        hubunganItems.add("K");
        hubunganAdapter = new ArrayAdapter<String>(this, com.calnovik.onepama.R.layout.item_spinner, hubunganItems);
        hubunganAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        hubunganKompetensiSpinner.setAdapter(hubunganAdapter);

        yesNoItems.add("ADA");
        yesNoItems.add("TIDAK ADA");
        // One adapter serves all four yes/no spinners. Each spinner keeps its own selection, which
        // starts at "ADA".
        yesNoAdapter = new ArrayAdapter<String>(this, com.calnovik.onepama.R.layout.item_spinner, yesNoItems);
        yesNoAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        karakteristikSpinner.setAdapter(yesNoAdapter);
        kontekstualisasiSpinner.setAdapter(yesNoAdapter);
        sasaranSpinner.setAdapter(yesNoAdapter);
        kegiatanSpinner.setAdapter(yesNoAdapter);
    }

    /**
     * Opens the given address as a PDF through an app chooser. The MIME type is forced to
     * application/pdf whatever the address is, and NO_HISTORY keeps the viewer out of the back
     * stack once the user leaves it. If no activity can take the intent, a snackbar appears and
     * the app does not crash.
     */
    protected void showPdf(String resId) {
        Uri uri = Uri.parse(resId);
        String type = "application/pdf";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent intentWithChooser = Intent.createChooser(intent, "Open PDF using");
        try {
            startActivity(intentWithChooser);
        } catch (ActivityNotFoundException e) {
            new SnackbarHelper(this, "Tidak ada aplikasi untuk membuka file pdf", "merah");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the form without submitting, and the item is still passed on
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
