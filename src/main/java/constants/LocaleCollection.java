/*
 * Declares the two language codes, ru and en, that match the _ru/_en text variants.
 */
package constants;

public enum LocaleCollection {
	ru,
	en;
}
