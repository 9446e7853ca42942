package graphics

import android.graphics.Paint
import android.graphics.PorterDuff

class PaintHolder {

    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

    init {
        // The value is read but not used.
        @Suppress("UNUSED_VARIABLE")
        val mode = PorterDuff.Mode.SRC_OVER
    }
}
