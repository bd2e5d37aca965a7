package channel

// What a CallHandler is given to answer a call; ReplyResult is the one the bus hands on.
interface CallResult
