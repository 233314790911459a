/*
 * Holds one Sugar ORM record of an int id_question and five String fields, accessed through plain
 * getters and setters that neither check nor convert.
 */
package com.calnovik.onepama.table.tangrat;

import com.orm.SugarRecord;

public class tangrat_tbl_get_ref_question extends SugarRecord {
    /**
     * An int key apart from SugarRecord's Long id; it starts at 0 and nothing here makes it unique
     * across records.
     */
    public int id_question;
    public String question;
    public String type;
    public String category;
    /**
     * distrik and status are free text, matched against other records only by callers.
     */
    public String distrik;
    public String status;

    public int getId_question() {
        return id_question;
    }

    public void setId_question(int id_question) {
        this.id_question = id_question;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
