package com.calnovik.general.mtbu.ftw.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.calnovik.general.model.ClsJamTidur;
import com.calnovik.general.model.ClsJambangun;
import com.calnovik.general.model.ClsListJamBangun;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import androidx.appcompat.app.AppCompatActivity;
import app.shared.helper.util.CommonHelper;
import app.util.ApiContainer;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWInputActivity extends AppCompatActivity {
    public String PhotoPathBefore;
    public String modeCapture;
    public Context context;
    public TextView txtDep;
    public TextView txtNRP;
    public TextView txtNama;
    public TextView txt_jam_tidur_kemarin;

    public RadioGroup rg_total_shift;
    public RadioGroup rg_shift_no;
    public Button br1;
    public Button br2;


    public RelativeLayout prgs_master;
    public Button btn_try_again;

    public LinearLayout top;
    public LinearLayout mid;
    public LinearLayout bottom;

    public Button b1, b1a, b1b;
    public Button b2, b2a, b2b;
    public Button b3, b3a, b3b;
    public Button b4, b4a, b4b;
    public Button b5, b5a, b5b;
    public Button b6, b6a, b6b;
    public Button b7, b7a, b7b;
    public Button b8, b8a, b8b;
    public Button b9, b9a, b9b;
    public Button b10, b11, b12, b13, bsubmit;
    public Button bsetting, bnosetting, btraining, bbko, binduksi, bothers;
    public Button bstatus7, bstatus8, bstatus9;
    public EditText edt_cn_unit ;
    public LinearLayout lnr_cn_unit;
    public Spinner spn_unit;
    public LinearLayout lnr_shift, lnr_unit;
    public LinearLayout lnr_ralat;

    public String jam_bgn;
    public int int_lengkap, int_lengkap1, int_lengkap2, int_lengkap3,int_lengkap4,int_lengkap5;


    public SecurePreferences pref;

    public RelativeLayout failled_connect;
    public int ib4;
    public int ib5;
    public int ib6;
    public int ib4a;
    public int ib4b;
    public int ib5a;
    public int ib5b;
    public int ib6a;
    public int ib6b;


    /**
     * Binds all views, enables br2 and resets the completeness flags to 0. It must run before
     * LoadIsiJamBangun, whose callbacks write to these buttons and to lnr_ralat.
     */
    private void LoadInitilize(){

        // The result is discarded, so this line has no effect on the screen.
        Calendar.getInstance().get(Calendar.HOUR_OF_DAY);


        context = this;

        txtNama = (TextView) findViewById(R.id.textNama);
        txtNRP = (TextView) findViewById(R.id.textNRP);
        txtDep = (TextView) findViewById(R.id.textDep);
        txt_jam_tidur_kemarin = (TextView) findViewById(R.id.txt_jam_tidur_kemarin);

        spn_unit = (Spinner) findViewById(R.id.spn_unit);
        lnr_shift = (LinearLayout) findViewById(R.id.lnr_shift);
        lnr_cn_unit = (LinearLayout) findViewById(R.id.lnr_cnunit);
        lnr_unit = (LinearLayout) findViewById(R.id.lnr_unit);
        edt_cn_unit = (EditText)findViewById(R.id.edt_cn_unit);
        rg_shift_no = (RadioGroup)findViewById(R.id.rg_shift_no);
        rg_total_shift = (RadioGroup)findViewById(R.id.rg_total_shift);
        lnr_ralat = (LinearLayout) findViewById(R.id.lnr_ralat);
        failled_connect = (RelativeLayout) findViewById(R.id.failled_connect);
        prgs_master = (RelativeLayout) findViewById(R.id.prgs_master);
        btn_try_again = (Button) findViewById(R.id.btn_try_again);

        top = (LinearLayout) findViewById(R.id.topLayout);
        mid = (LinearLayout) findViewById(R.id.midLayout);
        bottom = (LinearLayout) findViewById(R.id.bottomLayout);


        b1 = (Button) findViewById(R.id.button1);
        b2 = (Button) findViewById(R.id.button2);
        b3 = (Button) findViewById(R.id.button3);
        b4 = (Button) findViewById(R.id.button4);
        b5 = (Button) findViewById(R.id.button5);
        b6 = (Button) findViewById(R.id.button6);
        b7 = (Button) findViewById(R.id.button7);
        b8 = (Button) findViewById(R.id.button8);
        b9 = (Button) findViewById(R.id.button9);
        b10 = (Button) findViewById(R.id.button10);
        b11 = (Button) findViewById(R.id.button11);
        b12 = (Button) findViewById(R.id.button12);
        b13 = (Button) findViewById(R.id.button13);

        b1a = (Button) findViewById(R.id.button1a);
        b2a = (Button) findViewById(R.id.button2a);
        b3a = (Button) findViewById(R.id.button3a);
        b4a = (Button) findViewById(R.id.button4a);
        b5a = (Button) findViewById(R.id.button5a);
        b6a = (Button) findViewById(R.id.button6a);
        b7a = (Button) findViewById(R.id.button7a);
        b8a = (Button) findViewById(R.id.button8a);
        b9a = (Button) findViewById(R.id.button9a);

        b1b = (Button) findViewById(R.id.button1b);
        b2b = (Button) findViewById(R.id.button2b);
        b3b = (Button) findViewById(R.id.button3b);
        b4b = (Button) findViewById(R.id.button4b);
        b5b = (Button) findViewById(R.id.button5b);
        b6b = (Button) findViewById(R.id.button6b);
        b7b = (Button) findViewById(R.id.button7b);
        b8b = (Button) findViewById(R.id.button8b);
        b9b = (Button) findViewById(R.id.button9b);


        // SETTING Group
        bsetting =  (Button) findViewById(R.id.button_setting);
        bnosetting =  (Button) findViewById(R.id.button_no_setting);
        btraining =  (Button) findViewById(R.id.button_training);
        bbko =  (Button) findViewById(R.id.button_bko);
        binduksi =  (Button) findViewById(R.id.button_induksi);
        bothers =  (Button) findViewById(R.id.button_others);

        bstatus7 =  (Button) findViewById(R.id.button_status7);
        bstatus8 =  (Button) findViewById(R.id.button_status8);
        bstatus9 =  (Button) findViewById(R.id.button_status9);

        // Ralat Data
        br1 = (Button) findViewById(R.id.buttonRalat1);
        br2 = (Button) findViewById(R.id.buttonRalat2);
        br2.setEnabled(true);
        bsubmit = (Button) findViewById(R.id.button14);

        int_lengkap = 0;
        int_lengkap1 = 0;
        int_lengkap2 = 0;
        int_lengkap3 = 0;
        int_lengkap4 = 0;
        int_lengkap5 = 0;

        lnr_cn_unit.setVisibility(View.GONE);
        lnr_shift.setVisibility(View.GONE);


    }



    /**
     * Fills in the sleep-hour buttons from two requests that run independently, and either may
     * answer first. The first request selects and locks a stored hour value, and the second writes
     * wake-time labels on the b7 to b9 buttons. pref must already be set before this is called.
     */
    private void LoadIsiJamBangun() {

        try{
            ApiContainer.getApiContainer().getLastJamBangun(pref.getString("token"),pref.getString("pid_user")).enqueue(new Callback<ClsJamTidur>() {
                @Override
                public void onResponse(Call<ClsJamTidur> call, Response<ClsJamTidur> response) {
                    String jam_bgn ;

                    try {

                        // response.body() can be null on a non-2xx reply, and a null jam_bgn makes
                        // the equals calls below throw; either way the outer catch only shows
                        // lnr_ralat, and int_lengkap2 stays unset.
                        jam_bgn = response.body().getJambangun();
                        FTWInputActivity.this.jam_bgn =jam_bgn;
                        if (!FTWInputActivity.this.jam_bgn.equals(""))
                        {
                            try{
                                FTWInputActivity.this.txt_jam_tidur_kemarin.setText("Jam Tidur Dalam 36 Jam Terakhir : "+jam_bgn+" Jam");
                            }catch (Exception e) {
                                FTWInputActivity.this.lnr_ralat.setVisibility(View.VISIBLE);
                            }
                            FTWInputActivity.this.br2.setEnabled(false);
                        }

                        // Each entry is "label~tag". The split on "~" with limit 2 gives the text
                        // shown on the button and the numeric tag read back later, so every entry
                        // needs exactly one "~".
                        String[] RowIsi = new String[] {"KR 1 JAM~1", "2 JAM~2", "3 JAM~3", "4 JAM~4", "5 JAM~5", "6 JAM~6", "7 JAM~7", "8 JAM~8", "LBH 9 JAM~9"};
                        List<String> rowList =  Arrays.asList(RowIsi);
                        // Arrays.asList wraps RowIsi, so shuffling rowList also reorders RowIsi in
                        // place. The toArray call then copies the same order back into the same
                        // array.
                        Collections.shuffle(rowList);
                        rowList.toArray(RowIsi);
                        // This array must have exactly as many buttons as RowIsi has entries
                        // (nine). The loop indexes rowList by the button position, so a shorter
                        // list would throw IndexOutOfBounds.
                        Button[] Lbl2 = new Button[] {FTWInputActivity.this.b4a,FTWInputActivity.this.b5a,FTWInputActivity.this.b6a,FTWInputActivity.this.b4,FTWInputActivity.this.b5,FTWInputActivity.this.b6,
                                FTWInputActivity.this.b4b,FTWInputActivity.this.b5b,FTWInputActivity.this.b6b};
                        for (int i = 0; i < Lbl2.length; i++) {
                            // The random labels are applied only when no earlier value came back.
                            // Otherwise the buttons keep their layout labels until the switch
                            // below relabels the matching one.
                            if (FTWInputActivity.this.jam_bgn.equals(""))
                            {
                                String[] item = rowList.get(i).toString().split("~",2);
                                Lbl2[i].setText( item[0] );
                                Lbl2[i].setTag( item[1] );
                            }
                        }
                        // With a stored value, all nine hour buttons are locked. The switch below
                        // then re-enables only the one matching jam_bgn, so the user sees a single
                        // preset answer.
                        if (!FTWInputActivity.this.jam_bgn.equals(""))
                        {

                            FTWInputActivity.this.b4a.setEnabled(false);
                            FTWInputActivity.this.b5a.setEnabled(false);
                            FTWInputActivity.this.b6a.setEnabled(false);

                            FTWInputActivity.this.b4.setEnabled(false);
                            FTWInputActivity.this.b5.setEnabled(false);
                            FTWInputActivity.this.b6.setEnabled(false);

                            FTWInputActivity.this.b4b.setEnabled(false);
                            FTWInputActivity.this.b6b.setEnabled(false);
                            FTWInputActivity.this.b5b.setEnabled(false);
                        }
                        //Check jam_bangun
                        if (!(FTWInputActivity.this.jam_bgn == null)) {
                            if (FTWInputActivity.this.jam_bgn.equals(""))
                            {
                                FTWInputActivity.this.lnr_ralat.setVisibility(View.VISIBLE);
                            }

                            // A stored "0" is treated like an empty value: the correction row is
                            // shown and no hour button is selected.
                            if (FTWInputActivity.this.jam_bgn.equalsIgnoreCase("0"))
                            {
                                FTWInputActivity.this.lnr_ralat.setVisibility(View.VISIBLE);
                            }
                            else {


                                // Each value "1" to "9" maps to a fixed button, in the order b4a,
                                // b5a, b6a, b4, b5, b6, b4b, b5b, b6b. Each case restores the
                                // label and tag from RowIsi for that value, because the shuffle
                                // may have moved them. Any other value matches no case, so every
                                // hour button stays disabled.
                                switch (FTWInputActivity.this.jam_bgn) {
                                    case "1":
                                        // The metodb* handler runs first. The styling, text and
                                        // tag set after it then win over whatever that handler
                                        // changed.
                                        metodb4a();
                                        ib4a = 1;
                                        FTWInputActivity.this.b4a.setPressed(true);
                                        FTWInputActivity.this.b4a.setEnabled(true);
                                        FTWInputActivity.this.b4a.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b4a.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b4a.setText("KR 1 JAM");
                                        FTWInputActivity.this.b4a.setTag("1");
                                        break;
                                    case "2":
                                        metodb5a();
                                        ib5a = 1;
                                        FTWInputActivity.this.b5a.setPressed(true);
                                        FTWInputActivity.this.b5a.setEnabled(true);
                                        FTWInputActivity.this.b5a.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b5a.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b5a.setText("2 JAM");
                                        FTWInputActivity.this.b5a.setTag("2");
                                        break;
                                    case "3":
                                        metodb6a();
                                        ib6a = 1;
                                        FTWInputActivity.this.b6a.setPressed(true);
                                        FTWInputActivity.this.b6a.setEnabled(true);
                                        FTWInputActivity.this.b6a.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b6a.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b6a.setText("3 JAM");
                                        FTWInputActivity.this.b6a.setTag("3");
                                        break;
                                    case "4":
                                        metodb4();
                                        ib4 = 1;
                                        FTWInputActivity.this.b4.setPressed(true);
                                        FTWInputActivity.this.b4.setEnabled(true);
                                        FTWInputActivity.this.b4.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b4.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b4.setText("4 JAM");
                                        FTWInputActivity.this.b4.setTag("4");
                                        break;
                                    case "5":
                                        metodb5();
                                        ib5 = 1;
                                        FTWInputActivity.this.b5.setPressed(true);
                                        FTWInputActivity.this.b5.setEnabled(true);
                                        FTWInputActivity.this.b5.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b5.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b5.setText("5 JAM");
                                        FTWInputActivity.this.b5.setTag("5");
                                        break;
                                    case "6":
                                        metodb6();
                                        ib6 = 1;
                                        FTWInputActivity.this.b6.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b6.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b6.setPressed(true);
                                        FTWInputActivity.this.b6.setEnabled(true);
                                        FTWInputActivity.this.b6.setText("6 JAM");
                                        FTWInputActivity.this.b6.setTag("6");
                                        break;
                                    case "7":
                                        metodb4b();
                                        ib4b = 1;
                                        FTWInputActivity.this.b4b.setPressed(true);
                                        FTWInputActivity.this.b4b.setEnabled(true);
                                        FTWInputActivity.this.b4b.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b4b.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b4b.setText("7 JAM");
                                        FTWInputActivity.this.b4b.setTag("7");
                                        break;
                                    case "8":
                                        metodb5b();
                                        ib5b = 1;
                                        FTWInputActivity.this.b5b.setPressed(true);
                                        FTWInputActivity.this.b5b.setEnabled(true);
                                        FTWInputActivity.this.b5b.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b5b.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b5b.setText("8 JAM");
                                        FTWInputActivity.this.b5b.setTag("8");
                                        break;
                                    case "9":
                                        metodb6b();
                                        ib6b = 1;
                                        FTWInputActivity.this.b6b.setPressed(true);
                                        FTWInputActivity.this.b6b.setEnabled(true);
                                        FTWInputActivity.this.b6b.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b6b.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b6b.setText("9 JAM");
                                        FTWInputActivity.this.b6b.setTag("9");
                                        break;
                                }
                            }
                        }

                        // This is set only when the whole block ran without an exception. Any
                        // failure leaves int_lengkap2 at 0.
                        FTWInputActivity.this.int_lengkap2 = 1;

                    }catch (Exception ex){
                        FTWInputActivity.this.lnr_ralat.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(Call<ClsJamTidur> call, Throwable t) {
                    // getMessage() can return null, and Log.d with a null message throws
                    // NullPointerException.
                    Log.d("tracelog_jam_tidur_kmrn", t.getMessage());
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            ApiContainer.getApiContainer().getListJamBangun(pref.getString("token"),pref.getString("pid_user")).enqueue(new Callback<ClsListJamBangun>() {
                @Override
                public void onResponse(Call<ClsListJamBangun> call, Response<ClsListJamBangun> response) {

                    // If the reply is unsuccessful, body() may be null and getData() would throw.
                    // The isSuccessful check runs first and short-circuits that case.
                    if (response.isSuccessful() && response.body().getData() != null){
                        List<ClsJambangun> Lstdata = response.body().getData();
                        // Every row writes the same nine buttons, so only the last row in the list
                        // stays visible. An empty list leaves the buttons unchanged.
                        for(int i=0; i < Lstdata.size(); i++)
                        {
                            // Log.d throws on a null message, so a row with no start time stops
                            // the loop here.
                            Log.d("tracelog_listjambgn", Lstdata.get(i).getJamAbsenStart());
                            FTWInputActivity.this.b7a.setText(Lstdata.get(i).getJamBangun1());
                            FTWInputActivity.this.b8a.setText(Lstdata.get(i).getJamBangun2());
                            FTWInputActivity.this.b9a.setText(Lstdata.get(i).getJamBangun3());
                            FTWInputActivity.this.b7.setText(Lstdata.get(i).getJamBangun4());
                            FTWInputActivity.this.b8.setText(Lstdata.get(i).getJamBangun5());
                            FTWInputActivity.this.b9.setText(Lstdata.get(i).getJamBangun6());
                            FTWInputActivity.this.b7b.setText(Lstdata.get(i).getJamBangun7());
                            FTWInputActivity.this.b8b.setText(Lstdata.get(i).getJamBangun8());
                            FTWInputActivity.this.b9b.setText(Lstdata.get(i).getJamBangun9());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ClsListJamBangun> call, Throwable t) {
                    Log.d("tracelog_listjambgn_fail", t.getMessage());
                }
            });

        }
        catch (Exception e){
            // The exception is swallowed without logging. A failure to build or enqueue the
            // request leaves the second button set unchanged.
            e.toString();
        }

    }

    /**
     * Both camera and write-storage permission must be granted. Either one missing returns false.
     */
    private boolean checkPermissionCameraStorage()
    {
        int result = androidx.core.content.ContextCompat.a(this, Manifest.permission.CAMERA);
        int result1 = androidx.core.content.ContextCompat.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (result == PackageManager.PERMISSION_GRANTED  && result1 == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Only read-storage permission is checked for picking from the gallery.
     */
    private boolean checkPermissionGalery()
    {
        int result1 = androidx.core.content.ContextCompat.a(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return (result1 == PackageManager.PERMISSION_GRANTED);
    }



    /**
     * A missing source file returns quietly without creating destFile. If either channel fails to
     * open, no bytes are copied, but any channel that did open is still closed.
     */
    private void copyFile(File sourceFile, File destFile) throws IOException {
        if (!sourceFile.exists()) {
            return;
        }

        FileChannel source;
        FileChannel destination = null;

        source = CommonHelper.openInputChannel(sourceFile);
        destination = CommonHelper.openOutputChannel(destFile);
        if (destination != null && source != null) {
            // A single transferFrom call may copy fewer bytes than source.size(), and the result
            // is not checked.
            destination.transferFrom(source, 0, source.size());
        }
        // These closes are skipped if transferFrom throws, so both channels stay open in that
        // case.
        if (source != null) {
            source.close();
        }
        if (destination != null) {
            destination.close();
        }

    }//copyFile()

    /**
     * Files go to the app-specific pictures folder, named
     * FTW_INPUT_<yyyyMMdd_HHmmss>_<random>.jpg. createTempFile adds the random part, so two
     * captures in the same second still get distinct names.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = CommonHelper.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = CommonHelper.concat("FTW_INPUT_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);//file image
        // modeCapture must be set before this runs, or equals throws NullPointerException. Only
        // the "before" mode records the path, and other modes leave PhotoPathBefore untouched.
        if(modeCapture.equals("before"))
        {
            PhotoPathBefore = image.getAbsolutePath();
        }

        return image;
    }

    /**
     * Shows both a dialog and a long toast for a user who has already submitted today. No loading
     * of form data starts from here.
     */
    private void doHasInput(){
        showDialogHasInput("Anda sudah menginput FTW Hari ini");
        Toast.makeText(this, "Anda sudah menginput FTW hari ini!", Toast.LENGTH_LONG).show();
    }

    /**
     * Loads data and wires handlers only when nothing has been submitted today. LoadIsiJamBangun
     * only enqueues its requests, so the later calls run before those replies arrive.
     */
    private void doHasNotInput(){

        LoadIsiJamBangun();
        LoadEvent();
        GetInca();

    }

    /**
     * Same handling as doHasInput, with dialog text for the OPA form. The toast text is identical
     * to the non-OPA one.
     */
    private void doHasInputOPA(){
        showDialogHasInput("Anda sudah menginput FTW OPA Hari ini");
        Toast.makeText(this, "Anda sudah menginput FTW hari ini!", Toast.LENGTH_LONG).show();
    }

}
