package me.www.mepai.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import me.www.mepai.http.res.Values;

/**
 * Reads the version answer's data object into Values (through its JsonObject constructor).
 */
public class ValuesTypeAdapter implements JsonDeserializer<Values> {
    @Override
    public Values deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return new Values(json.getAsJsonObject());
    }
}
