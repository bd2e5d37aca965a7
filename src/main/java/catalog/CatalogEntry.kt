/*
 * Wraps one JSONObject taken from a catalog array, with the JSON kept as given.
 */
package catalog

import org.json.JSONObject

class CatalogEntry(@JvmField val json: JSONObject)
