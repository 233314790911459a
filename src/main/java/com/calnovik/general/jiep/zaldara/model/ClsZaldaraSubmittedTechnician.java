package com.calnovik.general.jiep.zaldara.model;

/**
 * A technician with a sparepart request or return waiting for the GL's validation: the submission's pid, the
 * technician's nrp, name and status, and how many parts the submission holds (work).
 */
public class ClsZaldaraSubmittedTechnician {
    public String pid;
    public String employee_id;
    public String employee_name;
    public int work;
    public String status_penerimaan;

    public String getPid() {
        return pid;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public int getWork() {
        return work;
    }

    public String getStatus_penerimaan() {
        return status_penerimaan;
    }
}
