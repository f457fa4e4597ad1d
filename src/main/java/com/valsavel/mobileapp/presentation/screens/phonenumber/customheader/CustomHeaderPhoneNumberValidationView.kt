/*
 * Custom view that inflates the phone-number validation header layout into itself and fills the
 * binding's text from the first attribute of its styleable, which is read once at construction.
 */
package com.valsavel.mobileapp.presentation.screens.phonenumber.customheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.valsavel.mobileapp.R
import app.databinding.ImageItemBinding
import app.databinding.TextItemBindingBase

class CustomHeaderPhoneNumberValidationView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding: TextItemBindingBase = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.view_custom_header_phone_number_validation, this, true
    )


    init {
        // The styled attributes are recycled in finally, so the TypedArray is returned even if
        // reading or assigning the text throws; an unset attribute 0 makes getString return null.
        context.theme?.obtainStyledAttributes(attrs, R.styleable.CustomHeaderPhoneNumberValidationView, 0, 0)?.apply {
            try {
                (binding as ImageItemBinding).text =
                    getString(0)
            } finally {
                recycle()
            }
        }
    }
}
