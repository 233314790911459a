/*
 * On a SweetAlertDialog confirm click, has the PseSearch activity request permissions with request
 * code 100. The result reaches the activity's permission-result handler under that code.
 */
package garlefen.callback;

import com.calnovik.general.jiep.garlefen.activity.PseSearch;

import cn.pedant.SweetAlert.SweetAlertDialog;
import androidx.core.app.ActivityCompat;

public class PseSearchClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final PseSearch search;

    public PseSearchClickListener(PseSearch search) {
        this.search = search;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        ActivityCompat.requestPermissions(search, new String[]{}, 100);
    }
}
