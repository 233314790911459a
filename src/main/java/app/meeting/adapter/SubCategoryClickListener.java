/*
 * Applies a picked sub-category to the online-meeting form through CreateMeetingOnline.instance.
 * It sets the sub-category text and replaces the form's agenda list with the sub-category's
 * agendas. It shows the agenda list only when it is non-empty and installs a fresh AgendaAdapter
 * whose flag depends on the description. Then it closes the picker activity.
 */
package app.meeting.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.CreateMeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.model.ClsSubKategori;

import java.util.ArrayList;

public class SubCategoryClickListener implements View.OnClickListener {
    public final SubKategoriAdapter adapter;
    public final int position;

    public SubCategoryClickListener(SubKategoriAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CreateMeetingOnline activity = CreateMeetingOnline.instance;
        // The position indexes the sub-category adapter's filteredItems, the list the user saw.
        ClsSubKategori data = adapter.filteredItems.get(position);
        activity.subCategoryEdit.setText(data.getSub_kategory_desc());

        activity.agendas = new ArrayList<>();
        // After this line the form's agendas is the sub-category's own list object, and the new
        // AgendaAdapter below is built on it.
        activity.agendas = data.getAgenda();
        if (activity.agendas.size() > 0) {
            activity.agendaRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.agendaRecycler.setVisibility(View.GONE);
        }

        // The match is case-insensitive, so any description containing "planning cycle", such as
        // "Pra Planning Cycle", gets the adapter created with true.
        if (data.getSub_kategory_desc().toLowerCase().contains("pra planning cycle") || data.getSub_kategory_desc().toLowerCase().contains("planning cycle")) {
            activity.agendaAdapter = new AgendaAdapter(activity, activity.agendas, true);
        } else {
            activity.agendaAdapter = new AgendaAdapter(activity, activity.agendas, false);
        }
        // A new adapter is set on every pick, so the agenda list shows the newly chosen
        // sub-category's items rather than those of an earlier pick.
        activity.agendaRecycler.setAdapter(activity.agendaAdapter);
        activity.agendaAdapter.notifyDataSetChanged();
        ((Activity) adapter.context).finish();
    }
}
