package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.api.ServiceTSR;

import app.util.ApiContainer;

/**
 * Opens the component-section list, which depends on a component having been chosen first.
 */
public class ComponentSectionClickListener implements View.OnClickListener {

    public final TsrCreateActivity activity;

    public ComponentSectionClickListener(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // componentcode starts as "" (onCreate). An empty string means no component was
        // picked yet, and the request is not sent.
        if(activity.componentcode.isEmpty()){
            ApiContainer.showTitledDialog(activity,"Info", "Mohon pilih Component terlebih dahulu !");
        }else{
            // The code is captured before the request so it matches what the user had selected at
            // the time of the click.
            String code = activity.componentcode;
            // Shown before enqueueing; ComponentSectionCallback is expected to dismiss it.
            activity.uploadDialog.showMessage("Mohon Tunggu", "Mengambil Data...");
            // The token comes from stored preferences and goes with every request.
            ServiceTSR.getClientTsr().GetRefComponentSection(activity.prefs.getString("token"), code).enqueue(new ComponentSectionCallback(activity));
        }
    }

}
