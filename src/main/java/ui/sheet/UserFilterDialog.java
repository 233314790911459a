/*
 * Bottom sheet offering four filter groups (status, progress, division and department), each in a
 * four-column vertical grid with its own adapter class. Callers set the public filter lists, the
 * selected indices and keyword before showing it. onCreateView builds every adapter from those
 * values in one pass, so later changes to the int indices or to keyword do not reach adapters
 * already created. It follows the same pattern as FilterDialog but uses a different layout and
 * different adapter classes, and passes keyword where that sheet passes searchText.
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

import app.adapter2.DivisionFilterAdapter;
import app.adapter2.ProgressFilterAdapter;
import app.adapter2.DeptFilterAdapter;
import app.adapter2.FilterSelectAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class UserFilterDialog extends BottomSheetDialogFragment {
    public Context context;
    public RecyclerView statusView, progressView, deptView, divisionView;

    public String keyword = "";

    public List<Filter> statusFilters = new ArrayList<>();
    public List<Filter> deptFilters = new ArrayList<>();
    public List<Filter> divisionFilters = new ArrayList<>();
    public List<Filter> progressFilters = new ArrayList<>();

    public FilterSelectAdapter statusAdapter;
    public DeptFilterAdapter deptAdapter;
    public DivisionFilterAdapter divisionAdapter;
    public ProgressFilterAdapter progressAdapter;

    /**
     * -1 is the starting value for every selection index; each is copied into its adapter's
     * constructor as an int.
     */
    public int statusSelected = -1;
    public int divisionSelected = -1;
    public int progressSelected = -1;
    public int deptSelected = -1;

    public UserFilterDialog(Context context) {
        this.context = context;
    }

    /**
     * dismiss, onCreate and onCreateDialog add nothing to the base class, so the dialog comes from
     * BottomSheetDialogFragment, styled by getTheme.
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
        // The layout must contain rvStatus, rvProgressSel, rvDept and rvDivisi; a missing id
        // leaves its field null, and the setLayoutManager call below then fails.
        View view = inflater.inflate(R.layout.bottom_sheet_filter_cdo_user, container, false);
        statusView = view.findViewById(R.id.rvStatus);
        progressView = view.findViewById(R.id.rvProgressSel);
        deptView = view.findViewById(R.id.rvDept);
        divisionView = view.findViewById(R.id.rvDivisi);

        // A separate GridLayoutManager per list is required because one manager can be attached to
        // only one RecyclerView. With four columns, six options fill rows of 4 and 2.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL,false);
        statusView.setLayoutManager(linearLayoutManager);
        statusAdapter = new FilterSelectAdapter(context, statusFilters, statusSelected, keyword);
        statusView.setAdapter(statusAdapter);
        statusAdapter.notifyDataSetChanged();

        GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL,false);
        progressView.setLayoutManager(layoutManager);
        // Progress filters use ProgressFilterAdapter with the same shared keyword as every other
        // group.
        progressAdapter = new ProgressFilterAdapter(context, progressFilters, progressSelected, keyword);
        progressView.setAdapter(progressAdapter);
        progressAdapter.notifyDataSetChanged();

        GridLayoutManager layoutManagerDiv = new GridLayoutManager(context, 4, RecyclerView.VERTICAL,false);
        divisionView.setLayoutManager(layoutManagerDiv);
        divisionAdapter = new DivisionFilterAdapter(context, divisionFilters, divisionSelected, keyword);
        divisionView.setAdapter(divisionAdapter);
        divisionAdapter.notifyDataSetChanged();

        GridLayoutManager limitLayoutManagerdept = new GridLayoutManager(context, 4, RecyclerView.VERTICAL,false);
        deptView.setLayoutManager(limitLayoutManagerdept);
        deptAdapter = new DeptFilterAdapter(context, deptFilters, deptSelected, keyword);
        deptView.setAdapter(deptAdapter);
        deptAdapter.notifyDataSetChanged();

        return view;
    }

    @Override
    public int getTheme() {
        // BottomSheetDialogFragment passes this style to the dialog it creates, as the other
        // sheets do.
        return com.calnovik.onepama.R.style.BottomSheetDialogTheme;
    }
}
