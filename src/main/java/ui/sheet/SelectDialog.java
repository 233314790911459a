/*
 * Bottom sheet with a search box above one vertical list that shows either employees or
 * ObjekPerubahanTahap2.Data rows, chosen by the employeeMode flag passed to the constructor. The
 * caller fills the matching list and selection fields before showing it, because onCreateView
 * reads them once to build exactly one of the two adapters. After each edit, the search box drives
 * the employee adapter's filter.
 */
package ui.sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.ObjekPerubahanTahap2;
import com.calnovik.cdo.model.registrasi.Employee;
import com.calnovik.onepama.cdo.R;

import app.adapter2.SelectEmployeeAdapter;
import app.adapter2.SelectAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends BottomSheetDialogFragment {
    public Context context;
    public RecyclerView listView;

    public String keyword = "";

    public List<Employee> employees = new ArrayList<>();
    public SelectEmployeeAdapter employeeAdapter;
    public List<ObjekPerubahanTahap2.Data> objeks = new ArrayList<>();
    public SelectAdapter objekAdapter;

    public boolean multiSelect = false;
    public int employeeSelected = -1;
    /**
     * Decides in onCreateView which adapter is built; the other adapter field stays null.
     */
    public boolean employeeMode = true;

    public int objekSelected = -1;

    public EditText searchField;

    public int selectMode = 0;
    public int pageKind = 1;

    public SelectDialog(Context context, boolean employeeMode) {
        this.context = context;
        this.employeeMode = employeeMode;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_select, container, false);
        listView = view.findViewById(R.id.rvSelect);
        searchField = view.findViewById(R.id.edtSearch);

        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));

        if(employeeMode){
            // multiSelect and employeeSelected are read only here, so they must be set before the
            // view is created.
            employeeAdapter = new SelectEmployeeAdapter(context, employees, employeeSelected, multiSelect);
            listView.setAdapter(employeeAdapter);
            employeeAdapter.notifyDataSetChanged();
        }else {
            // selectMode becomes SelectAdapter's selectedKind, objekSelected its selectedPosition,
            // pageKind its mode and keyword its key.
            objekAdapter = new SelectAdapter(context, objeks, selectMode, objekSelected, pageKind, keyword);
            listView.setAdapter(objekAdapter);
            objekAdapter.notifyDataSetChanged();
        }

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // only the employee list is filtered by the search text
                if(employeeMode){
                    // The employeeMode check also keeps this from touching employeeAdapter, which
                    // is null in the other mode. Filter.filter runs asynchronously after every
                    // edit, including edits that clear the text.
                    employeeAdapter.getFilter().filter(editable);
                }
            }
        });

        return view;
    }

    @Override
    public int getTheme() {
        // Uses the com.calnovik.onepama style; the base class builds the dialog with it.
        return com.calnovik.onepama.R.style.BottomSheetDialogTheme;
    }
}
