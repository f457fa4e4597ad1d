/*
 * A clickable text span that passes each click to the listener it was built with and draws its
 * text without an underline.
 */
package app.coroutine;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import core.Checks;

public final class ListenerClickableSpan extends ClickableSpan {
    public final View.OnClickListener listener;

    public ListenerClickableSpan(View.OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    /**
     * A null view fails the check before the listener is reached.
     */
    @Override
    public final void onClick(View view) {
        Checks.checkNotNullParameter(view, "view");
        this.listener.onClick(view);
    }

    /**
     * super is not called, so ClickableSpan's default link colour is not applied either, and the
     * text keeps the paint's own colour.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Checks.checkNotNullParameter(textPaint, "ds");
        textPaint.setUnderlineText(false);
    }
}
