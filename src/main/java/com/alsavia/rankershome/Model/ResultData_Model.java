package com.alsavia.rankershome.Model;

import java.io.Serializable;

/**
 * One question's result in a practice: what was asked, what was chosen, the status (1 correct,
 * 0 wrong, 2 not answered) and the seconds spent. Serializable so that the list travels in an
 * intent to the summary.
 */
public class ResultData_Model implements Serializable {

    public final int id, sub_id, top_parent, time, status, type, question_type, user_id;
    public final String selected, exam_id, exam_name, question, description, option1, option2, option3, option4, answer;

    public ResultData_Model(int id, int sub_id, int top_parent, int time, int status, String selected, String exam_id,
                            int type, int question_type, int user_id, String exam_name, String question, String description,
                            String option1, String option2, String option3, String option4, String answer) {
        this.id = id;
        this.sub_id = sub_id;
        this.top_parent = top_parent;
        this.time = time;
        this.status = status;
        this.selected = selected;
        this.exam_id = exam_id;
        this.type = type;
        this.question_type = question_type;
        this.user_id = user_id;
        this.exam_name = exam_name;
        this.question = question;
        this.description = description;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
    }
}
