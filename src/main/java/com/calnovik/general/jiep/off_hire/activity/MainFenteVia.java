/*
 * Loads the current user's master data from the FenteVia service and shows the user's abbreviated
 * name, a greeting and a vertical list of menu entries. onCreate binds the views, installs an
 * empty adapter and then calls GetData, which switches between the loading, content and error
 * layouts while the Retrofit call runs. The retry button just calls GetData again. A successful
 * response also fills the employee and districts fields, and the static instance field lets other
 * screens read that data; UploadBaHo takes its header details and district list from here.
 */
package com.calnovik.general.jiep.off_hire.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.fentevia.adapter.SubMenuAdapter;
import app.util.ApiContainer;

import com.calnovik.general.jiep.off_hire.model.ClsDataEmp;
import com.calnovik.general.jiep.off_hire.model.ClsGetMaster;
import com.calnovik.general.jiep.off_hire.model.ClsMenu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainFenteVia extends AppCompatActivity {

    /**
     * Assigned in onCreate. UploadBaHo reads employee and districts through it, so it sees
     * whatever the latest successful GetData stored.
     */
    public static MainFenteVia instance;
    public RecyclerView menuRecycler;
    public RelativeLayout loadingLayout, errorLayout, contentLayout;
    /**
     * The empty defaults on these three fields are what readers get before any successful load.
     */
    public List<ClsMenu> menus = new ArrayList<>();
    public ClsDataEmp employee = new ClsDataEmp();
    public List<ClsGetMaster.ClsDistrik> districts = new ArrayList<>();
    public SubMenuAdapter menuAdapter;
    public Button retryButton;
    public TextView greetingText,nameText;
    public SharedPreferences prefs;//keyname:opage
    public SessionChecker helper;
    public String headerTitle;

    /**
     * Shows only the loading layout, then requests master data with the token and pid_user from
     * the "opage" preferences, using an empty string for a missing key. A 2xx response replaces
     * menus, employee and districts and reveals the content. A non-2xx status or a transport
     * failure reveals the error layout instead, and the content layout stays hidden because this
     * method hid it first.
     */
    public void GetData() {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        ApiContainer.createFenteviaService().getMasterFenteVia(prefs.getString("token",""),prefs.getString("pid_user","")).enqueue(new Callback<ClsGetMaster>() {
            @Override
            public void onResponse(Call<ClsGetMaster> call, Response<ClsGetMaster> response) {
                if (response.isSuccessful()) {
                    ClsGetMaster model = response.body();
                    menus = model.getMenu();
                    employee = model.getData_emp();
                    districts = model.getData_distrik();

                    // A null or empty name becomes "" before it is abbreviated.
                    String name = TextUtils.isEmpty(employee.getName()) ? "" : employee.getName();
                    nameText.setText(ApiContainer.abbreviateName(name));
                    // A new adapter is needed because menus now points to the list from the
                    // response, while the adapter from onCreate still holds the old empty list.
                    menuAdapter = new SubMenuAdapter(MainFenteVia.this,menus);
                    menuRecycler.setAdapter(menuAdapter);
                    menuAdapter.notifyDataSetChanged();
                    contentLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
                else {
                    errorLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsGetMaster> call, Throwable t) {
                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_off_hire);
        // This is the same preferences file that GetData reads the token and pid_user from.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        // The title comes from the launching intent's "header" extra and is null if that extra is
        // missing.
        headerTitle = getIntent().getStringExtra("header");

        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        instance = this;

        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        contentLayout = findViewById(R.id.rlt_master);

        retryButton = findViewById(R.id.btn_try_again);

        greetingText = findViewById(R.id.tv_ucapan);//displaytext greeting
        nameText = findViewById(R.id.tv_nama);

        menuRecycler = findViewById(R.id.rv_main_menu);
        menuRecycler.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        menuRecycler.setLayoutManager(manager);
        // This placeholder adapter over the still-empty list gives the recycler an adapter before
        // any data arrives.
        menuAdapter = new SubMenuAdapter(MainFenteVia.this,menus);
        menuRecycler.setAdapter(menuAdapter);
        menuAdapter.notifyDataSetChanged();

        // Starts the first load; the result comes back later in the callbacks, after onCreate has
        // returned.
        GetData();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });

        helper = new SessionChecker(MainFenteVia.this);
        helper.checkSessionExpired();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity, and the event is still passed on to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Set again on every resume, not only on creation, so the text follows the current time
        // whenever the screen comes back.
        greetingText.setText(ApiContainer.greetingForNow());
    }
}
