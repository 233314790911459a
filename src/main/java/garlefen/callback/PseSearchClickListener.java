package garlefen.callback;

import com.calnovik.general.jiep.garlefen.activity.PseSearch;

import app.core.widget.dialog.confirm.ConfirmDialog;

import f.j.e.a;

public class PseSearchClickListener implements ConfirmDialog.DialogClickListener {

    public final PseSearch search;

    public PseSearchClickListener(PseSearch search) {
        this.search = search;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        a.a(search, new String[]{}, 100);
    }
}
