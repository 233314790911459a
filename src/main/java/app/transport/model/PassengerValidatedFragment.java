/*
 * Lists the already validated passenger entries taken from the host ValidasiPassenger activity's
 * finished list. Users narrow it either by free text or by a picked date. Both inputs run the same
 * adapter filter, and each input wipes the other before changing, so at most one criterion is
 * active. On every resume the inputs are emptied and a new adapter is built over the latest
 * finished list, with PassengerValidatedClickListener attached. no_data keeps exactly one of the
 * list and the empty panel visible.
 */
package app.transport.model;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.activity.ValidasiPassenger;
import com.calnovik.general.jiep.transport.model.ClsValidasiPassenger;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.transport.adapter.PassengerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PassengerValidatedFragment extends Fragment {
    public LinearLayout emptyLayout,
            periodPicker;
    public EditText searchField,
            periodField;
    public RecyclerView list;
    public PassengerAdapter adapter;
    /**
     * Reassigned in onResume to the activity's finished list; the initial empty list is never
     * shown.
     */
    public List<ClsValidasiPassenger.Data> data = new ArrayList<>();
    /**
     * Example: count 5 shows the list and hides the empty panel; count 0 does the reverse.
     */
    public final void no_data(int count) {
        if (count > 0) {
            emptyLayout.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        View v = inflater.inflate(R.layout.fragment_validasi_passenger_validated, container, false);

        emptyLayout = v.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        searchField = v.findViewById(com.calnovik.onepama.R.id.edt_search);
        periodPicker = v.findViewById(R.id.lnr_peridoe);
        periodField = v.findViewById(R.id.edt_periode);
        list = v.findViewById(R.id.rv_list_data);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        periodPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Calendar both opens the picker on today's date and stores the chosen date,
                // keeping the current time-of-day fields.
                final Calendar calendar = Calendar.getInstance();
                ViewUtils.setBackgroundAndShow(
                        new DatePickerDialog(
                                getActivity(),
                                com.calnovik.onepama.R.style.DatePickerTheme2,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                        calendar.set(Calendar.YEAR, year);
                                        calendar.set(Calendar.MONTH, month);
                                        calendar.set(Calendar.DATE, day);

                                        // Setting the text on periodField triggers its watcher,
                                        // which filters the list by the formatted date string.
                                        ViewUtils.setDateText(calendar, "dd MMM yyyy", periodField);
                                    }
                                },
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DATE)
                        ), android.R.color.transparent
                );
            }
        });
        periodField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Wiping the search box before the date text changes stops a stale name search
                // from narrowing the date filter.
                searchField.getText().clear();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter Filter publishes results later, so the panel is updated again
                // once filtering completes.
                if (adapter == null) return;
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The size of the filtered items list, read once filtering has finished,
                        // decides between list and empty panel.
                        no_data(adapter.items.size());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // adapter is set only in onResume; text changes before then are ignored.
                if (adapter == null) return;
                // Runs synchronously before the filter finishes, so it can show the previous
                // result until onFilterComplete corrects it.
                no_data(adapter.items.size());
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing a search wipes the picked date so the two filters never combine.
                periodField.getText().clear();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (adapter == null) return;
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        no_data(adapter.items.size());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (adapter == null) return;
                no_data(adapter.items.size());
            }
        });
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing before the adapter is rebuilt means the fresh list and the empty inputs agree.
        periodField.getText().clear();
        searchField.getText().clear();
        // Requires the host activity to be ValidasiPassenger; otherwise the cast throws.
        data = ((ValidasiPassenger) getActivity()).getFinishedList();
        adapter = new PassengerAdapter(getActivity(), data);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Row taps on this list open the detail screen through PassengerValidatedClickListener.
        adapter.listener = new PassengerValidatedClickListener(this);

        // Both filters were just cleared, so the full list size is the correct count.
        no_data(data.size());
    }
}
