package app.config;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Languages {
    /**
     * Each entry holds a code, an English name, a native name, a region code and a native region
     * name. Codes mix bare tags with region tags such as pt-BR, so they must be matched whole.
     */
    public static final List languages = CollectionsKt.listOf((Object[]) new Language[]{new Language("en", "English", "English", "US", "United States"), new Language("es", "Spanish", "Español", "ES", "España"), new Language("pt-BR", "Portuguese", "Português (Brasil)", "BR", "Brasil"), new Language("fr", "French", "Français", "FR", "France"), new Language("de", "German", "Deutsch", "DE", "Deutschland"), new Language("ar", "Arabic", "العربية", "SA", "السعودية"), new Language("hi", "Hindi", "हिन्दी", "IN", "भारत"), new Language("ru", "Russian", "Русский", "RU", "Россия"), new Language("id", "Indonesian", "Bahasa Indonesia", "ID", "Indonesia"), new Language("tr", "Turkish", "Türkçe", "TR", "Türkiye"), new Language("zh-CN", "Chinese", "简体中文", "CN", "中国"), new Language("ja", "Japanese", "日本語", "JP", "日本"), new Language("ko", "Korean", "한국어", "KR", "대한민국")});
}
