/*
 * Turns a LanguageEnum value into its localised display name, read from the app's string resources
 * through the given context.
 */
package com.zenvavio.kamuskutranslator.utils;

import android.content.Context;

import com.zenvavio.kamuskutranslator.R;
import com.zenvavio.kamuskutranslator.data.LanguageEnum;

public class LanguageEnumUtils {

	public static String getString(Context context, LanguageEnum language){
		String languageString = null;
		// Only ENGLISH and INDONESIA are handled; any other constant returns null.
		switch (language){
			case ENGLISH:
				languageString = context.getString(R.string.LanguageEnglish);
				break;
			case INDONESIA:
				languageString = context.getString(R.string.LanguageIndonesian);
				break;
		}
		return languageString;
	}
}
