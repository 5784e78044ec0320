package app.main.core.home.questionanswer;

/**
 * The same handling as SubjectQnaCallback, for the LDC questions.
 */
public class LdcQnaCallback extends SubjectQnaCallback {

    public LdcQnaCallback(QnaPresenter presenter, QnaPresenter.QnaListener listener) {
        super(presenter, listener);
    }
}
