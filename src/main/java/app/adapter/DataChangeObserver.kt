/*
 * Turns the DataSetObserver callback into a call to a Kotlin lambda.
 */
package app.adapter

import android.database.DataSetObserver

/** Calls [onChanged] whenever the adapter's data changes. */
class DataChangeObserver(private val onChanged: () -> Unit) : DataSetObserver() {
    override fun onChanged() = onChanged.invoke()
}
