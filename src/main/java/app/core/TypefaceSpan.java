/*
 * Text span that swaps in the given font family but keeps the style (bold, italic) already on the
 * paint. It applies the same change for drawing and for measuring.
 */
package app.core;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        Typeface current = textPaint.getTypeface();
        // A paint with no typeface counts as style 0, Typeface.NORMAL. Both methods apply the same
        // change, so measured and drawn text share the same metrics.
        int style = current != null ? current.getStyle() : 0;
        textPaint.setTypeface(Typeface.create(typeface, style));
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        Typeface current = textPaint.getTypeface();
        int style = current != null ? current.getStyle() : 0;
        textPaint.setTypeface(Typeface.create(typeface, style));
    }
}
