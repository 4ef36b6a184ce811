/*
 * Shows a dashboard tile that pairs a count with a title inside llContainer, styled from XML
 * attributes. Setting orientation writes it to the container and reruns initChange. initChange
 * rearranges the gravity, padding and layout params of both texts for a side-by-side or stacked
 * layout. title and count write straight into their text views.
 */
package com.brirotec.app.presentation.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toDp
import com.brirotec.app.databinding.WidgetDashboardAttendanceBinding

class BrirotecDashboardAttendance(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {
  private val viewBinding = WidgetDashboardAttendanceBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * The getter reads the container, so the stored field only mirrors it. Any assignment, including
   * the one in init, triggers a relayout through initChange.
   */
  var orientation: Int = 0
    get() = viewBinding.llContainer.orientation
    set(value) {
      viewBinding.llContainer.orientation = value
      field = value
      initChange()
    }

  init {
    context.obtainStyledAttributes(attrs, R.styleable.BrirotecDashboardAttendance).apply {
      // Orientation is applied before the title, badge color and background. recycle releases the
      // typed array after all of them are read.
      orientation = this.getInt(R.styleable.BrirotecDashboardAttendance_attendance_orientation, 0)
      this.getString(R.styleable.BrirotecDashboardAttendance_attendance_title)?.let {
        title = it
      }
      // When the attribute is absent, the number text becomes transparent.
      val color =
          getColor(
              R.styleable.BrirotecDashboardAttendance_attendance_color_badge_text, Color.TRANSPARENT)
      try {
        viewBinding.tvNumber.setTextColor(color)
      } catch (e: Exception) {}

      // A missing attribute yields null, which clears the container background.
      val bg = getDrawable(R.styleable.BrirotecDashboardAttendance_attendance_background)
      viewBinding.llContainer.background = bg

      recycle()
    }
  }

  var title: String
    get() = viewBinding.tvTitle.text.toString()
    set(value) {
      viewBinding.tvTitle.text = value
    }

  var count: Int = 0
    set(value) {
      viewBinding.tvNumber.text = value.toString()
      field = value
    }

  private fun initChange() {
    // 0 is the horizontal orientation value. The number wraps its content, the title is given full
    // width, and both are aligned to the text start.
    if (orientation == 0) {
      viewBinding.tvTitle.gravity = Gravity.CENTER_VERTICAL
      viewBinding.tvNumber.gravity = Gravity.CENTER_VERTICAL
      viewBinding.tvTitle.textAlignment = TEXT_ALIGNMENT_TEXT_START
      viewBinding.tvNumber.textAlignment = TEXT_ALIGNMENT_TEXT_START
      viewBinding.tvNumber.setPadding(8.toDp, 8.toDp, 8.toDp, 8.toDp)
      viewBinding.tvTitle.setPadding(0, 8.toDp, 8.toDp, 8.toDp)

      viewBinding.tvNumber.layoutParams =
          LinearLayoutCompat.LayoutParams(
              LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
              LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
      viewBinding.tvTitle.layoutParams =
          LinearLayoutCompat.LayoutParams(
              LinearLayoutCompat.LayoutParams.MATCH_PARENT,
              LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
    } else {
      // Any other value stacks both texts at full width, centered horizontally, with narrower side
      // padding.
      viewBinding.tvNumber.setPadding(4.toDp, 8.toDp, 4.toDp, 0.toDp)
      viewBinding.tvTitle.setPadding(4.toDp, 0.toDp, 4.toDp, 0.toDp)
      viewBinding.tvTitle.gravity = Gravity.CENTER_HORIZONTAL
      viewBinding.tvNumber.gravity = Gravity.CENTER_HORIZONTAL

      viewBinding.tvNumber.layoutParams =
          LinearLayoutCompat.LayoutParams(
              LinearLayoutCompat.LayoutParams.MATCH_PARENT,
              LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
      viewBinding.tvTitle.layoutParams =
          LinearLayoutCompat.LayoutParams(
              LinearLayoutCompat.LayoutParams.MATCH_PARENT,
              LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
    }
    // Redraws the container and both texts after the layout changes.
    viewBinding.llContainer.invalidate()
    viewBinding.tvTitle.invalidate()
    viewBinding.tvNumber.invalidate()
  }
}
