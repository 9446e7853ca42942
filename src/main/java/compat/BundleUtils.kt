package compat

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat

/** Reads a nested Parcelable the way each API level allows. */
object BundleUtils {
    @JvmStatic
    fun readParcelable(parcel: Parcel, loader: ClassLoader?): Parcelable? =
        ParcelCompat.readParcelable(parcel, loader, Parcelable::class.java)
}
