package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.SessionChecker;
import app.util.ApiContainer;
import com.calnovik.general.model.ClsStatusFTWToday;
import com.calnovik.onepama.helper.SecurePreferences;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWInputActivity extends AppCompatActivity {
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int REQUEST_CODE_CAMERA = 102;

    public String PhotoPathBefore;
    public String activity;
    public Button b1;
    public Button b10;
    public Button b11;
    public Button b12;
    public Button b13;
    public Button b1a;
    public Button b1b;
    public Button b2;
    public Button b2a;
    public Button b2b;
    public Button b3;
    public Button b3a;
    public Button b3b;
    public Button b4;
    public Button b4a;
    public Button b4b;
    public Button b5;
    public Button b5a;
    public Button b5b;
    public Button b6;
    public Button b6a;
    public Button b6b;
    public Button b7;
    public Button b7a;
    public Button b7b;
    public Button b8;
    public Button b8a;
    public Button b8b;
    public Button b9;
    public Button b9a;
    public Button b9b;
    public Button bbko;
    public String berlaku_akhir;
    public String berlaku_awal;
    public Button binduksi;
    public Button bnosetting;
    public Button bothers;
    public LinearLayout bottom;
    public Button br1;
    public Button br2;
    public Button br3;
    public Button bsetting;
    public Button bstatus7;
    public Button bstatus8;
    public Button bstatus9;
    public Button bsubmit;
    public Button btn_try_again;
    public Button btraining;
    public Context context;
    public ArrayAdapter<String> dataAdapterW;
    public ArrayAdapter<String> dataAdapterWinit;
    public AlertDialog.Builder dialog;
    public View dialogView;
    public EditText edt_cn_unit;
    public RelativeLayout failled_connect;
    public SessionChecker getToken;
    public String header;
    public int ib1;
    public int ib10;
    public int ib11;
    public int ib12;
    public int ib13;
    public int ib1a;
    public int ib1b;
    public int ib2;
    public int ib2a;
    public int ib2b;
    public int ib3;
    public int ib3a;
    public int ib3b;
    public int ib4;
    public int ib4a;
    public int ib4b;
    public int ib5;
    public int ib5a;
    public int ib5b;
    public int ib6;
    public int ib6a;
    public int ib6b;
    public int ib7;
    public int ib7a;
    public int ib7b;
    public int ib8;
    public int ib8a;
    public int ib8b;
    public int ib9;
    public int ib9a;
    public int ib9b;
    public int ibbko;
    public int ibinduksi;
    public int ibnosetting;
    public int ibothers;
    public int ibr1;
    public int ibr2;
    public int ibr3;
    public int ibsetting;
    public int ibstatus7;
    public int ibstatus8;
    public int ibstatus9;
    public int ibsubmit;
    public int ibtraining;
    public ImageView imgBefore;
    public LayoutInflater inflater;
    public int int_lengkap;
    public int int_lengkap1;
    public int int_lengkap2;
    public int int_lengkap3;
    public int int_lengkap4;
    public int int_lengkap5;
    public boolean is_user_simper;
    public TextView j_bangun;
    public TextView j_kmrn;
    public TextView j_skrng;
    public String jam_bgn;
    public LinearLayout lnr_cn_unit;
    public LinearLayout lnr_foto;
    public LinearLayout lnr_info_settingan;
    public LinearLayout lnr_ralat;
    public LinearLayout lnr_shift;
    public LinearLayout lnr_spn_unit;
    public LinearLayout lnr_status;
    public LinearLayout lnr_unit;
    public LinearLayout mid;
    public String modeCapture;
    public Boolean need_status;
    public String no_simper;
    public SecurePreferences pref;
    public RelativeLayout prgs_master;
    public boolean result;
    public RadioGroup rg_shift_no;
    public RadioGroup rg_total_shift;
    public int rqst_code;
    public String sBangun;
    public String sJamTidurKemarin;
    public String sKemarin;
    public String sMasalah;
    public String sObat;
    public String sSekarang;
    public TextView s_masalah;
    public TextView s_obat;
    public TextView s_status_setting;
    public String shift_no;
    public Spinner spn_unit;
    public String sts_mslh;
    public String sts_obat;
    public SwipeRefreshLayout swipeRefresh;
    public String tdr_kmrn;
    public String tdr_skrg;
    public TextView textView6;
    public LinearLayout top;
    public String total_shift;
    public TextView tv_info_settingan;
    public TextView txtDep;
    public TextView txtNRP;
    public TextView txtNama;
    public TextView txt_jam_tidur_kemarin;
    public TextView txtjam;
    public String unit;
    /**
     * This map is reused across requests, so entries stay until they are overwritten or cleared.
     */
    public Map<String, String> params = new HashMap<>();
    public Date cDate = new Date();
    /**
     * This is evaluated once, when the activity is constructed. It holds the creation time as
     * "HH:mm", for example "07:45", not the current time at any later use.
     */
    public String fDate = new SimpleDateFormat("HH:mm").format(cDate);

    // Loads the user's district, NRP and name, then checks whether today's input already exists
    private void GetAboutMe(){
        try {
            // The error layout is hidden again before loading starts, so a retry from it shows
            // only the progress indicator.
            failled_connect.setVisibility(View.GONE);
            prgs_master.setVisibility(View.VISIBLE);
            // The unit and shift sections stay hidden until isHasInput decides which of them
            // apply.
            lnr_cn_unit.setVisibility(View.GONE);
            lnr_shift.setVisibility(View.GONE);
            top.setVisibility(View.GONE); mid.setVisibility(View.GONE); bottom.setVisibility(View.GONE);

            // Sends the stored token and pid_user; the callback runs on the main thread, so the
            // views can be updated directly inside it.
            ApiContainer.getService().getStatusFtwToday(pref.getString("token"), pref.getString("pid_user")).enqueue(new Callback<ClsStatusFTWToday>() {
                @Override
                public void onResponse(Call<ClsStatusFTWToday> call, final Response<ClsStatusFTWToday> response) {

                    // Only a 2xx status reaches this branch; any other status, including an
                    // expired token, shows the retry layout instead.
                    if (response.isSuccessful()) {
                        // A successful response can still have a null body, and that null would be
                        // dereferenced on the next line. The outer try/catch does not catch it,
                        // because this code runs later inside the callback.
                        ClsStatusFTWToday dsp = response.body();
                        String district = dsp.getDistrict();
                        String nrp = dsp.getNrp();
                        String nama = dsp.getNama();

                        txtDep.setText(district);
                        txtNama.setText(nama);
                        txtNRP.setText(nrp);

                        top.setVisibility(View.VISIBLE); mid.setVisibility(View.VISIBLE); bottom.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);

                        // The today-input check starts only after the profile has loaded. This
                        // keeps it from running while the header fields are still empty.
                        isHasInput();
                    } else {
                        // Error responses end in the same hidden-form state as onFailure, so the
                        // retry button is the only path forward.
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        lnr_cn_unit.setVisibility(View.GONE);
                        lnr_shift.setVisibility(View.GONE);
                        top.setVisibility(View.GONE); mid.setVisibility(View.GONE); bottom.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ClsStatusFTWToday> call, Throwable t) {
                    // Network errors and response parsing errors both arrive here. The form
                    // sections stay hidden so nothing can be submitted without the user identity.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    lnr_cn_unit.setVisibility(View.GONE);
                    lnr_shift.setVisibility(View.GONE);
                    top.setVisibility(View.GONE); mid.setVisibility(View.GONE); bottom.setVisibility(View.GONE);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
