/*
 * Retrofit callback that fills the work-order validation screen from a work-order detail record.
 * It copies the record's text fields into the screen's views, loads the before-photo from the file
 * server with Picasso, and mirrors five safety flags into disabled check boxes. It then sets which
 * buttons and inputs are shown or editable from the first missing timestamp among start, progress,
 * ready-for-use and exit. Network failures and unsuccessful responses show failedConnectLayout.
 * Exceptions while filling are swallowed, so views set before the error keep their new values.
 */
package app.quarotix.callback;

import android.view.View;

import com.squareup.picasso.Picasso;
import app.callbacks.ServerConfig;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOValidate;
import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.onepama.general.R;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoDetailCallback implements Callback<ClsVwQuarotixWODetail> {
    public final QuarotixWOValidate validate;

    public WoDetailCallback(QuarotixWOValidate validate) {
        this.validate = validate;
    }

    @Override
    public void onFailure(Call<ClsVwQuarotixWODetail> call, Throwable t) {
        validate.failedConnectLayout.setVisibility(View.VISIBLE);
        validate.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsVwQuarotixWODetail> call, Response<ClsVwQuarotixWODetail> response) {
        // An unsuccessful response shows the failed layout and hides the progress layout.
        if (!response.isSuccessful()) {
            validate.failedConnectLayout.setVisibility(View.VISIBLE);
            validate.progressLayout.setVisibility(View.GONE);
        }
        if (response.isSuccessful()) {
            // A null body makes the first setText throw, which the outer catch swallows, so the
            // screen keeps its previous contents.
            ClsVwQuarotixWODetail vwTaskNonRoutine = response.body();
            try {
                // Each field is copied straight from the record; a null string shows as empty
                // text.
                validate.woNumberText.setText(vwTaskNonRoutine.getWonumber());
                validate.woDescText.setText(vwTaskNonRoutine.getWodesc());
                validate.unitNoText.setText(vwTaskNonRoutine.getEquipno());
                validate.estimateText.setText(vwTaskNonRoutine.getEstwoat());
                validate.picText.setText(vwTaskNonRoutine.getNrpmek());
                validate.locationText.setText(vwTaskNonRoutine.getLokasi());
                validate.unitStatusText.setText(vwTaskNonRoutine.getStatus());
                validate.loginText.setText(vwTaskNonRoutine.getLogeproat());
                validate.startText.setText(vwTaskNonRoutine.getStartwoat());
                validate.rfuText.setText(vwTaskNonRoutine.getRfuat());
                validate.actionText.setText(vwTaskNonRoutine.getProgresswoat());
                validate.exitText.setText(vwTaskNonRoutine.getExitwoat());
                // The remark comes from the server on every load, replacing anything typed before
                // a reload.
                validate.validateRemarkEdit.setText(vwTaskNonRoutine.getValidateremark());

                try {
                    // The URL is fileBaseUrl + "ImageSAP/" + the record's link. A null link throws
                    // before loading; that exception is only printed, and the rest of the screen
                    // still fills.
                    RequestCreator imgReq = Picasso.with(validate).load(ServerConfig.ApiUrls.fileBaseUrl + "ImageSAP/" + vwTaskNonRoutine.getLink().toString());
                    // error and placeholder must be set on the RequestCreator before into() starts
                    // the load; the null callback means no result is reported back.
                    imgReq.error(R.drawable.temp_ic_error);
                    imgReq.placeholder(R.drawable.temp_progress);
                    imgReq.into(validate.beforeImage, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Once progress has been reported, an empty progress text is shown as "-"
                if (vwTaskNonRoutine.getProgresswoat() != null && (vwTaskNonRoutine.getProgress() == null ||
                        (vwTaskNonRoutine.getProgress().toString().equals("")))) {
                    // Example: progresswoat set and progress "" shows "-". With progresswoat null,
                    // the else branch copies progress as it is.
                    validate.progressEdit.setText("-");
                } else {
                    validate.progressEdit.setText(vwTaskNonRoutine.getProgress());
                }

                // Each safety box mirrors whether the server value equals "Use" and is always
                // disabled, so it is read-only here. A null value leaves the box unchecked.
                try {
                    // String.valueOf turns a null field into "null" instead of throwing. The
                    // comparison is case-sensitive, so "use" also leaves the box unchecked.
                    if (String.valueOf(vwTaskNonRoutine.getSftyglass()).equals("Use")) {
                        validate.safetyGlassCheck.setChecked(true);
                        validate.safetyGlassCheck.setEnabled(false);
                    } else {
                        validate.safetyGlassCheck.setChecked(false);
                        validate.safetyGlassCheck.setEnabled(false);
                    }

                    if (String.valueOf(vwTaskNonRoutine.getSftydtag()).equals("Use")) {
                        validate.dangerTagCheck.setChecked(true);
                        validate.dangerTagCheck.setEnabled(false);
                    } else {
                        validate.dangerTagCheck.setChecked(false);
                        validate.dangerTagCheck.setEnabled(false);
                    }

                    if (String.valueOf(vwTaskNonRoutine.getSftyloto()).equals("Use")) {
                        validate.lotoCheck.setChecked(true);
                        validate.lotoCheck.setEnabled(false);
                    } else {
                        validate.lotoCheck.setChecked(false);
                        validate.lotoCheck.setEnabled(false);
                    }

                    if (String.valueOf(vwTaskNonRoutine.getSftyjsa()).equals("Use")) {
                        validate.jsaCheck.setChecked(true);
                        validate.jsaCheck.setEnabled(false);
                    } else {
                        validate.jsaCheck.setChecked(false);
                        validate.jsaCheck.setEnabled(false);
                    }

                    if (String.valueOf(vwTaskNonRoutine.getSftyglove()).equals("Use")) {
                        validate.gloveCheck.setChecked(true);
                        validate.gloveCheck.setEnabled(false);
                    } else {
                        validate.gloveCheck.setChecked(false);
                        validate.gloveCheck.setEnabled(false);
                    }
                } catch (Exception e) {

                }

                // Show the controls that fit the work order's current stage
                if (vwTaskNonRoutine.getStartwoat() == null) {
                    // The timestamps are checked in order and the first null one picks the stage.
                    // At this stage nothing has started: Start and Exit are offered, the action
                    // area is hidden, and the photo and progress stay editable.
                    validate.startButton.setVisibility(View.VISIBLE);
                    validate.exitButton.setVisibility(View.VISIBLE);
                    validate.actionLayout.setVisibility(View.GONE);
                    validate.actionButton.setVisibility(View.GONE);
                    validate.readyForUseButton.setVisibility(View.GONE);
                    validate.beforeImage.setEnabled(true);
                    validate.progressEdit.setEnabled(true);
                } else if (vwTaskNonRoutine.getProgresswoat() == null) {
                    // Started but without a progress time: the action area and Action button take
                    // the place of Start.
                    validate.startButton.setVisibility(View.GONE);
                    validate.exitButton.setVisibility(View.VISIBLE);
                    validate.actionLayout.setVisibility(View.VISIBLE);
                    validate.actionButton.setVisibility(View.VISIBLE);
                    validate.readyForUseButton.setVisibility(View.GONE);
                    validate.beforeImage.setEnabled(true);
                    validate.progressEdit.setEnabled(true);
                } else if (vwTaskNonRoutine.getRfuat() == null) {
                    // Example: startwoat and progresswoat set with rfuat null lands here. The
                    // Ready-for-use button replaces Action, and the photo and progress fields
                    // lock.
                    validate.startButton.setVisibility(View.GONE);
                    validate.exitButton.setVisibility(View.VISIBLE);
                    validate.actionLayout.setVisibility(View.VISIBLE);
                    validate.actionButton.setVisibility(View.GONE);
                    validate.readyForUseButton.setVisibility(View.VISIBLE);
                    validate.beforeImage.setEnabled(false);
                    validate.progressEdit.setEnabled(false);
                } else if (vwTaskNonRoutine.getExitwoat() == null) {
                    // Ready for use but not exited: only Exit remains among the buttons, with the
                    // action area still shown.
                    validate.startButton.setVisibility(View.GONE);
                    validate.exitButton.setVisibility(View.VISIBLE);
                    validate.actionLayout.setVisibility(View.VISIBLE);
                    validate.actionButton.setVisibility(View.GONE);
                    validate.readyForUseButton.setVisibility(View.GONE);
                    validate.beforeImage.setEnabled(false);
                    validate.progressEdit.setEnabled(false);
                } else {
                    // All four timestamps are set: Exit is hidden and the validation remark locks
                    // as well. startButton is not touched here, so it keeps whatever visibility it
                    // already had.
                    validate.exitButton.setVisibility(View.GONE);
                    validate.actionLayout.setVisibility(View.VISIBLE);
                    validate.actionButton.setVisibility(View.GONE);
                    validate.readyForUseButton.setVisibility(View.GONE);
                    validate.beforeImage.setEnabled(false);
                    validate.progressEdit.setEnabled(false);
                    validate.validateRemarkEdit.setEnabled(false);
                }
            } catch (Exception e) {

            }
        }
    }
}
