package va

/** Makes the object it provides. */
interface ProviderFactory {
    fun get(): Any
}
