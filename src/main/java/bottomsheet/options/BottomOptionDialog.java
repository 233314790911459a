/*
 * Shows a titled bottom sheet that lists selectable options and narrows them as the user types in
 * a search box. The caller must set options, title and listener before the view is created, since
 * onCreateView reads them to fill the title and build the adapter. The sheet opens fully expanded.
 * Each edit to the search text filters the full options list again and hands the result to the
 * adapter.
 */
package bottomsheet.options;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter4.BottomOptionAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsBottomOption;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomOptionDialog extends BottomSheetDialogFragment {

    public TextView titleText;
    public RecyclerView optionsRecycler;

    /**
     * The full, unfiltered list; filterList always searches this, never the adapter's current
     * subset, and it must be non-null before the view is created.
     */
    public List<ClsBottomOption> options;

    /**
     * Passed straight to BottomOptionAdapter; this dialog never calls it itself.
     */
    public OptionSelectListener listener;

    public BottomOptionAdapter optionsAdapter;

    public EditText searchEdit;
    /**
     * Read once, in onCreateView; changing it later does not update titleText.
     */
    public String title;

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //Expand the bottom sheet fully once the dialog is shown
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The sheet view is looked up when the dialog is shown, because its behavior can
                // only be reached once the layout exists.
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.calnovik.onepama.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                // Skipping the collapsed state means dragging down goes straight from expanded to
                // hidden, which hideable allows, and so closes the sheet.
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                BottomSheetBehavior.from(bottomSheet).setHideable(true);
            }
        });
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.calnovik.onepama.tma.R.layout.bottom_dialog_tma, container, false);

        titleText = view.findViewById(com.calnovik.onepama.tma.R.id.txt_title);
        titleText.setText(title);

        optionsRecycler = view.findViewById(com.calnovik.onepama.tma.R.id.recyclerView);
        // Nested scrolling is turned off so the list scrolls inside the sheet without also
        // dragging the sheet itself.
        optionsRecycler.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        optionsRecycler.setLayoutManager(layoutManager);

        // Add adapter to the recyclerview
        optionsAdapter = new BottomOptionAdapter(this, getActivity(), options, listener);
        optionsRecycler.setAdapter(optionsAdapter);

        searchEdit = view.findViewById(R.id.edt_search);

        // Only afterTextChanged does any work; the other two callbacks are empty because the
        // interface requires them.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the query down to empty matches, and so shows, all options again.
                filterList(s.toString());
            }
        });

        return view;
    }

    /**
     * Each call builds a new list from options, so typing "ca" keeps "Cat" and "Cable", and
     * deleting back to "c" also brings back "Cup".
     */
    private void filterList(String query) {
        List<ClsBottomOption> filteredList = new ArrayList<>();
        for (ClsBottomOption option : options) {
            // Both sides are lowercased, so the match ignores case; getText must not return null.
            if (option.getText().toLowerCase().contains(query.toLowerCase()))
                filteredList.add(option);
        }
        // The adapter's list field is replaced, not its contents, so the options field here is
        // never changed by filtering.
        optionsAdapter.options = filteredList;
        optionsAdapter.notifyDataSetChanged();
    }
}
