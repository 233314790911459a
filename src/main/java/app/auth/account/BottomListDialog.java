/*
 * Bottom sheet that lists ClsBottomList items, optionally with a search box, and reports choices
 * to a BottomListListener. The caller sets items, title, showSearch, multiSelect and listener
 * before calling openList, because onCreateView reads them only when the view is built. The
 * adapter's selection and list callbacks are forwarded to the listener, and a single selection
 * also closes the sheet. Text typed in the search box is handed to the adapter's filter on every
 * change. When shown, the sheet opens fully expanded.
 */
package app.auth.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterBottomList;
import com.calnovik.onepama.model.ClsBottomList;

import app.util.ApiContainer;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog extends BottomSheetDialogFragment {

	public Context context;
	public RecyclerView listView;
	public TextView titleView;
	public LinearLayout searchLayout;
	public EditText searchInput;
	public View spaceView;
	/**
	 * Must be set before the user picks anything: the adapter callbacks call it without a null
	 * check on the listener itself.
	 */
	public BottomListDialog.BottomListListener listener;
	/**
	 * Handed to the adapter as-is when the view is created, so later changes to this field do not
	 * reach a sheet already built.
	 */
	public List<ClsBottomList> items = new ArrayList<>();
	public AdapterBottomList adapter;
	public boolean showSearch = false;
	public boolean multiSelect = false;
	public String title;

	public interface BottomListListener {
		void onItemSelect(ClsBottomList data);
		void onList(List<ClsBottomList> data);
	}

	public BottomListDialog(Context context) {
		this.context = context;
	}

	public BottomListDialog openList() {
		// The context must be an AppCompatActivity; the fragment is added under the tag
		// "bottom_list".
		show(((AppCompatActivity) context).getSupportFragmentManager(), "bottom_list");
		return this;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

		// Runs once the dialog is shown, when the sheet frame can be looked up; skipping the
		// collapsed state makes it open at full height, and a drag down hides it rather than
		// stopping half-way.
		dialog.setOnShowListener(dialogInterface -> {
			BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
			FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
			BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
			BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
			BottomSheetBehavior.from(bottomSheet).setHideable(true);
		});

		return dialog;
	}

	@Override
	public int getTheme() {
		return R.style.BottomSheetDialogTheme;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.bottom_list, container, false);

		titleView = v.findViewById(R.id.tv_title);
		searchLayout = v.findViewById(R.id.lnr_search);
		searchInput = v.findViewById(R.id.edt_search);
		spaceView = v. findViewById(R.id.v_space);
		listView = v.findViewById(R.id.rv_list_data);

		RecyclerView.LayoutManager manager = new LinearLayoutManager(context);
		listView.setLayoutManager(manager);

		searchLayout.setVisibility(showSearch ? View.VISIBLE : View.GONE);
		// The spacer is visible exactly when the search row is hidden, so one of the two always
		// takes that slot.
		spaceView.setVisibility(searchLayout.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
		titleView.setText(ApiContainer.valueOrNotAvailable(title, ""));

		adapter = new AdapterBottomList(context, items, multiSelect);
		adapter.setListener(new AdapterBottomList.AdapterListener() {
			@Override
			public void onItemSelect(ClsBottomList data) {
				if (data != null) listener.onItemSelect(data);
				// Dismisses after every single selection, even when data is null and the listener
				// is skipped.
				dismiss();
			}

			@Override
			public void onList(List<ClsBottomList> data) {
				// Unlike onItemSelect, this path leaves the sheet open.
				if (data != null) listener.onList(data);
			}
		});

		listView.setAdapter(adapter);

		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each change refilters with the whole current text, not just the typed
				// characters.
				adapter.getFilter().filter(s);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		return v;
	}
}
