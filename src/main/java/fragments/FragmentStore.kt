/*
 * Finds an active fragment by its who key, or returns null when none is stored.
 */
package fragments

class FragmentStore {
    // Active fragments by their `who` key.
    @JvmField
    val active = HashMap<String, Fragment>()

    fun findByWho(who: String): Fragment? = active[who]
}
