package com.valsavel.mobileapp.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.CarColorType
import app.databinding.CarButtonBinding
import app.databinding.CarColorSelectBinding
import app.ui.widgets.CarColorSelectionHost

class CustomCarInformationButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs) {
    private val binding: CarColorSelectBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.view_custom_car_information_button, this, true
    )

    var informationListener: CarColorSelectionHost? = null

    var carColor: CarColorType? = null

    init {
        // The listener gets the colour that is current at click time; none before the first pick,
        // which this button opens too.
        binding.root.setOnClickListener {
            informationListener?.onColorSelected(this.carColor)
        }

    }

    /**
     * Replaces any earlier listener.
     */
    fun setCustomCarInformationButtonViewListener(listener: CarColorSelectionHost) {
        this.informationListener = listener
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @BindingAdapter(value = ["bindCarColor"], requireAll = false)
        @JvmStatic
        fun bindCarColor(
            customCarInformationButtonView: CustomCarInformationButtonView,
            selectedColor: CarColorType?,
        ) {

            customCarInformationButtonView.apply {
                // Stored on the view for the click handler and also pushed into the binding for
                // display.
                this.carColor = selectedColor
                (binding as CarButtonBinding).apply {
                    setSelectedColor(selectedColor)
                }

            }

        }

        // The home screen binding calls the adapter under this name.
        @JvmStatic
        fun setCarColor(customCarInformationButtonView: CustomCarInformationButtonView, selectedColor: CarColorType?) = bindCarColor(customCarInformationButtonView, selectedColor)
    }

}
