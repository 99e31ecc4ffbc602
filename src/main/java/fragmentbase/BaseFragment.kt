package fragmentbase

/** The V4 screens that import BaseFragment from fragmentbase: it is base.BaseFragment (one class). */
typealias BaseFragment<T> = base.BaseFragment<T>
