/*
 * Holds one untyped value, which may be null.
 */
package source

class SourceHolder(@JvmField val value: Any?)
