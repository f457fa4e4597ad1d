/*
 * A ConstraintLayout that inflates view_custom_notification_count into itself and exposes the
 * resulting binding publicly, so callers set its contents through that binding directly.
 */
package com.valsavel.mobileapp.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.GroupItemBinding
import com.valsavel.mobileapp.R
import androidx.databinding.DataBindingUtil

class CustomNotificationCountView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: GroupItemBinding = DataBindingUtil.inflate(context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_custom_notification_count, this, true)

}
