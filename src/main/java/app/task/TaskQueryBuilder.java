/*
 * Builds the SQL text that selects tasks from TBLTMATASK for an istoday value, using static filter
 * lists and sort settings that callers set beforehand.
 */
package app.task;

import android.text.TextUtils;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskQueryBuilder {

    public static boolean isSyncing = false;
    public static String orderColumn = "";
    /**
     * orderDirection is only used when orderColumn is non-empty.
     */
    public static String orderDirection = "ASC";
    /**
     * Entries are joined with commas into an in (...) list as written, so text values must already
     * carry their SQL quotes.
     */
    public static List<String> taskStatuses = new ArrayList<>();
    public static List<String> categories = new ArrayList<>();
    public static List<String> extraFilters = new ArrayList<>();

    /**
     * Picks one of four query shapes by which filter lists are non-empty; for example,
     * isTodayOnClause "1", taskStatuses holding 'A' and 'B' and no categories or sort column give
     * SELECT * FROM TBLTMATASK WHERE istoday = '1' and taskstatus in ('A','B') followed by the
     * empty order clause.
     */
    public static String buildTaskQuery(String isTodayOnClause) {
        // the order clause is only added when a sort column has been chosen
        String order_by = TextUtils.isEmpty(orderColumn) ? "" : ViewUtils.newBuilder("order by ").append(orderColumn).append(" ").append(orderDirection).toString();

        // With both filters set the clause reads istoday and status and category, so every
        // condition applies to each row.
        if (taskStatuses.size() > 0 && categories.size() > 0) {
            String taskStatusFilter = TextUtils.join(",", taskStatuses);
            String categoryFilter = TextUtils.join(",", categories);
            return ViewUtils.appendThree(ViewUtils.buildFiveStrings("SELECT * FROM TBLTMATASK WHERE istoday = '", isTodayOnClause, "' and taskstatus in (", taskStatusFilter, ")  and category in ("), categoryFilter, ") ", order_by);
        } else if (taskStatuses.size() > 0 && categories.size() == 0) {
            String taskStatusFilter = TextUtils.join(",", taskStatuses);
            return ViewUtils.buildFiveStrings("SELECT * FROM TBLTMATASK WHERE istoday = '", isTodayOnClause, "' and taskstatus in (", taskStatusFilter, ") ").append(order_by).toString();
        } else if (taskStatuses.size() == 0 && categories.size() > 0) {
            String categoryFilter = TextUtils.join(",", categories);
            return ViewUtils.buildFiveStrings("SELECT * FROM TBLTMATASK WHERE istoday = '", isTodayOnClause, "' and category in (", categoryFilter, ") ").append(order_by).toString();
        } else {
            return ViewUtils.concatFourD("SELECT * FROM TBLTMATASK WHERE istoday = '", isTodayOnClause, "' ", order_by);
        }
    }

}
