/*
 * Wraps two Parcelable reads in static helpers for Java callers. One reads through ParcelCompat
 * with a class loader the caller gives; the other reads from a Bundle, naming the item's class.
 */
package compat

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import za.co.zaldetec.finbond.models.request_and_responses.ListBankDefaultBranchDataModel

/** Reads a nested Parcelable the way each API level allows. */
object BundleUtils {
    /**
     * Only Parcelable is given as the class, so callers must cast the result to its real type.
     */
    @JvmStatic
    fun readParcelable(parcel: Parcel, loader: ClassLoader?): Parcelable? =
        ParcelCompat.readParcelable(parcel, loader, Parcelable::class.java)

    /** The bank list the once-off payment's recipient step saved under "DEFAULT_HOLDER_BANK". */
    @JvmStatic
    fun getDefaultBankParcelable(bundle: Bundle): Parcelable? =
        bundle.getParcelable("DEFAULT_HOLDER_BANK", ListBankDefaultBranchDataModel::class.java)
}
