/*
 * Keeps one question-and-answer row as a Sugar ORM record, with adago_id and urut as ints and the
 * question and answer texts as Strings, accessed through plain getters and setters.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * With no constructor declared, Java supplies the no-argument one that Sugar ORM needs to load
 * rows.
 */
public class tbl_t_smart_answer extends SugarRecord {
    public int adago_id;
    public String question;
    public String question_text;
    public String answer;
    /**
     * Reads 0 until set, so rows saved without it share that value and cannot be told apart by it.
     */
    public int urut;

    public int getAdago_id() {
        return adago_id;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestion_text() {
        return question_text;
    }

    public int getUrut() {
        return urut;
    }

    public void setAdago_id(int adago_id) {
        this.adago_id = adago_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    public void setUrut(int urut) {
        this.urut = urut;
    }


}
