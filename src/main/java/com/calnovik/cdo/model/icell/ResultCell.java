package com.calnovik.cdo.model.icell;

/**
 * One result line of an I-Cell: its behaviour number, description and evidence file name.
 */
public class ResultCell {
    public String NO_PERILAKU;
    public String RESULT_DESC;
    public String RESULT_EVIDENCE;

    public void setNO_PERILAKU(String NO_PERILAKU) {
        this.NO_PERILAKU = NO_PERILAKU;
    }

    public String getRESULT_DESC() {
        return RESULT_DESC;
    }

    public void setRESULT_DESC(String RESULT_DESC) {
        this.RESULT_DESC = RESULT_DESC;
    }

    public String getRESULT_EVIDENCE() {
        return RESULT_EVIDENCE;
    }

    public void setRESULT_EVIDENCE(String RESULT_EVIDENCE) {
        this.RESULT_EVIDENCE = RESULT_EVIDENCE;
    }
}
