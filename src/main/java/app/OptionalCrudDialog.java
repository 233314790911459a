/*
 * A bottom sheet of edit and delete actions for an online event or for one of its detail entries,
 * chosen by the "activity" argument. It copies every argument into fields when it is set up. Its
 * buttons then act on those fields. Update opens the matching create screen with action 2 and the
 * values to edit. Delete builds a model from the same values and hands it to the static instance
 * of EventOnline or DetailEventOnline, which submits it. The add-member and delete-member buttons
 * are shown only for "event_online".
 */
package app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.util.DateFormatter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnovik.general.CreateDetailEventHeader;
import com.calnovik.general.CreateEvent;
import com.calnovik.general.DetailEventOnline;
import com.calnovik.general.EventOnline;
import com.calnovik.general.ListMember;
import com.calnovik.general.model.ClsDataEvent;
import com.calnovik.general.model.ClsDetailEvent;
import com.calnovik.onepama.general.R;

/**
 * Each button cancels the sheet first and then starts its action, so the sheet is gone whether or
 * not the action opens a new screen.
 */
public class OptionalCrudDialog extends BottomSheetDialogFragment {

    // blankKeyValue and secondBlankKeyValue are read from and forwarded under an empty key
    public String activityType, pidEvent, photoProfile, name, blankKeyValue, posTitle, secondBlankKeyValue, divCode,
            eventTitle, eventDesc, eventLocation, eventPosition, startDate, endDate, timezone, pidDetail, eventDate, eventStart, eventEnd, eventNotes, eventKey;
    /**
     * These four views are taken from activity_optional_crud, and every click handler is attached
     * to one of them.
     */
    public LinearLayout updateButton, deleteButton, addMemberButton, deleteMemberButton;
    /**
     * The row index of the event in the list that opened the sheet. It is handed to the target
     * screen as selectedPosition when deleting.
     */
    public int position;

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View view = View.inflate(getContext(), R.layout.activity_optional_crud, null);
        // Setup happens in setupDialog, so the fields are filled each time the dialog is built,
        // before any button can be pressed.
        dialog.setContentView(view);

        // The "activity" value must be present, because the equals calls below are made on it. A
        // missing value fails at the first check.
        activityType = getArguments().getString("activity");
        // Bundle.getInt gives 0 when "position" is missing, so a missing position points at the
        // first row.
        position = getArguments().getInt("position");
        // The arguments for both screen types are read every time. Keys that the caller did not
        // set are left null.
        pidEvent = getArguments().getString("pid_event");
        photoProfile = getArguments().getString("photo_profile");
        name = getArguments().getString("name");
        blankKeyValue = getArguments().getString("");
        posTitle = getArguments().getString("pos_title");
        secondBlankKeyValue = getArguments().getString("");
        divCode = getArguments().getString("div_code");
        eventTitle = getArguments().getString("event_title");
        eventDesc = getArguments().getString("event_desc");
        eventLocation = getArguments().getString("event_location");
        eventPosition = getArguments().getString("event_position");
        startDate = getArguments().getString("start_date");
        endDate = getArguments().getString("end_date");
        timezone = getArguments().getString("timezone");
        pidDetail = getArguments().getString("pid_detail");
        eventDate = getArguments().getString("event_date");
        eventStart = getArguments().getString("event_start");
        eventEnd = getArguments().getString("event_end");
        eventNotes = getArguments().getString("event_notes");
        eventKey = getArguments().getString("event_key");

        updateButton = view.findViewById(R.id.lnr_update);
        deleteButton = view.findViewById(R.id.lnr_delete);
        addMemberButton = view.findViewById(R.id.lnr_add_member);
        deleteMemberButton = view.findViewById(R.id.lnr_delete_member);

        // Only the online-event view manages members, so both member buttons are hidden for the
        // detail type and for any other value.
        if (activityType.equals("event_online")) {
            addMemberButton.setVisibility(View.VISIBLE);
            deleteMemberButton.setVisibility(View.VISIBLE);
        } else {
            addMemberButton.setVisibility(View.GONE);
            deleteMemberButton.setVisibility(View.GONE);
        }

        // The add and delete member buttons open the same ListMember screen. Only the header and
        // the action extra differ (2 here, 3 for delete), and ListMember tells the two modes apart
        // by that extra.
        addMemberButton.setOnClickListener(v -> {
            dialog.cancel();
            Intent i = new Intent(getContext(), ListMember.class);
            i.putExtra("header", "Add Member");
            i.putExtra("pid_event", pidEvent);
            i.putExtra("action", 2);
            startActivity(i);
        });

        deleteMemberButton.setOnClickListener(v -> {
            dialog.cancel();
            Intent i = new Intent(getContext(), ListMember.class);
            i.putExtra("header", "Delete Member");
            i.putExtra("pid_event", pidEvent);
            i.putExtra("action", 3);
            startActivity(i);
        });

        // An activity type other than the two handled here makes this button only close the sheet.
        updateButton.setOnClickListener(v -> {
            dialog.cancel();
            if (activityType.equals("event_online")) {
                // The event's fields go to CreateEvent with action 2, so that screen opens with
                // the values already filled in.
                Intent i = new Intent(getContext(), CreateEvent.class);
                i.putExtra("header", "Event Online");
                i.putExtra("pid_event", pidEvent);
                i.putExtra("photo_profile", photoProfile);
                i.putExtra("name", name);
                i.putExtra("", blankKeyValue);
                i.putExtra("pos_title", posTitle);
                i.putExtra("", secondBlankKeyValue);
                i.putExtra("div_code", divCode);
                i.putExtra("event_title", eventTitle);
                i.putExtra("event_desc", eventDesc);
                i.putExtra("event_location", eventLocation);
                i.putExtra("event_position", eventPosition);
                i.putExtra("start_date", startDate);
                i.putExtra("end_date", endDate);
                i.putExtra("timezone", timezone);
                i.putExtra("action", 2);
                startActivity(i);
            } else if (activityType.equals("detail_event_online")) {
                Intent i = new Intent(getContext(), CreateDetailEventHeader.class);
                i.putExtra("header", "Event Online");
                i.putExtra("pid_detail", pidDetail);
                i.putExtra("pid_event", pidEvent);
                i.putExtra("photo_profile", photoProfile);
                i.putExtra("start_date", startDate);
                i.putExtra("end_date", endDate);
                i.putExtra("event_date", eventDate);
                i.putExtra("event_start", eventStart);
                i.putExtra("event_end", eventEnd);
                i.putExtra("event_location", eventLocation);
                i.putExtra("event_position", eventPosition);
                i.putExtra("event_notes", eventNotes);
                i.putExtra("event_key", eventKey);
                i.putExtra("timezone", timezone);
                i.putExtra("action", 2);
                startActivity(i);
                // Must run after startActivity, because it replaces the transition of the activity
                // just started with the slide-up animation.
                getActivity().overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
            }
        });

        // Like update, delete does nothing beyond closing the sheet for any other activity type.
        deleteButton.setOnClickListener(v -> {
            dialog.cancel();
            if (activityType.equals("event_online")) {
                // The model is filled from the sheet's fields, not fetched again, so it holds
                // whatever the caller put into the arguments.
                final ClsDataEvent clsDataEvent = new ClsDataEvent();
                clsDataEvent.setPid_event(pidEvent);
                clsDataEvent.setEvent_kategory_code(1);
                clsDataEvent.setEvent_title(eventTitle);
                clsDataEvent.setEvent_desc(eventDesc);
                clsDataEvent.setEvent_location(eventLocation);
                clsDataEvent.setEvent_position(eventPosition);
                // The sheet's dates are in dd/MM/yyyy and are rewritten to yyyy-MM-dd for the
                // model. That is the order of the two pattern arguments.
                clsDataEvent.setStartdate(DateFormatter.format("dd/MM/yyyy", "yyyy-MM-dd", startDate));
                clsDataEvent.setEnddate(DateFormatter.format("dd/MM/yyyy", "yyyy-MM-dd", endDate));
                clsDataEvent.setTimezone(timezone);
                clsDataEvent.setTransaction("");
                // The position and the model are stored on the static EventOnline.instance before
                // submitEvent is called, so that call reads these two fields. EventOnline must
                // already have set that instance.
                EventOnline.instance.selectedPosition = position;
                EventOnline.instance.selectedEvent = clsDataEvent;
                EventOnline.instance.submitEvent();
            } else if (activityType.equals("detail_event_online")) {
                final ClsDetailEvent clsDetailEvent = new ClsDetailEvent();
                clsDetailEvent.setPid_detail(pidDetail);
                clsDetailEvent.setPid_event(pidEvent);
                // Only the event date is reformatted. The start and end times are passed through
                // as they are.
                clsDetailEvent.setEvent_date(DateFormatter.format("dd/MM/yyyy", "yyyy-MM-dd", eventDate));
                clsDetailEvent.setEvent_start(eventStart);
                clsDetailEvent.setEvent_end(eventEnd);
                clsDetailEvent.setEvent_location(eventLocation);
                clsDetailEvent.setEvent_position(eventPosition);
                clsDetailEvent.setEvent_notes(eventNotes);
                clsDetailEvent.setEvent_key(eventKey);
                clsDetailEvent.setTimezone(timezone);
                clsDetailEvent.setTransaction("");
                // Same hand-off as above, through the static DetailEventOnline.instance. That
                // screen must already have set its instance.
                DetailEventOnline.instance.selectedPosition = position;
                DetailEventOnline.instance.event = clsDetailEvent;
                DetailEventOnline.instance.submitEvent();
            }
        });
    }
}
