/*
 * Shows a paged, searchable, filterable list of notifications fetched from the core service, and
 * lets the user select several rows to archive, delete, restore, mark read or unread, flag or pin
 * them. loadData fetches the first page into listData, which the adapter renders. The scroll
 * listener then calls loadNextData for later pages, with currentPage, isLoading and isLastPage as
 * the shared paging state. Row checks and selectAll keep the selected counter, from which
 * setHeader swaps the title bar for an action bar shaped by the current filter. Each bulk action
 * first edits the selected items locally, then sends them through updateNotif or
 * deletePermanentNotif, and then clears the selection.
 */
package com.calnovik.onepama.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterNotificationNew;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomList;
import com.calnovik.onepama.model.ClsNotificationNew;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.service.SocketApp;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.BottomListDialog;
import app.auth.account.ModuleLauncher;
import app.auth.account.PagingScrollListener;
import app.notification.ConnectivityReceiver;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the connectivity listener while resumed, so onNetworkChanged can reload the
 * indicator image whenever the network state changes.
 */
public class NotificationNew extends Fragment implements ConnectivityReceiver.NetworkChangeListener {
    /**
     * Created in setAdapter before any click listener is attached, because every bulk action and
     * setOption iterate adapterNotificationNew.listData.
     */
    public AdapterNotificationNew adapterNotificationNew;
    /**
     * Read from the search box at the start of each loadData and reused unchanged by loadNextData,
     * so later pages are requested with the same query as the first page.
     */
    public String search;
    /**
     * Holds the value of the chosen filter item, or is empty or null when no filter is active. It
     * is sent with every page request, and setHeader and setOption compare it with "archived" and
     * "deleted" to decide which actions to offer.
     */
    public String filter;
    /**
     * Count of rows currently checked. The check listener moves it by one, selectAll sets it to
     * zero or to the number of rows with a message id, and loadData resets it to zero. setHeader
     * shows the action bar only while it is above zero.
     */
    public int selected = 0;

    public TextView tv_failed_desc, tv_failed_code, tv_header, tv_filter;

    public LinearLayout lnr_prgs_master, lnr_failed_connect, card, lnr_no_data, lnr_option, lnr_filter;
    public Button btn_try_again;
    public EditText edt_search;
    public RecyclerView rv_list_data;
    public CustomSwipeToRefresh csr_master;
    public SecurePreferences pref;
    /**
     * The same list object is handed to the adapter in setAdapter, and loadData clears and refills
     * this object instead of replacing it.
     */
    public List<ClsNotificationNew.Data> listData = new ArrayList<>();
    /**
     * Both lists are rebuilt by setFilter and setOption before they are shown, so their initial
     * empty contents are never displayed.
     */
    public List<ClsBottomList> list_filter = new ArrayList<>(), list_option = new ArrayList<>();

    /**
     * Paging state read by the scroll listener. isLoading is set true when a next page is
     * requested and returns to false only after a successful page. isLastPage comes from each
     * successful response.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    /**
     * Page number sent to the service. loadData resets it to pageStart and loadMoreItems
     * increments it before each loadNextData, so the first scroll-triggered request asks for page
     * 2 with pageSize 10.
     */
    public int currentPage = 1;
    public static final int pageStart = 1;
    public final int pageSize = 10;

    public ImageView img_indicator, img_back_header, img_filter, img_filter_indicator, img_delete, img_archive, img_unarchive, img_delete_forever, img_more;

    /**
     * Index of the list child used as the target of the next showPrompt call. It is increased
     * after each use.
     */
    public int itemIndex = 0;
    /**
     * Title that setHeader restores when the selection count drops back to zero.
     */
    public String header = "Notification";

    /**
     * Inflates the layout, styles the status bar, binds every view, wires the refresh, search,
     * selection-bar and filter handlers, then builds the filter list and starts the first load.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View viewRoot = inflater.inflate(R.layout.fragment_notification_new, container, false);

        // Clears translucent status and enables drawing the system bar background, so the white
        // color set below is the one actually painted behind the status bar.
        FragmentActivity activity = getActivity();
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The light-status-bar flag exists only from API 23, so older devices keep light icons on
        // the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        activity.getWindow().setStatusBarColor(
                activity.getResources().getColor(R.color.white));

        // Preferences hold the auth token sent with every request, plus the boolean keys that make
        // each tap-target prompt appear only once.
        pref = new SecurePreferences(getActivity());

        lnr_prgs_master = viewRoot.findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = viewRoot.findViewById(R.id.lnr_failed_connect);
        lnr_no_data = viewRoot.findViewById(R.id.lnr_no_data);
        lnr_option = viewRoot.findViewById(R.id.lnr_option);
        lnr_filter = viewRoot.findViewById(R.id.lnr_filter);
        csr_master = viewRoot.findViewById(R.id.csr_master);
        edt_search = viewRoot.findViewById(R.id.edt_search);
        rv_list_data = viewRoot.findViewById(R.id.rv_list_data);

        tv_failed_desc = viewRoot.findViewById(R.id.tv_failed_desc);
        tv_failed_code = viewRoot.findViewById(R.id.tv_failed_code);
        tv_header = viewRoot.findViewById(R.id.tv_header);
        tv_filter = viewRoot.findViewById(R.id.tv_filter);

        btn_try_again = viewRoot.findViewById(R.id.btn_try_again);
        img_indicator = viewRoot.findViewById(R.id.img_indicator);
        img_back_header = viewRoot.findViewById(R.id.img_back_header);
        img_filter = viewRoot.findViewById(R.id.img_filter);
        img_filter_indicator = viewRoot.findViewById(R.id.img_filter_indicator);
        img_delete = viewRoot.findViewById(R.id.img_delete);
        img_delete_forever = viewRoot.findViewById(R.id.img_delete_forever);
        img_archive = viewRoot.findViewById(R.id.img_archive);
        img_unarchive = viewRoot.findViewById(R.id.img_unarchive);
        img_more = viewRoot.findViewById(R.id.img_more);

        // Must run before the listeners below, which dereference adapterNotificationNew when they
        // fire.
        setAdapter();
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button reloads from page one, resetting search, paging and the
                // selection through loadData.
                loadData();
            }
        });
        ApiContainer.setRefreshColors(csr_master);
        csr_master.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh also restarts from page one. loadData's callbacks turn off the
                // refresh spinner on both success and failure.
                loadData();
            }
        });

        // The filter prompt is shown on the first visit only, because promptTarget stores true
        // under "filter_prompt".
        if (!pref.getBoolean("filter_prompt")) {
            promptTarget(viewRoot);
        }

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload, after which focus is
                // cleared and the soft keyboard hidden. Returning true consumes the action, while
                // other actions return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                    edt_search.clearFocus();
                    InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        img_back_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow in the selection bar cancels the selection. selectAll(0) clears
                // every flag, sets selected to 0 and lets setHeader restore the normal title bar.
                selectAll(0);
            }
        });

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the checked rows to the trash with delete status 2. The rows are removed
                // from the adapter list through the iterator, which avoids a
                // ConcurrentModificationException while still iterating.
                List<ClsNotificationNew.Data> list = new ArrayList<>();
                Iterator<ClsNotificationNew.Data> iter = adapterNotificationNew.listData.iterator();
                while (iter.hasNext()) {
                    ClsNotificationNew.Data data = iter.next();
                    if (data.getSelected() == 1) {
                        data.setDelete_status(2);
                        list.add(data);
                        iter.remove();
                    }
                }
                // The request is sent with items already removed locally, and selectAll(0) then
                // refreshes the list at once without waiting for the server reply.
                updateNotif(list);
                selectAll(0);

                // When the last visible row was removed, the list is hidden and the empty-state
                // panel shown.
                if (adapterNotificationNew.listData.size() <= 0) {
                    rv_list_data.setVisibility(View.GONE);
                    lnr_no_data.setVisibility(View.VISIBLE);
                }
            }
        });

        img_delete_forever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permanent deletion runs only after the user confirms in the yes/no dialog.
                // Cancelling leaves the list and the selection untouched.
                ApiContainer.showYesNoDialog(
                        getActivity(),
                        getActivity().getResources().getString(R.string.confirmation),
                        "Permanently delete",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialogInterface) {
                                List<ClsNotificationNew.Data> list = new ArrayList<>();

                                Iterator<ClsNotificationNew.Data> iter = adapterNotificationNew.listData.iterator();
                                while (iter.hasNext()) {
                                    ClsNotificationNew.Data data = iter.next();

                                    if (data.getSelected() == 1) {
                                        // Marks the checked rows with delete status 3 and sends
                                        // them to deletePermanentNotif instead of updateNotif.
                                        data.setDelete_status(3);
                                        list.add(data);

                                        iter.remove();
                                    }
                                }

                                deletePermanentNotif(list);
                                selectAll(0);

                                if (adapterNotificationNew.listData.size() <= 0) {
                                    rv_list_data.setVisibility(View.GONE);
                                    lnr_no_data.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                );
            }
        });

        img_archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ClsNotificationNew.Data> list = new ArrayList<>();
                Iterator<ClsNotificationNew.Data> iter = adapterNotificationNew.listData.iterator();
                while (iter.hasNext()) {
                    ClsNotificationNew.Data data = iter.next();

                    if (data.getSelected() == 1) {
                        // Archiving sets delete status 1 on the checked rows and drops them from
                        // the current view.
                        data.setDelete_status(1);
                        list.add(data);

                        iter.remove();
                    }
                }
                updateNotif(list);
                selectAll(0);

                if (adapterNotificationNew.listData.size() <= 0) {
                    rv_list_data.setVisibility(View.GONE);
                    lnr_no_data.setVisibility(View.VISIBLE);
                }
            }
        });

        img_unarchive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ClsNotificationNew.Data> list = new ArrayList<>();
                Iterator<ClsNotificationNew.Data> iter = adapterNotificationNew.listData.iterator();
                while (iter.hasNext()) {
                    ClsNotificationNew.Data data = iter.next();

                    if (data.getSelected() == 1) {
                        // Unarchiving sets delete status 0. This button is visible only while the
                        // filter is "archived", so the restored rows leave that view.
                        data.setDelete_status(0);
                        list.add(data);

                        iter.remove();
                    }
                }
                updateNotif(list);
                selectAll(0);

                if (adapterNotificationNew.listData.size() <= 0) {
                    rv_list_data.setVisibility(View.GONE);
                    lnr_no_data.setVisibility(View.VISIBLE);
                }
            }
        });

        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option list is rebuilt on every tap, so it reflects the current selection
                // and filter at the moment the sheet opens.
                setOption();
                BottomListDialog dialog = new BottomListDialog(getActivity());
                dialog.title = "Option";
                dialog.items = list_option;
                dialog.listener = new BottomListDialog.BottomListListener() {
                    @Override
                    public void onItemSelect(ClsBottomList data) {
                        String value = ApiContainer.nullToBlank(data.getValue());

                        // A null value becomes blank, so an item without a value reaches the
                        // switch, matches no case and only clears the selection at the end.
                        if (value.equals("select_all")) {
                            selectAll(1);
                        } else if (value.equals("unselect_all")) {
                            selectAll(0);
                        } else {
                            // Every case here ends in the single selectAll(0) after the switch, so
                            // each option clears the selection once its change is sent.
                            switch (value) {
                                case "delete_restore": {
                                    List<ClsNotificationNew.Data> list = new ArrayList<>();
                                    Iterator<ClsNotificationNew.Data> iter = adapterNotificationNew.listData.iterator();
                                    while (iter.hasNext()) {
                                        ClsNotificationNew.Data data2 = iter.next();

                                        if (data2.getSelected() == 1) {
                                            // Restoring from trash sets delete status 0 and
                                            // removes the rows from the "deleted" view, the only
                                            // filter under which setOption offers this choice.
                                            data2.setDelete_status(0);
                                            list.add(data2);

                                            iter.remove();
                                        }
                                    }

                                    updateNotif(list);

                                    if (adapterNotificationNew.listData.size() <= 0) {
                                        rv_list_data.setVisibility(View.GONE);
                                        lnr_no_data.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                }
                                case "read": {
                                    List<ClsNotificationNew.Data> list = new ArrayList<>();
                                    // Read, unread, flag, unflag and unpin change a status field
                                    // in place and keep the rows in view. The adapter repaints
                                    // them when selectAll(0) notifies it.
                                    for (ClsNotificationNew.Data data2 : adapterNotificationNew.listData) {
                                        if (data2.getSelected() == 1) {
                                            data2.setRead_status(1);
                                            list.add(data2);
                                        }
                                    }

                                    updateNotif(list);
                                    break;
                                }
                                case "unread": {
                                    List<ClsNotificationNew.Data> list = new ArrayList<>();
                                    for (ClsNotificationNew.Data data2 : adapterNotificationNew.listData) {
                                        if (data2.getSelected() == 1) {
                                            data2.setRead_status(0);
                                            list.add(data2);
                                        }
                                    }

                                    updateNotif(list);
                                    break;
                                }
                                case "flag": {
                                    List<ClsNotificationNew.Data> list = new ArrayList<>();
                                    for (ClsNotificationNew.Data data2 : adapterNotificationNew.listData) {
                                        if (data2.getSelected() == 1) {
                                            data2.setFlag_status(1);
                                            list.add(data2);
                                        }
                                    }

                                    updateNotif(list);
                                    break;
                                }
                                case "unflag": {
                                    List<ClsNotificationNew.Data> list = new ArrayList<>();
                                    for (ClsNotificationNew.Data data2 : adapterNotificationNew.listData) {
                                        if (data2.getSelected() == 1) {
                                            data2.setFlag_status(0);
                                            list.add(data2);
                                        }
                                    }

                                    updateNotif(list);
                                    break;
                                }
                                case "pin": {
                                    List<ClsNotificationNew.Data> list = new ArrayList<>();
                                    // A selected row at index i is removed and reinserted at index
                                    // 0, which shifts the earlier rows down by one. For
                                    // [a,b,C,d,E] with C and E selected, i=2 gives [C,a,b,d,E] and
                                    // i=4 gives [E,C,a,b,d], so pinned rows end on top in reverse
                                    // of their original order.
                                    for (int i = 0; i < adapterNotificationNew.listData.size(); i++) {
                                        if (adapterNotificationNew.listData.get(i).getSelected() == 1) {
                                            adapterNotificationNew.listData.get(i).setPin_status(1);
                                            list.add(adapterNotificationNew.listData.get(i));

                                            // Move the pinned item to the top of the list
                                            adapterNotificationNew.listData.add(0, adapterNotificationNew.listData.remove(i));
                                        }
                                    }

                                    updateNotif(list);
                                    break;
                                }
                                case "unpin": {
                                    List<ClsNotificationNew.Data> list = new ArrayList<>();
                                    for (ClsNotificationNew.Data data2 : adapterNotificationNew.listData) {
                                        if (data2.getSelected() == 1) {
                                            data2.setPin_status(0);
                                            list.add(data2);
                                        }
                                    }

                                    updateNotif(list);
                                    break;
                                }
                            }

                            // Clears all selection flags and the counter for every option chosen
                            // in the switch.
                            selectAll(0);
                        }
                    }

                    @Override
                    public void onList(List<ClsBottomList> list) {

                    }
                };
                dialog.openList();
            }
        });

        lnr_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap-and-hold prompt is shown once, the first time the filter bar is tapped.
                // showPrompt then stores true under "show_prompt".
                if (!pref.getBoolean("show_prompt")) {
                    showPrompt();
                }

                // The filter bar acts as a toggle. With no filter active it opens the filter
                // sheet, and with a filter active the tap clears it and reloads without one.
                if (TextUtils.isEmpty(filter)) {
                    BottomListDialog dialog = new BottomListDialog(getActivity());
                    dialog.title = "Filter";
                    dialog.items = list_filter;
                    dialog.listener = new BottomListDialog.BottomListListener() {
                        @Override
                        public void onItemSelect(ClsBottomList data) {
                            // Stores the chosen value, shows its header as the label and the
                            // indicator dot, then reloads page one with this filter.
                            filter = data.getValue();
                            tv_filter.setText(ApiContainer.nullToBlank(data.getHeader()));
                            img_filter_indicator.setVisibility(View.VISIBLE);

                            loadData();
                        }

                        @Override
                        public void onList(List<ClsBottomList> list) {

                        }
                    };
                    dialog.openList();
                } else {
                    // Resets the label to "Filter", hides the indicator, and reloads with an empty
                    // filter.
                    filter = "";
                    tv_filter.setText("Filter");
                    img_filter_indicator.setVisibility(View.GONE);

                    loadData();
                }


            }
        });

        // The filter list is built before the first load so the filter sheet has items. The first
        // load shows the progress panel until the response arrives.
        setFilter();
        loadData();

        return viewRoot;
    }

    /**
     * Builds the six fixed filter entries. Each value is sent to the service as the filter
     * parameter, and "archived" and "deleted" also change the selection bar in setHeader.
     */
    private void setFilter() {
        list_filter = new ArrayList<>();

        ClsBottomList data = new ClsBottomList();
        data.setHeader("Unread");
        data.setValue("unread");
        data.setDrawable_icon(R.drawable.ic_round_mark_email_unread);
        list_filter.add(data);

        ClsBottomList data2 = new ClsBottomList();
        data2.setHeader("Flagged");
        data2.setValue("flagged");
        data2.setDrawable_icon(R.drawable.ic_flag);
        list_filter.add(data2);

        ClsBottomList data3 = new ClsBottomList();
        data3.setHeader("Pinned");
        data3.setValue("pinned");
        data3.setDrawable_icon(R.drawable.ic_pin);
        list_filter.add(data3);

        ClsBottomList data4 = new ClsBottomList();
        data4.setHeader("Attachments");
        data4.setValue("attachments");
        data4.setDrawable_icon(R.drawable.ic_round_attach_email);
        list_filter.add(data4);

        ClsBottomList data5 = new ClsBottomList();
        data5.setHeader("Archived");
        data5.setValue("archived");
        data5.setDrawable_icon(R.drawable.ic_round_archive);
        list_filter.add(data5);

        ClsBottomList data6 = new ClsBottomList();
        data6.setHeader("Deleted");
        data6.setValue("deleted");
        data6.setDrawable_icon(R.drawable.ic_baseline_delete);
        list_filter.add(data6);
    }

    /**
     * Builds the option sheet from the selected rows. For each status, an action appears when at
     * least one selected row lacks that state, and the opposite action appears when at least one
     * has it.
     */
    private void setOption() {
        list_option = new ArrayList<>();

        boolean show_read = false, show_unread = false, show_flag = false, show_unflag = false, show_pin = false, show_unpin = false;
        // With two rows selected, one read and one unread, both show_read and show_unread become
        // true, so both "Mark as read" and "Mark as unread" are offered.
        for (ClsNotificationNew.Data data1 : adapterNotificationNew.listData) {
            if (data1.getSelected() == 1) {
                if (data1.getRead_status() == 0) {
                    show_read = true;
                }

                if (data1.getRead_status() == 1) {
                    show_unread = true;
                }

                if (data1.getFlag_status() == 0) {
                    show_flag = true;
                }

                if (data1.getFlag_status() == 1) {
                    show_unflag = true;
                }

                if (data1.getPin_status() == 0) {
                    show_pin = true;
                }

                if (data1.getPin_status() == 1) {
                    show_unpin = true;
                }
            }
        }

        // "Restore from trash" is offered only while viewing the "deleted" filter, and it comes
        // first in the sheet.
        if (ApiContainer.nullToBlank(filter).equals("deleted")) {
            ClsBottomList data = new ClsBottomList();
            data.setHeader("Restore from trash");
            data.setValue("delete_restore");
            data.setDrawable_icon(R.drawable.ic_baseline_delete_restore);
            list_option.add(data);
        }

        if (show_read) {
            ClsBottomList data1 = new ClsBottomList();
            data1.setHeader("Mark as read");
            data1.setValue("read");
            data1.setDrawable_icon(R.drawable.ic_round_drafts);
            list_option.add(data1);
        }

        if (show_unread) {
            ClsBottomList data3 = new ClsBottomList();
            data3.setHeader("Mark as unread");
            data3.setValue("unread");
            data3.setDrawable_icon(R.drawable.ic_round_mark_email_unread);
            list_option.add(data3);
        }

        if (show_flag) {
            ClsBottomList data1 = new ClsBottomList();
            data1.setHeader("Flag");
            data1.setValue("flag");
            data1.setDrawable_icon(R.drawable.ic_flag);
            list_option.add(data1);
        }

        if (show_unflag) {
            ClsBottomList data1 = new ClsBottomList();
            data1.setHeader("Unflag");
            data1.setValue("unflag");
            data1.setDrawable_icon(R.drawable.ic_flag_slash);
            list_option.add(data1);
        }

        if (show_pin) {
            ClsBottomList data1 = new ClsBottomList();
            data1.setHeader("Pin");
            data1.setValue("pin");
            data1.setDrawable_icon(R.drawable.ic_pin);
            list_option.add(data1);
        }

        if (show_unpin) {
            ClsBottomList data1 = new ClsBottomList();
            data1.setHeader("Unpin");
            data1.setValue("unpin");
            data1.setDrawable_icon(R.drawable.ic_pin_slash);
            list_option.add(data1);
        }

        // The last entry is always a select-all or unselect-all toggle, chosen by comparing the
        // selection count with the number of rows.
        ClsBottomList data2 = new ClsBottomList();

        // While more pages remain, one entry is subtracted from the list size, matching the case
        // where addLoadingFooter was called. With 11 entries and more pages, count is 10, so
        // "Unselect all" appears when selected is 10. On the last page, all 11 must be selected.
        if (adapterNotificationNew.listData.size() > 0) {
            int count = adapterNotificationNew.listData.size();
            if (isLastPage) {
                count = adapterNotificationNew.listData.size();
            } else {
                count = adapterNotificationNew.listData.size() - 1;
            }

            if (selected == count) {
                data2.setHeader("Unselect all");
                data2.setValue("unselect_all");
                data2.setDrawable_icon(R.drawable.ic_checkbox_multiple_marked);
            } else {
                data2.setHeader("Select all");
                data2.setValue("select_all");
                data2.setDrawable_icon(R.drawable.ic_checkbox_multiple_marked);
            }
        } else {
            data2.setHeader("Select all");
            data2.setValue("select_all");
            data2.setDrawable_icon(R.drawable.ic_checkbox_multiple_marked);
        }

        list_option.add(data2);
    }

    /**
     * Switches the top bar between its two modes using selected and filter. Call it after any
     * change to either, so the counter, action icons and filter bar stay in step.
     */
    private void setHeader() {
        if (selected > 0) {
            tv_header.setText(selected + " Selected");
            img_back_header.setVisibility(View.VISIBLE);
            lnr_option.setVisibility(View.VISIBLE);
            img_archive.setVisibility(View.VISIBLE);
            img_unarchive.setVisibility(View.GONE);
            img_delete.setVisibility(View.VISIBLE);
            img_delete_forever.setVisibility(View.GONE);

            // Under "archived" the archive icon is swapped for unarchive, and under "deleted" the
            // trash icon is swapped for delete forever. Any other filter keeps archive and trash.
            if (!TextUtils.isEmpty(filter) && filter.equals("archived")) {
                img_archive.setVisibility(View.GONE);
                img_unarchive.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(filter) && filter.equals("deleted")) {
                img_delete.setVisibility(View.GONE);
                img_delete_forever.setVisibility(View.VISIBLE);
            }

            img_indicator.setVisibility(View.GONE);

            // The filter bar is disabled and greyed while rows are selected, so the list cannot be
            // reloaded under an active selection.
            lnr_filter.setEnabled(false);
            tv_filter.setTextColor(getActivity().getResources().getColor(R.color.text3));
            img_filter.setColorFilter(ContextCompat.getColor(getActivity(), R.color.icon3), PorterDuff.Mode.SRC_IN);
            img_filter_indicator.setColorFilter(ContextCompat.getColor(getActivity(), R.color.icon3), PorterDuff.Mode.SRC_IN);
        } else {
            tv_header.setText(header);
            img_back_header.setVisibility(View.GONE);
            lnr_option.setVisibility(View.GONE);

            img_indicator.setVisibility(View.VISIBLE);

            lnr_filter.setEnabled(true);
            tv_filter.setTextColor(getActivity().getResources().getColor(R.color.text1));
            img_filter.setColorFilter(ContextCompat.getColor(getActivity(), R.color.icon1), PorterDuff.Mode.SRC_IN);
            // In normal mode the filter indicator is tinted with the hijau color again, undoing
            // the grey tint applied while rows were selected.
            img_filter_indicator.setColorFilter(ContextCompat.getColor(getActivity(), R.color.hijau), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Takes the connectivity listener slot every time the fragment resumes, and reloads the
     * indicator image.
     */
    @Override
    public void onResume() {
        super.onResume();

        SocketApp.getInstance().setConnectivityListener(this);
        ApiContainer.loadImageFromApi(getActivity(), img_indicator);
    }

    /**
     * Clears the static listener only if it still points to this fragment, so a listener
     * registered by another screen is left in place.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (ConnectivityReceiver.listener == this) {
            ConnectivityReceiver.listener = null;
        }
    }

    /**
     * Inflates the history menu into a popup anchored at the given view and shows it. It has no
     * item-click handler.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_history, popup.getMenu());
        popup.show();
    }

    /**
     * Highlights the action bar with a rectangular prompt the first time a row is checked. Storing
     * true under "show_promptLinear" keeps it from showing again.
     */
    private void setTargetLinear() {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(getActivity());
        builder.setTarget(R.id.lnr_option)
                .setPrimaryText("Tombol Action")
                .setSecondaryText("Terapkan action untuk notif yang sudah kamu tandai");
        builder.setPromptBackground(new RectanglePromptBackground())
                .setPromptFocal(new RectanglePromptFocal())
                .show();

        pref.putBoolean2("show_promptLinear",true);
    }

    /**
     * Points a rectangular prompt at the list child at itemIndex, then increases itemIndex.
     * getChildAt counts only rows currently laid out on screen.
     */
    private void showPrompt() {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(getActivity());
        builder.setTarget(rv_list_data.getChildAt(itemIndex++))
                .setPrimaryText("Tandai")
                .setSecondaryText("Klik tahan di bagian ini untuk tandai notif");
        builder.setPromptBackground(new RectanglePromptBackground())
                .setPromptFocal(new RectanglePromptFocal())
                .show();

        pref.putBoolean2("show_prompt",true);
    }

    /**
     * Spotlights the filter bar on the first visit and stores true under "filter_prompt" at once,
     * so the prompt is not shown again.
     */
    private void promptTarget(final View viewRoot) {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(getActivity());
        builder.setTarget(viewRoot.findViewById(R.id.lnr_filter))
                .setPrimaryText("Tombol Filter")
                .setSecondaryText("Mengatur notif yang akan ditampilkan \nsesuai pilihan kamu");
        builder.setAnimationInterpolator(new FastOutSlowInInterpolator())
                .show();

        pref.putBoolean2("filter_prompt",true);
    }

    /**
     * Sets every row's selected flag to status, where 1 selects and 0 clears. It skips null
     * entries and entries without a message id, so such rows are never selected or counted.
     */
    private void selectAll(int status) {
        selected = 0;
        for (ClsNotificationNew.Data data1 : adapterNotificationNew.listData) {
            if (data1 != null) {
                if (!TextUtils.isEmpty(data1.getMessege_id())) {
                    data1.setSelected(status);

                    // Adding status per row counts the selectable rows when status is 1. For ten
                    // rows with ids the counter ends at 10, and with status 0 it stays at 0.
                    selected += status;
                }
            }
        }

        // Repaints every row's checkbox, then updates the header from the new count.
        adapterNotificationNew.notifyDataSetChanged();
        setHeader();
    }

    /**
     * Restarts the list from page one. It clears the selection, reads the search text, shows only
     * the progress panel, and requests the first page with the current search and filter.
     */
    private void loadData() {
        selected = 0;
        setHeader();

        search = ApiContainer.nullToBlank(edt_search.getText().toString());

        // Resetting currentPage and isLoading lets the scroll listener page forward from the start
        // again after a refresh, search or filter change.
        currentPage = pageStart;
        isLoading = false;
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_no_data.setVisibility(View.GONE);
        rv_list_data.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));

        // The token comes from secure preferences. Each call creates a service through
        // ApiContainer and enqueues the request, so the callbacks run later and change the views
        // only then.
        ApiContainer.createCoreService().getNotificationsNew(pref.getString("token"), currentPage, pageSize, search, filter)
                .enqueue(new Callback<ClsNotificationNew>() {
                    @Override
                    public void onResponse(Call<ClsNotificationNew> call, Response<ClsNotificationNew> response) {
                        lnr_prgs_master.setVisibility(View.GONE);
                        csr_master.setRefreshing(false);

                        ClsNotificationNew data = response.body();
                        // A body is used only when the HTTP call succeeded and the body parsed.
                        // Otherwise the failure panel shows the raw HTTP status code.
                        if (response.isSuccessful() && data != null) {
                            if (data.isStatus()) {
                                if (data.getListData().size() > 0) {
                                    rv_list_data.setVisibility(View.VISIBLE);
                                    // isLastPage is updated only when the page holds items. An
                                    // empty result leaves both isLastPage and listData unchanged
                                    // and shows only the no-data panel.
                                    isLastPage = data.isLastPage();

                                    listData.clear();
                                    listData.addAll(data.getListData());
                                    // Resets the adapter's footer flag together with the refill,
                                    // so addLoadingFooter below can add a fresh footer when more
                                    // pages remain.
                                    adapterNotificationNew.isLoadingAdded = false;
                                    adapterNotificationNew.notifyDataSetChanged();

                                    if (!isLastPage) {
                                        adapterNotificationNew.addLoadingFooter();
                                    }
                                } else {
                                    lnr_no_data.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // The service answered but reported failure. Its remarks replace
                                // the default description, and a fixed code of 500 is shown.
                                lnr_failed_connect.setVisibility(View.VISIBLE);
                                tv_failed_desc.setText(ApiContainer.nullToBlank(data.getRemarks()));
                                ApiContainer.setErrorCode(getActivity(), 500, tv_failed_code);
                            }
                        } else {
                            lnr_failed_connect.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(getActivity(), response.raw().code(), tv_failed_code);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsNotificationNew> call, Throwable t) {
                        // A network or parsing failure hides progress and refresh, shows the
                        // failure panel, and passes the fixed code 522.
                        lnr_prgs_master.setVisibility(View.GONE);
                        csr_master.setRefreshing(false);
                        lnr_failed_connect.setVisibility(View.VISIBLE);

                        ApiContainer.setErrorCode(getActivity(), 522, tv_failed_code);
                    }
                });
    }

    /**
     * Fetches the page in currentPage and appends it through the adapter. It is called by the
     * scroll listener after the increment, and by the retry listener with the same page number.
     */
    private void loadNextData() {
        ApiContainer.createCoreService().getNotificationsNew(pref.getString("token"), currentPage, pageSize, search, filter)
                .enqueue(new Callback<ClsNotificationNew>() {
                    @Override
                    public void onResponse(Call<ClsNotificationNew> call, Response<ClsNotificationNew> response) {
                        ClsNotificationNew data = response.body();
                        // Only a null body counts as failure here; the HTTP success flag is not
                        // checked. A null body shows the bad-gateway message in the adapter's
                        // retry row.
                        if (data != null) {
                            if (data.isStatus()) {
                                isLastPage = data.isLastPage();
                                // The footer is removed before the new rows are appended and added
                                // again only if more pages remain, so at most one footer sits at
                                // the list end.
                                adapterNotificationNew.removeLoadingFooter();
                                // isLoading returns to false only on success. After a failed page
                                // the scroll listener stays blocked until retry loads that page.
                                isLoading = false;

                                adapterNotificationNew.addAll(data.getListData());
                                // Refreshes the header after appending, so the selection bar keeps
                                // its state while new rows arrive.
                                setHeader();

                                if (!isLastPage) {
                                    adapterNotificationNew.addLoadingFooter();
                                }
                            } else {
                                // A failed page is reported in the adapter's retry row with the
                                // service remarks. Tapping retry calls loadNextData again for the
                                // same currentPage.
                                adapterNotificationNew.showRetry(true, data.getRemarks());
                            }
                        } else {
                            adapterNotificationNew.showRetry(true, getResources().getString(R.string.bad_gateway));
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsNotificationNew> call, Throwable t) {
                        adapterNotificationNew.showRetry(true, getResources().getString(R.string.failed_desc));
                    }
                });
    }

    /**
     * Configures the list and its adapter. It wires three callbacks: opening an item, retrying a
     * failed page, and checking a row. It also sets the paging scroll listener that drives
     * loadNextData.
     */
    private void setAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_list_data.setLayoutManager(layoutManager);
        rv_list_data.setItemAnimator(new DefaultItemAnimator());
        adapterNotificationNew = new AdapterNotificationNew(getActivity(), listData);
        adapterNotificationNew.setItemListener(new AdapterItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                List<ClsNotificationNew.Data> list = new ArrayList<>();
                final ClsNotificationNew.Data data = ((ClsNotificationNew.Data) object);

                // Opening an unread item marks it read locally and sends only that item to the
                // service. The row is repainted at once, whatever the service replies.
                if (data.getRead_status() == 0) {
                    data.setRead_status(1);

                    list.add(data);

                    updateNotif(list);
                    adapterNotificationNew.notifyDataSetChanged();
                }

                if (!TextUtils.isEmpty(data.getClick_action())) {
                    // Store links are rewritten to a market URI using the text after the first
                    // '='. For a click action ending in "?id=pkg", split[1] is "pkg". A value
                    // without '=' makes split[1] out of range, which the catch below does not
                    // handle.
                    if (data.getClick_action().contains("play.google.com")) {
                        try {
                            String[] split = data.getClick_action().split("=");

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=" + split[1]));
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(data.getClick_action())));
                        }
                    } else {
                        // Any other non-empty click action is handed to ModuleLauncher with the
                        // current activity. An empty action only marks the item read.
                        new ModuleLauncher(getActivity(), data.getClick_action());
                    }
                }
            }
        });
        // The retry row reloads the same page, because currentPage was already incremented when
        // that page was first requested.
        adapterNotificationNew.setRetryListener(new AdapterRetryListener() {
            @Override
            public void onRetry() {
                loadNextData();
            }
        });
        // Keeps the selection counter in step with single-row checks by reading the flag the item
        // now carries: 1 adds one, anything else subtracts one.
        adapterNotificationNew.setCheckListener(new AdapterItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                ClsNotificationNew.Data data = ((ClsNotificationNew.Data) object);

                if (data.getSelected() == 1) {
                    selected++;
                } else {
                    selected--;
                }

                setHeader();

                // The action-bar prompt is shown on the first check only, controlled by the
                // "show_promptLinear" preference.
                if (!pref.getBoolean("show_promptLinear")) {
                    setTargetLinear();
                }
            }
        });
        rv_list_data.setAdapter(adapterNotificationNew);

        // The paging listener reads isLastPage and isLoading from the fragment fields, so loadData
        // and loadNextData control paging by updating those fields.
        rv_list_data.setOnScrollListener(new PagingScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void loadMoreItems() {
                // isLoading is set before the request, so further scroll events do not request the
                // same page twice while one is in flight.
                isLoading = true;
                currentPage += 1;

                loadNextData();
            }
        });
    }

    /**
     * Sends the given items for permanent removal. On a successful status the adapter is only
     * repainted. On failure nothing is done, and the rows removed locally stay hidden.
     */
    private void deletePermanentNotif(List<ClsNotificationNew.Data> list) {
        ApiContainer.createCoreService().deletePermanentNotifMessage(pref.getString("token"), list)
                .enqueue(new Callback<ClsReturnValue>() {
                    @Override
                    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                        ClsReturnValue data = response.body();
                        if (response.isSuccessful() && data != null) {
                            if (data.isStatus()) {
                                adapterNotificationNew.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsReturnValue> call, Throwable t) {

                    }
                });
    }

    /**
     * Sends the given items with their changed status fields. It is shared by archive, trash,
     * restore, read, flag, pin and item-open. A successful status only repaints the list, and an
     * empty list is still sent.
     */
    private void updateNotif(List<ClsNotificationNew.Data> list) {
        ApiContainer.createCoreService().updateNotifMessage(pref.getString("token"), list)
                .enqueue(new Callback<ClsReturnValue>() {
                    @Override
                    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                        ClsReturnValue data = response.body();
                        if (response.isSuccessful() && data != null) {
                            if (data.isStatus()) {
                                adapterNotificationNew.notifyDataSetChanged();
                            }
                        }
                    }

                    // Failures are ignored, so local changes already made to the rows remain on
                    // screen until the next load.
                    @Override
                    public void onFailure(Call<ClsReturnValue> call, Throwable t) {

                    }
                });
    }

    /**
     * Called through the connectivity receiver while this fragment is the registered listener. It
     * only reloads the indicator image and leaves the list as it is.
     */
    @Override
    public void onNetworkChanged() {
        ApiContainer.loadImageFromApi(getActivity(), img_indicator);
    }
}
