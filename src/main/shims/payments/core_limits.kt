// Compile stand-in kept by the payments branch until the owning area's real class is in the build: delete this file then.
package app.core

import za.co.zaldetec.finbond.feature_limits.LimitsActivity
import za.co.zaldetec.finbond.models.SessionModel

fun LimitsActivity.sessionModel(): SessionModel? = null

val LimitsActivity.accountNumber: String? get() = null
