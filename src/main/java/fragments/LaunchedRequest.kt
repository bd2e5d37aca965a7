package fragments

// A request launched for a result by the fragment whose key is `who`, with the fragment's request code.
class LaunchedRequest(@JvmField val who: String, @JvmField val requestCode: Int)
