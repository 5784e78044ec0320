/*
 * Declares the view roles for the troll screens: an empty list marker, and a like view that
 * receives either the like response or an error message.
 */
package app.trolls;

import com.alsavia.rankershome.Model.TrollsLikeResponse;

public class TrollsContract {

    public interface TrollsListView {
    }

    public interface TrollsLikeView {
        void onLikeSuccess(TrollsLikeResponse trollsLikeResponse);

        void onLikeError(String message);
    }
}
