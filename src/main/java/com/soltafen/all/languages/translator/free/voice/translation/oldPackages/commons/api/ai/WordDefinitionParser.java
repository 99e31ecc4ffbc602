/*
 * Parses an HTML fragment into a WordDefinition by selecting elements with jsoup, stripping a
 * leading label and trimming each result. The headword comes from h2 elements. The phonetic,
 * origin, definition and meaning come from labelled paragraphs, the numbered senses from ol li,
 * and the synonyms and antonyms from paragraphs whose text is split on ", ". A missing element
 * gives an empty string or an empty list, not an exception.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.WordDefinition;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;



public final class WordDefinitionParser {

    /**
     * Kept as given, and each parse call parses it again from scratch.
     */
    public final String html;

    public WordDefinitionParser(String str) {
        this.html = str;
    }

    public final WordDefinition parse() {
        Document documentParse = Jsoup.parse(this.html);
        Elements elementSelect = documentParse.select("h2");
        Intrinsics.checkNotNullExpressionValue(elementSelect, "select(...)");
        // Elements.text() joins the text of all matches with spaces, and the prefix is removed
        // only from the very start. For example, "<h2>Word: run</h2>" yields "run".
        String strTrim = StringsKt.trim((CharSequence) StringsKt.removePrefix(elementSelect.text(), (CharSequence) "Word: ")).toString();
        // jsoup's :contains is case-insensitive and matches the text anywhere in the paragraph,
        // including its descendants. A paragraph that merely mentions the word elsewhere is
        // therefore included too.
        Elements elementSelect2 = documentParse.select("p:contains(Phonetic)");
        Intrinsics.checkNotNullExpressionValue(elementSelect2, "select(...)");
        String strTrim2 = StringsKt.trim((CharSequence) StringsKt.removePrefix(elementSelect2.text(), (CharSequence) "Phonetic: ")).toString();
        // Unlike the :contains selectors, :matches takes a regex. Here it requires "Origin:" at
        // the start of the paragraph's text.
        Elements elementSelect3 = documentParse.select("p:matches(^Origin:)");
        Intrinsics.checkNotNullExpressionValue(elementSelect3, "select(...)");
        String strTrim3 = StringsKt.trim((CharSequence) StringsKt.removePrefix(elementSelect3.text(), (CharSequence) "Origin: ")).toString();
        Elements elementSelect4 = documentParse.select("p:contains(Definition)");
        Intrinsics.checkNotNullExpressionValue(elementSelect4, "select(...)");
        String strTrim4 = StringsKt.trim((CharSequence) StringsKt.removePrefix(elementSelect4.text(), (CharSequence) "Definition: ")).toString();
        Elements elementsSelect = documentParse.select("ol li");
        Intrinsics.checkNotNullExpressionValue(elementsSelect, "select(...)");
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elementsSelect, 10));
        for (Element element : elementsSelect) {
            // Each list item's full text is kept without removing any prefix. Items from nested ol
            // lists are included as well.
            arrayList.add(element.text());
        }
        Elements elementSelect5 = documentParse.select("p:contains(Synonyms)");
        Intrinsics.checkNotNullExpressionValue(elementSelect5, "select(...)");
        String strTrim5 = StringsKt.trim((CharSequence) StringsKt.removePrefix(elementSelect5.text(), (CharSequence) "Synonyms: ")).toString();
        // For example, "Synonyms: fast, quick" gives ["fast", "quick"]. The split is on exactly ",
        // ", so "a,b" stays one item. An empty string gives an empty list rather than one empty
        // element.
        List<String> listSplit = strTrim5.isEmpty() ? new ArrayList<String>() : StringsKt.split((CharSequence) strTrim5, new String[]{", "}, false, 0);
        Elements elementSelect6 = documentParse.select("p:contains(Antonyms)");
        Intrinsics.checkNotNullExpressionValue(elementSelect6, "select(...)");
        String strTrim6 = StringsKt.trim((CharSequence) StringsKt.removePrefix(elementSelect6.text(), (CharSequence) "Antonyms: ")).toString();
        List<String> listSplit2 = strTrim6.isEmpty() ? new ArrayList<String>() : StringsKt.split((CharSequence) strTrim6, new String[]{", "}, false, 0);
        Elements elementSelect7 = documentParse.select("p:contains(Meaning)");
        Intrinsics.checkNotNullExpressionValue(elementSelect7, "select(...)");
        String strTrim7 = StringsKt.trim((CharSequence) StringsKt.removePrefix(elementSelect7.text(), (CharSequence) "Meaning: ")).toString();
        // The argument order must match WordDefinition's constructor: word, phonetic, origin,
        // definition, numbered senses, synonyms, antonyms, meaning.
        return new WordDefinition(strTrim, strTrim2, strTrim3, strTrim4, arrayList, listSplit, listSplit2, strTrim7);
    }
}
