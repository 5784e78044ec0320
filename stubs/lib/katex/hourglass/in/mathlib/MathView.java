// Stand-in for the formula library's MathView: a text view that shows its text as HTML.
package katex.hourglass.in.mathlib;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class MathView extends TextView {

    private String displayText = "";

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayText(String text) {
        displayText = text == null ? "" : text;
        setText(Html.fromHtml(displayText, Html.FROM_HTML_MODE_COMPACT));
    }

    public String getDisplayText() {
        return displayText;
    }
}
