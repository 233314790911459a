package com.calnovik.general.jiep.csr.model;

import java.util.List;

/**
 * Actors of a stakeholder in the CSR conduciveness form.
 */
public class ClsActor {
    public boolean status;
    public String remarks;
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One actor: its id and name, and the area ring and stakeholder it belongs to.
     */
    public static class Datum {
        public String pid;
        public String actor_name;
        public String nama_ring;
        public String nama_stakeholder;
        public String pid_stakeholder;

        public String getActor_name() {
            return actor_name;
        }

        public void setNama_stakeholder(String nama_stakeholder) {
            this.nama_stakeholder = nama_stakeholder;
        }

        public void setPid_stakeholder(String pid_stakeholder) {
            this.pid_stakeholder = pid_stakeholder;
        }
    }
}
