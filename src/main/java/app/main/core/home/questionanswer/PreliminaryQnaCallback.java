package app.main.core.home.questionanswer;

/**
 * The same handling as SubjectQnaCallback, for the preliminary questions.
 */
public class PreliminaryQnaCallback extends SubjectQnaCallback {

    public PreliminaryQnaCallback(QnaPresenter presenter, QnaPresenter.QnaListener listener) {
        super(presenter, listener);
    }
}
