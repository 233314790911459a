/*
 * Shows a full-screen popup that slides up and lists ClsItemGeneral items through an
 * AdapterDialogList, with a search field above the list. The items list is shared with the adapter
 * and changed in place by updateItems and clearItems, which also switch between the recycler and
 * the empty view. Both need show to have run first, because adapter, emptyView and recyclerView
 * are assigned only there. If searchListener is null when show runs, search filters the adapter
 * locally; otherwise the typed text goes to that listener after a pause in typing or on the
 * keyboard search action.
 */
package app.auth.account;

import android.app.ActionBar;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterDialogList;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.caroline.listener.ItemClickListener;
import app.caroline.listener.TextSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ListDialog
{
    public Context context;
    public List<ClsItemGeneral> items;
    public AdapterDialogList adapter;
    public PopupWindow popupWindow;
    public LinearLayout emptyView;
    public RecyclerView recyclerView;

    /**
     * Pause after the last text change before the listener search runs; it is also the delay
     * passed to postDelayed.
     */
    public long searchDelayMs = 500;
    /**
     * Time of the latest non-empty text change; the delayed task compares the clock against it.
     */
    public long lastSearchTime = 0;
    /**
     * When true, show opens the search field and the keyboard at once instead of waiting for a tap
     * on the search icon.
     */
    public boolean autoFocusSearch = false;

    /**
     * Checked when show runs: non-null wires the delayed listener search, null wires local adapter
     * filtering.
     */
    public TextSelectListener searchListener;
    /**
     * Handed to the adapter when show builds it, so it must be assigned before show.
     */
    public ItemClickListener selectListener;

    /**
     * Starts with an empty list owned by this dialog.
     */
    public ListDialog(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Copies into the existing list instead of replacing it, so the adapter built in show sees the
     * change; adapter is null until show has run.
     */
    public void updateItems(List<ClsItemGeneral> items) {
        this.items.clear();
        this.items.addAll(items);
        this.adapter.notifyDataSetChanged();

        if (this.items.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the caller's list itself, so updateItems and clearItems also change the caller's list.
     */
    public ListDialog(Context context, List<ClsItemGeneral> items) {
        this.context = context;
        this.items = items;
    }

    public void clearItems() {
        this.items.clear();
        this.adapter.notifyDataSetChanged();
        this.emptyView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }

    public void show(String title, Integer type) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.wnd_dialog_list, null);

        // Fills the parent in both directions and uses the AnimSlideUp style for its animation.
        this.popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        this.popupWindow.setAnimationStyle(R.style.AnimSlideUp);

        ImageView close = view.findViewById(R.id.close);
        this.emptyView = view.findViewById(R.id.lnr_no_data);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                popupWindow.dismiss();
            }
        });

        ImageView search = view.findViewById(R.id.search);
        EditText searchText = view.findViewById(R.id.searchText);
        TextView header = view.findViewById(R.id.txtTitle);
        header.setText(title);
        this.recyclerView = view.findViewById(R.id.recyclerUser);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        // A new adapter is built on every show from the current items and selectListener.
        this.adapter = new AdapterDialogList(this, this.context, this.items, this.selectListener, type);
        this.recyclerView.setAdapter(this.adapter);

        if (this.items.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }

        // Swaps the title for the text field and forces the keyboard open; the popup is made
        // focusable and updated so the field can take key input.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                header.setVisibility(View.GONE);
                searchText.setVisibility(View.VISIBLE);
                searchText.setFocusable(true);
                searchText.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                popupWindow.setFocusable(true);
                popupWindow.update();
            }
        });

        // With no search listener, each change filters the adapter's items through its Filter.
        if (this.searchListener == null) {
            searchText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ListDialog.this.adapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            // Bound to the thread that calls show, so the delayed search runs there.
            final Handler handler = new Handler();

            // Runs the search once no further typing happened within the delay.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    long now = System.currentTimeMillis();

                    // Example: with a 500 ms delay, text at 1000 posts a run for 1500; a change at
                    // 1300 removes it and posts one for 1800, so one search fires, 500 ms after
                    // the last change.
                    if (now >= (lastSearchTime + searchDelayMs)) {
                        Log.d("TAG", "run: Search Dialog");

                        searchListener.onTextSelected(ListDialog.this, searchText.getText().toString());

                    }

                }
            };

            searchText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Cancels the pending run on every change, so only the run posted by the
                    // latest afterTextChanged is left.
                    handler.removeCallbacks(runnable);

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Clearing the field empties the list at once instead of searching for empty
                    // text.
                    if (s.length() > 0) {
                        lastSearchTime = System.currentTimeMillis();
                        handler.postDelayed(runnable, searchDelayMs);
                    } else {
                        clearItems();
                    }

                }
            });
            // The keyboard search action sends the text at once, without the delay; a run that is
            // already pending is not removed.
            searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchListener.onTextSelected(ListDialog.this, searchText.getText().toString());
                        return true;
                    }
                    return false;
                }
            });
        }

        // Lets the keyboard open for a focusable popup, and pans the content instead of resizing
        // it.
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Hides the keyboard however the popup closes, not only through the close icon.
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        this.popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        // Runs after showAtLocation, so update applies the focusable change to the popup already
        // on screen.
        if (this.autoFocusSearch) {
            header.setVisibility(View.GONE);
            searchText.setVisibility(View.VISIBLE);
            searchText.setFocusable(true);
            searchText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            this.popupWindow.setFocusable(true);
            this.popupWindow.update();
        }
    }
}
