/*
 * Exposes card tokenization to JavaScript through a payment SDK. The first createCardToken call
 * builds the PaymentClient from its params, and later calls reuse it. Each call stores its
 * callback, builds a PaymentInfo from the map, and asks the client to tokenize with this object as
 * handler. onSuccess or onError then invokes the stored callback with a map whose flag is true
 * with a token, or false with a message.
 */
package com.milenia;

import android.location.Address;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import lib.payment.sdk.PaymentClient;
import lib.payment.sdk.TokenizationHandler;
import lib.payment.sdk.model.PaymentConfig;
import lib.payment.sdk.model.PaymentError;
import lib.payment.sdk.model.PaymentInfo;
import lib.payment.sdk.model.PaymentToken;
import lib.payment.sdk.types.PaymentMethod;

import java.util.Locale;

public class RNWePay extends ReactContextBaseJavaModule implements TokenizationHandler {
     PaymentClient wepay;
     /**
      * Holds the callback from the most recent createCardToken; the handlers invoke whichever one
      * is stored when they run.
      */
     Callback callback;
     Boolean isInitialized = false;

    public RNWePay(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "";
    }

    /**
     * A missing key yields an empty string, so absent fields reach the SDK as empty text.
     */
    private String getOrDef(ReadableMap map, String key){
        return map.hasKey(key) ? map.getString(key) : "";
    }

    private void setEnvironment(ReadableMap params){
        // The client is configured only once; the client id and is_dev of later calls are ignored.
        if(isInitialized) return;
        String key = getOrDef(params, "wepay_client_id");
        // is_dev true selects "stage"; false or absent selects "production".
        String env = params.hasKey("is_dev") && params.getBoolean("is_dev") ? "stage" : "production";
        ReactApplicationContext context = getReactApplicationContext();
        PaymentConfig config = new PaymentConfig(context, key, env);
        wepay = new PaymentClient(config);
        isInitialized = true;
    }

    @ReactMethod
    public void createCardToken(ReadableMap params, Callback callback){
        this.callback = callback;
        setEnvironment(params);

        Address address;
        // A missing or empty region gives a Canada-locale address with an empty country code;
        // otherwise the default locale is used, with region as the country code.
        if(getOrDef(params, "region").equals("")){
             address = new Address(Locale.CANADA);
             address.setCountryCode("");
        }else{
             address = new Address(Locale.getDefault());
             address.setCountryCode(getOrDef(params, "region"));
        }

        address.setPostalCode(getOrDef(params, "card_zip_code"));
        // The same Address object is passed for both address arguments.
        PaymentInfo paymentInfo = new PaymentInfo(
                getOrDef(params, "first_name"),
                getOrDef(params, "last_name"),
                getOrDef(params, "email_address"),
                getOrDef(params, "description"),
                address, address,
                PaymentMethod.MANUAL,
                getOrDef(params, "card_number"),
                getOrDef(params, ""),
                getOrDef(params, "exp_month"),
                getOrDef(params, "exp_year"),
                true
        );
        // The result comes back through onError or onSuccess on this handler.
        wepay.tokenize(paymentInfo, this);
    }

    @Override
    public void onError(PaymentInfo paymentInfo, PaymentError error) {
        WritableMap map = new WritableNativeMap();
        map.putBoolean("flag", false);
        map.putString("msg", error.getMessage());
        callback.invoke( map );
    }

    @Override
    public void onSuccess(PaymentInfo paymentInfo, PaymentToken token) {
        WritableMap map = new WritableNativeMap();
        map.putBoolean("flag", true);
        map.putString("token", token.getTokenId());
        callback.invoke(map);
    }
}
