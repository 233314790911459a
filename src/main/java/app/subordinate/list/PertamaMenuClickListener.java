/*
 * Handles a tap on a menu row. An entry with a class name counts as accessible. For such an entry,
 * the employee's nrp, name and profile are saved to SecurePreferences, and ModuleLauncher is
 * created with that class name. An entry without a class name shows an access error instead.
 */
package app.subordinate.list;

import android.view.View;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;

import com.calnovik.onepama.helper.SecurePreferences;

public class PertamaMenuClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int position;

    public PertamaMenuClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.menus.get(position).getClass_name() != null) {
            // A new SecurePreferences is created on every accepted click and stored on the
            // adapter.
            adapter.prefs = new SecurePreferences(adapter.context);

            // These keys, including the spelling posision, must match the code that reads the
            // values back.
            adapter.prefs.putString2("nrpPertama", adapter.menus.get(position).getNrp());
            adapter.prefs.putString2("namaKaryawan", adapter.menus.get(position).getNama_karyawan());
            adapter.prefs.putString2("posision", adapter.menus.get(position).getProfile_karyawan());
            // The preferences are written first, so they are already stored when ModuleLauncher is
            // created.
            new ModuleLauncher(adapter.context, adapter.menus.get(position).getClass_name());
        } else {
            ApiContainer.showErrorDialog(adapter.context, "Anda belum Memiliki Akses");
        }
    }
}
