package app.home2;

/**
 * Listeners of the bookmark actions on question and video lists.
 */
public class BookmarkListeners {

    public interface BookmarkListener {
        void onBookmarked(int position);
    }
}
