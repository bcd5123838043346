/*
 * Defines the two languages the app handles, each with a language code, a country code, a
 * translateLangCode and a Locale. getExtraLanguage joins the language and country codes, and
 * getValueByLangCode maps a code back to its constant.
 */
package com.zenvavio.kamuskutranslator.data;

import java.util.Locale;

public enum  LanguageEnum {

    INDONESIA("id","ID", "id",new Locale("id")),
    ENGLISH("en","US", "en",Locale.US);

    private LanguageEnum(String langCode,String countryString, String translateLangCode, Locale locale) {
        this.langCode = langCode;
        this.translateLangCode = translateLangCode;
        this.countryString = countryString;
        this.locale = locale;
    }

    String langCode;
    String translateLangCode;
    String countryString;
    Locale locale;


    public String getLangCode() {
        return langCode;
    }

    public String getTranslateLangCode(){
        return translateLangCode;
    }

    public String getCountryString() {
        return countryString;
    }

    public Locale getLocale() {
        return locale;
    }

    //kode bahasa dengan tambahan negara
    public String getExtraLanguage() {
        // INDONESIA gives "id-ID" and ENGLISH gives "en-US". Both constants have a non-empty
        // country string, so neither of them returns the bare code.
        if(countryString.isEmpty()){
            return langCode;
        }else{
            return langCode + "-" + countryString;
        }
    }

    //mandapatakan parameter bahasa berdasarkan kode bahasa
    public static LanguageEnum getValueByLangCode(String langCode){
        // Matching is exact and case-sensitive, and any other code returns null. A null argument
        // throws NullPointerException, because a switch on a String calls hashCode.
        switch (langCode) {
            case "id":
                return LanguageEnum.INDONESIA;
            case "en":
                return LanguageEnum.ENGLISH;
        }
        return null;
    }
}
