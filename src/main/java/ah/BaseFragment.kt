package ah

/** The V4 screens that import BaseFragment from ah: it is base.BaseFragment (one class). */
typealias BaseFragment<T> = base.BaseFragment<T>
