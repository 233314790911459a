package com.calnovik.general.mtbu.ftw.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FTWInputActivity extends AppCompatActivity {

    public String activity;
    public Button b1,b2,b3,b4,b5,b6;
    public Button b7,b8,b9;
    public Button b10,b11;
    public Button b12,b13;
    public Button b1a,b2a,b3a,b4a,b5a,b6a;
    public Button b7a,b8a,b9a;
    public Button b1b,b2b,b3b,b4b,b5b,b6b;
    public Button b7b,b8b,b9b;
    public Button bsetting,bnosetting,btraining,bbko,binduksi,bothers;
    public Button bstatus7,bstatus8,bstatus9;
    public Button bsubmit,btn_try_again,br1,br2;
    public TextView j_bangun,j_kmrn,j_skrng;
    public TextView s_masalah,s_obat,s_status_setting;
    public TextView textView6;
    public Spinner spn_unit;
    public EditText edt_cn_unit;
    public int ib1, ib2, ib3, int_lengkap1;
    public int ib4, ib5, ib6, int_lengkap2;
    public int ib7, ib8, ib9, int_lengkap3;
    public int ib10, ib11, int_lengkap4;
    public int ib12, ib13, int_lengkap5;
    public int ib1a, ib2a, ib3a, ib4a, ib5a, ib6a;
    public int ib7a, ib8a, ib9a;
    public int ib1b, ib2b, ib3b, ib4b, ib5b, ib6b;
    public int ib7b, ib8b, ib9b;
    public int ibsetting, ibnosetting, ibtraining, ibbko, ibinduksi, ibothers;
    public int ibstatus7, ibstatus8, ibstatus9;
    public int int_lengkap;
    public AlertDialog.Builder dialog;
    public LayoutInflater inflater;
    public View dialogView;
    public String unit, shift_no, total_shift;
    public RadioGroup rg_shift_no, rg_total_shift;
    public boolean is_user_simper;
    public int ibr1;
    public int ibr2;
    public Boolean need_status;

    private void LoadEvent(){
        rg_shift_no.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // When no shift total is chosen ("0"), any change here is forced back to shift 1.
                if(total_shift != "0"){
                    switch (i){
                        case R.id.rb_shift_no1:
                            shift_no = "1";
                            break;
                        case R.id.rb_shift_no2:
                            shift_no = "2";
                            break;
                        case R.id.rb_shift_no3:
                            shift_no = "3";
                            // Choosing shift 3 also sets the total to 3, so the shift number never
                            // exceeds the total.
                            rg_total_shift.check(R.id.rb_total_shift_no3);
                            break;
                    }
                }else {
                    rg_shift_no.check(R.id.rb_shift_no1);
                    shift_no = "1";
                }
            }
        });

        rg_total_shift.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_total_shift_no2:
                        total_shift = "2";
                        rg_shift_no.setClickable(true);
                        break;
                    case R.id.rb_total_shift_no3:
                        total_shift = "3";
                        rg_shift_no.setClickable(true);
                        break;
                    // With no shift total, the group is locked to shift 1 and made non-clickable.
                    // Choosing 2 or 3 makes it clickable again.
                    case R.id.rb_total_shift_non:
                        total_shift = "0";
                        rg_shift_no.check(R.id.rb_shift_no1);
                        rg_shift_no.setClickable(false);
                        break;
                }
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Try again repeats the profile lookup through GetAboutMe.
                GetAboutMe();
            }
        });

        // each entry is "label~tag"; the labels are shuffled over the first question's buttons
        String[] buttonTagArr = "KR 1 JAM~1,2 JAM~2,3 JAM~3,4 JAM~4,5 JAM~5,6 JAM~6,7 JAM~7,8 JAM~8,LBH 9 JAM~9".split(",",9);
        List<String> tessList = Arrays.asList(buttonTagArr);
        // Arrays.asList is backed by buttonTagArr, so the shuffle reorders that array in place.
        // toArray then fills the same array, because it is already large enough.
        Collections.shuffle(tessList);
        buttonTagArr= tessList.toArray(buttonTagArr);
        // This array must hold exactly nine buttons to match the nine entries. With fewer entries,
        // the loop would index past the end.
        Button[] mButtons = { b1a, b2a, b3a,b1,b2,b3,b1b,b2b,b3b };
        for (int i = 0; i < mButtons.length; i++)
        {
            // The limit of 2 splits only at the first "~". For example, "3 JAM~3" gives the label
            // "3 JAM" and the tag "3", which readTagAsInt later reads back for section 1.
            String[] split_jam = buttonTagArr[i].split("~",2);
            mButtons[i].setText(split_jam[0]);
            mButtons[i].setTag(split_jam[1]);
        }

        bsubmit.setOnClickListener(new View.OnClickListener() {
            Date now = new Date();
            // This hour is read once, when the listener object is built, not on each click, so it
            // keeps the time the screen was set up.
            int input_time = Integer.parseInt(new SimpleDateFormat("HH").format(now));
            // These answers live in the listener and survive between clicks, so a value picked on
            // an earlier click stays until a later selection overwrites it.
            int jam_skrng = 0, jam_kmrn = 0;
            String jam_bngun = "0", obat = "", gjl = "";

            @Override
            public void onClick(View view) {
                // This first sum only feeds the log below. The total that decides submission is
                // recomputed after every section has been re-evaluated.
                int_lengkap = int_lengkap1 + int_lengkap2 + int_lengkap3 + int_lengkap4 + int_lengkap5;

                ViewUtils.appendLogInt(ViewUtils.newBuilder("onClick: 1 ").append(int_lengkap1).append(" ").append(int_lengkap2).append(" ").append(int_lengkap3).append(" ").append(int_lengkap4).append(" "), int_lengkap5, "FTW Input");

                // SECTION 1
                if (ib1 == 1){
                    int_lengkap1 = 1;
                    // The tag comes from the shuffled label table, so this value is the hour count
                    // for the chosen label, not the button's position.
                    jam_skrng = ViewUtils.readTagAsInt(b1);
                }else if (ib2 == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b2);
                }else if (ib3 == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b3);
                }else if (ib1a == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b1a);
                }else if (ib2a == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b2a);
                }else if (ib3a == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b3a);
                }else if (ib1b == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b1b);
                }else if (ib2b == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b2b);
                }else if (ib3b == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b3b);
                }else{
                    if(ib1 == 1 || ib2 == 1 || ib3 == 1
                            || ib1a == 1 || ib2a == 1 || ib3a == 1
                            || ib1b == 1 || ib2b == 1 || ib3b == 1){
                        int_lengkap1 = 1;
                    }else {
                        int_lengkap1 = 0;
                    }
                }

                // SECTION 2
                if (ib4 == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b4);
                }else if (ib5 == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b5);
                }else if (ib6 == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b6);
                }else if (ib4a == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b4a);
                }else if (ib5a == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b5a);
                }else if (ib6a == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b6a);
                }else if (ib4b == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b4b);
                }else if (ib5b == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b5b);
                }else if (ib6b == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b6b);
                }else{
                    if(ib4 == 1 || ib5 == 1 || ib6 == 1
                            || ib4a == 1 || ib5a == 1 || ib6a == 1
                            || ib4b == 1 || ib5b == 1 || ib6b == 1){
                        int_lengkap2 = 1;
                    }else {
                        int_lengkap2 = 0;
                    }
                }

                // SECTION 3
                if (ib7 == 1){
                    int_lengkap3 = 1;
                    // The first two characters of the button text become the answer, so a text
                    // starting with "06" yields "06". This assumes the text has at least two
                    // characters; a shorter one makes substring throw.
                    jam_bngun = b7.getText().toString().substring(0,2);
                }else if (ib8 == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b8.getText().toString().substring(0,2);
                }else if (ib9 == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b9.getText().toString().substring(0,2);
                }else if (ib7a == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b7a.getText().toString().substring(0,2);
                }else if (ib8a == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b8a.getText().toString().substring(0,2);
                }else if (ib9a == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b9a.getText().toString().substring(0,2);
                }else if (ib7b == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b7b.getText().toString().substring(0,2);
                }else if (ib8b == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b8b.getText().toString().substring(0,2);
                }else if (ib9b == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b9b.getText().toString().substring(0,2);
                }else{
                    if(ib7 == 1 || ib8 == 1 || ib9 == 1
                            || ib7a == 1 || ib8a == 1 || ib9a == 1
                            || ib7b == 1 || ib8b == 1 || ib9b == 1){
                        int_lengkap3 = 1;
                    }else {
                        int_lengkap3 = 0;
                    }
                }

                // SECTION 4
                if(ib10 == 1){
                    int_lengkap4 = 1;
                    // A selected b10 is stored as "TIDAK" and a selected b11 as "IYA". The same
                    // applies to b12 and b13 in section 5.
                    obat = "TIDAK";
                }else if(ib11 == 1){
                    int_lengkap4 = 1;
                    obat = "IYA";
                }else{
                    if(ib10 == 1 || ib11 == 1){
                        int_lengkap4 = 1;
                    }else {
                        int_lengkap4 = 0;
                    }
                }

                // SECTION 5
                if(ib12 == 1){
                    int_lengkap5 = 1;
                    gjl = "TIDAK";
                }else if(ib13 == 1){
                    int_lengkap5 = 1;
                    gjl = "IYA";
                }else{
                    if(ib13 == 1 || ib12 == 1){
                        int_lengkap5 = 1;
                    }else {
                        int_lengkap5 = 0;
                    }
                }

                //TOTAL FIELDS CHECKER
                int_lengkap = int_lengkap1 + int_lengkap2 + int_lengkap3 + int_lengkap4 + int_lengkap5;

                ViewUtils.appendLogInt(ViewUtils.newBuilder("onClick: 2 ").append(int_lengkap1).append(" ").append(int_lengkap2).append(" ").append(int_lengkap3).append(" ").append(int_lengkap4).append(" "), int_lengkap5, "FTW Input");

                if (int_lengkap < 5){
                    AlertDialog.Builder alert = new AlertDialog.Builder(FTWInputActivity.this);
                    alert.b("Perhatian !");
                    alert.a("DATA BELUM LENGKAP !!");
                    // The total is zeroed after an incomplete attempt. The next click rebuilds it
                    // from the flags anyway.
                    int_lengkap = 0;
                    alert.b("Kembali", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    alert.b();
                } else if (int_lengkap == 5 ) {
                    // a status button must be chosen when the status is required
                    if (need_status && (ibsetting == 2 || ibnosetting == 2 || ibtraining == 2 || ibbko == 2 || ibinduksi == 2 || ibothers == 2 || ibstatus7 == 2 || ibstatus8 == 2 || ibstatus9 == 2)){
                        AlertDialog.Builder alert = new AlertDialog.Builder(FTWInputActivity.this);
                        alert.b("Perhatian !");
                        alert.a("TOMBOL STATUS BELUM DIPILIH !!");
                        alert.b("Kembali", null);
                        alert.b();
                    }else if(is_user_simper) {
                        // When the spinner shows the "Ketik Unit" entry, the unit is taken from
                        // the free-text field. Otherwise the selected spinner item is used.
                        if (ViewUtils.spinnerTextEquals(spn_unit,"Ketik Unit")) unit = edt_cn_unit.getText().toString();
                        else unit = spn_unit.getSelectedItem().toString();
                        ViewUtils.appendLogDebug(ViewUtils.newBuilder("onClick: 3 ").append(unit).append(" ").append(shift_no).append(" "), total_shift, "FTW\u00a0Input");

                        // TextUtils.isEmpty treats both null and "" as empty, so an unset unit or
                        // shift value shows the incomplete-data alert instead.
                        if(!TextUtils.isEmpty(unit) && !TextUtils.isEmpty(shift_no) && !TextUtils.isEmpty(total_shift)){
                            dialog = new AlertDialog.Builder(FTWInputActivity.this);
                            inflater= getLayoutInflater();
                            // A fresh layout is inflated on each submit, so the text views below
                            // belong to this dialog only.
                            dialogView = inflater.inflate(R.layout.alert_ftw, null);
                            dialog.a(dialogView);
                            dialog.a(true);
                            dialog.b("Apakah anda sudah yakin?");

                            j_bangun = dialogView.findViewById(R.id.txtBangun);
                            j_kmrn = dialogView.findViewById(R.id.txtKemarin);
                            j_skrng = dialogView.findViewById(R.id.txtSekarang);
                            s_obat = dialogView.findViewById(R.id.txtObat);
                            s_masalah = dialogView.findViewById(R.id.txtMasalah);

                            // When a status is still required, the status row is hidden. Otherwise
                            // it shows the chosen status button's text, or is blank if no status
                            // is chosen.
                            if(need_status && (ibsetting == 2 || ibnosetting == 2 || ibtraining == 2 || ibbko == 2 || ibinduksi == 2 || ibothers == 2 || ibstatus7 == 2 || ibstatus8 == 2 || ibstatus9 == 2)) {
                                textView6 = dialogView.findViewById(R.id.textView6);
                                s_status_setting = dialogView.findViewById(R.id.txtSetting);
                                s_status_setting.setVisibility(View.GONE);
                                textView6.setVisibility(View.GONE);
                            }else {
                                textView6 = dialogView.findViewById(R.id.textView6);
                                s_status_setting = dialogView.findViewById(R.id.txtSetting);
                                if (ibsetting == 1) { ViewUtils.copyButtonText(bsetting, s_status_setting); }
                                else if (ibnosetting == 1) { ViewUtils.copyButtonText(bnosetting, s_status_setting); }
                                else if (ibtraining == 1) { ViewUtils.copyButtonText(btraining, s_status_setting); }
                                else if (ibbko == 1) { ViewUtils.copyButtonText(bbko, s_status_setting); }
                                else if (ibinduksi == 1) { ViewUtils.copyButtonText(binduksi, s_status_setting); }
                                else if (ibothers == 1) { ViewUtils.copyButtonText(bothers, s_status_setting); }
                                else if (ibstatus7 == 1) { ViewUtils.copyButtonText(bstatus7, s_status_setting); }
                                else if (ibstatus8 == 1) { ViewUtils.copyButtonText(bstatus8, s_status_setting); }
                                else if (ibstatus9 == 1) { ViewUtils.copyButtonText(bstatus9, s_status_setting); }
                                else s_status_setting.setText("");
                                s_status_setting.setVisibility(View.VISIBLE);
                                textView6.setVisibility(View.VISIBLE);
                            }

                            // Each hour is shown with ":00" appended; for example, a jam_skrng of
                            // 3 displays as "3:00".
                            ViewUtils.appendTwoToView(ViewUtils.newBuilder(""), jam_bngun, ":00", j_bangun);
                            ViewUtils.appendIntAndTextToView(ViewUtils.newBuilder(""), jam_kmrn, ":00", j_kmrn);
                            ViewUtils.appendIntAndTextToView(ViewUtils.newBuilder(""), jam_skrng, ":00", j_skrng);
                            ViewUtils.appendToTextView(ViewUtils.newBuilder(""), gjl, s_masalah);
                            ViewUtils.appendToTextView(ViewUtils.newBuilder(""), obat, s_obat);

                            // The form is sent only from the dialog's Submit button. Batal just
                            // closes the dialog and keeps every selection.
                            dialog.b("Submit", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    submitFTW();
                                }
                            });

                            dialog.a("Batal", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            dialog.b();
                        }else{
                            AlertDialog.Builder alert = new AlertDialog.Builder(FTWInputActivity.this);
                            alert.b("Perhatian !");
                            alert.a("DATA BELUM LENGKAP !!");
                            alert.b("Kembali", null);
                            alert.b();
                            int_lengkap = 0;
                        }
                    }else {
                        // When the user is not simper, the same confirm dialog appears without
                        // checking the unit or shift.
                        dialog = new AlertDialog.Builder(FTWInputActivity.this);
                        inflater= getLayoutInflater();
                        dialogView = inflater.inflate(R.layout.alert_ftw, null);
                        dialog.a(dialogView);
                        dialog.a(true);
                        dialog.b("Apakah anda sudah yakin?");

                        j_bangun = dialogView.findViewById(R.id.txtBangun);
                        j_kmrn = dialogView.findViewById(R.id.txtKemarin);
                        j_skrng = dialogView.findViewById(R.id.txtSekarang);
                        s_obat = dialogView.findViewById(R.id.txtObat);
                        s_masalah = dialogView.findViewById(R.id.txtMasalah);

                        if(need_status && (ibsetting == 2 || ibnosetting == 2 || ibtraining == 2 || ibbko == 2 || ibinduksi == 2 || ibothers == 2 || ibstatus7 == 2 || ibstatus8 == 2 || ibstatus9 == 2)) {
                            textView6 = dialogView.findViewById(R.id.textView6);
                            s_status_setting = dialogView.findViewById(R.id.txtSetting);
                            s_status_setting.setVisibility(View.GONE);
                            textView6.setVisibility(View.GONE);
                        }else {
                            textView6 = dialogView.findViewById(R.id.textView6);
                            s_status_setting = dialogView.findViewById(R.id.txtSetting);
                            if (ibsetting == 1) { ViewUtils.copyButtonText(bsetting, s_status_setting); }
                            else if (ibnosetting == 1) { ViewUtils.copyButtonText(bnosetting, s_status_setting); }
                            else if (ibtraining == 1) { ViewUtils.copyButtonText(btraining, s_status_setting); }
                            else if (ibbko == 1) { ViewUtils.copyButtonText(bbko, s_status_setting); }
                            else if (ibinduksi == 1) { ViewUtils.copyButtonText(binduksi, s_status_setting); }
                            else if (ibothers == 1) { ViewUtils.copyButtonText(bothers, s_status_setting); }
                            else if (ibstatus7 == 1) { ViewUtils.copyButtonText(bstatus7, s_status_setting); }
                            else if (ibstatus8 == 1) { ViewUtils.copyButtonText(bstatus8, s_status_setting); }
                            else if (ibstatus9 == 1) { ViewUtils.copyButtonText(bstatus9, s_status_setting); }
                            else s_status_setting.setText("");
                            s_status_setting.setVisibility(View.VISIBLE);
                            textView6.setVisibility(View.VISIBLE);
                        }

                        ViewUtils.appendTwoToView(ViewUtils.newBuilder(""), jam_bngun, ":00", j_bangun);
                        ViewUtils.appendIntAndTextToView(ViewUtils.newBuilder(""), jam_kmrn, ":00", j_kmrn);
                        ViewUtils.appendIntAndTextToView(ViewUtils.newBuilder(""), jam_skrng, ":00", j_skrng);
                        ViewUtils.appendToTextView(ViewUtils.newBuilder(""), gjl, s_masalah);
                        ViewUtils.appendToTextView(ViewUtils.newBuilder(""), obat, s_obat);

                        dialog.b("Submit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                submitFTW();
                            }
                        });

                        dialog.a("Batal", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        dialog.b();
                    }
                }
            }
        });

        // Each touch handler returns true, so it consumes the event. It runs for every MotionEvent
        // of a gesture (down, move and up), and the button's own click handling never sees the
        // touch.
        b1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // In the first question, choosing a button disables the other eight and greys
                // them. The choice is then fixed until br1 resets the group.
                b1.setPressed(true);
                if (b1.isPressed()){
                    b1.setBackgroundResource(R.drawable.round_submit_bg);
                    b1.setTextColor(Color.WHITE);
                }
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                // Exactly one flag in the group is left at 1. The submit chain tests them in a
                // fixed order, so if more than one were set, the first one tested would win.
                ib1 = 1;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });

        b2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setPressed(true);
                b2.setBackgroundResource(R.drawable.round_submit_bg);
                b2.setTextColor(Color.WHITE);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 1;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });

        b3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setPressed(true);
                b3.setBackgroundResource(R.drawable.round_submit_bg);
                b3.setTextColor(Color.WHITE);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 0;
                ib3 = 1;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });

        b4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
            // The look of the second-question buttons is handled by the metod* helpers. This
            // handler only keeps the one-of-nine flags.
            metodb4();
            ib4 = 1;
            ib5 = 0;
            ib6 = 0;
            ib4a = 0;
            ib5a = 0;
            ib6a = 0;
            ib4b = 0;
            ib5b = 0;
            ib6b = 0;
            return true;
            }
        });

        b5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
            metodb5();
            ib4 = 0;
            ib5 = 1;
            ib6 = 0;
            ib4a = 0;
            ib5a = 0;
            ib6a = 0;
            ib4b = 0;
            ib5b = 0;
            ib6b = 0;
            return true;
            }
        });

        b6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
            metodb6();
            ib4 = 0;
            ib5 = 0;
            ib6 = 1;
            ib4a = 0;
            ib5a = 0;
            ib6a = 0;
            ib4b = 0;
            ib5b = 0;
            ib6b = 0;
            return true;
            }
        });

        // In the third question, the buttons stay enabled. A new touch moves the highlight, so the
        // choice can change without a reset.
        b7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(true);
                b7.setBackgroundResource(R.drawable.round_submit_bg);
                b7.setTextColor(Color.WHITE);

                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 1;
                ib8 = 0;
                ib9 = 0;
                ib7a = 0;
                ib8a = 0;
                ib9a = 0;
                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });

        b8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(true);
                b8.setBackgroundResource(R.drawable.round_submit_bg);
                b8.setTextColor(Color.WHITE);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 1;
                ib9 = 0;
                ib7a = 0;
                ib8a = 0;
                ib9a = 0;
                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });

        b9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(true);
                b9.setBackgroundResource(R.drawable.round_submit_bg);
                b9.setTextColor(Color.WHITE);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 0;
                ib9 = 1;
                ib7a = 0;
                ib8a = 0;
                ib9a = 0;
                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });



        // These are two-way choices. Touching one sets its flag and clears the other, so at most
        // one of the pair is 1.
        b10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b10.setPressed(true);
                b10.setBackgroundResource(R.drawable.round_submit_bg);
                b10.setTextColor(Color.WHITE);

                b11.setPressed(false);
                b11.setBackgroundResource(R.drawable.round_bg_button);
                b11.setTextColor(Color.BLACK);

                ib10 = 1;
                ib11 = 0;
                return true;
            }
        });

        b11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b11.setPressed(true);
                b11.setBackgroundResource(R.drawable.round_submit_bg);
                b11.setTextColor(Color.WHITE);

                b10.setPressed(false);
                b10.setBackgroundResource(R.drawable.round_bg_button);
                b10.setTextColor(Color.BLACK);

                ib11 = 1;
                ib10 = 0;
                return true;
            }
        });

        b12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b12.setPressed(true);
                b12.setBackgroundResource(R.drawable.round_submit_bg);
                b12.setTextColor(Color.WHITE);

                b13.setPressed(false);
                b13.setBackgroundResource(R.drawable.round_bg_button);
                b13.setTextColor(Color.BLACK);

                ib12 = 1;
                ib13 = 0;
                return true;
            }
        });

        b13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b13.setPressed(true);
                b13.setBackgroundResource(R.drawable.round_submit_bg);
                b13.setTextColor(Color.WHITE);

                b12.setPressed(false);
                b12.setBackgroundResource(R.drawable.round_bg_button);
                b12.setTextColor(Color.BLACK);

                ib12 = 0;
                ib13 = 1;
                return true;
            }
        });


        // This resets the first question: it re-enables all nine buttons, restores their look and
        // clears both the flags and int_lengkap1.
        br1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(true);
                b1.setBackgroundResource(R.drawable.round_bg_button);
                b1.setTextColor(Color.BLACK);
                b2.setEnabled(true);
                b2.setBackgroundResource(R.drawable.round_bg_button);
                b2.setTextColor(Color.BLACK);
                b3.setEnabled(true);
                b3.setBackgroundResource(R.drawable.round_bg_button);
                b3.setTextColor(Color.BLACK);
                b1a.setEnabled(true);
                b1a.setBackgroundResource(R.drawable.round_bg_button);
                b1a.setTextColor(Color.BLACK);
                b2a.setEnabled(true);
                b2a.setBackgroundResource(R.drawable.round_bg_button);
                b2a.setTextColor(Color.BLACK);
                b3a.setEnabled(true);
                b3a.setBackgroundResource(R.drawable.round_bg_button);
                b3a.setTextColor(Color.BLACK);
                b1b.setEnabled(true);
                b1b.setBackgroundResource(R.drawable.round_bg_button);
                b1b.setTextColor(Color.BLACK);
                b2b.setEnabled(true);
                b2b.setBackgroundResource(R.drawable.round_bg_button);
                b2b.setTextColor(Color.BLACK);
                b3b.setEnabled(true);
                b3b.setBackgroundResource(R.drawable.round_bg_button);
                b3b.setTextColor(Color.BLACK);

                b1.setPressed(false);
                b2.setPressed(false);
                b3.setPressed(false);
                b1a.setPressed(false);
                b2a.setPressed(false);
                b3a.setPressed(false);
                b1b.setPressed(false);
                b2b.setPressed(false);
                b3b.setPressed(false);

                int_lengkap1 = 0;
                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;

                ibr1 = 1;
                return true;
            }
        });

        // This resets the second question in the same way for b4..b6b, and clears int_lengkap2.
        br2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b4.setEnabled(true);
                b4.setBackgroundResource(R.drawable.round_bg_button);
                b4.setTextColor(Color.BLACK);
                b5.setEnabled(true);
                b5.setBackgroundResource(R.drawable.round_bg_button);
                b5.setTextColor(Color.BLACK);
                b6.setEnabled(true);
                b6.setBackgroundResource(R.drawable.round_bg_button);
                b6.setTextColor(Color.BLACK);
                b4a.setEnabled(true);
                b4a.setBackgroundResource(R.drawable.round_bg_button);
                b4a.setTextColor(Color.BLACK);
                b5a.setEnabled(true);
                b5a.setBackgroundResource(R.drawable.round_bg_button);
                b5a.setTextColor(Color.BLACK);
                b6a.setEnabled(true);
                b6a.setBackgroundResource(R.drawable.round_bg_button);
                b6a.setTextColor(Color.BLACK);
                b4b.setEnabled(true);
                b4b.setBackgroundResource(R.drawable.round_bg_button);
                b4b.setTextColor(Color.BLACK);
                b5b.setEnabled(true);
                b5b.setBackgroundResource(R.drawable.round_bg_button);
                b5b.setTextColor(Color.BLACK);
                b6b.setEnabled(true);
                b6b.setBackgroundResource(R.drawable.round_bg_button);
                b6b.setTextColor(Color.BLACK);

                b4.setPressed(false);
                b5.setPressed(false);
                b6.setPressed(false);
                b4a.setPressed(false);
                b5a.setPressed(false);
                b6a.setPressed(false);
                b4b.setPressed(false);
                b5b.setPressed(false);
                b6b.setPressed(false);

                int_lengkap2 = 0;
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 0;
                ib5a = 0;
                ib6a = 0;
                ib4b = 0;
                ib5b = 0;
                ib6b = 0;

                ibr2 = 1;
                return true;
            }
        });

        b1a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setPressed(true);
                b1a.setBackgroundResource(R.drawable.round_submit_bg);
                b1a.setTextColor(Color.WHITE);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 1;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });

        b2a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setPressed(true);
                b2a.setBackgroundResource(R.drawable.round_submit_bg);
                b2a.setTextColor(Color.WHITE);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 1;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });

        b3a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setPressed(true);
                b3a.setBackgroundResource(R.drawable.round_submit_bg);
                b3a.setTextColor(Color.WHITE);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 1;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });



        b4a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                metodb4a();
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 1;
                ib5a = 0;
                ib6a = 0;
                ib4b = 0;
                ib5b = 0;
                ib6b = 0;
                return true;
            }
        });

        b5a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                metodb5a();
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 0;
                ib5a = 1;
                ib6a = 0;
                ib4b = 0;
                ib5b = 0;
                ib6b = 0;
                return true;
            }
        });

        b6a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                metodb6a();
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 0;
                ib5a = 0;
                ib6a = 1;
                ib4b = 0;
                ib5b = 0;
                ib6b = 0;
                return true;
            }
        });

        b7a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(true);
                b7a.setBackgroundResource(R.drawable.round_submit_bg);
                b7a.setTextColor(Color.WHITE);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 0;
                ib9 = 0;
                ib7a = 1;
                ib8a = 0;
                ib9a = 0;
                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });

        b8a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(true);
                b8a.setBackgroundResource(R.drawable.round_submit_bg);
                b8a.setTextColor(Color.WHITE);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 0;
                ib9 = 0;
                ib7a = 0;
                ib8a = 1;
                ib9a = 0;
                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });

        b9a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(true);
                b9a.setBackgroundResource(R.drawable.round_submit_bg);
                b9a.setTextColor(Color.WHITE);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 0;
                ib9 = 0;
                ib7a = 0;
                ib8a = 0;
                ib9a = 1;
                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });



        b1b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setPressed(true);
                b1b.setBackgroundResource(R.drawable.round_submit_bg);
                b1b.setTextColor(Color.WHITE);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 1;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });

        b2b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setPressed(true);
                b2b.setBackgroundResource(R.drawable.round_submit_bg);
                b2b.setTextColor(Color.WHITE);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 1;
                ib3b = 0;
                return true;
            }
        });

        b3b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setPressed(true);
                b3b.setBackgroundResource(R.drawable.round_submit_bg);
                b3b.setTextColor(Color.WHITE);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 1;
                return true;
            }
        });

        b4b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                metodb4b();
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 0;
                ib5a = 0;
                ib6a = 0;
                ib4b = 1;
                ib5b = 0;
                ib6b = 0;
                return true;
            }
        });

        b5b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                metodb5b();
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 0;
                ib5a = 0;
                ib6a = 0;
                ib4b = 0;
                ib5b = 1;
                ib6b = 0;
                return true;
            }
        });

        b6b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                metodb6b();
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 0;
                ib5a = 0;
                ib6a = 0;
                ib4b = 0;
                ib5b = 0;
                ib6b = 1;
                return true;
            }
        });

        b7b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(true);
                b7b.setBackgroundResource(R.drawable.round_submit_bg);
                b7b.setTextColor(Color.WHITE);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 0;
                ib9 = 0;
                ib7a = 0;
                ib8a = 0;
                ib9a = 0;
                ib7b = 1;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });

        b8b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(true);
                b8b.setBackgroundResource(R.drawable.round_submit_bg);
                b8b.setTextColor(Color.WHITE);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 0;
                ib9 = 0;
                ib7a = 0;
                ib8a = 0;
                ib9a = 0;
                ib7b = 0;
                ib8b = 1;
                ib9b = 0;
                return true;
            }
        });

        b9b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(true);
                b9b.setBackgroundResource(R.drawable.round_submit_bg);
                b9b.setTextColor(Color.WHITE);

                ib7 = 0;
                ib8 = 0;
                ib9 = 0;
                ib7a = 0;
                ib8a = 0;
                ib9a = 0;
                ib7b = 0;
                ib8b = 0;
                ib9b = 1;
                return true;
            }
        });



        // The nine status buttons form one group. Touching one highlights it, writes 1 to its flag
        // and 0 to the others.
        bsetting.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);
                bsetting.setPressed(true);
                bsetting.setBackgroundResource(R.drawable.round_submit_bg);
                bsetting.setTextColor(Color.WHITE);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 0;
                ibsetting = 1;
                return true;
            }
        });

        bnosetting.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(true);
                bnosetting.setBackgroundResource(R.drawable.round_submit_bg);
                bnosetting.setTextColor(Color.WHITE);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 1;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 0;
                return true;
            }
        });

        btraining.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(true);
                btraining.setBackgroundResource(R.drawable.round_submit_bg);
                btraining.setTextColor(Color.WHITE);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 0;
                ibtraining = 1;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 0;
                return true;
            }
        });

        bbko.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(true);
                bbko.setBackgroundResource(R.drawable.round_submit_bg);
                bbko.setTextColor(Color.WHITE);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 1;
                ibinduksi = 0;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 0;
                return true;
            }
        });

        binduksi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(true);
                binduksi.setBackgroundResource(R.drawable.round_submit_bg);
                binduksi.setTextColor(Color.WHITE);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 1;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 0;
                return true;
            }
        });

        bothers.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(true);
                bothers.setBackgroundResource(R.drawable.round_submit_bg);
                bothers.setTextColor(Color.WHITE);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 1;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 0;
                return true;
            }
        });


        bstatus7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(true);
                bstatus7.setBackgroundResource(R.drawable.round_submit_bg);
                bstatus7.setTextColor(Color.WHITE);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 1;
                ibstatus8 = 0;
                ibstatus9 = 0;
                return true;
            }
        });

        bstatus8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_submit_bg);
                bstatus8.setTextColor(Color.WHITE);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 1;
                ibstatus9 = 0;
                return true;
            }
        });

        bstatus9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(true);
                bstatus9.setBackgroundResource(R.drawable.round_submit_bg);
                bstatus9.setTextColor(Color.WHITE);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 1;
                return true;
            }
        });

    }
}
