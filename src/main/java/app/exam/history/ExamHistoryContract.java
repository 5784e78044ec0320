/*
 * Groups the empty HistoryView marker that ExamHistoryCallback accepts and then casts to the
 * concrete history screen.
 */
package app.exam.history;

public class ExamHistoryContract {

    public interface HistoryView{
    }
}
