package formatting

/**
 * The AI dictionary's answer as the page its web view shows: the answer's body inside a page whose
 * text is white on a dark theme (the rule "body { color: white; }"), the theme's colour otherwise.
 */
fun formatDictionaryHtml(isDarkTheme: Boolean, html: String): String {
    val style = if (isDarkTheme) "<style>body { color: white; }</style>" else ""
    val body = Regex("<body[^>]*>(.*)</body>", RegexOption.DOT_MATCHES_ALL).find(html)?.groupValues?.get(1) ?: html
    return "<html><head>$style</head><body>$body</body></html>"
}
