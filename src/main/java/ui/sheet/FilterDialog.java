/*
 * Bottom sheet that lays out six filter groups (status, category, district, division, department
 * and year), each in its own four-column vertical grid backed by a different adapter class. The
 * caller creates it with a Context and fills the public filter lists, the matching selected
 * indices and searchText before showing it. onCreateView reads those values once, when the view is
 * built, to construct every adapter. The created views and adapters stay in public fields, and
 * getTheme supplies the style the bottom sheet dialog is built with.
 */
package ui.sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.onepama.cdo.R;

import app.adapter2.FilterAdapter;
import app.adapter2.YearFilterAdapter;
import app.adapter2.CategoryFilterAdapter;
import app.adapter2.PustakaFilterAdapter;
import app.adapter2.PustakaDeptFilterAdapter;
import app.adapter2.PustakaDistrictFilterAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends BottomSheetDialogFragment {
    public Context context;
    public RecyclerView statusView, categoryView, deptView, districtView, divisionView, yearView;

    /**
     * The same searchText is passed to all six adapters.
     */
    public String searchText = "";

    public List<Filter> statusFilters = new ArrayList<>();
    public List<Filter> deptFilters = new ArrayList<>();
    public List<Filter> divisionFilters = new ArrayList<>();
    public List<Filter> categoryFilters = new ArrayList<>();
    public List<Filter> yearFilters = new ArrayList<>();
    public List<Filter> districtFilters = new ArrayList<>();

    public PustakaDistrictFilterAdapter districtAdapter;
    public PustakaFilterAdapter statusAdapter;
    public PustakaDeptFilterAdapter deptAdapter;
    public CategoryFilterAdapter categoryAdapter;
    public FilterAdapter divisionAdapter;
    public YearFilterAdapter yearAdapter;

    /**
     * Each selected index starts at -1 and is copied as an int into its adapter's constructor, so
     * it must be assigned before the sheet is shown; a later change does not reach an adapter
     * already built.
     */
    public int districtSelected = -1;
    public int statusSelected = -1;
    public int divisionSelected = -1;
    public int categorySelected = -1;
    public int deptSelected = -1;
    public int yearSelected = -1;

    public FilterDialog(Context context) {
        this.context = context;
    }

    /**
     * dismiss, onCreate and onCreateDialog only delegate to BottomSheetDialogFragment, so the
     * dialog itself comes from the base class.
     */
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
        // Every RecyclerView id looked up below must exist in bottom_sheet_filter_cdo; otherwise
        // findViewById returns null and the matching setLayoutManager call fails.
        View view = inflater.inflate(R.layout.bottom_sheet_filter_cdo, container, false);
        statusView = view.findViewById(R.id.rvStatus);
        categoryView = view.findViewById(R.id.rvKategori);
        deptView = view.findViewById(R.id.rvDept);
        districtView = view.findViewById(R.id.rvDistrik);
        divisionView = view.findViewById(R.id.rvDivisi);
        yearView = view.findViewById(R.id.rvTahun);

        // Each grid gets its own GridLayoutManager because RecyclerView rejects a layout manager
        // already attached to another RecyclerView. All six grids use four columns scrolling
        // vertically, so nine filters, for example, fill three rows of 4, 4 and 1.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL,false);
        statusView.setLayoutManager(linearLayoutManager);
        statusAdapter = new PustakaFilterAdapter(context, statusFilters, statusSelected, searchText);
        statusView.setAdapter(statusAdapter);
        statusAdapter.notifyDataSetChanged();

        GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL,false);
        categoryView.setLayoutManager(layoutManager);
        categoryAdapter = new CategoryFilterAdapter(context, categoryFilters, categorySelected, searchText);
        categoryView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();

        GridLayoutManager limitLayoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL,false);
        districtView.setLayoutManager(limitLayoutManager);
        districtAdapter = new PustakaDistrictFilterAdapter(context, districtFilters, districtSelected, searchText);
        districtView.setAdapter(districtAdapter);
        districtAdapter.notifyDataSetChanged();

        GridLayoutManager layoutManagerDiv = new GridLayoutManager(context, 4, RecyclerView.VERTICAL,false);
        divisionView.setLayoutManager(layoutManagerDiv);
        // Division filters use the general FilterAdapter, while every other group here uses its
        // own adapter class.
        divisionAdapter = new FilterAdapter(context, divisionFilters, divisionSelected, searchText);
        divisionView.setAdapter(divisionAdapter);
        divisionAdapter.notifyDataSetChanged();

        GridLayoutManager limitLayoutManagerdept = new GridLayoutManager(context, 4, RecyclerView.VERTICAL,false);
        deptView.setLayoutManager(limitLayoutManagerdept);
        deptAdapter = new PustakaDeptFilterAdapter(context, deptFilters, deptSelected, searchText);
        deptView.setAdapter(deptAdapter);
        deptAdapter.notifyDataSetChanged();

        GridLayoutManager limitLayoutManagerYear = new GridLayoutManager(context, 4, RecyclerView.VERTICAL,false);
        yearView.setLayoutManager(limitLayoutManagerYear);
        yearAdapter = new YearFilterAdapter(context, yearFilters, yearSelected, searchText);
        yearView.setAdapter(yearAdapter);
        yearAdapter.notifyDataSetChanged();

        return view;
    }

    @Override
    public int getTheme() {
        // The style comes from the com.calnovik.onepama R class rather than this module's R.
        // BottomSheetDialogFragment builds its dialog with the theme returned here.
        return com.calnovik.onepama.R.style.BottomSheetDialogTheme;
    }
}
