package app.limits

/**
 * The host of the limits tabs. The tabs take the limits, the account and the session from it,
 * which LimitsActivity holds.
 */
interface LimitActivityInterface
