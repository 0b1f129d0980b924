/*
 * Holds a group title with its list of Question entries, each a question string and an answer
 * string; every field has a getter only and no setter.
 */
package com.welvevia.inpark.bean;

import java.util.List;

/**
 * A group of frequent questions.
 */
public class QuestionBean {
    private String title;
    private List<Question> questionList;

    public String getTitle() {
        return title;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public static class Question {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
