package app.main.base.module.tsmi.listener;

import com.calnovik.general.jiep.tsmi.activity.HistoryTSMI;

import h.x.i.imagepager.listeners.HistoryTypeSelectedListener;

/**
 * Year spinner of the TSMI history ({@link HistoryTypeSelectedListener}).
 */
public class TaskAdapter extends HistoryTypeSelectedListener {

    public TaskAdapter(HistoryTSMI tsmi) {
        super(tsmi);
    }
}
