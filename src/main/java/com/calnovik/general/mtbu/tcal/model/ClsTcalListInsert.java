/*
 * Holds four String values, pid, codeno, sn and tool, in public fields with plain get/set
 * accessors and no checks, so each starts null; codeno is spelled without the underscore that
 * code_no has in ClsTcalListAlat.
 */
package com.calnovik.general.mtbu.tcal.model;

public class ClsTcalListInsert {
    public String pid;
    public String codeno;
    public String sn;
    public String tool;

    public String getCodeno() {
        return codeno;
    }

    public void setCodeno(String codeno) {
        this.codeno = codeno;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTool() {
        return tool;
    }

    public void setTool(String tool) {
        this.tool = tool;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
