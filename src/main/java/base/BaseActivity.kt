/*
 * Plain Activity base that supplies its own Lifecycle and its own key event routing.
 * ReportFragment, injected in onCreate, forwards the platform lifecycle events to the
 * LifecycleRegistry. Key events are first offered to listeners on the decor view. They then pass
 * through KeyEventDispatcher, which calls back into superDispatchKeyEvent for the platform's
 * default handling.
 */
package base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.KeyEventDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment

abstract class BaseActivity : Activity(),
    LifecycleOwner, KeyEventDispatcher.Component {
    val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportFragment.injectIfNeededIn(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Marks the lifecycle as CREATED before the state is saved
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
    }

    override fun dispatchKeyEvent(
        event: KeyEvent
    ): Boolean {
        val decor = window.decorView
        if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return true
        }
        return KeyEventDispatcher.dispatchKeyEvent(
            this,
            decor, this, event)
    }

    final override fun dispatchKeyShortcutEvent(
        event: KeyEvent
    ): Boolean {
        val decor = window.decorView
        if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return true
        }
        // Shortcut events skip KeyEventDispatcher and go straight to the platform handling once
        // the decor view listeners decline them.
        return super.dispatchKeyShortcutEvent(
            event)
    }

    /**
     * KeyEventDispatcher calls this to reach the platform's default dispatch without going back
     * through the overridden dispatchKeyEvent, which would loop.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }
}
