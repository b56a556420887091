/*
 * Sends a JSON object by Volley POST and adds caller-supplied headers over those the base request
 * gives.
 */
package com.zenvitec.bi.data.repository.event.remote;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventsPostRequest extends JsonObjectRequest {
    private final Map<String, String> extraHeaders;

    public EventsPostRequest(String url, Map<String, String> extraHeaders, JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Method code 1 is Volley's POST.
        super(1, url, params, listener, errorListener);
        this.extraHeaders = extraHeaders;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copying the base map lets extra headers replace same-named ones; null extras leave the
        // base headers as they are.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        if (extraHeaders != null) {
            headers.putAll(extraHeaders);
        }
        return headers;
    }
}
