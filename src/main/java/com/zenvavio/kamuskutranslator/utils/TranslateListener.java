/*
 * Callback that receives a source text, its translation and both language strings.
 */
package com.zenvavio.kamuskutranslator.utils;

public interface TranslateListener {
    public void callback(String text, String translateText,
            String fromLanguange, final String toLanguange);
}
