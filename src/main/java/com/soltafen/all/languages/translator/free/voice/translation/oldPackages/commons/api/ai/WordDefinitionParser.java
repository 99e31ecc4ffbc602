package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.WordDefinition;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.b_2;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import ua.i_2;

import w4.a_2;

/**
 * Pulls the fields of a WordDefinition out of HTML in which each field sits in its own labelled
 * paragraph.
 */
public final class WordDefinitionParser {

    public final String html;

    public WordDefinitionParser(String str) {
        this.html = str;
    }

    public final WordDefinition parse() {
        Document documentParse = Jsoup.parse(this.html);
        // text() joins the text of all matches with spaces and is empty when nothing matches. A
        // missing field therefore gives an empty string, not null.
        Elements elementSelect = documentParse.select("h2");
        a_2.Y(elementSelect, "select(...)");
        String strTrim = b_2.w0(b_2.l0("Word: ", elementSelect.text())).toString();
        // :contains matches case-insensitively anywhere in a paragraph's text, so any other
        // paragraph that mentions the label is merged in too.
        Elements elementSelect2 = documentParse.select("p:contains(Phonetic)");
        a_2.Y(elementSelect2, "select(...)");
        String strTrim2 = b_2.w0(b_2.l0("Phonetic: ", elementSelect2.text())).toString();
        Elements elementSelect3 = documentParse.select("p:contains(Origin)");
        a_2.Y(elementSelect3, "select(...)");
        String strTrim3 = b_2.w0(b_2.l0("Origin: ", elementSelect3.text())).toString();
        Elements elementSelect4 = documentParse.select("p:contains(Definition)");
        a_2.Y(elementSelect4, "select(...)");
        String strTrim4 = b_2.w0(b_2.l0("Definition: ", elementSelect4.text())).toString();
        // Collects every list item in the document, nested ones included, in document order.
        Elements elementsSelect = documentParse.select("ol li");
        a_2.Y(elementsSelect, "select(...)");
        ArrayList<String> arrayList = new ArrayList<>(i_2.K0(elementsSelect, 10));
        for (Element element : elementsSelect) {
            arrayList.add(element.text());
        }
        Elements elementSelect5 = documentParse.select("p:contains(Synonyms)");
        a_2.Y(elementSelect5, "select(...)");
        String strTrim5 = b_2.w0(b_2.l0("Synonyms: ", elementSelect5.text())).toString();
        // Items are expected to be separated by a comma and a space.
        List<String> listSplit = b_2.q0(strTrim5, new String[]{", "});
        Elements elementSelect6 = documentParse.select("p:contains(Antonyms)");
        a_2.Y(elementSelect6, "select(...)");
        String strTrim6 = b_2.w0(b_2.l0("Antonyms: ", elementSelect6.text())).toString();
        List<String> listSplit2 = b_2.q0(strTrim6, new String[]{", "});
        Elements elementSelect7 = documentParse.select("p:contains(Meaning)");
        a_2.Y(elementSelect7, "select(...)");
        String strTrim7 = b_2.w0(b_2.l0("Meaning: ", elementSelect7.text())).toString();
        return new WordDefinition(strTrim, strTrim2, strTrim3, strTrim4, arrayList, listSplit, listSplit2, strTrim7);
    }
}
