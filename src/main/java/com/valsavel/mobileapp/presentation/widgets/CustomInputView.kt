/*
 * A compound input field that inflates view_custom_input into itself. It reads its styled XML
 * attributes once, in init, and pushes them into the binding and the inner input view. The
 * companion's static functions take the view as their first argument. They read or write the inner
 * input's text, or attach a watcher that wraps an InverseBindingListener, so outside binding code
 * can drive the field.
 */
package com.valsavel.mobileapp.presentation.widgets

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.InputFieldBinding
import com.valsavel.mobileapp.R
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import watcher.ActionTextWatcher
import watcher.SentenceCaseTextWatcher

// The binding's input view under its id in view_custom_input.
private val InputFieldBinding.inputCustomInputView get() = editText

class CustomInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * This initializer runs before the init block, so applyAttributes can already use the binding;
     * passing true attaches the layout as a child of this LinearLayout.
     */
    private val binding: InputFieldBinding = DataBindingUtil.inflate(context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_custom_input, this, true)

    /**
     * These fields hold attribute values captured in init, and only applyAttributes reads them.
     */
    private var text: String? = null
    private var hintText: String? = null
    private var isPassword: Boolean = false
    private var isEmail: Boolean = false
    private var isSentenceCase: Boolean = false

    /**
     * This is public, but only applyAttributes reads it, so setting it after construction does not
     * update the binding by itself.
     */
    var inputEnabled = true

    init {
        // The TypedArray is recycled in finally so it is released even if reading an attribute
        // throws; the numeric indices must match positions in R.styleable.CustomInputView.
        context.theme?.obtainStyledAttributes(attrs, R.styleable.CustomInputView, 0, 0)?.apply {
            try {
                text = getString(1)
                hintText = getString(2)
                isPassword = getBoolean(5, false)
                isEmail = getBoolean(4, false)
                isSentenceCase = getBoolean(3, false)
                inputEnabled = getBoolean(0, true)
                applyAttributes()
            } finally {
                recycle()
            }
        }
    }

    private fun applyAttributes() {
        binding.setText(text)
        // Text takes priority over hintText: text "abc" with hintText "Name" gives the hint "abc",
        // and only a null text falls back to hintText.
        binding.hint = text ?: hintText
        binding.setEnabledFlag(inputEnabled)
        // The branches are exclusive in this order, so a field flagged as both password and email
        // gets only the password settings.
        if (isPassword) {
            binding.inputCustomInputView.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.inputCustomInputView.transformationMethod = PasswordTransformationMethod.getInstance()
        } else if (isEmail) {
            binding.inputCustomInputView.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else if (isSentenceCase) {
            binding.inputCustomInputView.addTextChangedListener(SentenceCaseTextWatcher(binding.inputCustomInputView))
            binding.inputCustomInputView.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
    }

    companion object {
        /**
         * A null text is ignored rather than clearing the field, and an unchanged value is skipped
         * so the field's own content is not pushed back through the binding.
         */
        @JvmStatic
        fun setText(customInputView: CustomInputView, text: String?) {
            text?.let {
                // Only push the value when it differs from what is already shown
                if (text != customInputView.binding.inputCustomInputView.text.toString()) {
                    customInputView.binding.setText(text)
                }
            }
        }

        @JvmStatic
        fun getText(customInputView: CustomInputView): String {
            // This never returns null; an empty field yields an empty string.
            return customInputView.binding.inputCustomInputView.text.toString()
        }

        @JvmStatic
        fun setOnTextChangedListener(
            customInputView: CustomInputView,
            inverseBindingListener: InverseBindingListener?
        ) {
            // A null listener attaches nothing; each non-null call adds another watcher, and none
            // are ever removed.
            inverseBindingListener?.let {
                customInputView.binding.inputCustomInputView.addTextChangedListener(
                    ActionTextWatcher(inverseBindingListener)
                )
            }
        }
    }

}
