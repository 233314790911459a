/*
 * Keeps one scored question and answer per object in a Sugar ORM table, linked to a person through
 * nrp. quest_id and score are primitive ints, so both read 0 until set, and the accessors do no
 * range checks.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_adago_assessment extends SugarRecord {

    public String nrp, question, answer;
    public int quest_id, score;

    public String getAnswer() {
        return answer;
    }

    public String getNrp() {
        return nrp;
    }

    public int getQuest_id() {
        return quest_id;
    }

    public String getQuestion() {
        return question;
    }

    public int getScore() {
        return score;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setQuest_id(int quest_id) {
        this.quest_id = quest_id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
