package fragments

class FragmentStore {
    // Active fragments by their `who` key.
    @JvmField
    val active = HashMap<String, Any>()

    fun findByWho(who: String): Any? = active[who]
}
