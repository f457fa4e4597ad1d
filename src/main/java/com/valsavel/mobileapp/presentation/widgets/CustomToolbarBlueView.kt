/*
 * A ConstraintLayout that inflates view_custom_toolbar_blue into itself, takes its label from the
 * first styled attribute and forwards icon clicks to a ToolbarListener. The click handler reads
 * the listener field at click time, so registering a listener after construction still works. With
 * no listener set, clicks do nothing.
 */
package com.valsavel.mobileapp.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconTextBinding
import com.valsavel.mobileapp.R
import androidx.databinding.DataBindingUtil
import listener.ToolbarListener

class CustomToolbarBlueView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    @JvmField
    val binding: IconTextBinding = DataBindingUtil.inflate(context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_custom_toolbar_blue, this, true)

    private var listener: ToolbarListener? = null

    init {
        context.theme?.obtainStyledAttributes(attrs, R.styleable.CustomToolbarBlueView, 0, 0)?.apply {
            try {
                // A missing attribute gives an empty label instead of null.
                binding.labelView.text = getString(0) ?: ""
                binding.iconView.setOnClickListener {
                    // Each click reports INITIAL_STATE (0) together with this view as the source.
                    listener?.let { it.onToolbarClicked(INITIAL_STATE, this@CustomToolbarBlueView) }
                }
            } finally {
                recycle()
            }
        }
    }

    fun setCustomToolbarBlueViewListener(listener: ToolbarListener) {
        this.listener = listener
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
