/*
 * Click handler that closes the CreateDeklarasiBukuObat screen by finishing it;
 * DrugBookSubmitCallback uses it for its Ok button.
 */
package app.pandora.medicine;

import android.view.View;

import com.calnovik.general.adro.pandora.activity.CreateDeklarasiBukuObat;

public class CloseActivityClickListener implements View.OnClickListener {
    public final CreateDeklarasiBukuObat activity;
    public CloseActivityClickListener(CreateDeklarasiBukuObat activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
