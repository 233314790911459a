/*
 * Fills the category part of the online-meeting form when the user picks a category row, then
 * closes the picker screen. It writes into the form through the static
 * CreateMeetingOnline.instance: it sets the category text, shows or hides the sub-category and
 * division rows, and clears values that depended on the earlier category.
 */
package app.meeting.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.CreateMeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.model.ClsListData;

import java.text.MessageFormat;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Runs only for the "meeting_online" type; for any other type a tap does nothing and the
        // picker stays open.
        if (adapter.activityType.equals("meeting_online")){
            CreateMeetingOnline activity = CreateMeetingOnline.instance;
            if (activity == null) {
                // No meeting form is open (never opened, or already destroyed): nothing to fill.
                ((Activity) adapter.context).finish();
                return;
            }
            // The position indexes dataList, the filtered list on screen, so the picked row is the
            // one the user saw.
            ClsListData data = adapter.dataList.get(position);
            activity.categoryEdit.setText(data.getHeader());

            // The sub-category row is shown only for "strategic", "smi sme", "training" and
            // "event", compared case-insensitively.
            if (!data.getHeader().equalsIgnoreCase("strategic") &&
                    !data.getHeader().equalsIgnoreCase("smi sme") &&
                    !data.getHeader().equalsIgnoreCase("training") &&
                    !data.getHeader().equalsIgnoreCase("event")){
                activity.subKategoriLayout.setVisibility(View.GONE);
            }else{
                activity.subKategoriLayout.setVisibility(View.VISIBLE);

            }

            // The sub-category text and the agenda list are reset on every pick, because they
            // belong to the category chosen before.
            activity.agendaRecycler.setVisibility(View.GONE);
            activity.subCategoryEdit.getText().clear();
            activity.agendas.clear();

            // Only "training" and "event" use the division row; for other categories the division
            // text and code are cleared, so no stale division stays on the form.
            if (!data.getHeader().equalsIgnoreCase("training") &&
                    !data.getHeader().equalsIgnoreCase("event")){
                activity.divisiLayout.setVisibility(View.GONE);
                activity.divisiEdit.getText().clear();
                activity.divisiCode = "";
                activity.subKategoriText.setText("Sub Kategori*");
                activity.subCategoryEdit.setHint("Sub Kategori");
            }else{
                activity.divisiLayout.setVisibility(View.VISIBLE);
                // For training or event, the sub-category label and hint take the header's name.
                // For example, "Training" gives the label "Training*".
                activity.subKategoriText.setText(MessageFormat.format("{0}*", data.getHeader()));
                activity.subCategoryEdit.setHint(data.getHeader());
            }

            ((Activity) adapter.context).finish();
        }
    }
}
