package app.search;

import android.content.Context;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.rankershome.Model.Search_Result;
import com.alsavia.rankershome.R;

/**
 * Shows a search result that has no screen of its own: its heading and its description.
 */
public class ResultDetailDialog extends AlertDialog {

    public ResultDetailDialog(Context context, Search_Result result) {
        super(context);
        setTitle(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
        setMessage(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> dismiss());
    }
}
