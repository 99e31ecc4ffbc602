package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

/** The countries shown by country details (getCountryDetailList). */
class RepositoryCountryDetailsImpl
