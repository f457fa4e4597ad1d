/*
 * Screen header view with a title, a tappable description and a notification badge. It is filled
 * from XML attributes at construction and updated later by binding adapters. Taps on the
 * description and badge go to HeaderClickListener instances indexed 0 and 1, while headerListener
 * is set separately through setCustomHeaderViewListener. Text changes pass through setTextOrHide,
 * so a null value hides its view instead of blanking it.
 */
package com.valsavel.mobileapp.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.valsavel.mobileapp.R
import app.databinding.BellBinding
import app.databinding.NotificationCountBinding
import widgets.HeaderClickListener
import app.ui.widgets.PickupListener

// The binding's title and description views under their ids in the header layout.
private val NotificationCountBinding.tvTitle get() = tertiaryText
private val NotificationCountBinding.tvDescription get() = secondaryText

class CustomHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    @JvmField
    val binding: NotificationCountBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.view_custom_header, this, true
    )
    var headerListener: PickupListener? = null

    init {
        context.theme?.obtainStyledAttributes(
            attrs, R.styleable.CustomHeaderView, 0, 0
        )?.apply {
            try {
                // Styleable indices are 2 for the title, 0 for the description and 1 for hiding
                // the badge; the badge stays visible when that flag is unset.
                bindHeader(
                    title = getString(2),
                    description = getString(0),
                    isNotificationCountHidden = getBoolean(1, false)
                )
            } finally {
                recycle()
            }
        }
    }

    private fun bindHeader(
        title: String?,
        description: String?,
        isNotificationCountHidden: Boolean,
    ) {

        binding.apply {

            // Both click listeners are attached once, during construction. They receive this view
            // rather than a listener, with 0 for the description and 1 for the badge.
            tvDescription.setOnClickListener(HeaderClickListener(this@CustomHeaderView, 0))
            notificationCountView.setOnClickListener(HeaderClickListener(this@CustomHeaderView, 1))
            notificationCountView.visibility =
                if (isNotificationCountHidden) View.GONE else View.VISIBLE
            setTextOrHide(tvTitle, title)
            setTextOrHide(tvDescription, description)
        }

    }


    fun setCustomHeaderViewListener(listener: PickupListener) {
        this.headerListener = listener
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @BindingAdapter(value = ["notificationCount"], requireAll = false)
        @JvmStatic
        fun setNotificationCount(customHeaderView: CustomHeaderView, count: Int?) {
            customHeaderView.binding.apply {
                notificationCountView.binding.apply {
                    // A null count calls setVisible(false); otherwise setVisible gets count > 0,
                    // so zero and negative counts also pass false.
                    count?.let {
                        setVisible(it > 0)
                        val countString =
                            if (it > 9)
                                root.context.getString(R.string.view_custom_notification_count)
                            else it.toString()

                        (this as BellBinding).apply {
                            setTitle(countString)

                        }

                    } ?: setVisible(false)
                }

            }
        }

        @BindingAdapter(value = ["title"], requireAll = false)
        @JvmStatic
        fun setTitle(customHeaderView: CustomHeaderView, title: String?) {

            customHeaderView.apply {
                // Comparing with the text on screen skips redundant updates. A null title never
                // equals that string, so null always reaches setTextOrHide and hides the view.
                if (title != binding.tvTitle.text.toString()) {
                    setTextOrHide(binding.tvTitle, title)
                }
            }

        }

        @BindingAdapter(value = ["description"], requireAll = false)
        @JvmStatic
        fun setDescription(customHeaderView: CustomHeaderView, description: String?) {

            customHeaderView.apply {
                // Same comparison as setTitle, applied to the description view.
                if (description != binding.tvDescription.text.toString()) {
                    setTextOrHide(binding.tvDescription, description)
                }
            }

        }

        // The home screen binding calls the description and count adapters under these names.
        @JvmStatic
        fun setSubtitle(customHeaderView: CustomHeaderView, subtitle: String?) = setDescription(customHeaderView, subtitle)

        /**
         * Forwards unchanged, so alternateState follows the count rules of setNotificationCount.
         */
        @JvmStatic
        fun setAlternateState(customHeaderView: CustomHeaderView, alternateState: Int?) = setNotificationCount(customHeaderView, alternateState)

        @JvmStatic
        private fun setTextOrHide(view: AppCompatTextView, text: String?) {
            // Hiding sets GONE but keeps the old text, while an empty string is shown as a visible
            // empty view.
            when {
                text != null -> {
                    view.apply {
                        visibility = View.VISIBLE
                        this.text = text
                    }

                }
                else -> {
                    view.visibility = View.GONE
                }
            }
        }
    }


}
