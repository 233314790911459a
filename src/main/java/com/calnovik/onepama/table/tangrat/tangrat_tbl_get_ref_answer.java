/*
 * Holds one Sugar ORM record of two int fields and three String fields, read and written through
 * plain accessors.
 */
package com.calnovik.onepama.table.tangrat;

import com.orm.SugarRecord;

public class tangrat_tbl_get_ref_answer extends SugarRecord {
    /**
     * id_answer is an int of its own, separate from SugarRecord's Long id, and starts at 0 until
     * set.
     */
    public int id_answer;
    /**
     * Holds the same kind of int as tangrat_tbl_get_ref_question.id_question; no link between the
     * two is enforced here.
     */
    public int id_question;
    public String type;
    public String answer;
    public String status;

    public int getId_answer() {
        return id_answer;
    }

    public void setId_answer(int id_answer) {
        this.id_answer = id_answer;
    }

    public int getId_question() {
        return id_question;
    }

    public void setId_question(int id_question) {
        this.id_question = id_question;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
