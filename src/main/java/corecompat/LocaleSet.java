/*
 * Wraps a platform LocaleList; the factory parses comma-separated tags such as "fr-FR,it-IT" into
 * one.
 */
package corecompat;

import android.os.LocaleList;

public final class LocaleSet {
	public final LocaleList locales;

	public LocaleSet(LocaleList locales) {
		this.locales = locales;
	}

	public static LocaleSet forLanguageTags(String tags) {
		return new LocaleSet(LocaleList.forLanguageTags(tags));
	}
}
