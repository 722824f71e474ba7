/*
 * Lists the locales the app offers, in order, starting with English. Going by the values, each
 * AppLocale holds a language tag such as "en" or "pt-BR", an English name, the native name, a
 * region code and the region's native name.
 */
package app.config;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Languages {
    public static final List<AppLocale> languages = CollectionsKt.listOf(new AppLocale[]{new AppLocale("en", "English", "English", "US", "United States"), new AppLocale("es", "Spanish", "Español", "ES", "España"), new AppLocale("pt-BR", "Portuguese", "Português (Brasil)", "BR", "Brasil"), new AppLocale("fr", "French", "Français", "FR", "France"), new AppLocale("de", "German", "Deutsch", "DE", "Deutschland"), new AppLocale("ar", "Arabic", "العربية", "SA", "السعودية"), new AppLocale("hi", "Hindi", "हिन्दी", "IN", "भारत"), new AppLocale("ru", "Russian", "Русский", "RU", "Россия"), new AppLocale("id", "Indonesian", "Bahasa Indonesia", "ID", "Indonesia"), new AppLocale("tr", "Turkish", "Türkçe", "TR", "Türkiye"), new AppLocale("zh-CN", "Chinese", "简体中文", "CN", "中国"), new AppLocale("ja", "Japanese", "日本語", "JP", "日本"), new AppLocale("ko", "Korean", "한국어", "KR", "대한민국")});
}
