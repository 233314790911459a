/*
 * Screen that shows the menu rows cached in the local tbl_ThreeCi table and replaces the whole
 * local master-data set from the server on demand. On creation it shows the cached list if a
 * last-sync time is stored in the "opage" preferences, and otherwise fetches at once. The refresh
 * menu item and the retry button also call getData. getData hides the body and shows the loading
 * view. On a successful response it clears every listed table, saves and redraws the new menu
 * list, stores each parameter object and list, and records the sync time. A network failure or
 * non-success status shows the connection-failed view instead.
 */
package com.calnovik.general.jiep.three_ci;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.core.common.jiep.listener.adapter.ThreeCiAdapter;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.three_ci.model.ClsTreeCi;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_Dci;
import com.calnovik.onepama.table.general.tbl_DciMud;
import com.calnovik.onepama.table.general.tbl_DumpingPoint;
import com.calnovik.onepama.table.general.tbl_FciCoal;
import com.calnovik.onepama.table.general.tbl_FciMud;
import com.calnovik.onepama.table.general.tbl_FciOb;
import com.calnovik.onepama.table.general.tbl_FciTopsoil;
import com.calnovik.onepama.table.general.tbl_LandClearing;
import com.calnovik.onepama.table.general.tbl_SoilStockpile;
import com.calnovik.onepama.table.general.tbl_Stockpile;
import com.calnovik.onepama.table.general.tbl_ThreeCi;
import com.calnovik.onepama.table.general.tbl_flor_line_pump;
import com.calnovik.onepama.table.general.tbl_flor_pipe;
import com.calnovik.onepama.table.general.tbl_loading_point_coal;
import com.calnovik.onepama.table.general.tbl_loading_point_ob;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_oji_gl;
import com.calnovik.onepama.table.general.tbl_oji_predikat;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreeCI extends AppCompatActivity {
  
  /**
   * Shared "opage" preferences file: supplies the API token and stores "tgl_sync", the time of the
   * last successful sync.
   */
  public SharedPreferences preferences;
  public RecyclerView recyclerView;
  public RelativeLayout loadingLayout, failedConnectLayout;
  public Button tryAgainButton;
  public LinearLayout bodyLayout;
  public ThreeCiAdapter adapter;
  /**
   * employeeName is only written here, from the first stored tbl_oji_data_emp row after a
   * successful sync.
   */
  public String header, employeeName;
  public SessionChecker progressDialog;
  public TextView syncTimeText;
  public Toolbar toolbar;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_three_ci);
    preferences = getApplicationContext().getSharedPreferences("opage",
        Context.MODE_PRIVATE);
    toolbar = findViewById(R.id.toolbar);
    header = getIntent().getStringExtra("header");
    setSupportActionBar(toolbar);
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setTitle(header);
    }
    syncTimeText = findViewById(R.id.tgl_sync);
    loadingLayout = findViewById(R.id.prgs_master);
    failedConnectLayout = findViewById(R.id.failled_connect);
    tryAgainButton = findViewById(R.id.btn_try_again);
    bodyLayout = findViewById(R.id.lnr_body);
    recyclerView = findViewById(R.id.rv_threeci);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setHasFixedSize(true);
    // Vertical, non-reversed list; nested scrolling is off so the list scrolls with its parent
    // layout.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    // The retry button runs the same full fetch as the refresh menu item.
    tryAgainButton.setOnClickListener(view -> {
      getData();
    });
    // "tgl_sync" is written only after a successful sync, so its presence means tables were filled
    // before and the cached list can be shown without a network call.
    if(preferences.contains("tgl_sync")){
      syncTimeText.setText(this.preferences.getString("tgl_sync", ""));
      syncTimeText.setVisibility(View.VISIBLE);
      loadFromDatabase();
    } else {
      getData();
    }
    // The session check is created after the first load or fetch has already been started.
    progressDialog = new SessionChecker(this);
    progressDialog.checkSessionExpired();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(com.calnovik.onepama.R.menu.refresh, menu);
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // Home closes the screen and the sync item refetches. The event is still passed to the
    // superclass either way.
    if (itemId == android.R.id.home) {
      finish();
    } else if (itemId == com.calnovik.onepama.R.id.sync) {
      getData();
    }
    return super.onOptionsItemSelected(item);
  }
  
  /**
   * Reads every cached menu row. If the table is empty, nothing changes, so any adapter already
   * set stays on screen.
   */
  public void loadFromDatabase() {
    List<tbl_ThreeCi> threeCiLis = tbl_ThreeCi.listAll(tbl_ThreeCi.class);
    if (threeCiLis.size() > 0) {
      adapter = new ThreeCiAdapter(ThreeCI.this, threeCiLis);
      recyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    }
  }
  
  public final void getData() {
    // Before the request, the sync time, body and failure views are hidden and only the loading
    // view is shown.
    syncTimeText.setVisibility(View.GONE);
    loadingLayout.setVisibility(View.VISIBLE);
    failedConnectLayout.setVisibility(View.GONE);
    bodyLayout.setVisibility(View.GONE);
    // The token defaults to an empty string when none is stored. Retrofit's Android callbacks
    // arrive on the main thread, so the views can be changed directly inside them.
    ApiClient.getService().getMasterNewUFC(this.preferences.getString("token", ""))
        .enqueue(new Callback<ClsTreeCi>() {
          @Override
          public void onFailure(Call<ClsTreeCi> call, Throwable t) {
            loadingLayout.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.VISIBLE);
          }
          
          @Override
          public void onResponse(Call<ClsTreeCi> call, Response<ClsTreeCi> response) {
            if (response.isSuccessful()) {
              // Replace all locally cached master data with the fresh server copy
              tbl_FciOb.deleteAll(tbl_FciOb.class);
              tbl_FciCoal.deleteAll(tbl_FciCoal.class);
              tbl_Dci.deleteAll(tbl_Dci.class);
              tbl_FciTopsoil.deleteAll(tbl_FciTopsoil.class);
              tbl_FciMud.deleteAll(tbl_FciMud.class);
              tbl_DciMud.deleteAll(tbl_DciMud.class);
              tbl_Stockpile.deleteAll(tbl_Stockpile.class);
              tbl_SoilStockpile.deleteAll(tbl_SoilStockpile.class);
              tbl_LandClearing.deleteAll(tbl_LandClearing.class);
              tbl_DumpingPoint.deleteAll(tbl_DumpingPoint.class);
              tbl_loading_point_ob
                  .deleteAll(tbl_loading_point_ob.class);
              tbl_loading_point_coal
                  .deleteAll(tbl_loading_point_coal.class);
              tbl_oji_predikat.deleteAll(tbl_oji_predikat.class);
              tbl_oji_gl.deleteAll(tbl_oji_gl.class);
              tbl_oji_data_emp.deleteAll(tbl_oji_data_emp.class);
              tbl_flor_pipe.deleteAll(tbl_flor_pipe.class);
              tbl_flor_line_pump.deleteAll(tbl_flor_line_pump.class);
              // The menu table is cleared last, and the new list is saved and redrawn at once,
              // before the parameter objects below are stored.
              tbl_ThreeCi.deleteAll(tbl_ThreeCi.class);
              tbl_ThreeCi.saveInTx(response.body().getList_menu());
              loadFromDatabase();
              // Each single parameter object is tagged with the response's shared pengamatan value
              // before saving. Because its table was just cleared, each table then holds only this
              // row.
              tbl_FciOb fciOb = response.body().getFci_ob_parameter();
              fciOb.setPengamatan(response.body().getPengamatan());
              fciOb.save();
              tbl_FciCoal fciCoal = response.body().getFci_coal_parameter();
              fciCoal.setPengamatan(response.body().getPengamatan());
              fciCoal.save();
              tbl_Dci dci = response.body().getDci_parameter();
              dci.setPengamatan(response.body().getPengamatan());
              dci.save();
              tbl_FciTopsoil topsoil = response.body().getFci_topsoil_parameter();
              topsoil.setPengamatan(response.body().getPengamatan());
              topsoil.save();
              tbl_FciMud mud = response.body().getFci_mud_parameter();
              mud.setPengamatan(response.body().getPengamatan());
              mud.save();
              tbl_DciMud dciMud = response.body().getDci_mud_parameter();
              dciMud.setPengamatan(response.body().getPengamatan());
              dciMud.save();
              tbl_Stockpile stockpile = response.body().getStockpile_parameter();
              stockpile.setPengamatan(response.body().getPengamatan());
              stockpile.save();
              tbl_SoilStockpile soilStockpile = response.body().getSoil_stockpile_parameter();
              soilStockpile.setPengamatan(response.body().getPengamatan());
              soilStockpile.save();
              tbl_LandClearing landClearing = response.body().getLand_clearing_parameter();
              landClearing.setPengamatan(response.body().getPengamatan());
              landClearing.save();
              // List-valued parts of the response are stored with saveInTx, one transaction per
              // table.
              tbl_DumpingPoint.saveInTx(response.body().getDumping_point());
              tbl_loading_point_ob.saveInTx(response.body().getLoading_point_ob());
              tbl_loading_point_coal.saveInTx(response.body().getLoading_point_coal());
              tbl_oji_predikat.saveInTx(response.body().getPredikat());
              tbl_oji_gl.saveInTx(response.body().getGl_opr());
              // The single employee record is saved and then read back. Since its table was
              // cleared above, the first row listed is the one just saved, and its name is kept in
              // employeeName.
              tbl_oji_data_emp empData = response.body().getData_emp();
              empData.save();
              List<tbl_oji_data_emp> arrayEmp = tbl_oji_data_emp.listAll(tbl_oji_data_emp.class);
              if (arrayEmp.size() > 0) {
                tbl_oji_data_emp data = arrayEmp.get(0);
                employeeName = data.getNAME();
              }
              // The pipe parameter is saved directly, without the pengamatan tag the other
              // parameter objects get.
              response.body().getPipe_parameter().save();
              tbl_flor_line_pump.saveInTx(response.body().getLine_pump());
              SharedPreferences.Editor editor = preferences.edit();
              // The sync time is formatted as day-month-year with 24-hour hours and minutes, with
              // Locale.US fixing the digits and separators.
              editor.putString("tgl_sync", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(new Date()));
              editor.apply();
              // apply() updates the in-memory preferences at once, so reading the key back here
              // already returns the new time.
              syncTimeText.setText(preferences.getString("tgl_sync", ""));
              syncTimeText.setVisibility(View.VISIBLE);
              // The body becomes visible only on this success path.
              bodyLayout.setVisibility(View.VISIBLE);
            } else {
              // A non-success HTTP status is handled like a network failure, and no table is
              // touched.
              loadingLayout.setVisibility(View.GONE);
              failedConnectLayout.setVisibility(View.VISIBLE);
            }
            // Loading is hidden on both branches, so it never stays visible after a response.
            loadingLayout.setVisibility(View.GONE);
          }
        });
  }
}
