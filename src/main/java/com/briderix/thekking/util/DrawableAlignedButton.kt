/*
 * A Button that draws its left compound drawable itself, next to the text rather than at the
 * view's edge. The setter override captures the drawable, onDraw paints it after the shifted text,
 * and onMeasure makes room for its height.
 */
package com.briderix.thekking.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Button

class DrawableAlignedButton : Button {

    private var mLeftDrawable: Drawable? = null

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs, defStyle
    ) {
    }


    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        // super is never called, so the base TextView receives none of the four drawables. Only a
        // non-null left drawable is kept, and a null left leaves the previous one in place.
        if (left != null) {
            left.setBounds(0, 0, left.intrinsicWidth, left.intrinsicHeight)
            mLeftDrawable = left
        }
    }


    override fun onDraw(canvas: Canvas) {
        if (mLeftDrawable == null) {
            super.onDraw(canvas)
            return
        }
        canvas.save()
        val ctotalpadd: Int = mLeftDrawable!!.intrinsicWidth / 2 + 2 // half the drawable width plus two, so the text shifts right to make room for it.
        canvas.translate(ctotalpadd.toFloat(), 0f)
        super.onDraw(canvas)
        canvas.restore()
        canvas.save()
        val textWidth = paint.measureText(text.toString()).toInt()
        // This is where the right end of the text would fall if the text were centred in the full
        // width. With width 200, text 60 and icon 24, this gives 130, and the icon starts at 104.
        val alldiff: Int = (width + textWidth) / 2
        val imgstart: Float = (alldiff - mLeftDrawable!!.intrinsicWidth - 2).toFloat() // this is where we draw our image now.

        canvas.translate(imgstart, ((height - mLeftDrawable!!.intrinsicHeight) / 2).toFloat())
        mLeftDrawable!!.draw(canvas)
        canvas.restore()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredHeight = measuredHeight
        // The base measure ignores the icon because it never received it. A measured height of 40,
        // an icon of 48 and padding of 8 top and bottom give 64.
        val fixedHeight = Math.max(
            measuredHeight, (mLeftDrawable?.intrinsicHeight ?: 0)
                    + paddingTop + paddingBottom
        )
        setMeasuredDimension(measuredWidth, fixedHeight)
    }


}
