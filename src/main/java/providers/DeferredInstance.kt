package providers

import components.Dependency

// An instance of `dependency` that is provided later.
class DeferredInstance(@JvmField val dependency: Dependency)
