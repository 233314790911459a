package com.calnovik.general.kpcs.galrania.model;

/**
 * One PM check action that can be added to a PM input (getListAction).
 */
public class ClsAction {
    public String action;

    public String getAction() {
        return action;
    }
}
