/*
 * Shows a searchable list of center points passed in through the intent and returns the one the
 * user taps to the screen that started it. onCreate takes the list, gives it to
 * CenterPointAdapter, and wires the search box so each text change runs the adapter's
 * CenterPointFilter. That filter swaps the adapter's displayedItems, and the listener then
 * switches between the list and the no-data layout. Tapping a row is handled by
 * CenterPointClickListener, which sets the result and finishes; the close button finishes without
 * a result. The window is drawn under a transparent status bar.
 */
package app.centerpoint.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.attendance_recording.model.ClsCenterpointPM;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;

import java.util.ArrayList;
import java.util.List;

public class CenterPointActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public CenterPointAdapter adapter;
    public EditText searchEdit;
    /**
     * Starts as an empty list but is replaced in onCreate by the intent extra, which then serves
     * as the adapter's full list.
     */
    public List<ClsCenterpointPM> centerPoints = new ArrayList<>();
    public LinearLayout noDataLayout;
    public ImageView closeButton;
    public SessionChecker sessionChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_activity_center_point);
        // The "list_cp" extra must hold an ArrayList of ClsCenterpointPM. This exact list becomes
        // both allItems and displayedItems in the adapter.
        centerPoints = (ArrayList<ClsCenterpointPM>) getIntent().getSerializableExtra("list_cp");
        noDataLayout = findViewById(R.id.lnr_no_data);
        closeButton = findViewById(com.calnovik.onepama.R.id.img_close);
        recyclerView = findViewById(R.id.rv_list_data);
        searchEdit = findViewById(R.id.edt_search);

        // Focusing the search box and asking for the keyboard lets the user start typing at once.
        searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(CenterPointActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new CenterPointAdapter(CenterPointActivity.this, centerPoints);
        recyclerView.setAdapter(adapter);

        // Sets the first empty state before any search runs; with zero items only the no-data
        // layout is visible.
        if(centerPoints.size() > 0){
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke gets a new filter object from getFilter and filters in the
                // background. onFilterComplete runs after publishResults has replaced
                // displayedItems, so this check reads the filtered list instead of the count
                // argument.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if(adapter.displayedItems.size() > 0){
                            noDataLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The empty check can reflect the previous query's result, because filtering has
                // not yet finished; it is applied again once filtering completes.
                if(adapter.displayedItems.size() > 0){
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }else{
                    noDataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

        // Finishing without setResult returns RESULT_CANCELED to the caller, so no center point is
        // chosen.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Touching the list hides the keyboard. Returning false leaves the event unconsumed, so
        // scrolling and row clicks still work.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return false;
            }
        });

        // Runs once per creation, after the views are wired.
        sessionChecker = new SessionChecker(CenterPointActivity.this);
        sessionChecker.checkSessionExpired();

        // setSystemUiVisibility replaces the whole flag set instead of adding to it, so the call
        // in the branch below decides the final flags.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        );

        // update the status_bar icon color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later the light-status-bar flag draws dark icons, so they stay visible
            // over the transparent bar.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        } else {
            // We cannot update the icon-color.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }

        // finally change the color
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
