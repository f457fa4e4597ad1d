/*
 * Two-swatch colour picker view, plus the static helper that paints a swatch for a CarColorType.
 * Each swatch click goes to a CarColorClickListener holding this view and the swatch's index, and
 * the selection listener is kept on the view. The bindColors adapter stores colours on the view
 * and pushes them into the binding. applyColorBackground builds a rounded GradientDrawable and,
 * for a selected swatch, adds a border, higher elevation and a larger size.
 */
package com.valsavel.mobileapp.presentation.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.CarColorType
import app.databinding.CarColorBinding
import app.databinding.CarColorItemBinding
import app.ui.widgets.CarColorClickListener
import app.ui.widgets.CarColorSelectionListener

class CustomCarColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding: CarColorBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.view_custom_car_color, this, true
    )

    @JvmField
    var colorListener: CarColorSelectionListener? = null

    @JvmField
    var unselectedColor: CarColorType? = null
    @JvmField
    var selectedColor: CarColorType? = null

    init {

        // Index 0 marks the first swatch and 1 the second; both listeners receive this view, whose
        // public fields hold the selection listener and the stored colours.
        binding.colorSwatchOne.setOnClickListener(CarColorClickListener(this, 0))
        binding.colorSwatchTwo.setOnClickListener(CarColorClickListener(this, 1))

    }

    fun setCustomCarColorViewListener(listener: CarColorSelectionListener) {
        this.colorListener = listener
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val STABLE = DEFAULT_FLAGS

        @BindingAdapter(value = ["bindColors", "availableColorOne", "availableColorTwo"] , requireAll = false)
        @JvmStatic
        fun bindColors(
            customCarInformationButtonView: CustomCarColorView,
            selectedColor: CarColorType?,
            unselectedColorOne: CarColorType?,
            unselectedColorTwo: CarColorType?,
        ) {

            customCarInformationButtonView.apply {
                // Only the first alternative colour is stored on the view; the second is passed to
                // the binding alone.
                this.selectedColor = selectedColor
                this.unselectedColor = unselectedColorOne

                (binding as CarColorItemBinding).apply {
                    mColorOption = selectedColor
                }

                binding.onColorPreview(unselectedColorOne)
                binding.onColorSelected(unselectedColorTwo)
            }

        }

        @JvmStatic
        fun applyColorBackground(
            view: View,
            colorType: CarColorType?,
            isSelected: Boolean?,
        ) {
            // A null colour returns before anything changes, so the view keeps its old background;
            // otherwise a new drawable is built on every call.
            val colorStringWithHashDrawable = colorType?.run { GradientDrawable() } ?: return
            val resources = view.resources
            fun setBackgroundWithCornerRadius(elevation: Float) {
                // Color.parseColor throws IllegalArgumentException when the string from
                // getAndroidColor is not a colour it recognises.
                colorStringWithHashDrawable.setColor(Color.parseColor(colorType.getAndroidColor()))
                colorStringWithHashDrawable.cornerRadius = resources
                    .getDimension(R.dimen.view_custom_car_color_corner_radius)
                view.elevation = elevation
            }

            fun resizeViewForStroke(strokeWidth: Float) {
//                you can't modify it directly.
//                You call getLayoutParams() to have the params,
//                make modifications to them, and then call setLayoutParams(params) to apply those modifications.
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = layoutParams.width + strokeWidth.toInt()
                layoutParams.height = layoutParams.height + strokeWidth.toInt()
                view.layoutParams = layoutParams
            }

            // The unselected look is applied first for every colour. A selected swatch then
            // reapplies the fill and radius with the higher elevation after its stroke is set.
            setBackgroundWithCornerRadius(
                elevation = resources
                    .getDimension(R.dimen.view_custom_car_color_un_selected_elevation)
            )

            isSelected?.apply {
                if (this) {
                    val color = Color.parseColor(colorType.getAndroidColorSelected())
                    val strokeWidth = resources
                        .getDimension(R.dimen.view_custom_car_color_selected_border)
                    colorStringWithHashDrawable.setStroke(strokeWidth.toInt(), color)
                    setBackgroundWithCornerRadius(
                        elevation = resources
                            .getDimension(R.dimen.view_custom_car_color_selected_elevation)
                    )
                    // Width and height each grow by the truncated border width; for example, 48 by
                    // 48 with a 3.6 border becomes 51 by 51.
                    resizeViewForStroke(strokeWidth)
                }
            }
            // A null or false isSelected reaches here with only the unselected fill, radius and
            // elevation.
            view.background = colorStringWithHashDrawable

        }
    }


}
