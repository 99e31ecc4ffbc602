/*
 * A flat, immutable record of one country that crosses component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fourteen fields in one fixed order: thirteen
 * strings, with the long population as the twelfth. The order matters because a Parcel carries no
 * field names and is read back sequentially. CREATOR is the static entry Android uses to rebuild
 * one instance or an array of them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One country of the country-data list. List values (calling codes, languages, currencies,
 * borders, time zones, lat/lng) are kept as ", "-separated strings, as AppUtils.parseCountries
 * builds them. Passed to CountryDetailFragment as a Parcelable under "countryDetail".
 */
public class Country implements Parcelable {

    public final String name;
    public final String area;
    public final String code;
    public final String callingCode;
    public final String capital;
    public final String flag;
    public final String languages;
    public final String currency;
    public final String borders;
    public final String timeZone;
    public final String region;
    /**
     * The only field that is not a string; it is written with writeLong and read with readLong.
     */
    public final long population;
    public final String latLng;
    public final String subRegion;

    public Country(String name, String area, String code, String callingCode, String capital, String flag, String languages, String currency, String borders, String timeZone, String region, long population, String latLng, String subRegion) {
        this.name = name;
        this.area = area;
        this.code = code;
        this.callingCode = callingCode;
        this.capital = capital;
        this.flag = flag;
        this.languages = languages;
        this.currency = currency;
        this.borders = borders;
        this.timeZone = timeZone;
        this.region = region;
        this.population = population;
        this.latLng = latLng;
        this.subRegion = subRegion;
    }

    /**
     * Must mirror writeToParcel step for step. A field added, dropped or moved in only one of the
     * two shifts every later read onto the wrong value.
     */
    protected Country(Parcel in) {
        name = in.readString();
        area = in.readString();
        code = in.readString();
        callingCode = in.readString();
        capital = in.readString();
        flag = in.readString();
        languages = in.readString();
        currency = in.readString();
        borders = in.readString();
        timeZone = in.readString();
        region = in.readString();
        population = in.readLong();
        latLng = in.readString();
        subRegion = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel then fills.
            return new Country[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(area);
        dest.writeString(code);
        dest.writeString(callingCode);
        dest.writeString(capital);
        dest.writeString(flag);
        dest.writeString(languages);
        dest.writeString(currency);
        dest.writeString(borders);
        dest.writeString(timeZone);
        dest.writeString(region);
        dest.writeLong(population);
        dest.writeString(latLng);
        dest.writeString(subRegion);
    }
}
