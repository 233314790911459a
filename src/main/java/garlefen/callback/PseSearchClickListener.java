package garlefen.callback;

import com.calnovik.general.jiep.garlefen.activity.PseSearch;

import app.core.widget.dialog.confirm.ConfirmDialog;

import androidx.core.app.ActivityCompat;

public class PseSearchClickListener implements ConfirmDialog.DialogClickListener {

    public final PseSearch search;

    public PseSearchClickListener(PseSearch search) {
        this.search = search;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        ActivityCompat.a(search, new String[]{}, 100);
    }
}
