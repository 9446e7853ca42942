package base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.l_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.u_2
import androidx.lifecycle.w_2
import w3.s_2

abstract class BaseActivity : Activity(),
    u_2, l_2 {
    val lifecycleRegistry = w_2(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidx.compose.ui.platform.f_2.v(this)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        val currentState = Lifecycle.State.CREATED
        // Marks the lifecycle as CREATED before the state is saved
        lifecycleRegistry.d("markState")
        lifecycleRegistry.g(currentState)
        super.onSaveInstanceState(outState)
    }

    override fun dispatchKeyEvent(
        event: KeyEvent
    ): Boolean {
        val decor = window.decorView
        if (decor != null && s_2.j(decor, event)) {
            return true
        }
        return s_2.k(
            this,
            decor, this, event)
    }

    /**
     * Shortcut events go through the same decor check, then fall back to the plain Activity
     * handling.
     */
    final override fun dispatchKeyShortcutEvent(
        event: KeyEvent
    ): Boolean {
        val decor = window.decorView
        if (decor != null && s_2.j(decor, event)) {
            return true
        }
        return super.dispatchKeyShortcutEvent(
            event)
    }

    /**
     * This reaches Activity.dispatchKeyEvent directly, skipping this class's override, so calling
     * it does not run the decor check again.
     */
    final override fun a(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }
}
