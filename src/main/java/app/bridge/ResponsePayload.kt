package app.bridge

// An ad response body, held as it was given.
class ResponsePayload(@JvmField val body: String?)
