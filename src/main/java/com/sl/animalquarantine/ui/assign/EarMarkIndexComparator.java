package com.sl.animalquarantine.ui.assign;

import java.util.Comparator;

/**
 * Sorts codes by the integer after their first 9 characters. Example: "ABCDEFGHI42" gives 42.
 */
class EarMarkIndexComparator implements Comparator<String> {
    final ChoiceEarMarkActivity activity;

    EarMarkIndexComparator(ChoiceEarMarkActivity activity) {
        this.activity = activity;
    }

    // orders codes by the number that follows their first 9 characters
    @Override
    public int compare(String o1, String o2) {
        // Throws if a code is shorter than 9 characters or its tail is not an int.
        int first = Integer.parseInt(o1.substring(9, o1.length()));
        int second = Integer.parseInt(o2.substring(9, o2.length()));
        return Integer.compare(first, second);
    }
}
