/*
 * Joins any number of strings with no separator; with no parts the result is an empty string.
 */
package strings

object StringHelper {
    @JvmStatic
    fun concat(vararg parts: String): String = parts.joinToString("")
}
