/*
 * Parses the getMasterJSA reply into a status flag and a list of JSA category entries, each held
 * in the inner class ClsDataJSA.
 */
package com.calnovik.omp.model;

import java.util.List;

public class ClsMasterJSA {
    /**
     * Null rather than empty when the reply has no data_jsa key.
     */
    public List<ClsDataJSA> data_jsa;
    public boolean status;

    public List<ClsDataJSA> getData_jsa() {
        return data_jsa;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData_jsa(List<ClsDataJSA> data_jsa) {
        this.data_jsa = data_jsa;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * A non-static inner class, so creating one in Java code needs an enclosing ClsMasterJSA
     * instance, as in outer.new ClsDataJSA().
     */
    public class ClsDataJSA{
        /**
         * Every field is a String, including is_active and the timestamps; nothing here converts
         * them, so callers compare the raw text themselves.
         */
        public String id, jsa_category, is_active, create_at, create_by, modified_at, modified_by;

        public String getCreate_at() {
            return create_at;
        }

        public String getCreate_by() {
            return create_by;
        }

        public String getId() {
            return id;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getJsa_category() {
            return jsa_category;
        }

        public String getModified_at() {
            return modified_at;
        }

        public String getModified_by() {
            return modified_by;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public void setJsa_category(String jsa_category) {
            this.jsa_category = jsa_category;
        }

        public void setModified_at(String modified_at) {
            this.modified_at = modified_at;
        }

        public void setModified_by(String modified_by) {
            this.modified_by = modified_by;
        }
    }

}
