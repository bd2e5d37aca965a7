/*
 * An open class with no members; VideoControl stores an instance of it as its callbacks.
 */
package adfactory

open class VideoCallbacks
