/*
 * Builds one Volley queue on the first getInstance call and hands back that same queue afterwards,
 * so every request added here shares it.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Keeps the app's one Volley request queue, made from the application context.
 */
public class RequestQueueProvider {

    /**
     * Stubs.stop stops this queue and sets the field to null; the next getInstance then builds a
     * fresh queue.
     */
    public static RequestQueueProvider instance;

    public final RequestQueue requestQueue;

    private RequestQueueProvider(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two first calls cannot make two queues; the context of any later call is
     * ignored.
     */
    public static synchronized RequestQueueProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueProvider(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
