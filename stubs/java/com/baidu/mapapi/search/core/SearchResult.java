package com.baidu.mapapi.search.core;

/**
 * Stand-in for Baidu's SearchResult (no registry serves the Baidu search SDK), a small replacement
 * for building and running here: the outcome of a search.
 */
public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, SEARCH_OPTION_ERROR
    }
}
