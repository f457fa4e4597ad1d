package com.valsavel.mobileapp.presentation.widgets

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text scrolls inside its bounds when it is longer than the view.
 */
class ScrollableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        movementMethod = ScrollingMovementMethod()
    }
}
