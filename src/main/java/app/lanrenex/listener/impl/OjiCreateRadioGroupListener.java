/*
 * Recomputes the OjiCreate score on any radio change by summing getFrequencyValue over every group
 * in radioGroups, whichever group changed, and showing the total as a percentage of 28 in
 * nilaiOjiField.
 */
package app.lanrenex.listener.impl;

import android.widget.RadioGroup;

import com.calnovik.general.jiep.three_ci.activity.OjiCreate;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class OjiCreateRadioGroupListener implements RadioGroup.OnCheckedChangeListener {

    public final OjiCreate activity;

    public OjiCreateRadioGroupListener(OjiCreate activity){
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        List<RadioGroup> groups = activity.radioGroups;
        int totalScore = 0;
        for (int index = 0; index < groups.size(); index++) {
            totalScore += activity.getFrequencyValue(groups.get(index));
        }
        DecimalFormat df = new DecimalFormat("#.##");
        // A total of 21 shows as 75.00; Locale.ENGLISH keeps the decimal separator a dot whatever
        // the device locale.
        activity.nilaiOjiField.setText(String.valueOf(String.format(Locale.ENGLISH, "%.2f", ((double) totalScore/28)*100)));
    }
}
