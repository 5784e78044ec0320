package app.core.main.home.videos;

/**
 * Ties the videos request to the screen that lists them.
 */
public class VideosPresenter {

    public interface VideosView {
        void onVideosError(String message);
    }
}
