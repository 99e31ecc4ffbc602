package b8

/** Holds the process's one factory of the in-app update manager. */
class ResultHolder(val provider: Any)
