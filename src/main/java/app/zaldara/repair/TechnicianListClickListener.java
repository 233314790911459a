/*
 * Opens a full-screen popup listing every technician stored locally, from which one can be
 * assigned to a breakdown. The popup is stored in fragment.popup so AssignTechnicianCallback can
 * close it after a successful assignment. The adapter gets the filter value, the selected position
 * and the current user's username and pid_user. Search icon and text listeners toggle the search
 * bar and filter the adapter. Finally the dialog that opened this list is closed.
 */
package app.zaldara.repair;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zaldara.adapter.TechnicianAssignAdapter;
import com.orm.SugarRecord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;

public class TechnicianListClickListener implements View.OnClickListener {

    public final BreakdownFragment fragment;
    public final String filterValue;
    public final int filterType;
    public final Dialog dialog;

    public TechnicianListClickListener(BreakdownFragment fragment, String filterValue, int filterType, Dialog dialog) {
        this.fragment = fragment;
        this.filterValue = filterValue;
        this.filterType = filterType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // clear empties the old list object before the field is replaced. Any adapter still
        // holding that old list therefore sees it empty.
        fragment.technicianList.clear();
        // Reloads all technicians from local storage each time, so the popup reflects the latest
        // stored data.
        fragment.technicianList = SugarRecord.listAll(tbl_zaldara_tecnician.class);
        int size = fragment.technicianList.size();
        Activity activity = fragment.getActivity();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.zaldara_daftar_operator, null);
        // Replacing fragment.popup means callers such as AssignTechnicianCallback act on the popup
        // opened most recently.
        fragment.popup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView close = inflate.findViewById(R.id.close);
        close.setOnClickListener(new DismissClickListener(fragment));
        ImageView search = inflate.findViewById(R.id.search);
        LinearLayout layoutSearch = inflate.findViewById(R.id.ll_search);
        EditText edtSearch = inflate.findViewById(com.calnovik.onepama.R.id.edt_search);
        TextView title = inflate.findViewById(R.id.txtTitle);
        RelativeLayout noData = inflate.findViewById(R.id.no_data);
        title.setText("Data Technician");
        RecyclerView recyclerView = inflate.findViewById(R.id.rv_operator_zaldara);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        // The username and pid_user default to empty strings when absent from preferences.
        TechnicianAssignAdapter adapterOptr = new TechnicianAssignAdapter(fragment.getActivity(), fragment.technicianList, 1, filterValue, fragment.preferences.getString("username", ""), fragment.preferences.getString("pid_user", ""));
        // filterType is used as the adapter's initially selected row.
        adapterOptr.selectedPosition = filterType;
        recyclerView.setAdapter(adapterOptr);
        // The check uses the adapter's own technicians list. With no technicians, the empty-state
        // view replaces the list.
        if (adapterOptr.technicians.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
        // The search icon listener gets the title, the search bar and the icon itself so it can
        // switch between the title view and the search view.
        search.setOnClickListener(new PopupToggleClickListener(fragment, title, layoutSearch, search));
        // Typing in the search box filters this same adapter instance.
        edtSearch.addTextChangedListener(new SearchTextWatcher(fragment, adapterOptr));
        // The popup is anchored to headerLayout's window and centered there.
        fragment.popup.showAtLocation(fragment.headerLayout, Gravity.CENTER, 0, 0);
        // The calling dialog closes only after the popup is shown.
        dialog.dismiss();
    }

}
