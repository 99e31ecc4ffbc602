package aa

/** The screens that import MenuItemClickListener from aa: it is g4.MenuItemClickListener (one class). */
typealias MenuItemClickListener = g4.MenuItemClickListener
