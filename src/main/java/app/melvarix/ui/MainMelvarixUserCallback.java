/*
 * Uses a fetched user record to show a link card on MainMelvarix. The record's text goes into
 * txtLinq, its path is stored in pendingPath, and the card is made visible with a click handler
 * that opens a ModuleLauncher. A network failure, an error status or a null body leaves the card
 * as it was, and any exception during the update is swallowed.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MainMelvarix;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;

import app.auth.account.ModuleLauncher;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainMelvarixUserCallback implements Callback<ClsTcallUserMelvarix> {

    public final MainMelvarix activity;

    public MainMelvarixUserCallback(MainMelvarix activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcallUserMelvarix> call, Response<ClsTcallUserMelvarix> response) {
        try {
            if (response.isSuccessful()) {
                ClsTcallUserMelvarix user = response.body();
                if (user != null) {
                    activity.txtLinq.setText(user.getTxt_linq());
                    // The path is kept on the activity instead of being captured, so the click
                    // handler reads pendingPath at tap time; a later write to that field changes
                    // where the card leads.
                    activity.pendingPath = user.getLinq();

                    activity.cardLinq.setVisibility(View.VISIBLE);
                    activity.cardLinq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ModuleLauncher(activity, activity.pendingPath);
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call<ClsTcallUserMelvarix> call, Throwable t) {

    }
}
