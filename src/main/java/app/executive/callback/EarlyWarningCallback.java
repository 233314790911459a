/*
 * Fills the early-warning panel of the indirect-cost screen from the first record of a successful
 * reply. Five views get the week and outlook percentages. The plan, actual and outlook views are
 * rewritten from empty input. The period labels get the selected year and the year before it. As
 * in the other report callbacks, the request is marked done and the shared loading check runs on
 * both reply and failure, before the body is read.
 */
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
        // The flag is set before the status check, so a rejected reply still lets the loading
        // indicator close.
        activity.earlyWarningDone = true;
        IndirectCostActivity.dismissLoadingIfDone(activity);
        if (response.isSuccessful() && response.body().isStatus()) {
            // Only the first record is read; an empty data list makes get(0) throw
            // IndexOutOfBoundsException.
            ClsEarlyWarning.EarlyWarning m = response.body().getData().get(0);
            // Each percentage from the record goes into its own view, in the order week 1 to week
            // 4, then outlook.
            ViewUtils.formatAppendShow("", new Object[]{m.getPersentase_week1()}, new StringBuilder(), "", activity.percentWeek1);
            ViewUtils.formatAppendShow("", new Object[]{m.getPersentase_week2()}, new StringBuilder(), "", activity.percentWeek2);
            ViewUtils.formatAppendShow("", new Object[]{m.getPersentase_week3()}, new StringBuilder(), "", activity.percentWeek3);
            ViewUtils.formatAppendShow("", new Object[]{m.getPersentase_week4()}, new StringBuilder(), "", activity.percentWeek4);
            ViewUtils.formatAppendShow("", new Object[]{m.getPersentase_outlook()}, new StringBuilder(), "", activity.percentOutlook);
            // These fourteen calls pass empty text and no arguments. Every plan, actual and
            // outlook view is rebuilt from empty input on each successful reply.
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.week1Plan);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.week2Plan);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.week3Plan);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.week4Plan);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.outlookPlan);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.week1Actual);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.week2Actual);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.week3Actual);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.week4Actual);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.outlookActual);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.week1Outlook);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.week2Outlook);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.week3Outlook);
            ViewUtils.formatToView("", new Object[]{}, ViewUtils.newBuilder(""), activity.week4Outlook);
            // the first four characters of the selected period are the year
            String year = activity.periodeSpinner.getSelectedItem().toString().substring(0, 4);
            // For four leading digits N, the last-year labels show N - 1. A non-numeric prefix
            // makes parseInt throw NumberFormatException, and a text shorter than four characters
            // makes substring throw first.
            int lastYear = Integer.parseInt(year) - 1;
            // Each current label gets the selected year and its paired last label gets the year
            // before. The pairs are MTD, YTD, deviation and YTD deviation.
            ViewUtils.setConcatTextView("", year, activity.mtdCurrent);
            // Appending an empty string turns the int into its decimal text for setText.
            activity.mtdLast.setText(lastYear + "");
            ViewUtils.setConcatTextView("", year, activity.ytdCurrent);
            activity.ytdLast.setText(lastYear + "");
            ViewUtils.setConcatTextView("", year, activity.devCurrent);
            activity.devLast.setText(lastYear + "");
            ViewUtils.setConcatTextView("", year, activity.ytdDevCurrent);
            activity.ytdDevPast.setText(lastYear + "");
        }
    }

    @Override
    public void onFailure(Call<ClsEarlyWarning> call, Throwable t) {
        activity.earlyWarningDone = true;
        IndirectCostActivity.dismissLoadingIfDone(activity);
    }
}
