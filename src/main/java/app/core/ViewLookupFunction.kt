/*
 * Packs small steps into one function class picked by kind. The steps are type checks that return
 * Unit, passing the value through, and making an empty ViewModel. The rest move to a view's
 * parent, read a view's lifecycle or saved-state owner tag, or narrow a coroutine context element
 * to a dispatcher. The companion keeps shared instances of the kinds used elsewhere.
 */
package app.core

import androidx.activity.castCheckNullable

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import za.co.zaldetec.finbond.R

class ViewLookupFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        0 -> {
            // The cast throws when state is null or not an ImmutableIntSet; otherwise the result
            // is Unit.
            state as ImmutableIntSet
            Unit
        }
        // The types checked by kinds 1 to 3 and the function of kind 5 are not known: they take any value
        1 -> {
            state as Any
            Unit
        }
        2 -> {
            state as Any
            Unit
        }
        3 -> {
            state as Any
            Unit
        }
        4 -> {
            // This branch never completes normally.
            castCheckNullable(state)
            throw NullPointerException()
        }
        5 -> state
        6 -> {
            state as androidx.lifecycle.viewmodel.CreationExtras
            object : ViewModel() {}
        }
        // Kinds 7 and 9 return the parent only when it is a View, so a walk up the tree ends with
        // null at the root.
        7 -> getParentView(state as View)
        // Returns null when the tag is unset or holds something other than a LifecycleOwner.
        8 -> (state as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
        9 -> getParentView(state as View)
        10 -> (state as View).getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        // state must be a context element; the safe cast then gives null for elements that are not
        // dispatchers.
        11 -> (state as CoroutineContext.Element) as? CoroutineDispatcher
        12 -> (state as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
        13 -> state
        else -> null
    }

    private fun getParentView(view: View) = view.parent as? View

    companion object {
        val ANY_CHECK = ViewLookupFunction(2)
        val SECOND_ANY_CHECK = ViewLookupFunction(3)
        val VIEW_MODEL_INITIALIZER = ViewLookupFunction(6)
        val DISPATCHER_CAST = ViewLookupFunction(11)
        val EXECUTOR_DISPATCHER_CAST = ViewLookupFunction(12)
        // Kind 0: the empty apply callback of Snapshot.kt
        val INSTANCE = ViewLookupFunction(0)
    }
}
