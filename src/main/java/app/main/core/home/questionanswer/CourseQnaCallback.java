package app.main.core.home.questionanswer;

/**
 * The same handling as SubjectQnaCallback, for the course questions.
 */
public class CourseQnaCallback extends SubjectQnaCallback {

    public CourseQnaCallback(QnaPresenter presenter, QnaPresenter.QnaListener listener) {
        super(presenter, listener);
    }
}
