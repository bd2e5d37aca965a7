/*
 * Supplies a non-null instance each time get is called.
 */
package inject

interface InstanceProvider {
    fun get(): Any
}
