package components

// What a deferred instance is of.
class Dependency(@JvmField val type: Class<*>)
