package app.base;

import androidx.databinding.b_2;

import com.torritra.utils.CircularImageView;

public final class CircularImageViewHelper {
    /**
     * Returns a new, empty StringBuilder on each call; nothing from the view is appended to it.
     */
    public static StringBuilder newLabelBuilder(CircularImageView circularImageView, String expression) {
        b_2.r(circularImageView, expression);
        return new StringBuilder();
    }
}
