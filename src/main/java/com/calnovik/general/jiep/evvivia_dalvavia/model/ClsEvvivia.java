/*
 * Holds the reply that EvviviaDalvaviaActivity reads to build the pact screen: a status flag,
 * three HTML paragraphs, a list of point strings, the employee block, an optional signature block
 * and remarks. The fields carry no serialization annotations, unlike DataEvvivia and TextEvvivia,
 * so the JSON keys line up with the field names as written. Both nested types are inner,
 * non-static classes, so each of their instances belongs to an outer ClsEvvivia.
 */
package com.calnovik.general.jiep.evvivia_dalvavia.model;

import java.util.List;

public class ClsEvvivia {
    /**
     * When this is false, the activity reads only remarks and skips every other field.
     */
    public boolean status;
    /**
     * All three paragraphs are passed through Html.fromHtml, so they may contain markup.
     */
    public String paragraf1;
    public String paragraf2;
    public String paragraf3;
    /**
     * The activity iterates this list directly, and each string becomes one numbered row in list
     * order.
     */
    public List<String> point;
    public data_emp data_emp;
    /**
     * Null means the pact is unsigned: the activity shows placeholders and the agree button. A
     * non-null value fills the date and the signer name.
     */
    public data_evvivia data_evvivia;
    /**
     * Shown to the user only when status is false.
     */
    public String remarks;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getParagraf1() {
        return paragraf1;
    }

    public void setParagraf1(String paragraf1) {
        this.paragraf1 = paragraf1;
    }

    public String getParagraf2() {
        return paragraf2;
    }

    public void setParagraf2(String paragraf2) {
        this.paragraf2 = paragraf2;
    }

    public String getParagraf3() {
        return paragraf3;
    }

    public void setParagraf3(String paragraf3) {
        this.paragraf3 = paragraf3;
    }

    public List<String> getPoint() {
        return point;
    }

    public void setPoint(List<String> point) {
        this.point = point;
    }

    public ClsEvvivia.data_emp getData_emp() {
        return data_emp;
    }

    public void setData_emp(ClsEvvivia.data_emp data_emp) {
        this.data_emp = data_emp;
    }

    public data_evvivia getData_evvivia() {
        return data_evvivia;
    }

    public void setData_evvivia(data_evvivia data_evvivia) {
        this.data_evvivia = data_evvivia;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Employee shown at the top of the pact; dept_code_desc and div_func are displayed joined as
     * "desc / func". Inner non-static class, so each instance is tied to an outer ClsEvvivia.
     */
    public class data_emp {
        public String dept_code;
        public String dept_code_desc;
        public String distrik;
        public String div_func;
        public String name;
        public String nrp;
        public String pos_title;

        public String getDept_code() {
            return dept_code;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public String getDept_code_desc() {
            return dept_code_desc;
        }

        public void setDept_code_desc(String dept_code_desc) {
            this.dept_code_desc = dept_code_desc;
        }

        public String getDistrik() {
            return distrik;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public String getDiv_func() {
            return div_func;
        }

        public void setDiv_func(String div_func) {
            this.div_func = div_func;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNrp() {
            return nrp;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public String getPos_title() {
            return pos_title;
        }

        public void setPos_title(String pos_title) {
            this.pos_title = pos_title;
        }
    }

    /**
     * Signature record of the signed pact. The activity reads only created_date and nama from it.
     */
    public class data_evvivia {
        /**
         * Expected in the pattern "yyyy-MM-dd'T'HH:mm:ss.SSSZ", which the activity reformats for
         * display.
         */
        public String created_date;
        public String dstrct_code;
        public String nama;
        public String nrp;
        public String pid;

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public String getNama() {
            return nama;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public String getNrp() {
            return nrp;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
