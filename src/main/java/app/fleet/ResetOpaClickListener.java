package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.ResetUserOPA;

import app.util.ApiContainer;

/**
 * Click handler that hides the user panels and then requests a reset for the given user token.
 */
public class ResetOpaClickListener implements View.OnClickListener {

    public final ResetUserOPA opa;
    public final String token;

    public ResetOpaClickListener(ResetUserOPA opa, String token) {
        this.opa = opa;
        this.token = token;
    }

    @Override
    public void onClick(View view) {
        // The panels are hidden before the call so they cannot be used while it is running. The
        // callback's reload shows the user again.
        opa.dataLayout.setVisibility(View.GONE);
        opa.resetLayout.setVisibility(View.GONE);
        opa.buttonLayout.setVisibility(View.GONE);
        // The session token comes from prefs, and the second argument is the target passed in at
        // construction (FTW/DeleteUserOPA's nrp; the service names the call deleteUserOPA).
        ApiContainer.createAuthService().deleteUserOPA(opa.prefs.getString("token", ""), token)
                .enqueue(new ResetOpaCallback(opa));
    }
}
