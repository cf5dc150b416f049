package com.selraria.postutme;

/*
* Constants
* Use this class to define application wide default constants.
* */
public final class Constants {
    /**
     * Default page size and starting offset for queries.
     */
    public static final Integer DEFAULT_LIMIT = 500;
    public static final Integer NO_OFFSET = 0;
}
