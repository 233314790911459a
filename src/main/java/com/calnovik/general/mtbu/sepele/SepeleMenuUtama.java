/*
 * Landing screen for the union section. It hides its menu at start, then on every resume asks the
 * server, with the token saved in preferences, whether the user is a member. For a member it shows
 * the menu, fills the header with NRP, name and membership number, and keeps the two links from
 * the reply. For anyone else it keeps NRP, name, department and position and offers registration
 * in a dialog. Menu tiles then open other activities, or a web view whose address is built from
 * the stored link.
 */
package com.calnovik.general.mtbu.sepele;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.general.mtbu.newssp.activity.NewsSerikatPekerja;
import com.calnovik.general.mtbu.sepele.activity.SepeleDaftarSP;
import com.calnovik.general.mtbu.sepele.activity.SepeleMenu;
import com.calnovik.general.mtbu.sepele.activity.SepeleMenuKepengurusan;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.net.insecure.ApiUrls;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SepeleMenuUtama extends AppCompatActivity {

    /**
     * The app shares this preferences file under the name opage; only its token entry is read
     * here, with an empty default when none is saved.
     */
    public SharedPreferences pref;


    public LinearLayout lnr_kepengurusan,lnr_formulir,lnr_pelayanan,lnr_program_kerja,lnr_galeri,lnr_laporan,lnr_menu;
    public TextView txt_nrp,txt_nama,txt_nomorsp;
    /**
     * Identity passed only to the registration screen. onCreate sets these to empty so they are
     * non-null, and setPrevillage overwrites them from the server reply just before the
     * registration dialog opens.
     */
    public String nrp,nama,departemen,posisi;
    /**
     * Filled only when the reply says the user is a member; otherwise they stay null.
     */
    public String link_form_acara,link_regulasi;




    /**
     * Sends the status request asynchronously; Retrofit delivers the callback on the main thread,
     * so it can update views directly. Unsuccessful HTTP replies are ignored and transport
     * failures are only logged, so in both cases the menu stays hidden and no dialog appears.
     */
    private void setPrevillage(){
        Call<ClsSepele> getFprivil = ApiContainer.createAuthService().GetStatusSP(pref.getString("token",""));


        getFprivil.enqueue(new Callback<ClsSepele>() {
            @Override
            public void onResponse(Call<ClsSepele> call, Response<ClsSepele> response) {
                if (response.isSuccessful()) {
                    // A null body or any error while updating views lands in the catch and is only
                    // logged, which again leaves the menu hidden.
                    try {
                        ClsSepele sepele_response = response.body();
                        if(sepele_response.getIsanggotasp()==true){

                            // This is the only place the menu is shown; onCreate starts it as
                            // GONE, so non-members never see the tiles.
                            lnr_menu.setVisibility(View.VISIBLE);
                            txt_nrp.setText(sepele_response.getNrp());
                            txt_nama.setText(sepele_response.getNama());
                            txt_nomorsp.setText(sepele_response.getNomorsp());
                            link_form_acara = sepele_response.getLink_form_acara();
                            link_regulasi = sepele_response.getLink_regulasi();
                        }else{
                            // These are stored before the dialog is built because its positive
                            // button reads the fields when tapped, not when created.
                            nrp = sepele_response.getNrp();
                            nama = sepele_response.getNama();
                            departemen = sepele_response.getDepartemen();
                            posisi = sepele_response.getPosisi();
                            showDialogIfo("Anda belum menjadi anggota SP, ingin mendaftar?");
                        }
                    } catch (Exception e) {
                        ViewUtils.logDebugException(e,"");
                    }
                }
            }
            @Override
            public void onFailure(Call<ClsSepele> call, Throwable t) {
                ViewUtils.logThrowable(t,"");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first time. After coming back from
        // registration the status is checked again, and a user who is still not a member sees the
        // dialog again.
        setPrevillage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sepele_menu_utama);
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE); // 0 - for private mode
        nrp="";
        nama="";
        departemen="";
        posisi="";
        setupActionBar();
        lnr_menu = findViewById(R.id.lnr_menu);
        lnr_menu.setVisibility(View.GONE);
        lnr_kepengurusan = findViewById(R.id.lnr_kepengurusan);
        lnr_formulir = findViewById(R.id.lnr_formulir);
        lnr_pelayanan = findViewById(R.id.lnr_pelayanan);
        lnr_program_kerja = findViewById(R.id.lnr_program_kerja);
        lnr_galeri = findViewById(R.id.lnr_galeri);
        lnr_laporan = findViewById(R.id.lnr_laporan);

        txt_nrp= findViewById(R.id.txt_nrp);
        txt_nama= findViewById(R.id.txt_nama);
        txt_nomorsp= findViewById(R.id.txt_nomorsp);

        lnr_kepengurusan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SepeleMenuUtama.this, SepeleMenuKepengurusan.class);

                startActivity(i);
            }
        });
        lnr_formulir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        lnr_pelayanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SepeleMenuUtama.this, SepeleMenu.class);
                i.putExtra("kode", 0);
                startActivity(i);
            }
        });
        lnr_program_kerja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SepeleMenuUtama.this, NewsSerikatPekerja.class);
                i.putExtra("kode", 0);
                startActivity(i);
            }
        });
        lnr_galeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If link_form_acara is still null because the user is not a member, toLowerCase
                // throws, the exception is discarded and no screen opens.
                try{
                    Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
                    if(link_form_acara.toLowerCase().contains(".doc")
                        || link_form_acara.toLowerCase().contains(".pdf")
                        || link_form_acara.toLowerCase().contains("")
                            || link_form_acara.toLowerCase().contains("")
                            || link_form_acara.toLowerCase().contains("")
                            ||link_form_acara.toLowerCase().contains("")
                            || link_form_acara.toLowerCase().contains("")) {
                        // The web view receives the address under the extra urls: the viewer
                        // prefix from ApiUrls, followed by a fixed absolute upload address and the
                        // stored file name.
                        i.putExtra("urls", ApiUrls.docsViewerUrl+"https://files.example/UploadFPT/"+link_form_acara);
                    }else{
                        // Otherwise the file name is appended to the app's file base URL and its
                        // UploadFPT folder, so the web view loads the file directly.
                        i.putExtra("urls", ApiUrls.fileBaseUrl+"UploadFPT/"+link_form_acara);
                    }

                    startActivity(i);

                }catch (Exception e){

                }
            }
        });
        lnr_laporan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });




    }


    public void setupActionBar() {
        // getSupportActionBar returns null when the theme has no action bar, and in that case the
        // title is simply not set.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(
                    ab,
                    true,
                    true, "Menu Serikat Pekerja Online");
        }
    }


    /**
     * Builds a blocking prompt: setCancelable(false) stops the back key or a tap outside from
     * dismissing it, so the user must either register or leave.
     */
    public void showDialogIfo(String msgInfo) {

        com.yarolegovich.lovelydialog.LovelyStandardDialog mDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(SepeleMenuUtama.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        mDialog.setTopColorRes(R.color.colorPrimary);
        mDialog.setCancelable(false);
        mDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        mDialog.setTitle("Info");
        mDialog.setMessage(msgInfo);
        mDialog.setPositiveButton("",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens registration with the identity captured in setPrevillage. This
                        // activity stays underneath, so returning to it triggers onResume and a
                        // fresh status check.
                        Intent i = new Intent(SepeleMenuUtama.this, SepeleDaftarSP.class);

                        i.putExtra("", nrp);
                        i.putExtra("nama", nama);
                        i.putExtra("departemen", departemen);
                        i.putExtra("posisi", posisi);
                        startActivity(i);
                    }
                });
        mDialog.setNegativeButton("Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes this screen, so a non-member does not stay on it with the menu
                // hidden.
                finish();
            }
        });
        mDialog.show();

    }

    /**
     * A second prompt with the approved colour and a white icon. It is also non-cancelable, and
     * its only button's listener has an empty body, so nothing in this class reacts to the tap.
     */
    public void showDialogIfoSuccess(List<ClsCheckinArea> checkinAreaList,String msgInfo) {

        com.yarolegovich.lovelydialog.LovelyStandardDialog mDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(SepeleMenuUtama.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        mDialog.setTopColorRes(R.color.approved);
        mDialog.setCancelable(false);
        mDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        mDialog.setTitle("Info");
        mDialog.setMessage(msgInfo);
        mDialog.setPositiveButton("",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        mDialog.show();

    }

}
