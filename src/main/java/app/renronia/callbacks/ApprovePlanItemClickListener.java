/*
 * Applies a reason picked in the list dialog to the approve screen's reason field and to the
 * activity's accumulated reasons string. When the plan's terencana value is "No", any choice other
 * than "Lainnya" is rejected.
 */
package app.renronia.callbacks;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.plan_high_risk.activity.ApprovePlanActivity;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import app.text.ViewUtils;
import app.util.ApiContainer;

public class ApprovePlanItemClickListener implements ItemClickListener {

    final ApprovePlanActivity activity;

    public ApprovePlanItemClickListener(ApprovePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ListDialog dialog, ClsItemGeneral item) {
        // An unplanned high risk only accepts the "Lainnya" option
        if (ApiContainer.nullToBlank(activity.plan.getTerencana()).equalsIgnoreCase("No") &&
                !item.getValue().equalsIgnoreCase("Lainnya")) {
            ApiContainer.showErrorDialog(activity, "HR tidak terencana silahkan pilih \"Lainnya\"");
            // Returning here leaves the list dialog open, so the user can pick again.
            return;
        }

        if (item.getValue().equalsIgnoreCase("Lainnya")) {
            // "Lainnya" makes the field editable and adds a trailing ", " to any existing text so
            // free text can be typed after it: "A" becomes "A, ", and an empty field stays empty.
            activity.reasonInput.setClickable(true);
            activity.reasonInput.setCursorVisible(true);
            activity.reasonInput.setFocusable(true);
            activity.reasonInput.setFocusableInTouchMode(true);
            activity.reasonInput.setHint("Isi alasan lainnya");
            String touchedText = (ViewUtils.isEmptyE(activity.reasonInput)) ? "" : activity.reasonInput.getText().toString() + ", ";
            activity.reasonInput.setText(touchedText);

            // This check runs after the text was set, so it finds the field empty only when it was
            // empty before.
            activity.reasons = (ViewUtils.isEmptyE(activity.reasonInput)) ? item.getText() : activity.reasons + ", " + item.getText();
        } else {
            activity.reasonInput.setClickable(false);
            activity.reasonInput.setCursorVisible(false);
            activity.reasonInput.setFocusable(false);
            activity.reasonInput.setFocusableInTouchMode(false);
            boolean fieldWasEmpty = ViewUtils.isEmptyE(activity.reasonInput);
            // Other options lock the field and append the option text: "A" plus "B" gives "A, B".
            // The reasons string follows the same empty-or-append rule, using the emptiness
            // captured before the text changed.
            activity.reasonInput.setText(ApiContainer.nullToBlank((ViewUtils.isEmptyE(activity.reasonInput)) ? item.getText() : activity.reasonInput.getText().toString() + ", " + item.getText()));

            activity.reasons = fieldWasEmpty ? item.getText() : activity.reasons + ", " + item.getText();
        }
        dialog.popupWindow.dismiss();
    }
}
