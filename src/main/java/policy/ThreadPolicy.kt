package policy

/** Registered by V3's Koin module with its thread priority (0: default); nothing of the program reads it. */
class ThreadPolicy(val priority: Int)
