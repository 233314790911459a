/*
 * Lists the sub categories held in CompensationState so the user can pick from them, with a search
 * box that filters the list as the user types. The subCategories, subCategoryChecked and
 * subCategoryPicaCreated lists are passed directly to the adapter together with the "flag" extra.
 * Because of this, the adapter works on the same list objects that CompensationState holds, and
 * any change made through them is visible there. A sentinel first entry marks the case where there
 * is nothing to pick. Closing the screen, by Back or by the close menu item, plays a slide-down
 * exit animation.
 */
package com.calnovik.general.jiep.manpower_monitoring.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hc.dashboard.adapter.SubCategoryAdapter;
import app.manpower.monitor.CompensationState;

import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryPicker extends AppCompatActivity
{
    public SubCategoryAdapter adapter;
    public RecyclerView subCategoryList;
    /**
     * These stay empty, and adapter stays null, when the sentinel path is taken. That is why the
     * text listener checks items.size() before using adapter.
     */
    public List<String> items = new ArrayList<String>();
    public List<Boolean> flags = new ArrayList<Boolean>();
    public List<Integer> ids = new ArrayList<Integer>();
    public EditText searchEdit;
    public RelativeLayout noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category_picker);
        setTitle("Sub Category Picker");

        this.subCategoryList = findViewById(R.id.rv_list_subcategory);
        this.searchEdit = findViewById(R.id.edt_search);

        ImageView cancelImage = findViewById(R.id.img_cancel);
        noDataLayout = findViewById(R.id.no_data);

        subCategoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        subCategoryList.setHasFixedSize(true);

        // Passed to the adapter unchanged as its multiple-selection setting; it is null when the
        // extra is absent.
        String isMultiple = getIntent().getStringExtra("flag");

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering only happens when an adapter exists. Filtering runs asynchronously, so
                // visibility is updated in the completion callback rather than here.
                if (items.size() > 0) {
                    adapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // Uses the adapter's filtered result rather than the count argument to
                            // decide between the list and the no-data layout.
                            if (adapter.filteredItems.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                                subCategoryList.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                subCategoryList.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When a filter was requested, visibility is set once filtering completes.
                if (items.size() > 0) {
                    return;
                }
                // On the sentinel path adapter is null, so typing always leaves the no-data layout
                // visible.
                if(adapter != null && adapter.filteredItems.size() > 0)
                {
                    noDataLayout.setVisibility(View.GONE);
                    subCategoryList.setVisibility(View.VISIBLE);
                }
                else
                {
                    noDataLayout.setVisibility(View.VISIBLE);
                    subCategoryList.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        // Requires the shared list to hold at least one entry. A first entry equal to the sentinel
        // means there are no sub categories.
        if(CompensationState.subCategories.get(0).equals("--No data--"))
        {
            subCategoryList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            noDataLayout.setVisibility(View.GONE);
            subCategoryList.setVisibility(View.VISIBLE);

            // These are assignments, not copies, so items, flags and ids alias the
            // CompensationState lists.
            items = CompensationState.subCategories;
            flags = CompensationState.subCategoryChecked;
            ids = CompensationState.subCategoryPicaCreated;

            adapter = new SubCategoryAdapter(this, items, flags, ids, isMultiple);
            subCategoryList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // The exit animation is applied after finish() so that it replaces the default transition.
        finish();
        overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.temp_close_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item is looked up in a different R class than the layout, and it closes the
        // screen the same way Back does.
        if (item.getItemId() == com.calnovik.onepama.R.id.close_more) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
