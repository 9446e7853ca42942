package za.co.zaldetec.finbond.models.request_and_responses

/** The Data of a VerifyMobilePin reply: the app reads nothing from it. */
class VerifyMobilePinResponseData
