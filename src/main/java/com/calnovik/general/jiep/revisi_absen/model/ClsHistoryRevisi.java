package com.calnovik.general.jiep.revisi_absen.model;

import java.util.List;

/**
 * Reply of the attendance-revision history: the revisions the user sent (RevisiAbsen lists them in HistoryAdapter).
 */
public class ClsHistoryRevisi {
    public List<ClsListHistoryRevisi> list_history_revisi_ta;

    public List<ClsListHistoryRevisi> getList_history_revisi_ta() {
        return list_history_revisi_ta;
    }
}
