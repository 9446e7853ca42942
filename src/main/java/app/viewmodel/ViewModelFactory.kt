/*
 * Builds ViewModels from a fixed list of ViewModelInitializer entries, each pairing a class with a
 * function of CreationExtras. Only the create overload that takes extras works. Classes are
 * compared exactly, so a subclass of a registered class finds no initializer.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** Container for all of the initializers the ViewModelFactory needs to create objects */
class ViewModelFactory(vararg initializers: ViewModelInitializer<*>) :
    ViewModelProvider.Factory {
    val initializers: Array<out ViewModelInitializer<*>> = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        var viewModel: ViewModel? = null
        // The loop doesn't stop at a match, so if a class is registered twice the later entry
        // wins. A result that isn't a ViewModel counts as null.
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                viewModel = initializer.initializer(extras) as? ViewModel
            }
        }
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class " +
                    modelClass.name)
        }
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
