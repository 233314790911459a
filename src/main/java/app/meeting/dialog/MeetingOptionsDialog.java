/*
 * Bottom sheet of per-row actions (induction, update, delete, attendance recap, rundown) for
 * meeting, meeting-detail and attendance lists. setupDialog copies the row's data from the
 * fragment arguments, reads the token and user id from secure preferences, and shows or hides
 * buttons according to the "activity" argument. Every click listener cancels the sheet first, then
 * acts on that activity value. Update opens an edit screen with the row's data. Delete either
 * hands a built model to the static instance of the list screen and calls its submitData, or, for
 * attendance, sends the delete request itself with AbsenRemoveCallback. Recap and rundown open a
 * web view on report links.
 */
package app.meeting.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.data.remote.api.ApiClient;
import app.net.insecure.ApiUrls;
import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.presensi_mobile.activity.CreateDetailMeeting;
import com.calnovik.general.jiep.presensi_mobile.activity.CreateMeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.activity.DetailMeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.activity.MeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.activity.PresensiExternal;
import com.calnovik.general.jiep.presensi_mobile.activity.PreviewMeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.general.jiep.presensi_mobile.model.ClsDetailMeeting;
import com.calnovik.general.jiep.presensi_mobile.model.ClsMeeting;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

public class MeetingOptionsDialog extends BottomSheetDialogFragment {
    /**
     * position is the row index in the calling list; the int flags are compared with 0 or 1 in
     * this code, and for isCreator any value other than 0 counts as creator.
     */
    public int position, isValidPosition, isCreator, isReviewerCuti, isMeetingKey;
    /**
     * Row data copied from the arguments in setupDialog. The listeners later read these fields to
     * fill intents or models, so the fields must be set before any button is tapped.
     */
    public String activity, pidMeeting, creatorNrp, creatorName, meetingPosition,
            creatorDstrctCode, creatorDivCode, creatorPosTitle, meetingTitle, meetingDesc,
            meetingDetailLocation, meetingLocation, timezone, startDate, endDate, kategori,
            subKategori, agenda, agendaMaster, editor, token, transaction, typeActivity,
            pidDetail, meetingKey, nrpReviewer, namaReviewer, meetingDate, meetingStart,
            meetingEnd, linkMsTeams, tema, meetingKategoriDiv, pidUser;
    public float meetingRadius;
    public SecurePreferences securePrefs;
    /**
     * Action rows from the inflated layout. A button keeps the layout's own visibility unless a
     * branch below changes it.
     */
    public LinearLayout btnInduksi, btnUpdate, btnDelete, btnRekapPresensi, btnRundown;

    /**
     * Starts as an empty record and is replaced by the "clsAbsen" argument when arguments exist;
     * getSerializable gives null if that key was not put.
     */
    public ClsAbsen clsAbsen = new ClsAbsen();

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The sheet content is set on the dialog passed in, so all setup and listener wiring
        // happen in this one method.
        super.setupDialog(dialog, style);

        //get view from layout
        View view = View.inflate(getContext(), R.layout.activity_optional_meeting_online, null);
        dialog.setContentView(view);

        //init sharedprefs
        securePrefs = new SecurePreferences(requireActivity());

        // Each key read here must match the key the calling screen put into the bundle; a missing
        // String key reads as null and a missing int or float key as 0.
        if (getArguments() != null) {
            activity = getArguments().getString("activity");
            position = getArguments().getInt("position");
            getArguments().getString("header");
            pidMeeting = getArguments().getString("pid_meeting");
            creatorNrp = getArguments().getString("creator_nrp");
            creatorName = getArguments().getString("creator_name");
            creatorDstrctCode = getArguments().getString("creator_dstrct_code");
            creatorDivCode = getArguments().getString("creator_div_code");
            creatorPosTitle = getArguments().getString("creator_pos_title");
            meetingTitle = getArguments().getString("meeting_title");
            meetingDesc = getArguments().getString("meeting_desc");
            meetingDetailLocation = getArguments().getString("meeting_detail_location");
            meetingRadius = getArguments().getFloat("meeting_radius");
            meetingLocation = getArguments().getString("meeting_location");
            meetingPosition = getArguments().getString("meeting_position");
            timezone = getArguments().getString("timezone");
            startDate = getArguments().getString("startdate");
            endDate = getArguments().getString("enddate");
            kategori = getArguments().getString("kategori");
            subKategori = getArguments().getString("sub_kategori");
            agenda = getArguments().getString("agenda");
            agendaMaster = getArguments().getString("agenda_master");
            editor = getArguments().getString("editor");
            transaction = getArguments().getString("transaction");
            isValidPosition = getArguments().getInt("is_valid_position");
            typeActivity = getArguments().getString("type_activity");
            pidDetail = getArguments().getString("pid_detail");
            isMeetingKey = getArguments().getInt("is_meeting_key");
            meetingKey = getArguments().getString("meeting_key");
            nrpReviewer = getArguments().getString("nrp_reviewer");
            namaReviewer = getArguments().getString("nama_reviewer");
            isReviewerCuti = getArguments().getInt("is_reviewer_cuti");
            meetingDate = getArguments().getString("meeting_date");
            meetingStart = getArguments().getString("meeting_start");
            meetingEnd = getArguments().getString("meeting_end");
            linkMsTeams = getArguments().getString("link_ms_teams");
            meetingKategoriDiv = getArguments().getString("meeting_kategori_div");
            isCreator = getArguments().getInt("is_creator");
            // The cast needs the stored value to be a ClsAbsen; another Serializable type would
            // throw ClassCastException here.
            clsAbsen = (ClsAbsen) getArguments().getSerializable("clsAbsen");
        }

        // These reads repeat the block above outside the null check; of them, only "tema" is not
        // read in the block.
        pidDetail = getArguments().getString("pid_detail");
        isMeetingKey = getArguments().getInt("is_meeting_key");
        meetingKey = getArguments().getString("meeting_key");
        nrpReviewer = getArguments().getString("nrp_reviewer");
        namaReviewer = getArguments().getString("nama_reviewer");
        isReviewerCuti = getArguments().getInt("is_reviewer_cuti");
        meetingDate = getArguments().getString("meeting_date");
        meetingStart = getArguments().getString("meeting_start");
        meetingEnd = getArguments().getString("meeting_end");
        linkMsTeams = getArguments().getString("link_ms_teams");
        tema = getArguments().getString("tema");
        // The stored token and user id go into the induction, recap and rundown links.
        token = securePrefs.getString("token");
        pidUser = securePrefs.getString("pid_user");

        btnInduksi = view.findViewById(R.id.lnr_induksi);
        btnUpdate = view.findViewById(R.id.lnr_update);
        btnDelete = view.findViewById(R.id.lnr_delete);
        btnRekapPresensi = view.findViewById(R.id.lnr_rekap_presensi);
        btnRundown = view.findViewById(R.id.lnr_rundown);

        // "detail_meeting_online" leaves only update and delete showing, since recap, rundown and
        // induction do not apply to a detail row.
        if (activity.equals("detail_meeting_online")) {
            btnRekapPresensi.setVisibility(View.GONE);
            btnRundown.setVisibility(View.GONE);
            btnInduksi.setVisibility(View.GONE);
        }

        // For attendance rows, recap and rundown are hidden, and update shows only when is_pama is
        // not 1.
        if (activity.equals("absen_meeting")) {
            //set btnRekapPresensi gone
            btnRekapPresensi.setVisibility(View.GONE);

            //set btnRundown gone
            btnRundown.setVisibility(View.GONE);

            //hide button update if pama == 1, show it otherwise
            if (clsAbsen.getIs_pama() == 1) {
                btnUpdate.setVisibility(View.GONE);
            } else {
                btnUpdate.setVisibility(View.VISIBLE);
            }

            //show button induksi
            if (clsAbsen.isSwbtn_induction() && clsAbsen.getNrp().equalsIgnoreCase(securePrefs.getString("nrp").replaceAll("\\s", "").toLowerCase())) {
                btnInduksi.setVisibility(View.VISIBLE);
            } else {
                btnInduksi.setVisibility(View.GONE);
            }
        }

        // For meeting rows, update and delete show only for the creator; recap and rundown keep
        // the layout's visibility and induction is hidden.
        if (activity.equals("meeting_online")) {
            //set button update and remove
            if (isCreator == 0) {
                btnDelete.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.GONE);
            } else {
                btnDelete.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.VISIBLE);
            }

            //set button induksi gone
            btnInduksi.setVisibility(View.GONE);
        }

        // Opens the induction page in a web view with the header "Induksi".
        btnInduksi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();

                Intent i = new Intent(getContext(), WebViewActivity.class);
                // The link text is built from the record's induction link, then "&user=" with the
                // stored user id, then "&token="; that builder, the token, the intent and the key
                // "urls" are passed together to appendToIntentExtra before the activity starts.
                ViewUtils.appendToIntentExtra(
                        ViewUtils.putExtraReturnBuilder(i, "header", "Induksi")
                                .append(clsAbsen.getInduction_link())
                                .append("&user=")
                                .append(pidUser)
                                .append("&token=")
                        , token, i, "urls");
                startActivity(i);
            }
        });

        // Opens the edit screen that fits the calling list; each branch passes action 2 to that
        // screen.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();

                // Meeting edit gets every meeting field as received, with transaction fixed to "U"
                // and the creator flag passed on; dates are not reformatted here, unlike in
                // delete.
                if (activity.equals("meeting_online")) {
                    Intent i = new Intent(getContext(), CreateMeetingOnline.class);
                    i.putExtra("pid_meeting", pidMeeting);
                    i.putExtra("creator_nrp", creatorNrp);
                    i.putExtra("creator_name", creatorName);
                    i.putExtra("creator_dstrct_code", creatorDstrctCode);
                    i.putExtra("creator_div_code", creatorDivCode);
                    i.putExtra("creator_pos_title", creatorPosTitle);
                    i.putExtra("meeting_title", meetingTitle);
                    i.putExtra("meeting_desc", meetingDesc);
                    i.putExtra("meeting_detail_location", meetingDetailLocation);
                    i.putExtra("meeting_radius", meetingRadius);
                    i.putExtra("meeting_location", meetingLocation);
                    i.putExtra("meeting_position", meetingPosition);
                    i.putExtra("timezone", timezone);
                    i.putExtra("startdate", startDate);
                    i.putExtra("enddate", endDate);
                    i.putExtra("kategori", kategori);
                    i.putExtra("sub_kategori", subKategori);
                    i.putExtra("agenda", agenda);
                    i.putExtra("agenda_master", agendaMaster);
                    i.putExtra("editor", editor);
                    i.putExtra("transaction", "U");
                    i.putExtra("is_valid_position", isValidPosition);
                    i.putExtra("is_creator", isCreator);
                    i.putExtra("action", 2);
                    i.putExtra("tema", tema);
                    i.putExtra("meeting_kategori_div", meetingKategoriDiv);
                    startActivity(i);
                } else if (activity.equals("detail_meeting_online")) {
                    Intent i = new Intent(getContext(), CreateDetailMeeting.class);
                    i.putExtra("pid_detail", pidDetail);
                    i.putExtra("pid_meeting", pidMeeting);
                    i.putExtra("is_meeting_key", isMeetingKey);
                    i.putExtra("meeting_key", meetingKey);
                    i.putExtra("nrp_reviewer", nrpReviewer);
                    i.putExtra("nama_reviewer", namaReviewer);
                    i.putExtra("is_reviewer_cuti", isReviewerCuti);
                    i.putExtra("meeting_date", meetingDate);
                    i.putExtra("meeting_start", meetingStart);
                    i.putExtra("meeting_end", meetingEnd);
                    i.putExtra("timezone", timezone);
                    i.putExtra("transaction", transaction);
                    i.putExtra("kategori", kategori);
                    i.putExtra("is_creator", isCreator);
                    i.putExtra("startdate", startDate);
                    i.putExtra("enddate", endDate);
                    i.putExtra("link_ms_teams", linkMsTeams);
                    i.putExtra("action", 2);
                    startActivity(i);
                    requireActivity().overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
                } else {
                    Intent i = new Intent(getContext(), PresensiExternal.class);
                    i.putExtra("clsAbsen", clsAbsen);
                    i.putExtra("action", 2);
                    // The editor checks the typed code against this one, as when it adds a guest.
                    i.putExtra("meeting_code", PreviewMeetingOnline.instance.meetingKey);
                    startActivity(i);
                }
            }
        });

        // Builds a delete request for the calling list; the meeting and detail branches set
        // transaction "D" and call submitData on the list screen's static instance.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();

                if (activity.equals("meeting_online")) {
                    ClsMeeting clsMeeting = new ClsMeeting();
                    clsMeeting.setPid_meeting(pidMeeting);
                    clsMeeting.setCreator_nrp(creatorNrp);
                    clsMeeting.setCreator_name(creatorName);
                    clsMeeting.setCreator_dstrct_code(creatorDstrctCode);
                    clsMeeting.setCreator_div_code(creatorDivCode);
                    clsMeeting.setCreator_pos_title(creatorPosTitle);
                    clsMeeting.setMeeting_title(meetingTitle);
                    clsMeeting.setMeeting_desc(meetingDesc);
                    clsMeeting.setMeeting_detail_location(meetingDetailLocation);
                    clsMeeting.setMeeting_radius(meetingRadius);
                    clsMeeting.setMeeting_location(meetingLocation);
                    clsMeeting.setMeeting_position(meetingPosition);
                    clsMeeting.setTimezone(timezone);
                    // Dates are reordered from dd/MM/yyyy to yyyy-MM-dd before sending, so
                    // day-month-year text becomes year-month-day.
                    clsMeeting.setStartdate(DateFormatter.convert("dd/MM/yyyy", "yyyy-MM-dd", startDate));
                    clsMeeting.setEnddate(DateFormatter.convert("dd/MM/yyyy", "yyyy-MM-dd", endDate));
                    clsMeeting.setMeeting_kategori(kategori);
                    clsMeeting.setMeeting_sub_kategori(subKategori);
                    clsMeeting.setMeeting_agenda(agenda);
                    clsMeeting.setMeeting_agenda_master(agendaMaster);
                    clsMeeting.setNrp_editor(editor);
                    clsMeeting.setTransaction("D");
                    clsMeeting.setIs_valid_position(isValidPosition);
                    clsMeeting.setMeeting_kategori_div(meetingKategoriDiv);
                    // position, the model and typeActivity are written into the instance before
                    // submitData, so that call works on this row's data.
                    MeetingOnline meetingOnline = MeetingOnline.instance;
                    meetingOnline.position = position;
                    meetingOnline.clsMeeting = clsMeeting;
                    meetingOnline.typeActivity = typeActivity;
                    meetingOnline.submitData();
                } else if (activity.equals("detail_meeting_online")) {
                    ClsDetailMeeting clsDetailMeeting = new ClsDetailMeeting();
                    clsDetailMeeting.setPid_detail(pidDetail);
                    clsDetailMeeting.setPid_meeting(pidMeeting);
                    clsDetailMeeting.setIs_meeting_key(isMeetingKey);
                    clsDetailMeeting.setMeeting_key(meetingKey);
                    clsDetailMeeting.setReviewer_nrp(nrpReviewer);
                    clsDetailMeeting.setReviewer_name(namaReviewer);
                    clsDetailMeeting.setIs_reviewer_cuti(isReviewerCuti);
                    clsDetailMeeting.setMeeting_date(DateFormatter.convert("dd/MM/yyyy", "yyyy-MM-dd", meetingDate));
                    clsDetailMeeting.setMeeting_start(meetingStart);
                    clsDetailMeeting.setMeeting_end(meetingEnd);
                    clsDetailMeeting.setTimezone(timezone);
                    clsDetailMeeting.setLink(linkMsTeams);
                    clsDetailMeeting.setTransaction("D");
                    // As with meetings, the row index and model are set on the detail screen's
                    // instance before submitData runs.
                    DetailMeetingOnline detailMeetingOnline = DetailMeetingOnline.instance;
                    detailMeetingOnline.position = position;
                    detailMeetingOnline.clsDetailMeeting = clsDetailMeeting;
                    detailMeetingOnline.submitData();
                } else {
                    // The record's own absent_date is overwritten in place with the yyyy-MM-dd
                    // form before the record is sent.
                    clsAbsen.setAbsent_date(DateFormatter.convert("dd/MM/yyyy", "yyyy-MM-dd", clsAbsen.getAbsent_date()));
                    clsAbsen.setIs_creator(isCreator);
                    clsAbsen.setTransaction("D");
                    PreviewMeetingOnline previewMeetingOnline = PreviewMeetingOnline.instance;

                    //show loading while the absen is deleted
                    ProgressDialog progressDialog = new ProgressDialog(previewMeetingOnline);
                    progressDialog.setMessage("Loading....");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                            .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                    // The token comes from the preview screen's preferences, not from this sheet's
                    // token field. The row position goes to AbsenRemoveCallback so it can drop
                    // that row after a successful delete.
                    ApiClient.getService()
                            .updateDeleteCheckInMeeting(previewMeetingOnline.securePrefs.getString("token"), clsAbsen)
                            .enqueue(new AbsenRemoveCallback(previewMeetingOnline, position, progressDialog));
                }
            }
        });

        // Acts only for meeting rows; for other activity values the tap just closes the sheet.
        btnRekapPresensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();

                if (activity.equals("meeting_online")) {
                    Intent i = new Intent(getContext(), WebViewActivity.class);
                    // The link is the report base URL with the RekapPresensi path and user, token
                    // and pid_meeting parameters; the meeting id is passed as the value for the
                    // final pid_meeting parameter.
                    ViewUtils.appendToIntentExtra(
                            ViewUtils.putExtraReturnBuilder(i, "header", "Rekap Presensi")
                                    .append(ApiUrls.reportUrl)
                                    .append("DashboardMeeting/RekapPresensi?user=")
                                    .append(pidUser)
                                    .append("&token=")
                                    .append(token)
                                    .append("&pid_meeting=")
                            , pidMeeting, i, "urls");
                    startActivity(i);
                }
            }
        });

        // Same as the recap button, but opens the ViewRundown report path under the header "View
        // Rundown"; it also acts only for meeting rows.
        btnRundown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();

                if (activity.equals("meeting_online")) {
                    Intent i = new Intent(getContext(), WebViewActivity.class);
                    ViewUtils.appendToIntentExtra(
                            ViewUtils.putExtraReturnBuilder(i, "header", "View Rundown")
                                    .append(ApiUrls.reportUrl)
                                    .append("DashboardMeeting/ViewRundown?user=")
                                    .append(pidUser)
                                    .append("&token=")
                                    .append(token)
                                    .append("&pid_meeting=")
                            , pidMeeting, i, "urls");
                    startActivity(i);
                }
            }
        });
    }
}
