/*
 * Shorthand for the wrapper types of the limit replies, so callers need not spell out the three
 * type arguments.
 */
package app.limits

import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ChangeAccountLimitDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitDataModel

/** The replies of AccountApi's limit calls, typed as AccountApi returns them. */
typealias LimitReply<D> = ResponseWrapperModel<Any, KeyModel, D>
/**
 * The reply listing an account's limits.
 */
typealias LimitListReply = LimitReply<ListAccountLimitDataModel>
/**
 * The reply to one limit change.
 */
typealias LimitChangeReply = LimitReply<ChangeAccountLimitDataModel>
