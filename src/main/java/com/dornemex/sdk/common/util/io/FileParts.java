package com.dornemex.sdk.common.util.io;

/**
 * Simple class to represent a file parts: the {@link #prefix prefix},
 * {@link #postfix postfix} and {@link #separator separator}.
 */
public class FileParts {

    /**
     * Public and mutable; getFileParts sets prefix to the text before the last separator and
     * postfix to the rest, including the separator.
     */
    public String prefix;
    public String postfix;
    public String separator;

    /**
     * @param prefix the file prefix
     * @param postfix the file postfix
     * @param separator the file separator
     */
    public FileParts(String prefix, String postfix, String separator) {
        super();
        this.prefix = prefix;
        this.postfix = postfix;
        this.separator = separator;
    }

}
