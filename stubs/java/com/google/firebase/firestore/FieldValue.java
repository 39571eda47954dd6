// Stand-in for com.google.firebase:firebase-firestore, which no registry reachable here serves.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A change computed from a field's current value: adds elements to an array that lacks them. */
public class FieldValue {
    private final List<Object> elements;

    private FieldValue(List<Object> elements) {
        this.elements = elements;
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Arrays.asList(elements));
    }

    /** A field that is not an array becomes one holding just the elements. */
    Object applyTo(Object current) {
        ArrayList<Object> array = new ArrayList<>();
        if (current instanceof List) {
            array.addAll((List<?>) current);
        }
        for (Object element : elements) {
            Object value = FirebaseFirestore.copy(element);
            if (!array.contains(value)) {
                array.add(value);
            }
        }
        return array;
    }
}
