package app.main.feature.transport.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsTrayek;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.transport.adapter.TrayekAdapter;

/**
 * The driver's route chooser (written from its callers: PengantaranKaryawan fills {@link #trayekList} with the
 * roster's routes and shows it; TrayekClickListener, the rows' listener, takes the route and dismisses it). The
 * routes are listed by TrayekAdapter, whose filter the search field drives (by destination).
 */
public class TripListDialog extends DialogFragment {

    public List<ClsTrayek> trayekList = new ArrayList<>();
    public Context context;
    public TrayekAdapter adapter;
    public EditText searchField;
    public RecyclerView trayekRecycler;
    public RelativeLayout noDataLayout;

    public TripListDialog() {
    }

    /** The rows' listener casts the adapter's context to the screen that opened the dialog. */
    public TripListDialog(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_trip_list, container, false);
        searchField = view.findViewById(R.id.edt_search_trayek);
        trayekRecycler = view.findViewById(R.id.rcv_trayek);
        noDataLayout = view.findViewById(R.id.no_data);

        adapter = new TrayekAdapter(context != null ? context : requireActivity(), trayekList);
        trayekRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        trayekRecycler.setAdapter(adapter);
        // A search that matches no destination shows the no-data view instead of an empty list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                noDataLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        noDataLayout.setVisibility(trayekList.isEmpty() ? View.VISIBLE : View.GONE);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
