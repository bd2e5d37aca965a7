package fragments

// A request launched for a result by the fragment whose key is `who`.
class LaunchedRequest(@JvmField val who: String)
