package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsImPageIzin;

/**
 * The tap on a permission row of ImPageIzin (PermissionAdapter): it hands the row to the adapter's
 * PermissionClickListener, which declares no method, so a tap opens nothing.
 */
public class IzinClickListener implements View.OnClickListener {
    public final PermissionAdapter adapter;
    public final PermissionAdapter.PermissionClickListener listener;
    public final ClsImPageIzin item;

    public IzinClickListener(PermissionAdapter adapter, PermissionAdapter.PermissionClickListener listener, ClsImPageIzin item) {
        this.adapter = adapter;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
    }
}
