package app.main.base.module.tsmi.listener;

import com.calnovik.general.jiep.tsmi.activity.HistoryTSMI;

import h.x.i.imagepager.listeners.HistoryFilterSelectedListener;

/**
 * Month spinner of the TSMI history ({@link HistoryFilterSelectedListener}).
 */
public class FormAssignAdapter extends HistoryFilterSelectedListener {

    public FormAssignAdapter(HistoryTSMI tsmi) {
        super(tsmi);
    }
}
