/*
 * Groups the empty PracticeView marker that the practice callbacks accept and then cast to the
 * TodaysPractice screen.
 */
package app.practice.dates;

public class PracticeContract {

    public interface PracticeView{
    }
}
