/*
 * Holds one quiz answer: the quiz id, the answer text and an integer status. It is Serializable so
 * it can be stored or passed along as a whole object.
 */
package com.quaverel.hayaaneducationapp.storage;

import java.io.Serializable;

public class QuizAnswerModel implements Serializable {

    String quizid;
    String answer;
    int answerstatus;


    public QuizAnswerModel(String quizid, String answer, int answerstatus) {
        this.quizid = quizid;
        this.answer = answer;
        this.answerstatus = answerstatus;
    }

    public String getQuizid() {
        return quizid;
    }

    public void setQuizid(String quizid) {
        this.quizid = quizid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAnswerstatus() {
        return answerstatus;
    }

    public void setAnswerstatus(int answerstatus) {
        this.answerstatus = answerstatus;
    }

    @Override
    public String toString() {
        // Builds text such as {quizid='7', answer='B', status=1}. Null strings print as 'null',
        // and the status is shown under the key "status" rather than the field name.
        return "{" +
                "quizid='" + quizid + '\'' +
                ", answer='" + answer + '\'' +
                ", status=" + answerstatus +
                '}';
    }
}
