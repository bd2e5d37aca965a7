package menu

// A menu shown in a popup.
class PopupInfo(@JvmField val menu: MenuModel)
