/*
 * Lists the available text actions and runs one on a text, answering through the given result.
 */
package processtext

import reply.ReplyResult

interface ProcessTextHandler {
    // Action id to label.
    fun queryTextActions(): Map<String, String>

    fun processTextAction(id: String?, text: String?, readOnly: Boolean, result: ReplyResult)
}
