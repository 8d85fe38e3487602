/*
 * Shapes letters with ICU ArabicShaping in LETTERS_SHAPE mode; if ICU rejects the text, the input
 * comes back unchanged instead of failing.
 */
package com.quadeDor;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;

/**
 * Reshapes Persian and Arabic letters to their joined presentation forms, for screens that draw
 * them unjoined. Other text comes back unchanged.
 */
public class Farsi {

    public static String Convert(String text) {
        try {
            return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
        } catch (ArabicShapingException e) {
            return text;
        }
    }
}
