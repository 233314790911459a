/*
 * Dialog that collects a meeting code and submits one attendance record for the current employee.
 * It reads shared state from static instances: MeetingOnline for the header, and
 * PreviewMeetingOnline for the meeting ids, employee and detail. So PreviewMeetingOnline.instance
 * must be set before the button is pressed. A non-empty code replaces the preview's
 * emptyAbsenItems with a single ClsAbsen, stamped with the current date, time and zone name, and
 * then calls submitPresence. An empty code only shows an info dialog.
 */
package app.meeting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.presensi_mobile.activity.MeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.activity.PreviewMeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MeetingCodeDialog extends Dialog{

    public TextView header;
    public EditText codeInput;
    public Button createButton;

    public MeetingCodeDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_absen_meeting);

        header = findViewById(R.id.header);
        codeInput = findViewById(R.id.edt_kode_meeting);
        createButton = findViewById(R.id.btn_create);

        if (MeetingOnline.instance != null) {
            // Every "Presensi " in the title is removed before the prefix is added back, so
            // "Presensi Rapat" still shows as "Presensi Rapat" instead of doubling it.
            String title = MeetingOnline.instance.title.replace("Presensi ", "");
            header.setText(MessageFormat.format("Presensi {0}", title));
        }

        createButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                PreviewMeetingOnline preview = PreviewMeetingOnline.instance;
                String code = codeInput.getText().toString();
                // Only a zero-length code is rejected; a code of spaces counts as non-empty and is
                // submitted.
                if (!TextUtils.isEmpty(code)) {
                    // Each press starts a fresh list, so only this one record is submitted.
                    preview.emptyAbsenItems = new ArrayList<>();
                    Date now = new Date();
                    // All three formats read the same Date in the device's default time zone, so
                    // date, time and zone describe one instant.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                    SimpleDateFormat zoneFormat = new SimpleDateFormat("zzz", Locale.ENGLISH);
                    String date = dateFormat.format(now);
                    String time = timeFormat.format(now);
                    String zone = zoneFormat.format(now);

                    ClsAbsen absen = new ClsAbsen();
                    absen.setPid_meeting(preview.pidMeeting);
                    absen.setPid_detail(preview.pidDetail);
                    absen.setNrp(preview.employee.getNrp());
                    absen.setName(preview.employee.getName());
                    absen.setDstrct_code(preview.employee.getDstrct_code());
                    absen.setDiv_code(preview.employee.getDiv_code());
                    absen.setPos_title(preview.employee.getPos_title());
                    absen.setInstitusi("");
                    absen.setAbsent_date(date);
                    absen.setAbsent_in(time);
                    absen.setMeeting_key(code);
                    absen.setIs_pama(1);

                    // Indonesian time zone name from the GMT offset
                    switch (zone) {
                        case "GMT+08:00":
                            absen.setTimezone("WITA");
                            break;
                        case "GMT+09:00":
                            absen.setTimezone("WIT");
                            break;
                        case "GMT+07:00":
                        default:
                            absen.setTimezone("WIB");
                            break;
                    }

                    absen.setIs_creator(preview.detailMeeting.getIs_creator());
                    preview.emptyAbsenItems.add(absen);
                    // Called after the record is added, so the list holds exactly one record when
                    // it runs.
                    preview.submitPresence();
                } else {
                    // The info dialog is shown on the preview activity, not on this dialog.
                    ApiContainer.showTitledDialog(preview, "Info", "Please enter Kode Meeting");
                }
            }
        });
    }

}
