/*
 * Fills the CheatReportChassisCondition screen from the chassis summary answer, writing to the
 * activity's public views and also storing the spot list and its adapter on the activity. A
 * successful answer hides progress; with a true status it sets the header texts, formats the
 * condition score and tints its background by score band, then sorts and binds the spot list
 * before revealing masterLayout. A false status shows the server message in a snackbar, while a
 * network failure and an unsuccessful HTTP answer both reveal failedLayout and hide progress.
 */
package app.cheat.callback;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnovik.general.baya.cheat.activity.CheatReportChassisCondition;
import com.calnovik.general.baya.cheat.model.ClsChassisSummary;
import com.calnovik.general.baya.cheat.model.ClsResponseApi;
import com.calnovik.general.baya.cheat.model.ClsSpotInspected;
import com.calnovik.onepama.general.R;

import app.auth.account.SnackbarHelper;
import app.cheat.adapter.SpotConditionAdapter;
import app.text.ViewUtils;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChassisConditionCallback implements Callback<ClsResponseApi<ClsChassisSummary>> {

    private final CheatReportChassisCondition condition;

    public ChassisConditionCallback(CheatReportChassisCondition condition) {
        this.condition = condition;
    }

    @Override
    public void onFailure(Call<ClsResponseApi<ClsChassisSummary>> call, Throwable t) {
        condition.failedLayout.setVisibility(View.VISIBLE);
        condition.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsResponseApi<ClsChassisSummary>> call,
                           Response<ClsResponseApi<ClsChassisSummary>> response) {
        if (response.isSuccessful()) {
            condition.progressLayout.setVisibility(View.GONE);
            if (response.body().isStatus()) {
                ClsChassisSummary summary = response.body().getData();
                condition.unitText.setText(summary.getEquip_no());
                condition.egiText.setText(summary.getEgi());
                condition.siteText.setText(summary.getDistrict());
                condition.dateText.setText(summary.getLast_update());
                double condition_score = summary.getChassis_condition();
                condition.condText.setText(
                        ViewUtils.appendDecimal(condition.decimalFormat, condition_score, new StringBuilder(), ""));

                //additional conditional decoration
                if (condition_score >= 85.0 && condition_score < 100.0) {
                    condition.condText.setBackgroundTintList(ColorStateList
                            .valueOf(ContextCompat.getColor(condition, R.color.colorIcon4)));
                } else if (condition_score < 85.0) {
                    condition.condText.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                } else {
                    condition.condText.setBackgroundTintList(ColorStateList
                            .valueOf(Color.parseColor("")));
                }

                // Kept on the activity, so other code there reads the same list object that is
                // sorted below and handed to the adapter.
                condition.spotInspections = summary.getSpot_list();
                if (condition.spotInspections.size() > 0) {
                    // Layout manager and adapter are attached only when there are spots; with an
                    // empty list neither is set here.
                    condition.spotList.setHasFixedSize(true);
                    LinearLayoutManager manager = new LinearLayoutManager(condition);
                    condition.spotList.setLayoutManager(manager);
                    condition.spotAdapter = new SpotConditionAdapter(condition, condition.spotInspections);
                    // Sorts in place, ascending by CheatReportChassisCondition.parseNumber of each
                    // spot; equal values keep server order because Collections.sort is stable.
                    Collections.sort(condition.spotInspections, new Comparator<ClsSpotInspected>() {
                        @Override
                        public int compare(ClsSpotInspected o1, ClsSpotInspected o2) {
                            String a = o1.getSpot();
                            String b = o2.getSpot();
                            return (CheatReportChassisCondition.parseNumber(condition, a)
                                    - CheatReportChassisCondition.parseNumber(condition, b));
                        }
                    });
                    condition.spotList.setAdapter(condition.spotAdapter);
                }

                // Reached only when status is true, after the list (if any) has been bound.
                condition.masterLayout.setVisibility(View.VISIBLE);
            } else {
                new SnackbarHelper(condition, response.body().getMessage(), "merah");
            }
        } else {
            // An HTTP error is handled like a network failure, with no snackbar.
            condition.failedLayout.setVisibility(View.VISIBLE);
            condition.progressLayout.setVisibility(View.GONE);
        }
    }
}
