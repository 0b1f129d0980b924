/*
 * Holds a title and a list of question and answer pairs; all fields are private with getters only,
 * so they stay null until something fills them by reflection.
 */
package com.garroria.bean;

import java.util.List;

public class QuestionBean {
    private String title;
    private List<QuestionListBean> questionList;

    public String getTitle() {
        return title;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public static class QuestionListBean {
        private String answer;
        private String question;

        public String getAnswer() {
            return answer;
        }

        public String getQuestion() {
            return question;
        }
    }
}
