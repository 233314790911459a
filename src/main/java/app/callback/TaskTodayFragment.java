/*
 * Shows tasks in a RecyclerView ten at a time by default, with a substring search and previous and
 * next page buttons. setTasks stores the full list and filterTasks narrows it; both cut their
 * result into pages of pageSize, copy the first page into todayTasks, which the adapter reads, and
 * write the "Showing" and "Page" labels. The arrow buttons step pageIndex through pages and refill
 * todayTasks the same way. onCreateView must run before either loader, since they use the views
 * and adapter it creates, and swipe refresh is forwarded to TaskActivity.instance.
 */
package app.callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.table.tma.tbl_tma_task;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.activity.TaskActivity;

import app.adapter4.TaskAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskTodayFragment extends Fragment {

    public RecyclerView recyclerView;
    public RelativeLayout noDataView;
    public TaskAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public TextView quantityText, pagesText;
    public ImageButton prevButton, nextButton;

    /**
     * Points at the fragment from its latest onCreateView, so other code can reach it statically.
     */
    public static TaskTodayFragment instance;

    /**
     * The adapter is built over this very list, so pages are shown by clearing and refilling it
     * and then notifying the adapter; assigning a new list would leave the adapter on the old one.
     */
    public List<tbl_tma_task> todayTasks = new ArrayList<>();

    /**
     * Full task list from the last setTasks call; filterTasks searches this.
     */
    public List<tbl_tma_task> allTasks = new ArrayList<>();

    /**
     * Result of the last filterTasks call, used as the total in the page labels while a search is
     * active.
     */
    public List<tbl_tma_task> filteredTasks = new ArrayList<>();

    /**
     * Each entry is a subList view of up to pageSize tasks; pageIndex selects the one copied into
     * todayTasks.
     */
    public ArrayList<List<tbl_tma_task>> pages = new ArrayList<>();

    public int pageIndex = 0;
    public int pageSize = 10;

    /**
     * Keeps tasks whose notification, task id, wo_ellipse, loading date, nobacklogromantis or
     * title contains the query ignoring case, then rebuilds pages from page one. Each of those six
     * getters must return non-null, since toLowerCase is called on every one; an empty query
     * matches every task.
     */
    public void filterTasks(String query) {
        List<tbl_tma_task> candidateList = new ArrayList<>();

        for (tbl_tma_task task : allTasks) {
            if (task.getNotification().toLowerCase().contains(query.toLowerCase()) ||
                    task.getTaskid().toLowerCase().contains(query.toLowerCase()) ||
                    task.getWo_ellipse().toLowerCase().contains(query.toLowerCase()) ||
                    task.getLoading_date().toLowerCase().contains(query.toLowerCase()) ||
                    task.getNobacklogromantis().toLowerCase().contains(query.toLowerCase()) ||
                    task.getTitle().toLowerCase().contains(query.toLowerCase())) {
                candidateList.add(task);
            }
        }

        // Any new filter result starts again at the first page.
        pageIndex = 0;
        filteredTasks.clear();
        filteredTasks.addAll(candidateList);

        pages.clear();
        // For 23 matches and pageSize 10 the loop makes pages [0,10), [10,20) and [20,23), so
        // pages.size() is 3 and only the last is short.
        for (int i = 0; i < candidateList.size(); i += pageSize) {
            pages.add(candidateList.subList(i, Math.min(i + pageSize, filteredTasks.size())));
        }

        if (pages.size() > 0) {
            todayTasks.clear();
            todayTasks.addAll(pages.get(pageIndex));

            adapter.notifyDataSetChanged();
            noDataView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            StringBuilder quantityBuilder = new StringBuilder();
            quantityBuilder.append("Showing ");
            ViewUtils.appendListCount(todayTasks, quantityBuilder, " data from ");
            String quantityText = ViewUtils.appendListCount(filteredTasks, quantityBuilder, " data");

            StringBuilder pagesBuilder = ViewUtils.newBuilder("Page ");
            ViewUtils.appendSum(pageIndex, 1, pagesBuilder, " of ");
            String pagesText = ViewUtils.appendListSize(pages, pagesBuilder);

            this.quantityText.setText(quantityText);
            this.pagesText.setText(pagesText);
        } else {
            // With no matches the list is hidden and the labels are rebuilt right after, replacing
            // the ones showEmptyState set.
            showEmptyState();

            StringBuilder qBuilder = new StringBuilder();
            qBuilder.append("Showing ");
            ViewUtils.appendInt(0, qBuilder, " data from ");
            String qText = ViewUtils.appendListCount(filteredTasks, qBuilder, " data");
            String pText = ViewUtils.newBuilder("Page ").append(String.valueOf(0)).append(" of ").append(String.valueOf(0)).toString();

            quantityText.setText(qText);
            pagesText.setText(pText);
        }
    }


    /**
     * Replaces the stored full list and shows its first page, the same way filterTasks does for a
     * search result; the adapter and views from onCreateView must exist first.
     */
    public void setTasks(List<tbl_tma_task> allTasks) {
        pageIndex = 0;

        this.allTasks.clear();
        this.allTasks.addAll(allTasks);

        pages.clear();
        // Pages are subList views of the caller's list, not of the copy in this.allTasks, so they
        // follow that list if the caller changes it.
        for (int i = 0; i < allTasks.size(); i += pageSize) {
            pages.add(allTasks.subList(i, Math.min(i + pageSize, this.allTasks.size())));
        }

        if (pages.size() > 0) {
            todayTasks.clear();
            todayTasks.addAll(pages.get(pageIndex));
            adapter.notifyDataSetChanged();
            noDataView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            StringBuilder qBuilder = new StringBuilder();
            qBuilder.append("Showing ");
            ViewUtils.appendListCount(todayTasks, qBuilder, " data from ");
            String qText = ViewUtils.appendListCount(this.allTasks, qBuilder, " data");
            StringBuilder pBuilder = ViewUtils.newBuilder("Page ");
            ViewUtils.appendSum(pageIndex, 1, pBuilder, " of ");
            String pText = ViewUtils.appendListSize(pages, pBuilder);
            quantityText.setText(qText);
            pagesText.setText(pText);
        } else {
            showEmptyState();

            StringBuilder qBuilder = new StringBuilder();
            qBuilder.append("Showing ");
            ViewUtils.appendInt(0, qBuilder, " data from ");
            String qText = ViewUtils.appendListCount(this.allTasks, qBuilder, " data");
            String pText = ViewUtils.newBuilder("Page ").append(String.valueOf(0)).append(" of ").append(String.valueOf(0)).toString();
            quantityText.setText(qText);
            pagesText.setText(pText);
        }
    }

    /**
     * Used by both loaders when there are no pages; they then overwrite the two labels.
     */
    public void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        quantityText.setText("Showing 0 data from 0 data");
        pagesText.setText("Page 0 of 0");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_today, container, false);

        instance = this;
        recyclerView = view.findViewById(R.id.rv_task_today);
        noDataView = view.findViewById(R.id.no_data);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        quantityText = view.findViewById(R.id.tv_quantity);
        pagesText = view.findViewById(R.id.tv_pages);
        prevButton = view.findViewById(R.id.btn_arrow_left);
        nextButton = view.findViewById(R.id.btn_arrow_right);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        adapter = new TaskAdapter(getActivity(), todayTasks);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh is handed to TaskActivity.instance, which must be set while this
                // fragment is on screen.
                TaskActivity.instance.refreshTasks();
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskTodayFragment fragment = TaskTodayFragment.this;
                // Moves back only from page two or later, so pageIndex never goes below 0.
                if (fragment.pageIndex > 0 && fragment.pages.size() > 0) {
                    fragment.pageIndex--;
                    fragment.todayTasks.clear();
                    fragment.todayTasks.addAll(fragment.pages.get(fragment.pageIndex));

                    fragment.adapter.notifyDataSetChanged();

                    // while a search is entered, the total comes from the filtered list
                    int count = ViewUtils.readTagAsInt(TaskActivity.instance.searchInput) > 0 ? fragment.filteredTasks.size() : fragment.allTasks.size();

                    String qText = ViewUtils.newBuilder("Showing ").append(String.valueOf(fragment.todayTasks.size())).append(" data from ").append(String.valueOf(count)).append(" data").toString();
                    StringBuilder pBuilder = ViewUtils.newBuilder("Page ");
                    ViewUtils.appendSum(fragment.pageIndex, 1, pBuilder, " of ");
                    String pText = ViewUtils.appendListSize(fragment.pages, pBuilder);

                    fragment.quantityText.setText(qText);
                    fragment.pagesText.setText(pText);
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskTodayFragment fragment = TaskTodayFragment.this;
                // pageIndex + 1 != pages.size() stops at the last page: with 3 pages, index 2 is
                // last and a further tap does nothing; with no pages the size check also blocks
                // the move.
                if (fragment.pageIndex < fragment.pages.size() && fragment.pageIndex + 1 != fragment.pages.size() && fragment.pages.size() > 0) {
                    fragment.pageIndex++;
                    fragment.todayTasks.clear();
                    fragment.todayTasks.addAll(fragment.pages.get(fragment.pageIndex));

                    fragment.adapter.notifyDataSetChanged();

                    // Same rule as the previous button: the total is the filtered count while the
                    // search input's tag reads above zero, else the full count.
                    int count = ViewUtils.readTagAsInt(TaskActivity.instance.searchInput) > 0 ? fragment.filteredTasks.size() : fragment.allTasks.size();
                    String qText = ViewUtils.newBuilder("Showing ").append(String.valueOf(fragment.todayTasks.size())).append(" data from ").append(String.valueOf(count)).append(" data").toString();
                    StringBuilder pBuilder = ViewUtils.newBuilder("Page ");
                    ViewUtils.appendSum(fragment.pageIndex, 1, pBuilder, " of ");
                    String pText = ViewUtils.appendListSize(fragment.pages, pBuilder);
                    fragment.quantityText.setText(qText);
                    fragment.pagesText.setText(pText);
                }
            }
        });

        return view;
    }
}
