/*
 * Turns a pick in one EppModulAdapter row into a call on InputEPPActivity, passing the row
 * position and the option text rather than its index. The module's pid_kategori_modul chooses the
 * method among "PW", "KK", "PH", "NT" and "MTO", matched ignoring case. Any other category, or a
 * context that is not an InputEPPActivity, leaves the pick unscored.
 */
package otms.evaluation.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.jiep.otms_evaluation.activity.InputEPPActivity;

public class EppModulSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EppModulAdapter adapter;
    public final int position;

    public EppModulSpinnerListener(EppModulAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (adapter.context instanceof InputEPPActivity) {
            // The index is turned into text before the category is checked; for options
            // ["1","2","3"] and pick 2, the value sent is "3".
            String value = adapter.options.get(pos);
            // A null category throws NullPointerException here.
            if (adapter.points.get(position).getPid_kategori_modul().equalsIgnoreCase("PW")) {
                ((InputEPPActivity) adapter.context).calculatePW(position, value);
            } else if (adapter.points.get(position).getPid_kategori_modul().equalsIgnoreCase("KK")) {
                ((InputEPPActivity) adapter.context).calculateKK(position, value);
            } else if (adapter.points.get(position).getPid_kategori_modul().equalsIgnoreCase("PH")) {
                ((InputEPPActivity) adapter.context).calculatePH(position, value);
            } else if (adapter.points.get(position).getPid_kategori_modul().equalsIgnoreCase("NT")) {
                ((InputEPPActivity) adapter.context).calculateNT(position, value);
            } else if (adapter.points.get(position).getPid_kategori_modul().equalsIgnoreCase("MTO")) {
                ((InputEPPActivity) adapter.context).calculateMTO(position, value);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
