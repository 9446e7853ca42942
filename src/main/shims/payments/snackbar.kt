// Compile stand-in kept by the payments branch until the owning area's real class is in the build: delete this file then.
package com.google.android.material.snackbar

import android.view.View

class a_2(val kind: Int, val a: Any?, val b: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
