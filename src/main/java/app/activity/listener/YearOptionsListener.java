/*
 * Spinner listener that rebuilds the activity's year spinner from the chosen option, counting
 * years from the current date. Position 0 offers only next year, and any other position offers the
 * two years after that. With current year Y, position 0 gives [Y+1] and positions 1 or more give
 * [Y+2, Y+3].
 */
package app.activity.listener;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.activity.FormKompetensiActivity;

import java.util.ArrayList;
import java.util.Calendar;

public class YearOptionsListener implements CustomSpinner.SelectionListener {
    public final FormKompetensiActivity activity;

    public YearOptionsListener(FormKompetensiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        if (position == 0) {
            ArrayList<String> tahunList = new ArrayList<>();
            Calendar calendars = Calendar.getInstance();
            calendars.add(Calendar.YEAR, 1);
            tahunList.add(String.valueOf(calendars.get(Calendar.YEAR)));
            activity.populateTahunSpinner(tahunList);
        } else {
            ArrayList<String> tahunList = new ArrayList<>();
            Calendar calendars = Calendar.getInstance();
            calendars.add(Calendar.YEAR, 2);
            int yearRet = calendars.get(Calendar.YEAR);
            tahunList.add(String.valueOf(yearRet));
            tahunList.add(String.valueOf(yearRet + 1));

            activity.populateTahunSpinner(tahunList);
        }
    }
}
