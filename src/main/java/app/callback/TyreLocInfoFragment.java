/*
 * Shows tyre location records whose flag contains "inspect", ten per page, narrowed by a text
 * search and by a list of TUR values. setItems builds inspectItems from the given data and
 * remembers that data in the static cachedItems; resetItems clears the working lists and rebuilds
 * from that cache. Search runs over turFilteredItems when TaskQueryBuilder.extraFilters is
 * non-empty, otherwise over inspectItems. The TUR filter runs over searchResults when the
 * activity's search field holds text, and showItems then slices the result into pages. Every page
 * change builds a new TyreRelocAdapter over that page's slice rather than updating the old one.
 */
package app.callback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.table.tma.tbl_vwtyrelocinfo;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.activity.TyreLocInfoActivity;

import app.adapter4.TyreRelocAdapter;
import app.task.TaskQueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TyreLocInfoFragment extends Fragment {
    /**
     * Points at the fragment created last; onDestroy clears it.
     */
    public static TyreLocInfoFragment instance;
    public EditText searchField;
    public TextView quantityText, pagesText;
    public ImageButton previousButton, nextButton;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public TyreRelocAdapter adapter;
    /**
     * Zero-based index into pages; the labels show it plus one.
     */
    public int currentPage = 0;
    /**
     * subList views, ten items each, of whichever list showItems or setItems sliced last.
     */
    public ArrayList<List<tbl_vwtyrelocinfo>> pages = new ArrayList<>();
    /**
     * inspectItems holds the rows flagged for inspection, searchResults holds the last text
     * search, and turFilteredItems holds the last TUR filter.
     */
    public List<tbl_vwtyrelocinfo> inspectItems = new ArrayList<>(), searchResults = new ArrayList<>(), turFilteredItems = new ArrayList<>();
    /**
     * Static, so the last data given to setItems outlives this fragment and resetItems can rebuild
     * from it. It holds the caller's list itself, since assignment copies nothing.
     */
    public static List<tbl_vwtyrelocinfo> cachedItems = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tyre_spare, container, false);
        instance = this;
        searchField = v.findViewById(R.id.edt_search);
        quantityText = v.findViewById(R.id.tv_quantity);
        pagesText = v.findViewById(R.id.tv_pages);
        LinearLayout navigationLayout = v.findViewById(R.id.lnr_filter);
        previousButton = v.findViewById(R.id.btn_arrow_left);
        nextButton = v.findViewById(R.id.btn_arrow_right);
        recyclerView = v.findViewById(R.id.recyclerView);
        noDataLayout = v.findViewById(R.id.no_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves back only from page index 1 or later.
                if (currentPage > 0 && pages.size() > 0) {
                    currentPage--;
                    // A fresh adapter is built over the new slice, and the labels below read its
                    // item count.
                    adapter = new TyreRelocAdapter(getActivity(), pages.get(currentPage));
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // The total comes from the activity's search field, not this fragment's. With
                    // text there it is searchResults; otherwise it is turFilteredItems when extra
                    // filters are set, else inspectItems.
                    if (TyreLocInfoActivity.instance.searchField.getText().toString().length() > 0) {
                        quantityText.setText("Showing " + String.valueOf(adapter.getItemCount()) + " data from " + String.valueOf(searchResults.size()) + " data");
                        pagesText.setText("Page " + String.valueOf(currentPage + 1) + " of " + String.valueOf(pages.size()));
                    } else {
                        quantityText.setText("Showing " + String.valueOf(adapter.getItemCount()) + " data from " + String.valueOf(TaskQueryBuilder.extraFilters.size() > 0 ? turFilteredItems.size() : inspectItems.size()) + " data");
                        pagesText.setText("Page " + String.valueOf(currentPage + 1) + " of " + String.valueOf(pages.size()));
                    }
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves forward only while a later page exists; with 2 pages, it moves only from
                // page index 0.
                if (currentPage < pages.size() && currentPage + 1 != pages.size()) {
                    if (pages.size() > 0) {
                        currentPage++;
                        adapter = new TyreRelocAdapter(getActivity(), pages.get(currentPage));
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        if (TyreLocInfoActivity.instance.searchField.getText().toString().length() > 0) {
                            quantityText.setText("Showing " + String.valueOf(adapter.getItemCount()) + " data from " + String.valueOf(searchResults.size()) + " data");
                            pagesText.setText("Page " + String.valueOf(currentPage + 1) + " of " + String.valueOf(pages.size()));
                        } else {
                            quantityText.setText("Showing " + String.valueOf(adapter.getItemCount()) + " data from " + String.valueOf(TaskQueryBuilder.extraFilters.size() > 0 ? turFilteredItems.size() : inspectItems.size()) + " data");
                            pagesText.setText("Page " + String.valueOf(currentPage + 1) + " of " + String.valueOf(pages.size()));
                        }
                    }
                }
            }
        });
        // Typing in this fragment's own field reruns the search over the whole working list, not
        // just the page on screen.
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (adapter != null) {
                    // The text first goes to the current adapter's filter. afterTextChanged runs
                    // after this and replaces that adapter through showItems whenever there are
                    // results.
                    adapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    searchResults.clear();
                    // With extra filters set, the search narrows the TUR-filtered rows; otherwise
                    // it searches all inspection rows.
                    if (TaskQueryBuilder.extraFilters.size() > 0) {
                        searchResults.addAll(searchItems(editable.toString(), turFilteredItems));
                    } else {
                        searchResults.addAll(searchItems(editable.toString(), inspectItems));
                    }
                    if (searchResults.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        showItems(searchResults);
                        nextButton.setClickable(true);
                        previousButton.setClickable(true);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        // Emptying pages and making the buttons unclickable stops the navigation
                        // handlers from showing old slices.
                        pages = new ArrayList<>();
                        previousButton.setClickable(false);
                        nextButton.setClickable(false);
                        quantityText.setText("Showing " + 0 + " data from " + String.valueOf(searchResults.size()) + " data");
                        pagesText.setText("Page " + 0 + " of " + 0);
                    }
                } else {
                    // Clearing the text shows every inspection row again, whether or not TUR
                    // filters are set.
                    if (inspectItems.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        showItems(inspectItems);
                        nextButton.setClickable(true);
                        previousButton.setClickable(true);
                    } else {
                        // With no inspection rows at all, only the placeholder shows and the
                        // labels are left as they were.
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only when it still points here, so a newer fragment that has already
        // registered itself keeps its entry.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Rebuilds the view from cachedItems, starting on the first page. inspectItems and pages are
     * replaced first because setItems only appends to them.
     */
    public void resetItems() {
        recyclerView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        nextButton.setClickable(true);
        previousButton.setClickable(true);
        inspectItems = new ArrayList<>();
        pages = new ArrayList<>();
        currentPage = 0;
        setItems(cachedItems);
    }

    public void showItems(List<tbl_vwtyrelocinfo> data) {
        // Restarts on the first page and slices by ten: 25 rows give pages of 10, 10 and 5.
        // pages.get(0) needs at least one row, and every caller checks the list size first.
        currentPage = 0;
        pages = new ArrayList<>();
        for (int i = 0; i < data.size(); i = i + 10) {
            pages.add(data.subList(i, Math.min(i + 10, data.size())));
        }
        adapter = new TyreRelocAdapter(getActivity(), pages.get(currentPage));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        quantityText.setText("Showing " + String.valueOf(adapter.getItemCount()) + " data from " + String.valueOf(data.size()) + " data");
        pagesText.setText("Page " + String.valueOf(currentPage + 1) + " of " + String.valueOf(pages.size()));
    }

    /**
     * Appends rows whose flag contains "inspect", ignoring case under the root locale, to
     * inspectItems and pages, so callers reset both first as resetItems does. The page shown is
     * currentPage, which resetItems sets to 0.
     */
    public void setItems(List<tbl_vwtyrelocinfo> data) {
        cachedItems = data;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getFlag().toLowerCase(Locale.ROOT).contains("inspect")) {
                inspectItems.add(data.get(i));
            }
        }
        for (int i = 0; i < inspectItems.size(); i = i + 10) {
            pages.add(inspectItems.subList(i, Math.min(i + 10, inspectItems.size())));
        }
        // With no inspection rows, pages stays empty, so the placeholder replaces the list.
        if (pages.size() > 0) {
            adapter = new TyreRelocAdapter(getActivity(), pages.get(currentPage));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            quantityText.setText("Showing " + String.valueOf(adapter.getItemCount()) + " data from " + String.valueOf(inspectItems.size()) + " data");
            pagesText.setText("Page " + String.valueOf(currentPage + 1) + " of " + String.valueOf(pages.size()));
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            quantityText.setText("Showing " + 0 + " data from " + String.valueOf(inspectItems.size()) + " data");
            pagesText.setText("Page " + 0 + " of " + 0);
        }
    }

    /**
     * Runs the same search and display steps as the text watcher for callers outside this
     * fragment, without touching the adapter's own filter. With an empty query and no inspection
     * rows, the total is read from cachedItems instead.
     */
    public void applySearch(String query) {
        if (query.length() > 0) {
            searchResults.clear();
            if (TaskQueryBuilder.extraFilters.size() > 0) {
                searchResults.addAll(searchItems(query, turFilteredItems));
            } else {
                searchResults.addAll(searchItems(query, inspectItems));
            }
            if (searchResults.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                showItems(searchResults);
                nextButton.setClickable(true);
                previousButton.setClickable(true);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                pages = new ArrayList<>();
                previousButton.setClickable(false);
                nextButton.setClickable(false);
                quantityText.setText("Showing " + 0 + " data from " + String.valueOf(searchResults.size()) + " data");
                // pages was just emptied, so this reads Page 0 of 0.
                pagesText.setText("Page " + 0 + " of " + String.valueOf(pages.size()));
            }
        } else if (inspectItems.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            showItems(inspectItems);
            nextButton.setClickable(true);
            previousButton.setClickable(true);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            quantityText.setText("Showing " + 0 + " data from " + String.valueOf(cachedItems.size()) + " data");
            pagesText.setText("Page " + 0 + " of " + String.valueOf(pages.size()));
        }
    }

    /**
     * Filters by a list of TUR values. With text in the activity's search field it narrows
     * searchResults, otherwise inspectItems. An empty list goes back to all inspection rows.
     */
    public void applyTurFilter(List<String> filter) {
        if (filter.size() > 0) {
            turFilteredItems.clear();
            if (TyreLocInfoActivity.instance.searchField.getText().toString().length() > 0) {
                turFilteredItems.addAll(filterByTur(filter, searchResults));
            } else {
                turFilteredItems.addAll(filterByTur(filter, inspectItems));
            }
            if (turFilteredItems.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                showItems(turFilteredItems);
                nextButton.setClickable(true);
                previousButton.setClickable(true);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                pages = new ArrayList<>();
                previousButton.setClickable(false);
                nextButton.setClickable(false);
                quantityText.setText("Showing " + 0 + " data from " + String.valueOf(turFilteredItems.size()) + " data");
                pagesText.setText("Page " + 0 + " of " + 0);
            }
        } else {
            if (inspectItems.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                showItems(inspectItems);
                nextButton.setClickable(true);
                previousButton.setClickable(true);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Collects, into a new list, the rows whose Tyresn, Tur or Patternid value contains the query,
     * ignoring case; the input list is unchanged. An empty query matches every row.
     */
    public final List<tbl_vwtyrelocinfo> searchItems(String query, List<tbl_vwtyrelocinfo> list) {
        List<tbl_vwtyrelocinfo> resultItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTyresn().toLowerCase().contains(query.toLowerCase()) ||
                    list.get(i).getTur().toLowerCase().contains(query.toLowerCase()) ||
                    list.get(i).getPatternid().toLowerCase().contains(query.toLowerCase())) {
                resultItems.add(list.get(i));
            }
        }
        return resultItems;
    }

    /**
     * Uses List.contains, so a row's TUR must equal a filter entry exactly: a filter of [A1] keeps
     * A1 but not a1 or A12.
     */
    public final List<tbl_vwtyrelocinfo> filterByTur(List<String> filter, List<tbl_vwtyrelocinfo> list) {
        List<tbl_vwtyrelocinfo> resultItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (filter.contains(list.get(i).getTur())) {
                resultItems.add(list.get(i));
            }
        }
        return resultItems;
    }
}
