package app.core.ui.home.questions;

import com.alsavia.rankershome.Home.LearningMode.LearningMode;
import com.alsavia.rankershome.Home.PracticeMode.PracticeMode;

/**
 * Moves a quiz on to its next question once the answered one has been shown long enough.
 */
public class NextQuestionTask implements Runnable {
    public final LearningMode learningMode;
    public final PracticeMode practiceMode;

    public NextQuestionTask(LearningMode learningMode) {
        this.learningMode = learningMode;
        this.practiceMode = null;
    }

    public NextQuestionTask(PracticeMode practiceMode) {
        this.learningMode = null;
        this.practiceMode = practiceMode;
    }

    @Override
    public void run() {
        if (practiceMode != null) {
            practiceMode.nextQuestion();
        } else {
            learningMode.questionIndex++;
            learningMode.resetOptionsAndShow();
        }
    }
}
