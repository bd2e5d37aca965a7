/*
 * Wraps a MenuProviderOwner, whose handlers receive toolbar menu selections and closes.
 */
package fragments

class FragmentMenuProvider(@JvmField val owner: MenuProviderOwner)
