/*
 * Routes a spinner pick in one ModulAdapter row to a scoring method on InputEEPActivity, chosen by
 * the module's PID_KATEGORI_MODUL category. It passes the row position and the picked option
 * index. Categories "PW", "KK", "PH" and "NT" are matched ignoring case, and any other category
 * does nothing.
 */
package otms.evaluation.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.jiep.otms_evaluation.activity.InputEEPActivity;

public class EepModulSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ModulAdapter adapter;
    public final int position;

    public EepModulSpinnerListener(ModulAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The context checked here is whatever a ModulViewHolder constructor last set, so it is an
        // item view's context rather than the one given to the adapter.
        if (adapter.context instanceof InputEEPActivity) {
            // A null category throws NullPointerException; for example category "kk" with option
            // index 2 in row 3 calls calculateKK(3, 2).
            if (adapter.modules.get(position).getPID_KATEGORI_MODUL().equalsIgnoreCase("PW")) {
                ((InputEEPActivity) adapter.context).calculatePW(position, pos);
            } else if (adapter.modules.get(position).getPID_KATEGORI_MODUL().equalsIgnoreCase("KK")) {
                ((InputEEPActivity) adapter.context).calculateKK(position, pos);
            } else if (adapter.modules.get(position).getPID_KATEGORI_MODUL().equalsIgnoreCase("PH")) {
                ((InputEEPActivity) adapter.context).calculatePH(position, pos);
            } else if (adapter.modules.get(position).getPID_KATEGORI_MODUL().equalsIgnoreCase("NT")) {
                ((InputEEPActivity) adapter.context).calculateNT(position, pos);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
