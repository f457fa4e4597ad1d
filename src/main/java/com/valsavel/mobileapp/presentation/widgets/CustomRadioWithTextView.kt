/*
 * A ConstraintLayout that inflates view_custom_radio_with_text into itself. Static setters in its
 * companion push a queue mode, a label and a flag into the binding's variables. The private
 * extension properties above wrap the binding's generated field and setter pairs in property
 * syntax, and the companion setters go through them. setText only forwards to setLabel, so both
 * names write the same statusText variable.
 */
package com.valsavel.mobileapp.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.QueueBindingBase
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.QueueModeType
import androidx.databinding.DataBindingUtil

// The binding's variables as properties: reading gives the last value set, writing rebinds.
private var QueueBindingBase.queueMode: QueueModeType?
    get() = mQueueMode
    set(value) = setQueueMode(value)
private var QueueBindingBase.statusText: String?
    get() = mStatusText
    set(value) = setStatusText(value)
private var QueueBindingBase.enabled: Boolean?
    get() = mEnabled
    set(value) = setEnabled(value)

class CustomRadioWithTextView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {


    private val binding: QueueBindingBase = DataBindingUtil.inflate(context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_custom_radio_with_text, this, true)


    companion object {

        @JvmStatic
        fun setQueueMode(
            customRadioWithTextView: CustomRadioWithTextView,
            queueMode: QueueModeType?
        ) {
            // A null mode leaves the binding untouched, so a mode that was once set cannot be
            // cleared through this function.
            queueMode?.let { customRadioWithTextView.binding.queueMode = it }
        }

        @JvmStatic
        fun setLabel(
                customRadioWithTextView: CustomRadioWithTextView,
                label: String?
        ) {
            // As with the other setters, a null label keeps the previously bound text.
            label?.let { customRadioWithTextView.binding.statusText = it }
        }

        @JvmStatic
        fun setChecked(
                customRadioWithTextView: CustomRadioWithTextView,
                enabled: Boolean?
        ) {
            // setChecked writes the binding's enabled variable; there is no separate checked state
            // here.
            enabled?.let { customRadioWithTextView.binding.enabled = it }
        }

        // The bus rostering binding sets the label under this name.
        @JvmStatic
        fun setText(customRadioWithTextView: CustomRadioWithTextView, label: String?) = setLabel(customRadioWithTextView, label)

    }

}
