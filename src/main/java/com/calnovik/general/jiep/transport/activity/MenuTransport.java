/*
 * Shows the transport menu for the user's selected profile. When secure preferences already hold a
 * profile id, onCreate loads the menu for that id; otherwise it first asks the server for the
 * user's authorized profiles. loadProfile then either loads the menu with the fixed id 4, when the
 * server reports default use, or opens a dialog that lists the profiles. loadMenu fills the header
 * texts and the two-column grid adapter, saves the profile name, and then requests badge counts,
 * which BadgeCountCallback handles. Both network paths switch the same loading, failed, content
 * and no-data layouts, and they enable the update-profile button only on success.
 */
package com.calnovik.general.jiep.transport.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cps.adapter.TransportMenuAdapter;
import app.transport.adapter.ProfileAdapter;
import app.transport.callback.BadgeCountCallback;
import app.util.ApiContainer;

import com.calnovik.general.jiep.transport.model.ClsCountBadgeTrasman;
import com.calnovik.general.jiep.transport.model.ClsProfileTransman;
import com.calnovik.general.jiep.transport.model.ClsTransportMenu;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuTransport extends AppCompatActivity {

    public SecurePreferences prefs;
    /**
     * Set in onCreate. onDestroy clears it only while it still points to that activity, so
     * destroying an older instance cannot null out a newer one.
     */
    public static MenuTransport instance;

    /**
     * The four layouts act as mutually exclusive screen states. loadProfile and loadMenu hide them
     * before each request, and their callbacks show the one that fits the outcome.
     */
    public RelativeLayout profileLoading, failedConnect, contentLayout, noData;
    /**
     * Replaced by reference with the server's list when a menu loads, so it ends up as the same
     * object as menuAdapter.menus.
     */
    public List<ClsTransportMenu.TransportMenu> menuList = new ArrayList<>();
    public List<ClsCountBadgeTrasman.CountBadge> badgeList = new ArrayList<>();
    public TransportMenuAdapter menuAdapter;
    public Button updateProfileButton;
    public Dialog profileDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs after the base context is attached so that code and resources from Play Feature
        // Delivery split modules are available to this activity.
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_menu_transport);

        prefs = new SecurePreferences(this);
        instance = this;
        profileLoading = findViewById(com.calnovik.onepama.general.R.id.prgs_master);
        failedConnect = findViewById(com.calnovik.onepama.general.R.id.failled_connect);
        Button btnTryAgain = findViewById(com.calnovik.onepama.general.R.id.btn_try_again);
        contentLayout = findViewById(com.calnovik.onepama.general.R.id.rlt_content);
        noData = findViewById(com.calnovik.onepama.general.R.id.no_data);
        RecyclerView rcvTrasnportMenu = findViewById(com.calnovik.onepama.general.R.id.rcv_menu);
        updateProfileButton = findViewById(com.calnovik.onepama.general.R.id.btn_ubah_profile);

        // Menu items are laid out two per row. For example, five items fill three rows, and the
        // last row has one cell.
        rcvTrasnportMenu.setLayoutManager(new GridLayoutManager(MenuTransport.this, 2));
        rcvTrasnportMenu.setHasFixedSize(true);
        menuAdapter = new TransportMenuAdapter(MenuTransport.this);
        rcvTrasnportMenu.setAdapter(menuAdapter);

        prefs.getString("transman_profile");

        //cek profile sudah tersimpan di preference atau belum
        if(TextUtils.isEmpty(prefs.getString("transman_profile"))){
            loadProfile();
        } else {
            // The saved value must be a decimal integer string. A non-numeric value throws
            // NumberFormatException while onCreate is running.
            loadMenu(Integer.parseInt(prefs.getString("transman_profile")));
        }

        btnTryAgain.setOnClickListener(view -> {
            // Retry reuses the saved profile id. If the preference is still empty, for example
            // because the profile never loaded, the profile is loaded again instead.
            if (TextUtils.isEmpty(prefs.getString("transman_profile"))) {
                loadProfile();
                return;
            }
            loadMenu(Integer.parseInt(prefs.getString("transman_profile")));
        });

        // Re-fetches the authorized profiles, so the user can reach the profile dialog again even
        // after a menu has loaded.
        updateProfileButton.setOnClickListener(view -> retryProfile(MenuTransport.this));
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Static entry point used by the retry buttons of the error dialogs. It only forwards to
     * loadProfile on the given activity.
     */
    public static void retryProfile(MenuTransport activity) {
        activity.loadProfile();
    }

    public final void loadProfile(){
        // Hides the content and failure layouts before the request, so only the loading layout
        // shows until a callback picks the next state.
        contentLayout.setVisibility(View.GONE);
        failedConnect.setVisibility(View.GONE);
        profileLoading.setVisibility(View.VISIBLE);

        // Sends the stored token. The request is asynchronous and its callbacks run on the main
        // thread, which is why they can touch views directly.
        ApiContainer.createTransmanService().getMyAuthorizeProfile(prefs.getString("token")).enqueue(new Callback<ClsProfileTransman>() {
            @Override
            public void onResponse(Call<ClsProfileTransman> call, Response<ClsProfileTransman> response) {
                if(response.isSuccessful()){
                    ClsProfileTransman responseBody = response.body();
                    if(responseBody != null){
                        if(responseBody.isStatus()){
                            // A successful status makes the update-profile button usable again
                            // after an earlier failure left it disabled.
                            updateProfileButton.setEnabled(true);
                            updateProfileButton.setBackgroundColor(getResources().getColor(com.calnovik.onepama.general.R.color.approved));
                            // With default use the dialog is skipped and the menu for id 4 loads
                            // directly. Otherwise the dialog opens while the loading layout stays
                            // visible behind it.
                            if(responseBody.isUsingBydefault()){
                                loadMenu(4);
                            }else{
                                showDialogProfile(responseBody.getProfile());
                            }

                        } else {
                            // A false status shows only the server remarks in an alert. Unlike the
                            // null-body case, the failed-connect layout stays hidden here.
                            contentLayout.setVisibility(View.GONE);
                            profileLoading.setVisibility(View.GONE);
                            updateProfileButton.setEnabled(false);
                            updateProfileButton.setBackgroundColor(getResources().getColor(R.color.approvedDisable));
                            ApiContainer.showAlertOrThrow(MenuTransport.this, "Info", response.body().getRemarks(), R.drawable.ic_info);

                        }
                    }else{
                        // A successful response without a body shows the failed-connect layout and
                        // an error dialog: its first button retries the profile load and its
                        // second finishes the activity.
                        contentLayout.setVisibility(View.GONE);
                        failedConnect.setVisibility(View.VISIBLE);
                        profileLoading.setVisibility(View.GONE);
                        updateProfileButton.setEnabled(false);
                        updateProfileButton.setBackgroundColor(getResources().getColor(R.color.approvedDisable));
                        ApiContainer.showErrorWithRetry(MenuTransport.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retryProfile(MenuTransport.this);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }

                }else{
                    // An HTTP error status gets the same retry-or-finish dialog as a missing body,
                    // but the failed-connect layout stays hidden.
                    contentLayout.setVisibility(View.GONE);
                    profileLoading.setVisibility(View.GONE);
                    updateProfileButton.setEnabled(false);
                    updateProfileButton.setBackgroundColor(getResources().getColor(R.color.approvedDisable));
                    ApiContainer.showErrorWithRetry(MenuTransport.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryProfile(MenuTransport.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsProfileTransman> call, Throwable t) {
                // Covers network and conversion errors, where no response exists. It offers the
                // same retry-or-finish choice as the other error paths.
                t.printStackTrace();
                contentLayout.setVisibility(View.GONE);
                profileLoading.setVisibility(View.GONE);

                updateProfileButton.setEnabled(false);
                updateProfileButton.setBackgroundColor(getResources().getColor(R.color.approvedDisable));
                ApiContainer.showErrorWithRetry(MenuTransport.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryProfile(MenuTransport.this);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Requests the menu for the given profile id. It is reached from onCreate, the try-again
     * button and loadProfile's default branch. The text views are looked up on each call because
     * they are not kept in fields.
     */
    public void loadMenu(int id) {
        contentLayout.setVisibility(View.GONE);
        failedConnect.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        profileLoading.setVisibility(View.VISIBLE);

        TextView nik = findViewById(com.calnovik.onepama.general.R.id.noNrp);
        TextView nama = findViewById(com.calnovik.onepama.general.R.id.nameUser);
        TextView profil = findViewById(com.calnovik.onepama.general.R.id.profile);

        ApiContainer.createTransmanService().getMenuProfile(prefs.getString("token"), id).enqueue(new Callback<ClsTransportMenu>() {
            @Override
            public void onResponse(Call<ClsTransportMenu> call, Response<ClsTransportMenu> response) {

                // The loading layout is hidden first, so every response branch starts from the
                // same cleared state.
                profileLoading.setVisibility(View.GONE);

                ClsTransportMenu responseBody = response.body();
                // Retrofit gives a null body for non-2xx responses, so HTTP errors end in the last
                // branch with its generic alert.
                if (responseBody != null) {
                    if (response.isSuccessful()) {
                        contentLayout.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);

                        updateProfileButton.setEnabled(true);
                        updateProfileButton.setBackgroundColor(getResources().getColor(com.calnovik.onepama.general.R.color.approved));

                        // An empty value leaves whatever text the view already shows, so a reload
                        // never blanks a field that was filled earlier.
                        if (!response.body().getNrp().isEmpty()) {
                            nik.setText(response.body().getNrp());
                        }

                        if (!response.body().getNama().isEmpty()) {
                            nama.setText(response.body().getNama());
                        }

                        if (!response.body().getProfile().isEmpty()) {
                            profil.setText(response.body().getProfile());
                            // The profile name is also saved under "profilTransport". The stored
                            // value changes only when the server returns a non-empty name.
                            prefs.putString2("profilTransport", response.body().getProfile());
                        }

                        List<ClsTransportMenu.TransportMenu> temp = response.body().getMenu();
                        // An empty menu shows the no-data layout on top of the visible content and
                        // skips the badge request. For example, zero items leaves the grid holding
                        // its previous list.
                        if (temp.size() > 0) {
                            menuList = temp;
                            // The adapter takes the same list object, and notifyDataSetChanged
                            // redraws every cell because no item-level change is known.
                            menuAdapter.menus = temp;
                            menuAdapter.notifyDataSetChanged();

                            // Badge counts are requested only after a non-empty menu has been put
                            // in place. The callback receives this activity to apply the result.
                            ApiContainer.createTransmanService().getMenuCounter(prefs.getString("token")).enqueue(new BadgeCountCallback(MenuTransport.this));
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ApiContainer.showAlertOrThrow(MenuTransport.this, "Info", responseBody.getRemarks(), R.drawable.ic_info);

                        failedConnect.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);

                        updateProfileButton.setEnabled(false);
                        updateProfileButton.setBackgroundColor(getResources().getColor(R.color.approvedDisable));
                    }
                } else {
                    ApiContainer.showErrorAlert(MenuTransport.this, "Info", "Terjadi kesalahan! Coba lagi nanti.", R.drawable.ic_info);
                    failedConnect.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);

                    updateProfileButton.setEnabled(false);
                    updateProfileButton.setBackgroundColor(getResources().getColor(R.color.approvedDisable));
                }
            }

            @Override
            public void onFailure(Call<ClsTransportMenu> call, Throwable t) {

                // A transport failure shows no alert, only the failed-connect layout, and the
                // try-again button there restarts from the saved profile id.
                profileLoading.setVisibility(View.GONE);
                failedConnect.setVisibility(View.VISIBLE);

                updateProfileButton.setEnabled(false);
                updateProfileButton.setBackgroundColor(getResources().getColor(R.color.approvedDisable));

            }
        });
    }

    private void showDialogProfile(List<ClsProfileTransman.Profile> profiles) {
        // Kept in a public field, so code that holds the activity can reach the open dialog.
        profileDialog = new Dialog(this);
        profileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        profileDialog.setContentView(com.calnovik.onepama.general.R.layout.transman_profile);
        // The dialog cannot be dismissed with back or an outside touch, so the user has to act
        // through its list.
        profileDialog.setCancelable(false);
        // Stretches the dialog to the full screen width while its height follows the content.
        profileDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(profileDialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        RecyclerView mRecycle = profileDialog.findViewById(com.calnovik.onepama.general.R.id.rv_list_my_permission);
        LinearLayoutManager linearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycle.setLayoutManager(linearManager);
        // The adapter receives the activity and the server's profile list as is.
        ProfileAdapter adapter = new ProfileAdapter(MenuTransport.this, profiles);
        mRecycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        profileDialog.show();
    }
}
