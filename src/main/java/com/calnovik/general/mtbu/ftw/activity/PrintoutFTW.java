/*
 * Builds a screen that shows an operator's shift printout: their status, name and NRP, and a list
 * of operator entries. It fills these from three network requests that run independently, started
 * in onCreate. All three share one progress view and one connection-failure panel. Each request
 * shows the progress view when it starts and hides it in its own callbacks, so the spinner can
 * disappear as soon as the first response arrives while others are still pending. A nested touch
 * listener turns RecyclerView taps and long presses into position-based callbacks.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.ui.list.MenuAdapter;
import app.ui.list.OperatorAdapter;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.general.model.ClsFPTGammificationOperator;
import com.calnovik.general.model.ClsFPTPrintoutFTW;
import com.calnovik.general.model.ClsMenuFTW;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class PrintoutFTW extends AppCompatActivity {
    /**
     * Only getData shows this panel, when the operator list comes back empty; getAboutMe keeps it
     * hidden in both of its branches.
     */
    public RelativeLayout no_data;

    public OperatorAdapter adapter;
    public RecyclerView rv_menu;
    public MenuAdapter adapterMenuFTW;
    public List<ClsMenuFTW> menuFTWList = new ArrayList();
    public RelativeLayout failled_connect, prgs_master;
    public LinearLayout kontenLayout;
    public RelativeLayout InfoUnit;
    public TextView txtfleet,txtlokasi,txttanggal,txtshift,txtunit,txtchangeshift,txtcluster,txtgl,txtnrp,txtnama, txtstatusfatigue, textdetail,txtjamfatigue;
    /**
     * Private "opage" preferences supply the token and pid_user sent with each request; a missing
     * key is sent as an empty string.
     */
    public SharedPreferences pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printout_ftw);
        getSupportActionBar().hide();
        setTitle("Printout FTW");
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // initView must run before the requests and listeners below, because they all use view
        // fields that only initView assigns.
        initView();
        // The three calls are enqueued asynchronously, so their callbacks can run in any order;
        // each one writes to prgs_master and failled_connect on its own.
        getAboutMe();
        GetPrintout();
        getData();

        // These two listeners swap the label and the detail panel, so after either tap exactly one
        // of the two is visible.
        textdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoUnit.setVisibility(View.VISIBLE);
                textdetail.setVisibility(View.GONE);
            }
        });

        InfoUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoUnit.setVisibility(View.GONE);
                textdetail.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requests profile fields using both the token and pid_user, then writes the NRP and name into
     * their text views by list position.
     */
    private void getAboutMe() {
        no_data.setVisibility(View.GONE);
        rv_menu.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        ApiClient.getInstance().getAboutMe(
                pref.getString("token",""),
                pref.getString("pid_user","")
        ).enqueue(new Callback<List<ClsAboutMe>>() {

            @Override
            public void onResponse(Call<List<ClsAboutMe>> call, Response<List<ClsAboutMe>> response) {
                if(response.isSuccessful()) {
                    try {
                        List<ClsAboutMe> dataResponse = response.body();

                        if (dataResponse.size() > 0) {
                            // The first entry is read as the NRP and the second as the name, so
                            // the list needs at least two entries. With exactly one, get(1)
                            // throws and the catch only hides the progress view.
                            String nrp = dataResponse.get(0).getField_value();
                            String nama = dataResponse.get(1).getField_value();
                            txtnama.setText(nama);
                            txtnrp.setText(nrp);
                            if (dataResponse.size() > 0) {
                            }
                        } else {
                            // An empty profile list leaves no_data hidden and sets no name or NRP,
                            // so those text views keep their layout text.
                            no_data.setVisibility(View.GONE);
                        }
                        prgs_master.setVisibility(View.GONE);

                    } catch (Exception err) {
                        prgs_master.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx reply shows the failure panel; unlike onFailure, it means the
                    // server did answer.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsAboutMe>> call, Throwable t) {
                // Reached on network errors or when the body can't be converted into the expected
                // list.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the operator list with only the token and shows it in rv_menu through a new
     * OperatorAdapter.
     */
    private void getData() {
        no_data.setVisibility(View.GONE);
        rv_menu.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().GetDataDiriGamiOperator(
                pref.getString("token",""))
                .enqueue(new Callback<List<ClsFPTGammificationOperator>>() {

                    @Override
                    public void onResponse(Call<List<ClsFPTGammificationOperator>> call, Response<List<ClsFPTGammificationOperator>> response) {
                        if(response.isSuccessful()) {
                            // An exception in this block is swallowed without changing any view,
                            // unlike getAboutMe, which at least hides the progress view.
                            try {
                                List<ClsFPTGammificationOperator> dataResponse = response.body();

                                if (dataResponse.size() > 0) {
                                    if (dataResponse.size() > 0) {
                                        // Each successful response replaces any earlier adapter.
                                        // The anonymous listener overrides nothing, so it only
                                        // relies on OperatorListener's defaults.
                                        adapter = new OperatorAdapter(dataResponse, new OperatorAdapter.OperatorListener() {
                                        });
                                        rv_menu.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        rv_menu.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    no_data.setVisibility(View.VISIBLE);
                                }
                                prgs_master.setVisibility(View.GONE);

                            } catch (Exception err) {
                            }
                        } else {
                            failled_connect.setVisibility(View.VISIBLE);
                            prgs_master.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsFPTGammificationOperator>> call, Throwable t) {
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads the printout record, fills the detail text views and colours the status badge, and
     * shows kontenLayout only after a successful reply.
     */
    private void GetPrintout() {
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        // Content stays hidden until a successful response, so stale or empty fields are never
        // shown with the failure panel.
        kontenLayout.setVisibility(View.GONE);
        ApiContainer.createAuthService().ReadDataPrintout(pref.getString("token","")).enqueue(new Callback<ClsFPTPrintoutFTW>() {
            @Override
            public void onResponse(Call<ClsFPTPrintoutFTW> call, Response<ClsFPTPrintoutFTW> response) {
                if (response.isSuccessful()) {
                    ClsFPTPrintoutFTW data = response.body();

                    // The date shown is the device's current date in day-month-year form, not a
                    // value from the response.
                    String date = ViewUtils.formatNowString("dd-MM-yyyy");

                    txttanggal.setText(date);
                    txtshift.setText(data.getShift());
                    txtjamfatigue.setText(data.getJam_ftg());
                    txtlokasi.setText(data.getLokasi());
                    txtfleet.setText(data.getFleet());
                    txtunit.setText(data.getUnit());
                    txtchangeshift.setText(data.getLocation_desc());
                    txtgl.setText(data.getGl_fleet_nrp());
                    txtstatusfatigue.setText(data.getStatus_ftw());
                    // The status is matched exactly and case-sensitively against three strings:
                    // each of the first two gets its own coloured badge, and "FATIGUE" gets red;
                    // any other text, including a slightly different spelling, falls to the last
                    // branch.
                    if (txtstatusfatigue.getText().equals("SELF MONITORING")) {
                        txtstatusfatigue.setBackgroundResource(R.drawable.round_bg_green);
                    } else if (txtstatusfatigue.getText().equals("BEKERJA DI BAWAH PENGAWASAN KHUSUS")) {
                        txtstatusfatigue.setBackgroundResource(R.drawable.round_bg_yellow);
                    } else if (txtstatusfatigue.getText().equals("FATIGUE")) {
                        txtstatusfatigue.setBackgroundResource(R.drawable.round_bg_red);
                    } else {
                        // An unmatched status is replaced on screen with this text and a neutral
                        // background, so the server's original value is not shown.
                        txtstatusfatigue.setText("BELUM FIT TO WORK");
                        txtstatusfatigue.setBackgroundResource(R.drawable.round_bg_button);
                    }
                    kontenLayout.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                } else {
                    // On a non-success reply, content stays hidden and the failure panel shows
                    // instead.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    kontenLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsFPTPrintoutFTW> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                kontenLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Binds every view field and prepares rv_menu; the fetch methods and click listeners depend on
     * these assignments.
     */
    private void initView(){
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        kontenLayout = findViewById(R.id.kontenLayout);
        rv_menu = findViewById(R.id.menuftw);
        // LinearLayoutManager defaults to a vertical, top-to-bottom list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rv_menu.setLayoutManager(layoutManager);
        ViewUtils.applyItemAnimator(rv_menu);
        rv_menu.setAdapter(adapterMenuFTW);

        txttanggal = findViewById(R.id.txttanggal);
        txtshift = findViewById(R.id.txtshift);
        txtjamfatigue = findViewById(R.id.txtjamfatigue);
        txtlokasi = findViewById(R.id.txtlokasi);
        txtfleet = findViewById(R.id.txtfleet);
        txtunit = findViewById(R.id.txtunit);
        txtchangeshift = findViewById(R.id.txtchangeshift);
        txtcluster = findViewById(R.id.txtcluster);
        txtgl = findViewById(R.id.txtgl);
        txtnrp = findViewById(R.id.txtnrp);
        txtnama = findViewById(R.id.txtnama);
        txtstatusfatigue = findViewById(R.id.txtstatusfatigue);
        no_data=findViewById(R.id.no_data);

        InfoUnit = findViewById(R.id.infoUnit);
        textdetail = findViewById(R.id.textdetail);
    }

    /**
     * Turns raw touch events on a RecyclerView into ClickListener calls that carry the touched
     * child view and its adapter position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        public ClickListener clickListener;
        public GestureDetector gestureDetector;


        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, ClickListener listener) {
            this.clickListener = listener;
            // The detector decides which event sequences count as a tap or a long press.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp (MotionEvent e){
                    // Returning true makes gestureDetector.onTouchEvent return true on tap-up,
                    // which is the signal onInterceptTouchEvent uses to fire onClick.
                    return true;
                }
                @Override
                public void onLongPress (MotionEvent e){
                    // Long presses come through the detector's own callback and use the
                    // constructor's listener parameter, which is the same object as clickListener.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && listener != null) {
                        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the
                        // child has no current adapter position, so receivers may get -1.
                        listener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }
        @Override
        public boolean onInterceptTouchEvent (RecyclerView rv, MotionEvent e){
            // Because of short-circuit evaluation, the detector only sees an event when a child
            // lies under it and a listener is set. A gesture that starts between items therefore
            // never reaches the detector.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so child views and scrolling still receive
            // every event.
            return false;
        }
        @Override
        public void onTouchEvent (RecyclerView rv, MotionEvent e){
        }
        @Override
        public void onRequestDisallowInterceptTouchEvent ( boolean disallowIntercept ){
        }
        /**
         * Both callbacks receive the touched item view and its adapter position, not its layout
         * index.
         */
        public interface ClickListener {
            void onClick(View view, int position);

            void onLongClick(View view, int position);
        }
    }
}
