/*
 * Quiz question reply, which AnswerPresenter.findBytopic passes to its listener. The data block
 * holds the question id, a title, two options and the correct answer, all as strings.
 */
package com.example.infinitebrush.bean;

import java.io.Serializable;

public class QuestionBean implements Serializable {

    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The id is one of the values findtopic sends along with an answer.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String optiona;
        private String optionb;
        private String correct;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getOptiona() {
            return optiona;
        }

        public String getOptionb() {
            return optionb;
        }

        public String getCorrect() {
            return correct;
        }
    }
}
