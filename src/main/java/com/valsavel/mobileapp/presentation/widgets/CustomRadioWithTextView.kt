package com.valsavel.mobileapp.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.QueueBindingBase
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.QueueModeType
import androidx.databinding.DataBindingUtil

class CustomRadioWithTextView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {


    private val binding: QueueBindingBase = DataBindingUtil.inflate(context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_custom_radio_with_text, this, true)


    /**
     * Each setter ignores null and keeps the binding's previous value instead of clearing it.
     */
    companion object {

        @JvmStatic
        fun setQueueMode(
            customRadioWithTextView: CustomRadioWithTextView,
            queueMode: QueueModeType?
        ) {
            queueMode?.let { customRadioWithTextView.binding.setQueueMode(it) }
        }

        @JvmStatic
        fun setLabel(
                customRadioWithTextView: CustomRadioWithTextView,
                label: String?
        ) {
            label?.let { customRadioWithTextView.binding.setStatusText(it) }
        }

        // The Boolean goes to the binding's enabled variable.
        @JvmStatic
        fun setChecked(
                customRadioWithTextView: CustomRadioWithTextView,
                enabled: Boolean?
        ) {
            enabled?.let { customRadioWithTextView.binding.setEnabled(it) }
        }

    }

}
