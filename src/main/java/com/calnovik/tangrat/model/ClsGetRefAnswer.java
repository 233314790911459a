/*
 * Holds one answer record: id_answer and id_question as ints and answer, type and status as free
 * text, each public with a get/set pair on the same field. Ids start at 0 and text at null until
 * set.
 */
package com.calnovik.tangrat.model;

public class ClsGetRefAnswer {
    public String status , answer, type ;
    /**
     * id_question is a bare int; nothing here checks it against any question record.
     */
    public int id_answer, id_question;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
