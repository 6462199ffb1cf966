/*
 * Gson holder for one quiz question, read-only after parsing. Each text comes in two fields,
 * English and Somali. The caller picks one using SessionManager.getLanguage, where "en" means
 * English and any other value means Somali.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.QuizModel.com.quaverel.alsaadhomeapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One quiz question with options A to D, each in English and Somali.
 */
public class Userdatum implements Serializable
{

    @SerializedName("quiz_id")
    @Expose
    private String quizId;
    /**
     * "twooption" means only options A and B are shown.
     */
    @SerializedName("quiztype")
    @Expose
    private String quiztype;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("question_somali")
    @Expose
    private String questionSomali;
    /**
     * Options a to d line up with the "A" to "D" strings that the quiz adapter passes to
     * AdaptorCalBacknew.OnItemClick.
     */
    @SerializedName("a")
    @Expose
    private String a;
    @SerializedName("a_somali")
    @Expose
    private String aSomali;
    @SerializedName("b")
    @Expose
    private String b;
    @SerializedName("b_somali")
    @Expose
    private String bSomali;
    /**
     * Options c and d may be present in the JSON yet not shown when quiztype is "twooption".
     */
    @SerializedName("c")
    @Expose
    private String c;
    @SerializedName("c_somali")
    @Expose
    private String cSomali;
    @SerializedName("d")
    @Expose
    private String d;
    @SerializedName("d_somali")
    @Expose
    private String dSomali;
    private final static long serialVersionUID = -8010568415255605868L;

    /**
     * The id is kept as the string sent, and nothing here converts it to a number.
     */
    public String getQuizId() {
        return quizId;
    }

    public String getQuiztype() {
        return quiztype;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionSomali() {
        return questionSomali;
    }

    public String getA() {
        return a;
    }

    public String getASomali() {
        return aSomali;
    }

    public String getB() {
        return b;
    }

    public String getBSomali() {
        return bSomali;
    }

    public String getC() {
        return c;
    }

    public String getCSomali() {
        return cSomali;
    }

    public String getD() {
        return d;
    }

    public String getDSomali() {
        return dSomali;
    }

}
