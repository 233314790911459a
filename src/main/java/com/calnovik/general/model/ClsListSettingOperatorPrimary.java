/*
 * Groups two string lists, dataunit and dataoperator, with a list of ClsSettingOperatorPrimary
 * entries in datamaping; each setter replaces its list whole.
 */
package com.calnovik.general.model;

import java.util.ArrayList;
import java.util.List;

public class ClsListSettingOperatorPrimary {
    /**
     * The three lists are independent here, since no size, order or membership rule links them,
     * and each stays null until set.
     */
    public ArrayList<String> dataunit;
    public ArrayList<String> dataoperator;
    public List<ClsSettingOperatorPrimary> datamaping;

    public ArrayList<String> getDataunit() {
        return dataunit;
    }

    public void setDataunit(ArrayList<String> dataunit) {
        this.dataunit = dataunit;
    }

    public ArrayList<String> getDataoperator() {
        return dataoperator;
    }

    public void setDataoperator(ArrayList<String> dataoperator) {
        this.dataoperator = dataoperator;
    }

    public List<ClsSettingOperatorPrimary> getDatamaping() {
        return datamaping;
    }

    public void setDatamaping(List<ClsSettingOperatorPrimary> datamaping) {
        this.datamaping = datamaping;
    }
}
