/*
 * Callback contract that hands one ClsHistory3CI record to its implementer.
 */
package app.lanrenex.listener;

import com.calnovik.general.model.ClsHistory3CI;

public interface HistoryListener {

    void onHistory(ClsHistory3CI history);
}
