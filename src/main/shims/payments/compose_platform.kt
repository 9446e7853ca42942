// Compile stand-in kept by the payments branch until the owning area's real class is in the build: delete this file then.
package androidx.compose.ui.platform

class f_2
