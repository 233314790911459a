package com.calnovik.cdo.model.icell;

/**
 * One action line of an I-Cell: its behaviour number, description and evidence file name.
 */
public class ActionICell {
    public String NO_PERILAKU;
    public String ACTION_DESC;
    public String ACTION_EVIDENCE;

    public void setNO_PERILAKU(String NO_PERILAKU) {
        this.NO_PERILAKU = NO_PERILAKU;
    }

    public String getACTION_DESC() {
        return ACTION_DESC;
    }

    public void setACTION_DESC(String ACTION_DESC) {
        this.ACTION_DESC = ACTION_DESC;
    }

    public String getACTION_EVIDENCE() {
        return ACTION_EVIDENCE;
    }

    public void setACTION_EVIDENCE(String ACTION_EVIDENCE) {
        this.ACTION_EVIDENCE = ACTION_EVIDENCE;
    }
}
