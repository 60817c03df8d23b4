package app.network.json;

import c.b.b.l;
import c.b.b.n;
import c.b.b.q;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response bodies become a JSONObject; a JSON array or any other top-level value ends up as an
 * error result.
 */
public class JsonObjectRequest extends JsonRequest<JSONObject> {

    // The request is always sent without a body.
    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
            q.b_2<JSONObject> listener, q.a_2 errorListener) {
        super(method, url, null, listener, errorListener);
    }

    @Override
    public q<JSONObject> k(l response) {
        try {
            String jsonString =
                    new String(response.a,
                            b.i.b.b_2.o1(response.b, "utf-8"));

            return new q<>(new JSONObject(jsonString), b.i.b.b_2.n1(response));
        } catch (UnsupportedEncodingException e) {
            return new q<>(new n(e));
        } catch (JSONException je) {
            return new q<>(new n(je));
        }
    }
}
