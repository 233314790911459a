/*
 * Waits for the server's isPICCategory check before entering the friend list. onCreate reads the
 * stored user fields, schedules the periodic ServiceChat job and sends the request. Only a
 * successful response opens FriendListActivity and closes this screen; an error status or a
 * network failure leaves it open.
 */
package com.calnovik.general.jiep.garlefen.chat.view;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import chat.data.ChatPreferences;
import com.calnovik.general.jiep.garlefen.chat.model.Friend;
import com.calnovik.general.jiep.garlefen.chat.utils.ServiceChat;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import com.google.firebase.database.DatabaseReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifikasiAkun extends AppCompatActivity {
    /**
     * Read from SecurePreferences in onCreate under the keys nrp, name and district.
     */
    public String nrp, name, district;
    public DatabaseReference account;
    public ChatPreferences adapter;
    public SecurePreferences preferences;
    public JobScheduler scheduler;
    /**
     * Guards the callback so that FriendListActivity is started and this activity finished at most
     * once.
     */
    public boolean isLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifikasi_akun);
        preferences = new SecurePreferences(this);
        nrp = preferences.getString("nrp");
        name = preferences.getString("name");
        district = preferences.getString("district");
        adapter = new ChatPreferences(this);
        ApiContainer.applyStatusBarColor(this);
        scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        ComponentName componentJob = new ComponentName(getPackageName(), ServiceChat.class.getName());
        // Uses the same job ID 1 as SelectCategoryActivity, so scheduling from either screen
        // replaces the other's job instead of adding a second one.
        JobInfo.Builder builder = new JobInfo.Builder(1, componentJob);
        // 900000 ms, which is a 15-minute repeat.
        builder.setPeriodic(15 * 60 * 1000);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        scheduler.schedule(builder.build());
        getWindow().setStatusBarColor(Color.parseColor("#C175FF"));
        // Only the HTTP status matters here; the response body is never read.
        ApiClient.getInstance().isPICCategory(preferences.getString("token")).enqueue(new Callback<Friend>() {
            @Override
            public void onResponse(Call<Friend> call, Response<Friend> response) {

                if (response.isSuccessful()) {
                    if (!isLoaded) {
                        startActivity(new Intent(VerifikasiAkun.this, FriendListActivity.class));
                        finish();
                        isLoaded = true;
                    } else {
                        return;
                    }

                } else {
                    // An error status keeps the user on this screen and offers no retry.
                    return;
                }
            }

            @Override
            public void onFailure(Call<Friend> call, Throwable t) {
                // Failures are only logged, and the screen stays open.
                t.printStackTrace();

            }
        });


    }
}
