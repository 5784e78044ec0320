/*
 * Builds a hint dialog's view in code: a vertical LinearLayout holding the description, then an
 * optional image. A formula goes into a MathView and plain text into a TextView rendered from
 * HTML, and one TextView variable holds either. The image is added only for a non-empty name and
 * is loaded by Picasso.
 */
package app.core.ui.home.dialog;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;

import katex.hourglass.in.mathlib.MathView;

/**
 * Shows a question's hint: its description, as a formula or as HTML text, and its image when it
 * has one.
 */
public class HintDialog extends AlertDialog {

    public HintDialog(Context context, String description, String hintImage, boolean isFormula) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; at density 2.0 this is 32, and the cast drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text;
        if (isFormula) {
            MathView mathView = new MathView(context);
            mathView.setDisplayText(description);
            // MathView is assignable to TextView here, so one variable serves both branches.
            text = mathView;
        } else {
            text = new TextView(context);
            text.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
        }
        layout.addView(text);
        // A null or empty hintImage adds no ImageView, leaving only the text.
        if (hintImage != null && hintImage.length() > 0) {
            ImageView image = new ImageView(context);
            layout.addView(image);
            Picasso.get().load("https://files.example/my/uploads/hint/" + hintImage).into(image, null);
        }
        setView(layout);
    }
}
