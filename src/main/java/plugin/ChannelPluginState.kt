package plugin

// `handler` is the localization handler (an h_2) or a ProcessTextHandler, by the plugin's role.
class ChannelPluginState(@JvmField val handler: Any?)
