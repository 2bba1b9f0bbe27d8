// Stand-in for the Facebook SDK's app events logger: the SDK isn't served here under these names
// and its server can't be reached. Each event is logged under the tag "AppEventsLogger".
package com.facebook.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.TreeSet;

public class g_2 {
    public static g_2 a(Context context) {
        return new g_2();
    }

    public void a(String eventName) {
        log(eventName, null, new Bundle());
    }

    public void a(String eventName, Bundle parameters) {
        log(eventName, null, parameters);
    }

    public void a(String eventName, double valueToSum) {
        log(eventName, valueToSum, new Bundle());
    }

    public void a(String eventName, double valueToSum, Bundle parameters) {
        log(eventName, valueToSum, parameters);
    }

    public void a(BigDecimal purchaseAmount, Currency currency) {
        Bundle parameters = new Bundle();
        parameters.putString("fb_currency", currency.getCurrencyCode());
        log("fb_mobile_purchase", purchaseAmount.doubleValue(), parameters);
    }

    private void log(String eventName, Double valueToSum, Bundle parameters) {
        StringBuilder text = new StringBuilder(eventName);
        if (valueToSum != null) {
            text.append(" _valueToSum=").append(valueToSum);
        }
        for (String key : new TreeSet<>(parameters.keySet())) {
            // Text is quoted, so a number shows as one.
            Object value = parameters.get(key);
            text.append(' ').append(key).append('=').append(value instanceof String ? "\"" + value + "\"" : value);
        }
        Log.i("AppEventsLogger", text.toString());
    }
}
