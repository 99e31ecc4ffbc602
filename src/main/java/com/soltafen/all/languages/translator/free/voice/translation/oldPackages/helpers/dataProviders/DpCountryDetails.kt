/*
 * Builds a country catalogue off the main thread and hands it back on the main thread.
 * countriesList starts a coroutine on Dispatchers.Main and runs an async block on Dispatchers.IO
 * combined with ContextProvider.context. Inside that block it fills a local list of
 * CountryInfoItem records, copies them into the caller's list, and then appends the results of
 * four more calls, each given the same Chatbot_Custom flag. The Main coroutine joins that block
 * before it invokes the callback, so the callback only sees the list after every append has run.
 * The caller's list is shared state: it is written on an IO thread and read back on Main after the
 * join.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dataProviders

import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CountryInfoItem

import countrypartfour.CountryPartFour
import countrypartthree.CountryPartThree

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Holds no fields, so every call works only on the list and flag passed in.
 */
object DpCountryDetails {

    /**
     * Returns immediately, and the result arrives later through callback on the main thread. The
     * countries list is appended to and never cleared, so entries already in it stay at the front,
     * and calling twice with the same list gives every country twice. Chatbot_Custom is passed
     * unchanged to the records that take it and to each of the four later sources. If any step in
     * the async block throws, the failure cancels the launching coroutine and callback is not
     * invoked.
     */
    fun countriesList(callback: (countries: List<CountryInfoItem>) -> Unit, countries: ArrayList<CountryInfoItem>, Chatbot_Custom: Boolean) {
        // A new scope is built for each call and is not kept, so nothing here can cancel the work
        // once it starts. Main makes the callback after the join run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // async is used only to switch context: its value is discarded, and join below just
            // waits for it to finish. Adding ContextProvider.context to Dispatchers.IO merges its
            // elements into the block's coroutine context.
            async(context = Dispatchers.IO + ContextProvider.context) {


                // Entries are built in a local list first and copied in one addAll, so the
                // caller's list receives this block as one batch before the other sources are
                // appended.
                val allCountries = ArrayList<CountryInfoItem>()
                // Arguments are positional: name, capital, region, subregion, languages, currency
                // symbols, flag drawable, three-letter codes of bordering countries, two-letter
                // code, calling code, time zones, area as text, population as Int, and "latitude,
                // longitude" as text. For Afghanistan that gives area "652230", population
                // 27657145 and coordinates "33, 65". Fields with several values are single
                // comma-separated strings, not lists.
                allCountries.add(CountryInfoItem("Afghanistan","Kabul","Asia","Southern Asia","Pashto, Uzbek, Turkmen","؋",R.drawable.flag_afghanistan,"IRN, PAK, TKM, UZB, TJK, CHN","AF","93","UTC+04:30","652230",27657145,"33, 65"))
                allCountries.add(CountryInfoItem("Åland Islands","Mariehamn","Europe","Northern Europe","Swedish","€",R.drawable.flag_aland_islands,"---","AX","358","UTC+02:00","1580",28875,"60.116667, 19.9"))
                allCountries.add(CountryInfoItem("Albania","Tirana","Europe","Southern Europe","Albanian","L",R.drawable.flag_albania,"MNE, GRC, MKD, KOS","AL","355","UTC+01:00","28748",2886026,"41, 20"))
                allCountries.add(CountryInfoItem("Algeria","Algiers","Africa","Northern Africa","Arabic","د.ج",R.drawable.flag_algeria,"TUN, LBY, NER, ESH, MRT, MLI, MAR","DZ","213","UTC+01:00","2381741",40400000,"28, 3"))
                // Some entries pass two extra arguments, true and Chatbot_Custom, while the rest
                // use the shorter constructor form, so in this block only these rows carry the
                // caller's flag.
                allCountries.add(CountryInfoItem("American Samoa","Pago Pago","Oceania","Polynesia","English, Samoan","$",R.drawable.flag_american_samoa,"---","AS","1","UTC-11:00","199",57100,"-14.33333333, -170",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Andorra","Andorra la Vella","Europe","Southern Europe","Catalan","€",R.drawable.flag_andorra,"FRA, ESP","AD","376","UTC+01:00","468",78014,"42.5, 1.5",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Angola","Luanda","Africa","Middle Africa","Portuguese","Kz",R.drawable.flag_angola,"COG, COD, ZMB, NAM","AO","244","UTC+01:00","1246700",25868000,"-12.5, 18.5",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Anguilla","The Valley","Americas","Caribbean","English","$",R.drawable.flag_anguilla,"---","AI","1","UTC-04:00","91",13452,"18.25, -63.16666666",true,Chatbot_Custom))
                // Antarctica uses the placeholder "---" for its capital and subregion, and it
                // lists eight time zones in one string, so consumers cannot assume one offset per
                // country.
                allCountries.add(CountryInfoItem("Antarctica","---","Polar","---","English, Russian","$, £",R.drawable.flag_antarctica,"---","AQ","672","UTC-03:00, UTC+03:00, UTC+05:00, UTC+06:00, UTC+07:00, UTC+08:00, UTC+10:00, UTC+12:00","14000000",1000,"-74.65, 4.48"))
                allCountries.add(CountryInfoItem("Antigua and Barbuda","Saint John\'s","Americas","Caribbean","English","$",R.drawable.flag_antigua_barbuda,"---","AG","1","UTC-04:00","442",86295,"17.05, -61.8"))
                // Rows jump from Antigua and Barbuda straight to Belarus. The list keeps insertion
                // order and this method never sorts, so any alphabetical display depends on
                // whoever consumes the list.
                allCountries.add(CountryInfoItem("Belarus","Minsk","Europe","Eastern Europe","Belarusian, Russian","Br, Br",R.drawable.flag_belarus,"LVA, LTU, POL, RUS, UKR","BY","375","UTC+03:00","207600",9498700,"53, 28"))
                allCountries.add(CountryInfoItem("Belgium","Brussels","Europe","Western Europe","Dutch, French, German","€",R.drawable.flag_belgium,"FRA, DEU, LUX, NLD","BE","32","UTC+01:00","30528",11319511,"50.83333333, 4"))
                allCountries.add(CountryInfoItem("Belize","Belmopan","Americas","Central America","English, Spanish","$",R.drawable.flag_belize,"GTM, MEX","BZ","501","UTC-06:00","22966",370300,"17.25, -88.75",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Benin","Porto-Novo","Africa","Western Africa","French","Fr",R.drawable.flag_benin,"BFA, NER, NGA, TGO","BJ","229","UTC+01:00","112622",10653654,"9.5, 2.25",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Bermuda","Hamilton","Americas","Northern America","English","$",R.drawable.flag_bermuda,"---","BM","1","UTC-04:00","54",61954,"32.33333333, -64.75",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Bhutan","Thimphu","Asia","Southern Asia","Dzongkha","Nu., ₹",R.drawable.flag_bhutan,"CHN, IND","BT","975","UTC+06:00","38394",775620,"27.5, 90.5",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Bolivia (Plurinational State of)","Sucre","Americas","South America","Spanish, Aymara, Quechua","Bs.",R.drawable.flag_bolivia,"ARG, BRA, CHL, PRY, PER","BO","591","UTC-04:00","1098581",10985059,"-17, -65"))
                allCountries.add(CountryInfoItem("Bonaire, Sint Eustatius and Saba","Kralendijk","Americas","Caribbean","Dutch","$",R.drawable.flag_bonaire,"---","BQ","599","UTC-04:00","294",17408,"12.15, -68.266667"))
                allCountries.add(CountryInfoItem("Bosnia and Herzegovina","Sarajevo","Europe","Southern Europe","Bosnian, Croatian, Serbian","---",R.drawable.flag_bosnia_herzegovina,"HRV, MNE, SRB","BA","387","UTC+01:00","51209",3531159,"44, 18"))
                allCountries.add(CountryInfoItem("Botswana","Gaborone","Africa","Southern Africa","English, Tswana","P",R.drawable.flag_botswana,"NAM, ZAF, ZMB, ZWE","BW","267","UTC+02:00","582000",2141206,"-22, 24"))
                // A population of 0 is stored as it is, so anything that divides by or ranks on
                // population has to cope with zero here.
                allCountries.add(CountryInfoItem("Bouvet Island","---","---","---","Norwegian, Norwegian Bokmål, Norwegian Nynorsk","kr",R.drawable.flag_bouvet_island,"---","BV","47","UTC+01:00","49",0,"-54.43333333, 3.4",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Brazil","Brasília","Americas","South America","Portuguese","R$",R.drawable.flag_brazil,"ARG, BOL, COL, GUF, GUY, PRY, PER, SUR, URY, VEN","BR","55","UTC-05:00, UTC-04:00, UTC-03:00, UTC-02:00","8515767",206135893,"-10, -55",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("British Indian Ocean Territory","Diego Garcia","Africa","Eastern Africa","English","$",R.drawable.flag_british_indian_ocean_territory,"---","IO","246","UTC+06:00","60",3000,"-6, 71.5",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("United States Minor Outlying Islands","---","Americas","Northern America","English","$",R.drawable.flag_united_states_minor_outlying_islands,"---","UM","1","UTC-11:00, UTC-10:00, UTC+12:00","---",300,"---",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Virgin Islands (British)","Road Town","Americas","Caribbean","English","$, $",R.drawable.flag_virgin_islands_british,"---","VG","1","UTC-04:00","151",28514,"18.431383, -64.62305"))
                // The calling code "1 340" contains a space and the area "346.36" has a decimal
                // part, so both fields are free text rather than integers.
                allCountries.add(CountryInfoItem("Virgin Islands (U.S.)","Charlotte Amalie","Americas","Caribbean","English","$",R.drawable.flag_virgin_islands_us,"---","VI","1 340","UTC-04:00","346.36",114743,"18.34, -64.93"))
                allCountries.add(CountryInfoItem("Brunei Darussalam","Bandar Seri Begawan","Asia","South-Eastern Asia","Malay","$, $",R.drawable.flag_brunei_darussalam,"MYS","BN","673","UTC+08:00","5765",411900,"4.5, 114.66666666"))
                allCountries.add(CountryInfoItem("Bulgaria","Sofia","Europe","Eastern Europe","Bulgarian","лв",R.drawable.flag_bulgaria,"GRC, MKD, ROU, SRB, TUR","BG","359","UTC+02:00","110879",7153784,"43, 25"))
                allCountries.add(CountryInfoItem("Burkina Faso","Ouagadougou","Africa","Western Africa","French, Fula","Fr",R.drawable.flag_burkina_faso,"BEN, CIV, GHA, MLI, NER, TGO","BF","226","UTC","272967",19034397,"13, -2",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Burundi","Bujumbura","Africa","Eastern Africa","French, Kirundi","Fr",R.drawable.flag_burundi,"COD, RWA, TZA","BI","257","UTC+02:00","27834",10114505,"-3.5, 30",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Cambodia","Phnom Penh","Asia","South-Eastern Asia","Khmer","៛, $",R.drawable.flag_cambodia,"LAO, THA, VNM","KH","855","UTC+07:00","181035",15626444,"13, 105",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Cameroon","Yaoundé","Africa","Middle Africa","English, French","Fr",R.drawable.flag_cameroon,"CAF, TCD, COG, GNQ, GAB, NGA","CM","237","UTC+01:00","475442",22709892,"6, 12",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Canada","Ottawa","Americas","Northern America","English, French","$",R.drawable.flag_canada,"USA","CA","1","UTC-08:00, UTC-07:00, UTC-06:00, UTC-05:00, UTC-04:00, UTC-03:30","9984670",36155487,"60, -95"))
                allCountries.add(CountryInfoItem("Cabo Verde","Praia","Africa","Western Africa","Portuguese","Esc",R.drawable.flag_cabo_verde,"---","CV","238","UTC-01:00","4033",531239,"16, -24"))
                allCountries.add(CountryInfoItem("Cayman Islands","George Town","Americas","Caribbean","English","$",R.drawable.flag_cayman_islands,"---","KY","1","UTC-05:00","264",58238,"19.5, -80.5"))
                allCountries.add(CountryInfoItem("Central African Republic","Bangui","Africa","Middle Africa","French, Sango","Fr",R.drawable.flag_central_african_republic,"CMR, TCD, COD, COG, SSD, SDN","CF","236","UTC+01:00","622984",4998000,"7, 21"))
                allCountries.add(CountryInfoItem("Chad","N\'Djamena","Africa","Middle Africa","French, Arabic","Fr",R.drawable.flag_chad,"CMR, CAF, LBY, NER, NGA, SSD","TD","235","UTC+01:00","1284000",14497000,"15, 19",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Chile","Santiago","Americas","South America","Spanish","$",R.drawable.flag_chile,"ARG, BOL, PER","CL","56","UTC-06:00, UTC-04:00","756102",18191900,"-30, -71",true,Chatbot_Custom))
                // Population is an Int. China's 1377422166 is the largest value in this block and
                // stays below Int.MAX_VALUE, which is 2147483647.
                allCountries.add(CountryInfoItem("China","Beijing","Asia","Eastern Asia","Chinese","¥",R.drawable.flag_china,"AFG, BTN, MMR, HKG, IND, KAZ, PRK, KGZ, LAO, MAC, MNG, PAK, RUS, TJK, VNM","CN","86","UTC+08:00","9640011",1377422166,"35, 105",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Christmas Island","Flying Fish Cove","Oceania","Australia and New Zealand","English","$",R.drawable.flag_christmas_island,"---","CX","61","UTC+07:00","135",2072,"-10.5, 105.66666666",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Cocos (Keeling) Islands","West Island","Oceania","Australia and New Zealand","English","$",R.drawable.flag_cocos_islands,"---","CC","61","UTC+06:30","14",550,"-12.5, 96.83333333"))
                allCountries.add(CountryInfoItem("Colombia","Bogotá","Americas","South America","Spanish","$",R.drawable.flag_colombia,"BRA, ECU, PAN, PER, VEN","CO","57","UTC-05:00","1141748",48759958,"4, -72"))
                allCountries.add(CountryInfoItem("Comoros","Moroni","Africa","Eastern Africa","Arabic, French","Fr",R.drawable.flag_comoros,"---","KM","269","UTC+03:00","1862",806153,"-12.16666666, 44.25"))
                allCountries.add(CountryInfoItem("Congo","Brazzaville","Africa","Middle Africa","French, Lingala","Fr",R.drawable.flag_congo,"AGO, CMR, CAF, COD, GAB","CG","242","UTC+01:00","342000",4741000,"-1, 15"))
                allCountries.add(CountryInfoItem("Congo (Democratic Republic of the)","Kinshasa","Africa","Middle Africa","French, Lingala, Kongo, Swahili, Luba-Katanga","Fr",R.drawable.flag_congo_republic,"AGO, BDI, CAF, COG, RWA, SSD, TZA, UGA, ZMB","CD","243","UTC+01:00, UTC+02:00","2344858",85026000,"0, 25",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Cook Islands","Avarua","Oceania","Polynesia","English","$, $",R.drawable.flag_cook_islands,"---","CK","682","UTC-10:00","236",18100,"-21.23333333, -159.76666666",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Costa Rica","San José","Americas","Central America","Spanish","₡",R.drawable.flag_costa_rica,"NIC, PAN","CR","506","UTC-06:00","51100",4890379,"10, -84",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Croatia","Zagreb","Europe","Southern Europe","Croatian","kn",R.drawable.flag_croatia,"BIH, HUN, MNE, SRB, SVN","HR","385","UTC+01:00","56594",4190669,"45.16666666, 15.5",true,Chatbot_Custom))
                allCountries.add(CountryInfoItem("Cuba","Havana","Americas","Caribbean","Spanish","$, $",R.drawable.flag_cuba,"---","CU","53","UTC-05:00","109884",11239004,"21.5, -80"))
                allCountries.add(CountryInfoItem("Curaçao","Willemstad","Americas","Caribbean","Dutch, (Eastern) Punjabi, English","ƒ",R.drawable.flag_curacao,"---","CW","599","UTC-04:00","444",154843,"12.116667, -68.933333"))
                // Copies this block into the caller's list. From here on the caller's list, not
                // allCountries, holds the result.
                countries.addAll(allCountries)

                // The remaining countries come from the other list parts
                countries.addAll(d_2.j(Chatbot_Custom))
                // The four calls run one after another in this order, and each result is appended
                // after the previous ones. The final order is this block, then d_2, then e_2, then
                // CountryPartThree, then CountryPartFour.
                countries.addAll(e_2.f(Chatbot_Custom))
                countries.addAll(CountryPartThree.countries(Chatbot_Custom))
                countries.addAll(CountryPartFour.countries(Chatbot_Custom))

            }.join()
            // Runs on Main after join, so all appends have finished and are visible here. toList
            // passes a new read-only copy, so later changes to the caller's list do not show up in
            // the list the callback received.
            callback.invoke(countries.toList())
        }
    }
}
