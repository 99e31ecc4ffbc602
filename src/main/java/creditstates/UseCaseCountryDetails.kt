package creditstates

/** A credit-counted feature's state as the AI chat screen reads it. */
sealed class UseCaseCountryDetails

/** Credits are left. */
object RepositoryCredits : UseCaseCountryDetails()

/** No credits are left. */
object UseCaseCommonTranslation : UseCaseCountryDetails()

/** The feature is locked: its credits are not known. */
object UseCaseCameraTranslate : UseCaseCountryDetails()
