/*
 * Round avatar view that shows up to two upper-case initials over a background. Initials come
 * either from an XML attribute at construction or from the setInitials binding adapter, and both
 * paths go through getInitials. setAvatarStyle swaps the background drawable and the text colour.
 */
package com.valsavel.mobileapp.presentation.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.valsavel.mobileapp.R
import app.databinding.LabelRowBinding
import java.util.Locale

// The binding's initials text and background views under their ids in the avatar layout.
private val LabelRowBinding.artistText get() = labelText
private val LabelRowBinding.artistImage get() = containerLayout

class CustomAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    @JvmField
    val binding: LabelRowBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.view_custom_avatar, this, true
    )

    init {
        context.theme?.obtainStyledAttributes(
            attrs, R.styleable.CustomAvatarView, 0, 0
        )?.apply {
            try {
                // When attribute 0 is unset nothing is written, so the layout's own text stays.
                getString(0)?.let {
                    binding.artistText.text = getInitials(it)
                }
            } finally {
                recycle()
            }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
        const val STABLE = DEFAULT_STYLE

        @BindingAdapter(value = ["avatarStyle", "avatarTextColor"], requireAll = false)
        @JvmStatic
        fun setAvatarStyle(
            customAvatarView: CustomAvatarView,
            avatarStyle: Drawable?,
            avatarTextColor: Int?,
        ) {
            // Both values must be present; if either one is null, neither the background nor the
            // colour is changed.
            avatarStyle?.let { drawable ->
                avatarTextColor?.let { color ->
                    customAvatarView.apply {
                        binding.artistImage.background = drawable
                        binding.artistText.setTextColor(color)
                    }
                }
            }
        }

        @BindingAdapter(value = ["setInitials"], requireAll = false)
        @JvmStatic
        fun setInitials(customAvatarView: CustomAvatarView, text: String?) {
            text?.let {
                // The incoming full text is compared with the text on screen, which holds
                // initials, so the update is skipped only when the two strings match. A null text
                // leaves the view as it is.
                if (text != customAvatarView.binding.artistText.text.toString()) {
                    customAvatarView.apply {
                        binding.artistText.text = getInitials(text)
                    }

                }

            }
        }

        // First letter of the first word plus first letter of the last word, upper-cased.
        @JvmStatic
        fun getInitials(text: String): String {
            return try {
                var finalString = ""
                // Splitting on single spaces keeps empty pieces: "  big  green tree " trims to
                // "big  green tree", splits to [big, , green, tree] and yields "BT". A single word
                // such as "solo" is both first and last and gives "SS", and an empty string gives
                // "".
                val split: List<String> = text.trim().split(" ")
                val headString: String? =
                    split.firstOrNull()?.firstOrNull()?.toString()?.uppercase(Locale.ROOT)
                finalString = headString.orEmpty()
                finalString += split.lastOrNull()?.firstOrNull()?.toString()?.uppercase(Locale.ROOT).orEmpty()
                finalString
            } catch (e: Exception) {
                ""
            }

        }

    }


}
