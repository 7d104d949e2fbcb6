package me.www.mepai.model;

/**
 * The countries of the dialing code list (CodePhoneActivity); each Country is made through a
 * catalog.
 */
public class CountryCatalog {

    public class Country {
        public String name;
        public String code;

        public Country(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }
}
