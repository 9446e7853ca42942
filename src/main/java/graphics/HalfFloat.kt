/*
 * Converts between 32-bit floats and IEEE 754 half-precision bits held in a Short. floatToHalf
 * re-biases the exponent and chooses an infinity/NaN, overflow, subnormal or normal path, rounding
 * on the first dropped mantissa bit. halfToFloat reverses this and uses HALF for subnormals.
 */
package graphics

@Suppress("SpellCheckingInspection")
abstract class HalfFloat : Comparable<HalfFloat> {
    companion object {
        init {
            // Converts ±1 once when the class is loaded; the results are not used.
            floatToHalf(1.0f)
            floatToHalf(-1.0f)
        }

        @JvmStatic
        fun floatToHalf(value: Float): Short {
            val floatBits = value.toRawBits()

            val mantissa = floatBits and 0x7FFFFF
            val sign = floatBits ushr 31
            val exponent = floatBits ushr 23 and 0xFF
            val word: Int
            // A float exponent of 255 means infinity or NaN; for NaN the half keeps bit 0x200 set,
            // so it stays NaN.
            if (exponent == 255) {
                // either Inf or NaN, quiet NaN
                word =
                    sign shl 15 or 0x7C00 or (if (mantissa != 0)
                        (0x100 shl 1)
                    else
                        0)
            } else {
                // Re-bias from 127 to 15: 1.0f has exponent 127, giving 15 and the half 0x3C00.
                var exp = exponent - 127 + 15
                if (exp >= 31) {
                    // Overflow
                    word = sign shl 15 or 0x7C00
                } else {
                    if (exp <= 0) {
                        // Underflow
                        if (exp >= -10) {
                            val originalMantissa = mantissa or 0x800000
                            // Restore the hidden bit and shift so that after ushr 13 the unit is
                            // 2^-24; exp 0 gives 0x800000 ushr 1 ushr 13 = 0x200.
                            val smallerMantissa = originalMantissa ushr (1 - exp)

                            // Perform the rounding at the location of the 13th bit
                            val roundedMantissa =
                                if ((smallerMantissa and 0x1000) != 0) (smallerMantissa + 0x2000) else smallerMantissa

                            word = sign shl 15 or (roundedMantissa ushr 13)
                        } else {
                            // Below 2^-25 the magnitude is lost, leaving a signed zero.
                            word = sign shl 15
                        }
                    } else {
                        val roundedMantissa = mantissa ushr 13
                        // Perform the rounding at the location of the 13th bit
                        if ((mantissa and 0x1000) != 0) {
                            // Adding 1 to exponent and mantissa together lets a carry out of 0x3FF
                            // move into the exponent.
                            word = (sign shl 15) or (((exp shl 10) or roundedMantissa) + 1)
                        } else {
                            word = (sign shl 15) or (exp shl 10) or roundedMantissa
                        }
                    }
                }
            }

            return word.toShort()
        }

        @JvmStatic
        fun halfToFloat(h: Short): Float {
            val hInt = h.toInt() and 0xFFFF
            val negative = hInt and 0x8000
            // Infix calls group left to right, so this is (hInt and 0x7C00) ushr 10.
            val exponent = hInt and 0x7C00 ushr 10
            val mantissa = hInt and 0x03FF
            var bits: Int
            if (exponent == 0) {
                if (mantissa != 0) {
                    // Subnormal: build 0.5 + mantissa * 2^-24, then subtract 0.5
                    val halfAsFloat =
                        Float.fromBits(mantissa + (126 shl 23)) -
                        HALF

                    return (if (negative != 0)
                        -halfAsFloat
                    else
                        halfAsFloat)
                }
                bits = 0
            } else {
                bits = mantissa shl (23 - 10)
                if (exponent == 0x1F) {
                    if (bits != 0)
                        bits = bits or 0x400000
                    bits = bits or (0xFF shl 23)
                } else {
                    bits = bits or ((exponent + (127 - 15)) shl 23)
                }
            }
            // Shifting the half's sign bit 0x8000 left by 16 puts it on the float sign bit 31.
            bits = bits or (negative shl 16)

            return Float.fromBits(bits)
        }

        @JvmField
        val HALF = Float.fromBits(126 shl 23)
    }
}
