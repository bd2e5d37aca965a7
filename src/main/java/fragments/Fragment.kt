/*
 * grantResults lines up with permissions index by index, following Android's permission callback.
 */
package fragments

// A fragment in the store, told the results of the permissions it requested.
interface Fragment {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}
