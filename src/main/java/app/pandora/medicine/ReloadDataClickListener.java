/*
 * Click handler that makes BukuObat fetch its data again by calling GetData;
 * DrugBookResultCallback uses it for its Ok button.
 */
package app.pandora.medicine;

import android.view.View;

import com.calnovik.general.adro.pandora.activity.BukuObat;

public class ReloadDataClickListener implements View.OnClickListener {
    public final BukuObat activity;

    public ReloadDataClickListener(BukuObat activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.GetData();
    }
}
