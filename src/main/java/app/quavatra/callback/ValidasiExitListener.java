/*
 * Closes the validation screen from the success dialog, first opening the siren area list when the
 * status and app match.
 */
package app.quavatra.callback;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaListSirine;
import com.calnovik.general.mtbu.quavatra.activity.QuavatraPengecekanValidasi;

public class ValidasiExitListener implements View.OnClickListener{
    QuavatraPengecekanValidasi activity;
    public ValidasiExitListener(QuavatraPengecekanValidasi context){
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        // Both checks are exact and case-sensitive. Only status EVAKUASI together with appId ca21
        // starts PeltenexAreaListSirine; every other combination just finishes.
        if(activity.status.equals("EVAKUASI") && activity.appId.equals("ca21")){
            activity.startActivity(new Intent(activity, PeltenexAreaListSirine.class));
            activity.finish();
        }else{
            activity.finish();
        }
    }
}
