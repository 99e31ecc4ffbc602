package countrydata

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail
import java.util.Locale

/** The countries the device knows (ISO codes with their names); details the device lacks stay empty. */
fun getCountryDetails(): List<ItemCountryDetail> = Locale.getISOCountries().map { code ->
    ItemCountryDetail(
        countryName = Locale("", code).displayCountry,
        capital = "",
        region = "",
        subRegion = "",
        languages = "",
        currencies = "",
        flag = 0,
        borders = "",
        alpha2Code = code,
        callingCodes = "",
        timezones = "",
        area = "",
        population = 0L,
        coordinates = "",
    )
}.sortedBy { it.countryName }
