/*
 * Converts locale lists between the platform LocaleList and LocaleSet by round-tripping through
 * language-tag strings. syncLocales copies a new configuration's locales onto a target only when
 * they changed.
 */
package app.compat;

import android.content.res.Configuration;

import corecompat.LocaleSet;
import corecompat.ObjectUtils;

public abstract class LocaleUtils {

	// syncLocales(previous, next, target)
	public static void syncLocales(
		Configuration lastConfig,
		Configuration newConfig,
		Configuration target) {
		android.os.LocaleList last = lastConfig.getLocales();
		android.os.LocaleList next = newConfig.getLocales();
		// When the lists are equal the target is left untouched, so its own locale settings
		// survive.
		if(!ObjectUtils.areEqual(next, last)) {
			target.setLocales(next);
			// The legacy single locale field is copied too, so it stays in step with the list.
			target.locale = newConfig.locale;
		}
	}

	public static LocaleSet
	localesOf(android.content.res.Configuration config) {
		String x = config.getLocales().toLanguageTags();
		return LocaleSet.forLanguageTags(x);
	}

	public static void setDefaultLocales(
		LocaleSet list) {
		android.os.LocaleList ll = android.os.LocaleList.forLanguageTags(list.locales.toLanguageTags());
		android.os.LocaleList.setDefault(ll);
	}

	public static void applyLocales(
			android.content.res.Configuration config,
			LocaleSet list) {
		android.os.LocaleList ll = android.os.LocaleList.forLanguageTags(list.locales.toLanguageTags());
		config.setLocales(ll);
	}

}
