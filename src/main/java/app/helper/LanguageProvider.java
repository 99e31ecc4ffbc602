/*
 * Fills the AppUtils static fields with the request URLs, format strings, HTTP header names and
 * HTML marker strings that other code reads, and can route every https URL among them through a
 * host named by the translator.stubs system property. Those values are in place only once a
 * LanguageProvider has been constructed, normally through getInstance. The getters fill shared
 * AppUtils lists on first use and return those same list objects: a currency list, a short
 * translation-language list, and two language lists built together by populateLanguages.
 * populateLanguages adds each entry to recentLanguages and, through addAvailableLanguage, to
 * favoriteLanguages.
 */
package app.helper;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import app.model.LocalizedLabel;
import app.model.ResourceLabelItem;
import app.model.StringResourceLabel;

import java.util.List;

/**
 * Sets the shared request and parsing constants and lazily fills the language and currency lists.
 */
public class LanguageProvider {
    /**
     * Holds the object getInstance hands out. It is public and writable, so setting it back to
     * null makes the next getInstance call construct again, which resets every AppUtils field
     * below and reads translator.stubs afresh.
     */
    public static LanguageProvider instance;

    /**
     * Each construction first assigns all of these AppUtils statics from literals and only then
     * applies the optional rewrite. A second instance therefore restores the plain values before
     * prefixing them again, and the stub prefix never stacks. The fields are static, so every
     * reader sees the values set by the most recent construction.
     */
    public LanguageProvider() {
        // countryDataUrl is set to a complete countries query URL with no %s placeholders. If it is
        // passed to String.format, any extra arguments are ignored and the URL comes back
        // unchanged. The semicolon-separated field list is part of that fixed URL.
        AppUtils.countryDataUrl = "https://restcountries.eu/rest/v2/all?fields=callingCodes;languages;borders;timezones;latlng;currencies;name;area;alpha2Code;capital;flag;region;population;subregion";
        // translateBaseUrl already carries a query string (?ie=UTF-8), so any further parameter
        // has to be joined with &, which is how translateSuffix begins.
        AppUtils.translateBaseUrl = "https://translate.google.com/translate_tts?ie=UTF-8";
        // Has three %s slots, which String.format fills in order into sl, tl and q. Example:
        // String.format(scrapeUrlFormat, "en", "fr", "hello") gives
        // .../m?hl=en&sl=en&tl=fr&ie=UTF-8&prev=_m&q=hello. String.format inserts text unchanged,
        // so a query containing spaces or & has to be percent-encoded before it is passed in.
        AppUtils.scrapeUrlFormat = "https://translate.google.com/m?hl=en&sl=%s&tl=%s&ie=UTF-8&prev=_m&q=%s";
        // Uses the same slot order as scrapeUrlFormat (sl, tl, then q), while dt, ie, ae and oe
        // are fixed. Passing fewer than three arguments makes String.format throw
        // MissingFormatArgumentException. Extra arguments are ignored.
        AppUtils.translateTextFormat = "https://translate.googleapis.com/translate_a/single?client=gtx&sl=%s&tl=%s&dt=t&ie=UTF-8&ae=UTF-8&oe=UTF-8&q=%s";
        // Has the same slot order and the same fixed parameters as translateTextFormat and differs
        // only in host, path and client value. The same three arguments can therefore be formatted
        // into either string.
        AppUtils.translateFallbackFormat = "https://clients4.google.com/translate_a/t?client=dict-chrome-ex&sl=%s&tl=%s&dt=t&ie=UTF-8&ae=UTF-8&oe=UTF-8&q=%s";
        // "%%7C" is the encoded "|" between the two codes (a bare %7C is a format specifier).
        AppUtils.jsonUrlFormat = "https://mymemory.translated.net/api/get?q=%s&langpair=%s%%7C%s";
        // Has two %s slots, for q and oq. Formatting with a single argument throws
        // MissingFormatArgumentException, so a caller that wants both parameters to carry the
        // query has to pass it twice. Example: format(searchPageFormat, "cat", "cat") gives
        // ...?q=cat&oq=cat&ie=UTF-8.
        AppUtils.searchPageFormat = "https://www.google.com/search?q=%s&oq=%s&ie=UTF-8";
        // googleSearchPrefix holds a base URL with no trailing slash and no %s slot, so any path
        // joined onto it must start with /. Example: appending "/en/hello" gives
        // .../api/v2/entries/en/hello.
        AppUtils.googleSearchPrefix = "https://api.dictionaryapi.dev/api/v2/entries";
        AppUtils.translateSuffix = "&client=tw-ob";
        // charsetName is written exactly like the ie, ae and oe values fixed inside the format
        // strings above.
        AppUtils.charsetName = "UTF-8";
        AppUtils.speechUrlBase = "Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/69.0.3497.100 Safari/537.36";
        // endMarker is the single character <, with which every HTML tag starts. Text taken after
        // one of the start markers below and cut at the next < therefore holds no tag.
        AppUtils.endMarker = "<";
        // originStartMarker and definitionStartMarker each end with the > that closes an opening
        // tag. The text that follows a match therefore starts at the element's content, not inside
        // its attributes.
        AppUtils.originStartMarker = "class=\"t0\">";
        AppUtils.definitionStartMarker = "class=\"o1\">";
        // resultContainerMarker also ends at the closing > of its tag, so the offset just past a
        // match is the first character of that container's content.
        AppUtils.resultContainerMarker = "class=\"result-container\">";
        // imageStartMarker spans two nested opening span tags separated by two spaces. As one
        // literal, it equals only text with exactly that spacing and quoting.
        AppUtils.imageStartMarker = "<span class=\"qXLe6d epoveb\">  <span class=\"fYyStc\">";
        // imageFallbackMarker and pronunciationMarker are assigned the identical string. It ends
        // inside an attribute value, just after the value's opening quote.
        AppUtils.imageFallbackMarker = "<div class=\"b1hJbf\" data-exchange-rate=\"";
        AppUtils.pronunciationMarker = "<div class=\"b1hJbf\" data-exchange-rate=\"";
        // pronunciationEndMarker is a closing quote followed by >. The characters between the end
        // of pronunciationMarker and the next pronunciationEndMarker are therefore exactly the
        // data-exchange-rate value. Example: in <div class="b1hJbf" data-exchange-rate="0.92"> the
        // text between them is 0.92.
        AppUtils.pronunciationEndMarker = "\">";
        // The Java literal "\\+" is the two characters \+. As a java.util.regex pattern it matches
        // one literal plus sign, whereas a bare + makes Pattern.compile throw
        // PatternSyntaxException.
        AppUtils.translateUrlPrefix = "\\+";
        // detectUrlBase holds the HTTP header name Accept-Charset. charsetName above holds UTF-8,
        // which is a valid value for that header.
        AppUtils.detectUrlBase = "Accept-Charset";
        // pronounceUrlBase holds the HTTP header name User-Agent. speechUrlBase above holds a
        // value in that header's format.
        AppUtils.pronounceUrlBase = "User-Agent";
        // The setting translator.stubs (a system property such as http://127.0.0.1:8089, see the
        // README) sends every request above to the stand-in servers in stubs/, keeping the host as
        // the first path segment. Unset, the URLs stay as written.
        String stubs = System.getProperty("translator.stubs");
        if (stubs != null && !stubs.isEmpty()) {
            AppUtils.countryDataUrl = AppUtils.countryDataUrl.replace("https://", stubs + "/");
            AppUtils.translateBaseUrl = AppUtils.translateBaseUrl.replace("https://", stubs + "/");
            AppUtils.scrapeUrlFormat = AppUtils.scrapeUrlFormat.replace("https://", stubs + "/");
            AppUtils.translateTextFormat = AppUtils.translateTextFormat.replace("https://", stubs + "/");
            AppUtils.translateFallbackFormat = AppUtils.translateFallbackFormat.replace("https://", stubs + "/");
            // The rewrite does not affect the %%7C escape in jsonUrlFormat, so a formatted stub
            // URL still carries %7C between the two codes.
            AppUtils.jsonUrlFormat = AppUtils.jsonUrlFormat.replace("https://", stubs + "/");
            AppUtils.searchPageFormat = AppUtils.searchPageFormat.replace("https://", stubs + "/");
            AppUtils.googleSearchPrefix = AppUtils.googleSearchPrefix.replace("https://", stubs + "/");
        }
    }

    /**
     * Creates the provider on the first call and returns that same object on later calls, for as
     * long as instance is not reset.
     */
    public static LanguageProvider getInstance() {
        if (instance == null) {
            // Constructing here is what assigns the AppUtils request fields. Until this line has
            // run once, those fields hold whatever values AppUtils starts them with.
            instance = new LanguageProvider();
        }
        return instance;
    }

    /**
     * Returns AppUtils.favoriteLanguages, the list that takes only labels with a non-empty key,
     * after making sure both language lists are filled.
     */
    public List<LocalizedLabel> getAvailableLanguages() {
        // The lists are rebuilt when either shared list is empty. populateLanguages appends
        // without clearing, so if one list has been emptied while the other still holds entries,
        // the non-empty one receives a second copy of each entry. If every key were empty,
        // favoriteLanguages would stay empty and each call would populate again.
        if (AppUtils.recentLanguages.isEmpty() || AppUtils.favoriteLanguages.isEmpty()) {
            populateLanguages();
        }
        // The returned object is the shared list itself. Items a caller adds or removes change
        // what later calls, and getLanguages' emptiness check, see.
        return AppUtils.favoriteLanguages;
    }

    /**
     * Builds a fixed list of 150 entries into AppUtils.savedPhrases on first use and returns it.
     * Each StringResourceLabel pairs a string resource, a drawable and a display text.
     */
    public List<StringResourceLabel> getCurrencies() {
        List<StringResourceLabel> availableCurrencies;
        // The local variable is just another reference to AppUtils.savedPhrases, so each add below
        // fills that shared list in place.
        availableCurrencies = AppUtils.savedPhrases;

        // Filling happens only when the list is empty, so a second call returns the same 150
        // entries without adding more. If other code leaves even one item in the list, nothing is
        // added.
        if (availableCurrencies.isEmpty()) {
            // Drawables are not unique to one entry. flag_ps, used here, is also given to the
            // Pashto entry in populateLanguages.
            availableCurrencies.add(new StringResourceLabel(R.string.afghan_afghani, R.drawable.flag_ps, "Afghan Afghani"));
            availableCurrencies.add(new StringResourceLabel(R.string.albanian_lek, R.drawable.flag_sq, "Albanian Lek"));
            availableCurrencies.add(new StringResourceLabel(R.string.algerian_dinar, R.drawable.algerian_dinar, "Algerian Dinar"));
            availableCurrencies.add(new StringResourceLabel(R.string.angolan_kwanza, R.drawable.angolan_kwanza, "Angolan Kwanza"));
            availableCurrencies.add(new StringResourceLabel(R.string.argentine_peso, R.drawable.argentine_peso, "Argentine Peso"));
            availableCurrencies.add(new StringResourceLabel(R.string.armenian_dram, R.drawable.flag_hy, "Armenian Dram"));
            availableCurrencies.add(new StringResourceLabel(R.string.aruban_florin, R.drawable.aruban_florin, "Aruban Florin"));
            availableCurrencies.add(new StringResourceLabel(R.string.australian_dollar, R.drawable.flag_mlg, "Australian Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.azerbaijani_manat, R.drawable.flag_azr, "Azerbaijani Manat"));
            availableCurrencies.add(new StringResourceLabel(R.string.bahamian_dollar, R.drawable.bahamian_dollar, "Bahamian Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.bahraini_dinar, R.drawable.bahraini_dinar, "Bahraini Dinar"));
            availableCurrencies.add(new StringResourceLabel(R.string.bajan_dollar, R.drawable.bajan_dollar, "Bajan dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.bangladeshi_taka, R.drawable.flag_bn, "Bangladeshi Taka"));
            availableCurrencies.add(new StringResourceLabel(R.string.belarusian_ruble, R.drawable.flag_be, "Belarusian Ruble"));
            availableCurrencies.add(new StringResourceLabel(R.string.belize_dollar, R.drawable.belize_dollar, "Belize Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.bermudan_dollar, R.drawable.bermudan_dollar, "Bermudan Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.bhutan_currency, R.drawable.bhutan_currency, "Bhutan currency"));
            availableCurrencies.add(new StringResourceLabel(R.string.bitcoin, R.drawable.bitcoin, "Bitcoin"));
            availableCurrencies.add(new StringResourceLabel(R.string.bitcoin_cash, R.drawable.bitcoin_cash, "Bitcoin Cash"));
            availableCurrencies.add(new StringResourceLabel(R.string.bolivian_boliviano, R.drawable.bolivian_boliviano, "Bolivian Boliviano"));
            availableCurrencies.add(new StringResourceLabel(R.string.bosnia_herzegovina_convertible_mark, R.drawable.flag_bs, "Bosnia-Herzegovina Convertible Mark"));
            availableCurrencies.add(new StringResourceLabel(R.string.botswanan_pula, R.drawable.botswanan_pula, "Botswanan Pula"));
            // Brazilian Real uses flag_pt_pt, the same drawable given to Portuguese and Brazilian
            // Portuguese in the language lists.
            availableCurrencies.add(new StringResourceLabel(R.string.brazilian_real, R.drawable.flag_pt_pt, "Brazilian Real"));
            availableCurrencies.add(new StringResourceLabel(R.string.brunei_dollar, R.drawable.brunei_dollar, "Brunei Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.bulgarian_lev, R.drawable.flag_bgn, "Bulgarian Lev"));
            availableCurrencies.add(new StringResourceLabel(R.string.burundian_franc, R.drawable.burundian_franc, "Burundian Franc"));
            availableCurrencies.add(new StringResourceLabel(R.string.cfp_franc, R.drawable.cfp_franc, "CFP Franc"));
            availableCurrencies.add(new StringResourceLabel(R.string.cambodian_riel, R.drawable.cambodian_riel, "Cambodian riel"));
            availableCurrencies.add(new StringResourceLabel(R.string.canadian_dollar, R.drawable.canadian_dollar, "Canadian Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.cape_verdean_escudo, R.drawable.cape_verdean_escudo, "Cape Verdean Escudo"));
            availableCurrencies.add(new StringResourceLabel(R.string.cayman_islands_dollar, R.drawable.cayman_islands_dollar, "Cayman Islands Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.central_african_cfa_franc, R.drawable.central_african_cfa_franc, "Central African CFA franc"));
            availableCurrencies.add(new StringResourceLabel(R.string.chilean_peso, R.drawable.chilean_peso, "Chilean Peso"));
            // The Chilean Unit of Account entry reuses the chilean_peso drawable, so two rows show
            // the same image and differ only in text and string resource.
            availableCurrencies.add(new StringResourceLabel(R.string.chilean_unit_of_account, R.drawable.chilean_peso, "Chilean Unit of Account (UF)"));
            availableCurrencies.add(new StringResourceLabel(R.string.chinese_yuan, R.drawable.flag_zh_hk, "Chinese Yuan"));
            availableCurrencies.add(new StringResourceLabel(R.string.colombian_peso, R.drawable.colombian_peso, "Colombian Peso"));
            availableCurrencies.add(new StringResourceLabel(R.string.comorian_franc, R.drawable.comorian_franc, "Comorian franc"));
            availableCurrencies.add(new StringResourceLabel(R.string.congolese_franc, R.drawable.congolese_franc, "Congolese Franc"));
            availableCurrencies.add(new StringResourceLabel(R.string.costa_rican_col, R.drawable.costa_rican_colon, "Costa Rican Colón"));
            availableCurrencies.add(new StringResourceLabel(R.string.croatian_kuna, R.drawable.flag_hro, "Croatian Kuna"));
            availableCurrencies.add(new StringResourceLabel(R.string.cuban_peso, R.drawable.cuban_peso, "Cuban Peso"));
            availableCurrencies.add(new StringResourceLabel(R.string.czech_koruna, R.drawable.flag_cs, "Czech Koruna"));
            availableCurrencies.add(new StringResourceLabel(R.string.danish_krone, R.drawable.flag_da, "Danish Krone"));
            availableCurrencies.add(new StringResourceLabel(R.string.djiboutian_franc, R.drawable.djiboutian_franc, "Djiboutian Franc"));
            availableCurrencies.add(new StringResourceLabel(R.string.dominican_peso, R.drawable.dominican_peso, "Dominican Peso"));
            availableCurrencies.add(new StringResourceLabel(R.string.east_caribbean_dollar, R.drawable.east_caribbean_dollar, "East Caribbean Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.egyptian_pound, R.drawable.egyptian_pound, "Egyptian Pound"));
            availableCurrencies.add(new StringResourceLabel(R.string.ether, R.drawable.ether, "Ether"));
            // Ethiopian Birr shares flag_am with the Amharic entry in populateLanguages.
            availableCurrencies.add(new StringResourceLabel(R.string.ethiopian_birr, R.drawable.flag_am, "Ethiopian Birr"));
            availableCurrencies.add(new StringResourceLabel(R.string.euro, R.drawable.euro, "Euro"));
            availableCurrencies.add(new StringResourceLabel(R.string.fijian_dollar, R.drawable.fijian_dollar, "Fijian Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.gambian_dalasi, R.drawable.gambian_dalasi, "Gambian dalasi"));
            availableCurrencies.add(new StringResourceLabel(R.string.georgian_lari, R.drawable.flag_ka, "Georgian Lari"));
            availableCurrencies.add(new StringResourceLabel(R.string.ghanaian_cedi, R.drawable.ghanaian_cedi, "Ghanaian Cedi"));
            availableCurrencies.add(new StringResourceLabel(R.string.gibraltar_pound, R.drawable.gibraltar_pound, "Gibraltar Pound"));
            availableCurrencies.add(new StringResourceLabel(R.string.guatemalan_quetzal, R.drawable.guatemalan_quetzal, "Guatemalan Quetzal"));
            availableCurrencies.add(new StringResourceLabel(R.string.guinean_franc, R.drawable.guinean_franc, "Guinean Franc"));
            availableCurrencies.add(new StringResourceLabel(R.string.guyanaese_dollar, R.drawable.guyanaese_dollar, "Guyanaese Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.haitian_gourde, R.drawable.flag_htc, "Haitian Gourde"));
            availableCurrencies.add(new StringResourceLabel(R.string.honduran_lempira, R.drawable.honduran_lempira, "Honduran Lempira"));
            // Hong Kong Dollar shares flag_zh_hk with Chinese Yuan above and with the Chinese
            // language entries.
            availableCurrencies.add(new StringResourceLabel(R.string.hong_kong_dollar, R.drawable.flag_zh_hk, "Hong Kong Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.hungarian_forint, R.drawable.flag_hug, "Hungarian Forint"));
            availableCurrencies.add(new StringResourceLabel(R.string.icelandic_kr, R.drawable.flag_isl, "Icelandic Króna"));
            // flag_gu, used here for Indian Rupee, is also the drawable for several language
            // entries, including Hindi, Tamil and Telugu.
            availableCurrencies.add(new StringResourceLabel(R.string.indian_rupee, R.drawable.flag_gu, "Indian Rupee"));
            availableCurrencies.add(new StringResourceLabel(R.string.indonesian_rupiah, R.drawable.flag_idno, "Indonesian Rupiah"));
            availableCurrencies.add(new StringResourceLabel(R.string.iranian_rial, R.drawable.flag_fa, "Iranian Rial"));
            availableCurrencies.add(new StringResourceLabel(R.string.iraqi_dinar, R.drawable.iraqi_dinar, "Iraqi Dinar"));
            availableCurrencies.add(new StringResourceLabel(R.string.israeli_new_shekel, R.drawable.flag_iw, "Israeli New Shekel"));
            availableCurrencies.add(new StringResourceLabel(R.string.jamaican_dollar, R.drawable.jamaican_dollar, "Jamaican Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.japanese_yen, R.drawable.flag_ja, "Japanese Yen"));
            availableCurrencies.add(new StringResourceLabel(R.string.jordanian_dinar, R.drawable.jordanian_dinar, "Jordanian Dinar"));
            availableCurrencies.add(new StringResourceLabel(R.string.kazakhstani_tenge, R.drawable.flag_kk, "Kazakhstani Tenge"));
            availableCurrencies.add(new StringResourceLabel(R.string.kenyan_shilling, R.drawable.kenyan_shilling, "Kenyan Shilling"));
            availableCurrencies.add(new StringResourceLabel(R.string.kuwaiti_dinar, R.drawable.kuwaiti_dinar, "Kuwaiti Dinar"));
            availableCurrencies.add(new StringResourceLabel(R.string.kyrgystani_som, R.drawable.flag_ky, "Kyrgystani Som"));
            availableCurrencies.add(new StringResourceLabel(R.string.laotian_kip, R.drawable.flag_lo, "Laotian Kip"));
            availableCurrencies.add(new StringResourceLabel(R.string.lebanese_pound, R.drawable.lebanese_pound, "Lebanese pound"));
            availableCurrencies.add(new StringResourceLabel(R.string.lesotho_loti, R.drawable.flag_st, "Lesotho loti"));
            availableCurrencies.add(new StringResourceLabel(R.string.liberian_dollar, R.drawable.liberian_dollar, "Liberian Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.libyan_dinar, R.drawable.libyan_dinar, "Libyan Dinar"));
            availableCurrencies.add(new StringResourceLabel(R.string.litecoin, R.drawable.litecoin, "Litecoin"));
            availableCurrencies.add(new StringResourceLabel(R.string.macanese_pataca, R.drawable.macanese_pataca, "Macanese Pataca"));
            availableCurrencies.add(new StringResourceLabel(R.string.macedonian_denar, R.drawable.flag_mcd, "Macedonian Denar"));
            availableCurrencies.add(new StringResourceLabel(R.string.malagasy_ariary, R.drawable.flag_malagasy, "Malagasy Ariary"));
            availableCurrencies.add(new StringResourceLabel(R.string.malawian_kwacha, R.drawable.flag_ny, "Malawian Kwacha"));
            availableCurrencies.add(new StringResourceLabel(R.string.malaysian_ringgit, R.drawable.malaysian_ringgit, "Malaysian Ringgit"));
            availableCurrencies.add(new StringResourceLabel(R.string.maldivian_rufiyaa, R.drawable.maldivian_rufiyaa, "Maldivian Rufiyaa"));
            availableCurrencies.add(new StringResourceLabel(R.string.mauritanian_ouguiya, R.drawable.mauritanian_ouguiya, "Mauritanian Ouguiya (1973\u20132017)"));
            availableCurrencies.add(new StringResourceLabel(R.string.mauritian_rupee, R.drawable.mauritian_rupee, "Mauritian Rupee"));
            availableCurrencies.add(new StringResourceLabel(R.string.mexican_peso, R.drawable.mexican_peso, "Mexican Peso"));
            availableCurrencies.add(new StringResourceLabel(R.string.moldovan_leu, R.drawable.moldovan_leu, "Moldovan Leu"));
            availableCurrencies.add(new StringResourceLabel(R.string.moroccan_dirham, R.drawable.moroccan_dirham, "Moroccan Dirham"));
            availableCurrencies.add(new StringResourceLabel(R.string.mozambican_metical, R.drawable.mozambican_metical, "Mozambican metical"));
            availableCurrencies.add(new StringResourceLabel(R.string.myanmar_kyat, R.drawable.flag_muy, "Myanmar Kyat"));
            // The display text for this entry is just the two letters NT, and its string and
            // drawable resources are also named nt.
            availableCurrencies.add(new StringResourceLabel(R.string.nt, R.drawable.nt, "NT"));
            availableCurrencies.add(new StringResourceLabel(R.string.namibian_dollar, R.drawable.namibian_dollar, "Namibian dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.nepalese_rupee, R.drawable.flag_ne, "Nepalese Rupee"));
            availableCurrencies.add(new StringResourceLabel(R.string.netherlands_antillean_guilder, R.drawable.flag_dn, "Netherlands Antillean Guilder"));
            availableCurrencies.add(new StringResourceLabel(R.string.new_zealand_dollar, R.drawable.new_zealand_dollar, "New Zealand Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.nicaraguan_c, R.drawable.nicaraguan_cordoba, "Nicaraguan Córdoba"));
            availableCurrencies.add(new StringResourceLabel(R.string.nigerian_naira, R.drawable.nigerian_naira, "Nigerian Naira"));
            availableCurrencies.add(new StringResourceLabel(R.string.norwegian_krone, R.drawable.flag_nor, "Norwegian Krone"));
            availableCurrencies.add(new StringResourceLabel(R.string.omani_rial, R.drawable.omani_rial, "Omani Rial"));
            availableCurrencies.add(new StringResourceLabel(R.string.pakistani_rupee, R.drawable.flag_pa, "Pakistani Rupee"));
            availableCurrencies.add(new StringResourceLabel(R.string.panamanian_balboa, R.drawable.panamanian_balboa, "Panamanian Balboa"));
            availableCurrencies.add(new StringResourceLabel(R.string.papua_new_guinean_kina, R.drawable.papua_new_guinean_kina, "Papua New Guinean Kina"));
            availableCurrencies.add(new StringResourceLabel(R.string.paraguayan_guarani, R.drawable.paraguayan_guarani, "Paraguayan Guarani"));
            // Philippine peso, Poland złoty, Pound sterling and Tanzanian Shilling all pass
            // flag_sw as their drawable.
            availableCurrencies.add(new StringResourceLabel(R.string.philippine_peso, R.drawable.flag_sw, "Philippine peso"));
            availableCurrencies.add(new StringResourceLabel(R.string.poland_z, R.drawable.flag_sw, "Poland złoty"));
            availableCurrencies.add(new StringResourceLabel(R.string.pound_sterling, R.drawable.flag_sw, "Pound sterling"));
            availableCurrencies.add(new StringResourceLabel(R.string.qatari_rial, R.drawable.qatari_rial, "Qatari Rial"));
            availableCurrencies.add(new StringResourceLabel(R.string.romanian_leu, R.drawable.flag_rom, "Romanian Leu"));
            availableCurrencies.add(new StringResourceLabel(R.string.russian_ruble, R.drawable.flag_rus, "Russian Ruble"));
            availableCurrencies.add(new StringResourceLabel(R.string.rwandan_franc, R.drawable.rwandan_franc, "Rwandan franc"));
            availableCurrencies.add(new StringResourceLabel(R.string.salvadoran_col, R.drawable.salvadoran_colon, "Salvadoran Colón"));
            availableCurrencies.add(new StringResourceLabel(R.string.saudi_riyal, R.drawable.flag_ar_sa, "Saudi Riyal"));
            availableCurrencies.add(new StringResourceLabel(R.string.serbian_dinar, R.drawable.flag_sr, "Serbian Dinar"));
            availableCurrencies.add(new StringResourceLabel(R.string.seychellois_rupee, R.drawable.seychellois_rupee, "Seychellois Rupee"));
            availableCurrencies.add(new StringResourceLabel(R.string.sierra_leonean_leone, R.drawable.sierra_leonean_leone, "Sierra Leonean Leone"));
            availableCurrencies.add(new StringResourceLabel(R.string.singapore_dollar, R.drawable.singapore_dollar, "Singapore Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.sol, R.drawable.sol, "Sol"));
            availableCurrencies.add(new StringResourceLabel(R.string.solomon_islands_dollar, R.drawable.solomon_islands_dollar, "Solomon Islands Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.somali_shilling, R.drawable.flag_sov, "Somali Shilling"));
            availableCurrencies.add(new StringResourceLabel(R.string.south_african_rand, R.drawable.flag_afr, "South African Rand"));
            availableCurrencies.add(new StringResourceLabel(R.string.south_korean_won, R.drawable.flag_ko, "South Korean won"));
            availableCurrencies.add(new StringResourceLabel(R.string.sovereign_bolivar, R.drawable.sovereign_bolivar, "Sovereign Bolivar"));
            availableCurrencies.add(new StringResourceLabel(R.string.sri_lankan_rupee, R.drawable.flag_sin, "Sri Lankan Rupee"));
            availableCurrencies.add(new StringResourceLabel(R.string.sudanese_pound, R.drawable.flag_su, "Sudanese pound"));
            availableCurrencies.add(new StringResourceLabel(R.string.surinamese_dollar, R.drawable.surinamese_dollar, "Surinamese Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.swazi_lilangeni, R.drawable.swazi_lilangeni, "Swazi Lilangeni"));
            availableCurrencies.add(new StringResourceLabel(R.string.swedish_krona, R.drawable.flag_sv, "Swedish Krona"));
            availableCurrencies.add(new StringResourceLabel(R.string.swiss_franc, R.drawable.swiss_franc, "Swiss Franc"));
            availableCurrencies.add(new StringResourceLabel(R.string.tajikistani_somoni, R.drawable.flag_tg, "Tajikistani Somoni"));
            availableCurrencies.add(new StringResourceLabel(R.string.tanzanian_shilling, R.drawable.flag_sw, "Tanzanian Shilling"));
            availableCurrencies.add(new StringResourceLabel(R.string.thai_baht, R.drawable.thai_baht, "Thai Baht"));
            availableCurrencies.add(new StringResourceLabel(R.string.tongan_paanga, R.drawable.tongan_paanga, "Tongan Pa\u02bbanga"));
            // The text holds the five characters &amp; literally. Nothing here turns them into a
            // single &, so a display that does not decode HTML shows the entity as written.
            availableCurrencies.add(new StringResourceLabel(R.string.trinidad_tobago_dollar, R.drawable.trinidad_tobago_dollar, "Trinidad &amp; Tobago Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.tunisian_dinar, R.drawable.tunisian_dinar, "Tunisian Dinar"));
            availableCurrencies.add(new StringResourceLabel(R.string.turkish_lira, R.drawable.flag_tur, "Turkish lira"));
            availableCurrencies.add(new StringResourceLabel(R.string.turkmenistan_manat, R.drawable.turkmenistan_manat, "Turkmenistan manat"));
            availableCurrencies.add(new StringResourceLabel(R.string.ugandan_shilling, R.drawable.ugandan_shilling, "Ugandan Shilling"));
            availableCurrencies.add(new StringResourceLabel(R.string.ukrainian_hryvnia, R.drawable.flag_uk, "Ukrainian hryvnia"));
            availableCurrencies.add(new StringResourceLabel(R.string.united_arab_emirates_dirham, R.drawable.united_arab_emirates_dirham, "United Arab Emirates Dirham"));
            // United States Dollar uses flag_ms, a drawable that appears nowhere else in this
            // list.
            availableCurrencies.add(new StringResourceLabel(R.string.united_states_dollar, R.drawable.flag_ms, "United States Dollar"));
            availableCurrencies.add(new StringResourceLabel(R.string.uruguayan_peso, R.drawable.uruguayan_peso, "Uruguayan Peso"));
            availableCurrencies.add(new StringResourceLabel(R.string.uzbekistani_som, R.drawable.flag_uzb, "Uzbekistani Som"));
            availableCurrencies.add(new StringResourceLabel(R.string.vietnamese_dong, R.drawable.flag_vi, "Vietnamese dong"));
            availableCurrencies.add(new StringResourceLabel(R.string.west_african_cfa_franc, R.drawable.west_african_cfa_franc, "West African CFA franc"));
            availableCurrencies.add(new StringResourceLabel(R.string.yemeni_rial, R.drawable.yemeni_rial, "Yemeni Rial"));
            // Last of the 150 entries. A call that starts with an empty list ends with all of them
            // in the order written.
            availableCurrencies.add(new StringResourceLabel(R.string.zambian_kwacha, R.drawable.zambian_kwacha, "Zambian Kwacha"));
        }

        // Returns AppUtils.savedPhrases itself rather than a copy, so changes a caller makes
        // persist for every later caller.
        return availableCurrencies;
    }

    /**
     * Builds 14 ResourceLabelItem entries into AppUtils.translationHistory on first use and
     * returns that shared list. Each entry carries a string resource, a drawable, a number and
     * three language codes whose forms vary from entry to entry.
     */
    public List<ResourceLabelItem> getTranslationLanguages() {
        List<ResourceLabelItem> availableTranslations = AppUtils.translationHistory;
        // Entries are added only when the list is empty, so repeated calls do not duplicate them.
        // Any item already in the list prevents the whole fill.
        if (availableTranslations.isEmpty()) {
            availableTranslations.add(new ResourceLabelItem(R.string.arabic, R.drawable.flag_ar_sa, 3, "ar", "ar-SA", "ar"));
            // Brazilian Portuguese passes pt and pt-PT, like the Portuguese entry in
            // populateLanguages, and differs there only in the last code, pt-BR.
            availableTranslations.add(new ResourceLabelItem(R.string.brazilian_portuguese, R.drawable.flag_pt_pt, 74, "pt", "pt-PT", "pt-BR"));
            availableTranslations.add(new ResourceLabelItem(R.string.chinese, R.drawable.flag_zh_hk, 14, "zh", "cmn-Hans-CN", "zh-CN"));
            // English US and English UK share the number 21, the code en and the tag en-US. They
            // differ only in the last argument, en_US versus en_GB, which uses an underscore where
            // the other entries use a hyphen or a bare code.
            availableTranslations.add(new ResourceLabelItem(R.string.english_us, R.drawable.flag_en_us, 21, "en", "en-US", "en_US"));
            availableTranslations.add(new ResourceLabelItem(R.string.english_uk, R.drawable.flag_en_uk, 21, "en", "en-US", "en_GB"));
            availableTranslations.add(new ResourceLabelItem(R.string.french, R.drawable.flag_fr_fr, 26, "fr", "fr-FR", "fr"));
            availableTranslations.add(new ResourceLabelItem(R.string.german, R.drawable.flag_dem, 30, "de", "de-DE", "de"));
            availableTranslations.add(new ResourceLabelItem(R.string.hindi, R.drawable.flag_gu, 37, "hi", "hi-IN", "hi"));
            availableTranslations.add(new ResourceLabelItem(R.string.italian, R.drawable.flag_itl, 44, "it", "it-IT", "it"));
            availableTranslations.add(new ResourceLabelItem(R.string.japanese, R.drawable.flag_ja, 45, "ja", "ja-JP", "ja"));
            availableTranslations.add(new ResourceLabelItem(R.string.korean, R.drawable.flag_ko, 51, "ko", "ko-KR", "ko"));
            availableTranslations.add(new ResourceLabelItem(R.string.russian, R.drawable.flag_rus, 77, "ru", "ru-RU", "ru"));
            availableTranslations.add(new ResourceLabelItem(R.string.spanish, R.drawable.flag_es_es, 88, "es", "es-ES", "es"));
            availableTranslations.add(new ResourceLabelItem(R.string.turkish, R.drawable.flag_tur, 97, "tr", "tr-TR", "tr"));
        }

        // Callers receive AppUtils.translationHistory itself, so adding to it changes what later
        // calls return and skips the fill above.
        return availableTranslations;
    }

    /**
     * Returns AppUtils.recentLanguages after the same both-lists check that getAvailableLanguages
     * makes. This list receives every entry populateLanguages builds, while favoriteLanguages
     * receives only those with a non-empty key.
     */
    public List<LocalizedLabel> getLanguages() {
        List<LocalizedLabel> recentLanguages;
        // The reference is taken before populateLanguages may run, but it is the same object
        // populateLanguages appends to, so the returned list already holds the new entries.
        recentLanguages = AppUtils.recentLanguages;

        // The condition matches the one in getAvailableLanguages exactly, so whichever getter runs
        // first fills both lists for the other.
        if (recentLanguages.isEmpty() || AppUtils.favoriteLanguages.isEmpty()) {
            populateLanguages();
        }

        return recentLanguages;
    }

    /**
     * Adds the label to AppUtils.favoriteLanguages only when its key is non-empty, and returns the
     * argument unchanged in both cases.
     */
    public LocalizedLabel addAvailableLanguage(LocalizedLabel languageSelection) {
        // A null label or a null key makes this line throw NullPointerException. There is no
        // duplicate check, so passing the same label twice adds it twice.
        if (!languageSelection.key.isEmpty()) {
            AppUtils.favoriteLanguages.add(languageSelection);
        }
        return languageSelection;
    }

    /**
     * Appends 109 LocalizedLabel entries, each to recentLanguages directly and to
     * favoriteLanguages through addAvailableLanguage, without clearing either list first.
     * Positions in the two lists match only as long as no entry has been skipped for an empty key.
     */
    public void populateLanguages() {
        // A reference to the shared AppUtils.recentLanguages, so entries added through it are
        // visible to getLanguages and to anything else holding that list.
        List<LocalizedLabel> recentLanguages = AppUtils.recentLanguages;
        // Each step creates one label, offers it to favoriteLanguages and then adds it to
        // recentLanguages. The same object goes into both lists, so a later change to its fields
        // shows in both.
        LocalizedLabel nextLanguage = new LocalizedLabel(R.string.afrikaans, R.drawable.flag_afr, "af", "af-ZA", "af");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        // Some entries pass an empty string as the third or fourth argument. addAvailableLanguage
        // looks only at the key field, so which entries stay out of favoriteLanguages depends on
        // which argument LocalizedLabel stores as key.
        nextLanguage = new LocalizedLabel(R.string.albanian, R.drawable.flag_sq, "sq", "", "sq");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.amharic, R.drawable.flag_am, "", "am-ET", "am");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.arabic, R.drawable.flag_ar_sa, "ar", "ar-SA", "ar");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.armenian, R.drawable.flag_hy, "hy", "hy-AM", "hy");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.azerbaijani, R.drawable.flag_azr, "", "az-AZ", "az");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.basque, R.drawable.flag_eu, "", "eu-ES", "eu");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        // Belarusian passes empty strings as both the third and the fourth argument and a code
        // only as the fifth, a pattern that many later entries repeat.
        nextLanguage = new LocalizedLabel(R.string.belarusian, R.drawable.flag_be, "", "", "be");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.bengali, R.drawable.flag_bn, "bn", "bn-BD", "bn");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.bosnian, R.drawable.flag_bs, "bs", "", "bs");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.bulgarian, R.drawable.flag_bgn, "", "bg-BG", "bg");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.catalan, R.drawable.flag_cat, "ca", "ca-ES", "ca");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.cebuano, R.drawable.flag_ceb, "", "", "ceb");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.chichewa, R.drawable.flag_ny, "", "", "ny");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        // Chinese Simplified and Chinese Traditional pass the same script-tagged value as the
        // third and fourth arguments and a region code as the fifth. Most other entries pass a
        // two-letter code as the third argument.
        nextLanguage = new LocalizedLabel(R.string.chinese_simplified, R.drawable.flag_zh_hk, "cmn-Hans-CN", "cmn-Hans-CN", "zh-CN");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.chinese_traditional, R.drawable.flag_zh_tw, "cmn-Hant-TW", "cmn-Hant-TW", "zh-TW");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.corsican, R.drawable.flag_co, "", "", "co");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.croatian, R.drawable.flag_hro, "hr", "hr-HR", "hr");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.czech, R.drawable.flag_cs, "cs", "cs-CZ", "cs");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.danish, R.drawable.flag_da, "da", "da-DK", "da");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.dutch, R.drawable.flag_dn, "nl", "nl-NL", "nl");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        // English pairs the flag_en_uk drawable with the en-US tag.
        nextLanguage = new LocalizedLabel(R.string.english, R.drawable.flag_en_uk, "en", "en-US", "en");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.esperanto, R.drawable.flag_eo, "eo", "", "eo");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.estonian, R.drawable.flag_etn, "et", "", "et");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        // Filipino reuses flag_ceb, the Cebuano drawable, and pairs tl with fil-PH.
        nextLanguage = new LocalizedLabel(R.string.filipino, R.drawable.flag_ceb, "tl", "fil-PH", "tl");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.finnish, R.drawable.flag_fin, "fi", "fi-FI", "fi");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.french, R.drawable.flag_fr_fr, "fr", "fr-FR", "fr");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.frisian, R.drawable.flag_fy, "", "", "fy");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.galician, R.drawable.flag_gl, "", "gl-ES", "gl");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.georgian, R.drawable.flag_ka, "", "ka-GE", "ka");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.german, R.drawable.flag_dem, "de", "de-DE", "de");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.greek, R.drawable.flag_el, "el", "el-GR", "el");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.gujarati, R.drawable.flag_gu, "gu", "gu-IN", "gu");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.haitian_creole, R.drawable.flag_htc, "", "", "ht");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.hausa, R.drawable.flag_hausa, "", "", "ha");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.hawaiian, R.drawable.flag_haw, "", "", "haw");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        // Hebrew passes iw as the fifth argument but he-IL as the fourth, so its two codes use
        // different base letters. Yiddish below also uses flag_iw.
        nextLanguage = new LocalizedLabel(R.string.hebrew, R.drawable.flag_iw, "", "he-IL", "iw");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.hindi, R.drawable.flag_gu, "hi", "hi-IN", "hi");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.hmong, R.drawable.flag_hmn, "", "", "hmn");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.hungarian, R.drawable.flag_hug, "hu", "hu-HU", "hu");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.icelandic, R.drawable.flag_isl, "is", "is-IS", "is");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.igbo, R.drawable.flag_ha, "", "", "ig");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.indonesian, R.drawable.flag_idno, "id", "id-ID", "id");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.irish, R.drawable.flag_ga, "", "", "ga");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.italian, R.drawable.flag_itl, "it", "it-IT", "it");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.japanese, R.drawable.flag_ja, "ja", "ja-JP", "ja");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        // Javanese uses jw as the third and fifth arguments but jv-ID as the fourth.
        nextLanguage = new LocalizedLabel(R.string.javanese, R.drawable.flag_idno, "jw", "jv-ID", "jw");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.kannada, R.drawable.flag_gu, "kn", "kn-IN", "kn");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.kazakh, R.drawable.flag_kk, "", "", "kk");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.khmer, R.drawable.flag_km, "km", "km-KH", "km");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.kinyarwanda, R.drawable.flag_rw, "", "", "rw");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.korean, R.drawable.flag_ko, "ko", "ko-KR", "ko");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.kurdish_kurmanji, R.drawable.flag_ku, "", "", "ku");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.kyrgyz, R.drawable.flag_ky, "", "", "ky");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.lao, R.drawable.flag_lo, "", "lo-LA", "lo");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.latin, R.drawable.flag_lat, "la", "", "la");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.latvian, R.drawable.flag_lav, "lv", "lv-LV", "lv");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.lithuanian, R.drawable.flag_lt, "", "lt-LT", "lt");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.luxembourgish, R.drawable.flag_dn, "", "", "lb");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.macedonian, R.drawable.flag_mcd, "mk", "", "mk");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.malagasy, R.drawable.flag_malagasy, "", "", "mg");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.malay, R.drawable.malaysian_ringgit, "", "ms-MY", "ms");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.malayalam, R.drawable.flag_gu, "ml", "ml-IN", "ml");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.maltese, R.drawable.flag_mat, "", "", "mt");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.maori, R.drawable.flag_mlg, "", "", "mi");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.marathi, R.drawable.flag_gu, "mr", "mr-IN", "mr");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.mongolian, R.drawable.flag_mon, "", "", "mn");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.myanmar_burmese, R.drawable.flag_muy, "my", "", "my");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.nepali, R.drawable.flag_ne, "ne", "ne-NP", "ne");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        // Norwegian passes nb and nb-NO as the third and fourth arguments but no as the fifth.
        nextLanguage = new LocalizedLabel(R.string.norwegian, R.drawable.flag_nor, "nb", "nb-NO", "no");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.odia, R.drawable.flag_gu, "", "", "or");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.pashto, R.drawable.flag_ps, "", "", "ps");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.persian, R.drawable.flag_fa, "", "fa-IR", "fa");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.polish, R.drawable.flag_pol, "pl", "pl-PL", "pl");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.portuguese, R.drawable.flag_pt_pt, "pt", "pt-PT", "pt");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.punjabi, R.drawable.flag_gu, "", "", "pa");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.romanian, R.drawable.flag_rom, "ro", "ro-RO", "ro");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.russian, R.drawable.flag_rus, "ru", "ru-RU", "ru");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.samoan, R.drawable.flag_sm, "", "", "sm");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.scots_gaelic, R.drawable.flag_gd, "", "", "gd");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.serbian, R.drawable.flag_sr, "sr", "sr-RS", "sr");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.sesotho, R.drawable.flag_st, "", "", "st");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.shona, R.drawable.flag_sn, "", "", "sn");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.sindhi, R.drawable.flag_pa, "", "", "sd");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.sinhala, R.drawable.flag_sin, "si", "si-LK", "si");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.slovak, R.drawable.flag_slk, "sk", "sk-SK", "sk");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.slovenian, R.drawable.flag_sl, "", "sl-SI", "sl");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.somali, R.drawable.flag_sov, "", "", "so");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.spanish, R.drawable.flag_es_es, "es", "es-ES", "es");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.sundanese, R.drawable.flag_su, "su", "su-ID", "su");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.swahili, R.drawable.flag_sw, "sw", "sw-TZ", "sw");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.swedish, R.drawable.flag_sv, "sv", "sv-SE", "sv");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.tajik, R.drawable.flag_tg, "", "", "tg");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.tamil, R.drawable.flag_gu, "ta", "ta-IN", "ta");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.tatar, R.drawable.flag_tt, "", "", "tt");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.telugu, R.drawable.flag_gu, "te", "te-IN", "te");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.thai, R.drawable.flag_thi, "th", "th-TH", "th");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.turkish, R.drawable.flag_tur, "tr", "tr-TR", "tr");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.turkmen, R.drawable.flag_tk, "", "", "tk");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.ukrainian, R.drawable.flag_uk, "uk", "uk-UA", "uk");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.urdu, R.drawable.flag_pa, "ur", "ur-PK", "ur");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.uyghur, R.drawable.flag_ug, "", "", "ug");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.uzbek, R.drawable.flag_uzb, "", "", "uz");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.vietnamese, R.drawable.flag_vi, "vi", "vi-VN", "vi");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.welsh, R.drawable.flag_cy, "cy", "", "cy");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.xhosa, R.drawable.flag_afr, "", "", "xh");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.yiddish, R.drawable.flag_iw, "", "", "yi");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        nextLanguage = new LocalizedLabel(R.string.yoruba, R.drawable.flag_ha, "", "", "yo");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
        // Last of the 109 entries. After the call, recentLanguages has grown by 109, and
        // favoriteLanguages has grown by the number of entries whose key is non-empty, staying
        // empty only if none has one.
        nextLanguage = new LocalizedLabel(R.string.zulu, R.drawable.flag_afr, "", "zu-ZA", "zu");
        addAvailableLanguage(nextLanguage);
        recentLanguages.add(nextLanguage);
    }
}
