/*
 * Settings row view that inflates its layout into itself, fills it from XML attributes at
 * construction, and can be refilled later through updateContent. Switch clicks go to whichever
 * AccountListener is stored when the click happens, so the listener can be set after construction.
 */
package com.valsavel.mobileapp.presentation.screens.setting.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.valsavel.mobileapp.R
import app.databinding.AbstractSettingSwitchBinding
import settings.AccountListener

class CustomItemSettingAccountView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    @JvmField
    val binding: AbstractSettingSwitchBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.view_custom_item_setting_account,
        this,
        true
    )
    private var accountListener: AccountListener? = null

    init {
        context.theme?.obtainStyledAttributes(
            attrs, R.styleable.CustomItemSettingAccountView, 0, 0
        )?.apply {
            try {
                // Attribute indices follow the styleable order: 3 is the title, 2 the switch flag,
                // 1 the icon flag and 0 the left drawable. Both flags default to false when unset.
                val title = getString(3)
                val isSwitchVisible =
                    getBoolean(2, false) //third index is Switch Visible
                val isIconVisible =
                    getBoolean(1, false)
                val leftIcon =
                    getDrawable(0) //zeroth index is left Icon

                // A missing title attribute is passed on as an empty string.
                updateContent(
                    title.orEmpty(),
                    isSwitchVisible,
                    isIconVisible,
                    leftIcon,
                )

            } finally {
                recycle()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_VALUE = DEFAULT_FLAGS
    }

    //region Bind Data
    fun updateContent(
        translatedTitle: String?,
        isSwitchVisible: Boolean,
        isIconVisible: Boolean,
        leftIcon: Drawable?
    ) {
        binding.titleView.apply {
            text = translatedTitle
            // A null icon leaves any drawable already on the title untouched rather than clearing
            // it.
            if (leftIcon != null) {
                setCompoundDrawablesWithIntrinsicBounds(
                    leftIcon,
                    null,
                    null,
                    null
                )
            }
        }

        binding.iconView.visibility = if (isIconVisible) View.GONE else View.VISIBLE
        binding.switchView.apply {

            // The click listener is replaced on each call, and it looks up accountListener only at
            // click time.
            setOnClickListener {
                accountListener?.onItemSettingsViewClicked()
            }

            // Showing the switch always hides the icon view, overriding the icon flag applied just
            // above. For example, isIconVisible false with isSwitchVisible true ends with the icon
            // gone and the switch shown.
            visibility = if (isSwitchVisible) {
                binding.iconView.visibility = View.GONE
                View.VISIBLE
            } else View.GONE
        }

    }
    //endregion

    fun setCustomItemSettingAccountViewListener(listener: AccountListener) {
        this.accountListener = listener
    }

}
