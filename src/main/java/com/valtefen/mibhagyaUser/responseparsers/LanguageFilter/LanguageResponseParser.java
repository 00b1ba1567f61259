package com.valtefen.mibhagyaUser.responseparsers.LanguageFilter;

import java.util.List;

/**
 * getCategory_v2 reply: the languages the experts list can be filtered by.
 */
public class LanguageResponseParser {
    public List<Language> language;

}
