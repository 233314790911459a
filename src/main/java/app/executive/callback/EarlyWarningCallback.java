package app.executive.callback;

import com.calnovik.executive_report.activity.IndirectCostActivity;
import com.calnovik.executive_report.model.ClsEarlyWarning;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarlyWarningCallback implements Callback<ClsEarlyWarning> {

    public final IndirectCostActivity activity;

    public EarlyWarningCallback(IndirectCostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsEarlyWarning> call, Response<ClsEarlyWarning> response) {
        activity.earlyWarningLoaded = true;
        IndirectCostActivity.checkAllLoaded(activity);
        if (response.isSuccessful() && response.body().isStatus()) {
            ClsEarlyWarning.EarlyWarning m = response.body().getData().get(0);
            ViewUtils.formatAppendShow("", new Object[]{m.getPersentase_week1()}, new StringBuilder(), "", activity.txvWeek1Percent);
            ViewUtils.formatAppendShow("", new Object[]{m.getPersentase_week2()}, new StringBuilder(), "", activity.txvWeek2Percent);
            ViewUtils.formatAppendShow("", new Object[]{m.getPersentase_week3()}, new StringBuilder(), "", activity.txvWeek3Percent);
            ViewUtils.formatAppendShow("", new Object[]{m.getPersentase_week4()}, new StringBuilder(), "", activity.txvWeek4Percent);
            ViewUtils.formatAppendShow("", new Object[]{m.getPersentase_outlook()}, new StringBuilder(), "", activity.txvOutlookPercent);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvWeek1Row2);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvWeek2Row2);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvWeek3Row2);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvWeek4Row2);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvOutlookRow2);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvWeek1Row3);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvWeek2Row3);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvWeek3Row3);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvWeek4Row3);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvOutlookRow3);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvWeek1Row4);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvWeek2Row4);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvWeek3Row4);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.txvWeek4Row4);
            // the first four characters of the selected period are the year
            String year = activity.spnPeriod.getSelectedItem().toString().substring(0, 4);
            int lastYear = Integer.parseInt(year) - 1;
            ViewUtils.setConcatTextView("", year, activity.txvSelectedYear1);
            activity.txvPreviousYear1.setText(lastYear + "");
            ViewUtils.setConcatTextView("", year, activity.txvSelectedYear2);
            activity.txvPreviousYear2.setText(lastYear + "");
            ViewUtils.setConcatTextView("", year, activity.txvSelectedYear3);
            activity.txvPreviousYear3.setText(lastYear + "");
            ViewUtils.setConcatTextView("", year, activity.txvSelectedYear4);
            activity.txvPreviousYear4.setText(lastYear + "");
        }
    }

    @Override
    public void onFailure(Call<ClsEarlyWarning> call, Throwable t) {
        activity.earlyWarningLoaded = true;
        IndirectCostActivity.checkAllLoaded(activity);
    }
}
