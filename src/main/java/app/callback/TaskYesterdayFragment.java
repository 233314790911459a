/*
 * Shows tasks in a RecyclerView ten at a time, with previous and next buttons and a line of
 * counters. setTasks stores the full list and cuts it into page slices. filterTasks cuts a
 * matching subset of that full list the same way, and the button handlers only move currentPage
 * through slices already built. The adapter holds pageItems itself, so every page change clears
 * and refills that same list and notifies the adapter rather than replacing it. setTasks and
 * filterTasks touch views, so onCreateView must have run first; refresh and the counter total both
 * go through TaskActivity.instance.
 */
package app.callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.table.tma.tbl_tma_task;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.activity.TaskActivity;

import app.adapter4.TaskAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskYesterdayFragment extends Fragment {
    /**
     * Set in onCreateView so other code can reach the fragment created last.
     */
    public static TaskYesterdayFragment instance;
    public TaskAdapter adapter;
    public RecyclerView taskRecyclerView;
    public RelativeLayout noDataLayout;
    public SwipeRefreshLayout refreshLayout;
    public TextView quantityText, pagesText;
    public ImageButton previousButton, nextButton;

    /**
     * pageItems is the list the adapter displays, allTasks is the last full list given to
     * setTasks, and filteredTasks is the last filterTasks result.
     */
    public List<tbl_tma_task> pageItems = new ArrayList<>(), filteredTasks = new ArrayList<>(),
            allTasks = new ArrayList<>();

    /**
     * Each entry is a subList view of at most pageSize tasks, in order.
     */
    public ArrayList<List<tbl_tma_task>> pages = new ArrayList<>();

    /**
     * currentPage is zero-based; the page label adds one.
     */
    public int currentPage = 0, pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_yesterday, container, false);
        instance = this;

        taskRecyclerView = view.findViewById(R.id.rv_task_yesterday);

        //---------------Layout---------------//
        noDataLayout = view.findViewById(R.id.no_data);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        quantityText = view.findViewById(R.id.tv_quantity);
        pagesText = view.findViewById(R.id.tv_pages);

        //---------------Navigation---------------//
        previousButton = view.findViewById(R.id.btn_arrow_left);
        nextButton = view.findViewById(R.id.btn_arrow_right);

        //---------------Adapter---------------//
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        taskRecyclerView.setLayoutManager(layoutManager);
        taskRecyclerView.setHasFixedSize(true);

        // The adapter keeps a reference to pageItems, which is why later code mutates that list in
        // place instead of assigning a new one.
        adapter = new TaskAdapter(getActivity(), pageItems);
        taskRecyclerView.setAdapter(adapter);

        //---------------Swipe Refresh---------------//
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh hands the reload to the owning activity.
                TaskActivity.instance.refreshTasks();
            }
        });

        //---------------Previous Button---------------//
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves back only from page index 1 or later; on the first page the click does
                // nothing.
                if (currentPage > 0 && pages.size() > 0) {
                    currentPage--;
                    pageItems.clear();
                    pageItems.addAll(pages.get(currentPage));
                    adapter.notifyDataSetChanged();

                    // The total shown follows the activity's search field: with text in it, the
                    // filtered count, otherwise the full count.
                    int count = TaskActivity.instance.searchField.getText().toString().length() > 0 ? filteredTasks.size() : allTasks.size();
                    String quantity = "Showing " + String.valueOf(pageItems.size()) + " data from " + String.valueOf(count) + " data";
                    String page = "Page " + String.valueOf(currentPage + 1) + " of " + String.valueOf(pages.size());
                    quantityText.setText(quantity);
                    pagesText.setText(page);
                }
            }
        });

        //---------------Next Button---------------//
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves forward only while a later page exists; with 3 pages and currentPage 2, 2
                // + 1 equals 3, so nothing happens.
                if (currentPage < pages.size() && currentPage + 1 != pages.size()) {
                    if (pages.size() > 0) {
                        currentPage++;
                        pageItems.clear();
                        pageItems.addAll(pages.get(currentPage));
                        adapter.notifyDataSetChanged();

                        int count = TaskActivity.instance.searchField.getText().toString().length() > 0 ? filteredTasks.size() : allTasks.size();
                        String quantity = "Showing " + String.valueOf(pageItems.size()) + " data from " + String.valueOf(count) + " data";
                        String page = "Page " + String.valueOf(currentPage + 1) + " of " + String.valueOf(pages.size());
                        quantityText.setText(quantity);
                        pagesText.setText(page);
                    }
                }
            }
        });

        return view;
    }

    /**
     * Hides the list behind the empty placeholder and zeroes both labels.
     */
    public void showNoData() {
        taskRecyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        quantityText.setText("Showing 0 data from 0 data");
        pagesText.setText("Page 0 of 0");
    }

    public void setTasks(List<tbl_tma_task> items) {
        // A new list always opens on the first page.
        currentPage = 0;
        allTasks.clear();
        allTasks.addAll(items);
        pages.clear();
        // Slices by pageSize: 23 tasks give [0,10), [10,20) and [20,23), so there are three pages
        // and the last holds 3.
        for (int i = 0; i < items.size(); i = i + pageSize) {
            pages.add(items.subList(i, Math.min(i + pageSize, allTasks.size())));
        }
        if (pages.size() > 0) {
            pageItems.clear();
            pageItems.addAll(pages.get(currentPage));
            adapter.notifyDataSetChanged();

            noDataLayout.setVisibility(View.GONE);
            taskRecyclerView.setVisibility(View.VISIBLE);

            String quantity = "Showing " + String.valueOf(pageItems.size()) + " data from " + String.valueOf(allTasks.size()) + " data";
            String page = "Page " + String.valueOf(currentPage + 1) + " of " + String.valueOf(pages.size());
            quantityText.setText(quantity);
            pagesText.setText(page);
        } else {
            // No tasks at all, so the placeholder replaces the list.
            showNoData();
            String quantity = "Showing " + "0" + " data from " + String.valueOf(allTasks.size()) + " data";
            String page = "Page " + String.valueOf(0) + " of " + String.valueOf(0);
            quantityText.setText(quantity);
            pagesText.setText(page);
        }
    }

    /**
     * Keeps each task of allTasks where any of six text fields contains the query, ignoring case.
     * It always starts from allTasks, so widening a query brings back tasks that an earlier search
     * dropped. An empty query keeps every task, because every string contains the empty string.
     */
    public void filterTasks(String query) {
        int count;
        List<tbl_tma_task> tempTasks = new ArrayList<>();
        for (int i = 0; i < allTasks.size(); i++) {
            if (allTasks.get(i).getNotification().toLowerCase().contains(query.toLowerCase()) ||
                    allTasks.get(i).getTaskid().toLowerCase().contains(query.toLowerCase()) ||
                    allTasks.get(i).getWo_ellipse().toLowerCase().contains(query.toLowerCase()) ||
                    allTasks.get(i).getLoading_date().toLowerCase().contains(query.toLowerCase()) ||
                    allTasks.get(i).getNobacklogromantis().toLowerCase().contains(query.toLowerCase()) ||
                    allTasks.get(i).getTitle().toLowerCase().contains(query.toLowerCase())) {
                tempTasks.add(allTasks.get(i));
            }
        }
        // Results always open on the first page, which keeps currentPage within the new page
        // count.
        currentPage = 0;
        filteredTasks.clear();
        filteredTasks.addAll(tempTasks);

        pages.clear();
        // Same pageSize slicing as setTasks, applied to the matches.
        for (int i = 0; i < tempTasks.size(); i = i + pageSize) {
            pages.add(tempTasks.subList(i, Math.min(i + pageSize, filteredTasks.size())));
        }
        if (pages.size() > 0) {
            pageItems.clear();
            pageItems.addAll(pages.get(currentPage));
            adapter.notifyDataSetChanged();

            noDataLayout.setVisibility(View.GONE);
            taskRecyclerView.setVisibility(View.VISIBLE);
            // count is the size of the first page, not of the whole match set.
            count = pageItems.size();
            String quantity = "Showing " + String.valueOf(count) + " data from " + String.valueOf(filteredTasks.size()) + " data";
            String page = "Page " + String.valueOf(currentPage + 1) + " of " + String.valueOf(pages.size());
            quantityText.setText(quantity);
            pagesText.setText(page);
        } else {
            // Nothing matched, so the placeholder is shown and both labels read zero.
            showNoData();
            count = 0;
            String quantity = "Showing " + String.valueOf(count) + " data from " + String.valueOf(filteredTasks.size()) + " data";
            String page = "Page " + String.valueOf(0) + " of " + String.valueOf(0);
            quantityText.setText(quantity);
            pagesText.setText(page);
        }
    }
}
