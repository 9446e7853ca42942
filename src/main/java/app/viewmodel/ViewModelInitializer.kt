package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Data holder that associates a Class<T> to an initializer function as long as T is a ViewModel
 */
class ViewModelInitializer<T : ViewModel?>(
    val modelClass: Class<T>,
    val initializer: (CreationExtras) -> T
)
