/*
 * Turns option lists into JSON text and back, creating a new Gson for each call.
 */
package com.selraria.postutme.data.local_database;

import com.selraria.postutme.data.local_database.question.Option;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

// Converts option lists to and from their JSON text form.
public final class Converters {

    private Converters()  {}

    public static String toJsonString(List<Option> list)  {
        return new Gson().toJson(list);
    }

    public static List<Option> fromJsonString(String listString)  {
        // Zero-length input returns the shared immutable empty list without parsing.
        if (listString.length() == 0) {
            return Collections.emptyList();
        }

        // The anonymous TypeToken keeps the generic element type at runtime, so Gson builds Option
        // objects.
        Type listType = new TypeToken<List<? extends Option>>() {
        }.getType();
        return new Gson().fromJson(listString, listType);
    }
}
