package graphics

import android.graphics.Paint
import app.progress.ProgressHelper

class PaintHolder {

    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

    init {
        // The value is read but not used.
        @Suppress("UNUSED_VARIABLE")
        val mode = ProgressHelper.DEFAULT_MODE
    }
}
