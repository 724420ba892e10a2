/*
 * Hands out one shared Gson instance, which is built lazily on the first getGson call under
 * LockObj and reused on every later call.
 */
package com.elbevio.jazhanghui.teacher.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class GsonHelper {
  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
  private static final String TIME_FORMAT = "EEE MMM dd HH:mm:ss z yyyy";
  private static Gson gson;

  public static Gson getGson() {
    if (gson == null) {
      synchronized (LockObj) {
        if (gson == null) {
          GsonBuilder gsonBuilder = new GsonBuilder();
          // GsonExclusionStrategy filters fields. serializeSpecialFloatingPointValues lets NaN and
          // infinite doubles be written instead of making serialization throw.
          gsonBuilder.setExclusionStrategies(new GsonExclusionStrategy())
              .serializeSpecialFloatingPointValues();
          gson = gsonBuilder.create();
        }
      }
    }
    return gson;
  }

  private static final Object LockObj = new Object();
}
