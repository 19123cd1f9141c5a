package com.lorretec;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** A regular expression whose split keeps trailing empty parts; limit 0 is no limit. */
public final class TextRegex {
    private final Pattern pattern;

    public TextRegex(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public List<String> split(CharSequence input, int limit) {
        return Arrays.asList(pattern.split(input, limit == 0 ? -1 : limit));
    }
}
