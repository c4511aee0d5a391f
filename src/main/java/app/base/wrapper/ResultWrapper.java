/*
 * Holds a Payload fixed at construction, which can never be null, next to three empty nested
 * classes.
 */
package app.base.wrapper;

import app.common.Payload;

import com.google.android.gms.common.internal.Preconditions;

public final class ResultWrapper
{

    public static class Config
    {
    }


    public static class Callbacks
    {
    }

    public static class Options
    {
    }

    /** The wrapped payload */
    private final Payload payload;



    /**
     * Constructs the wrapper around the Payload.
     */
    public ResultWrapper(Payload payload)
    {
        // Throws at construction when payload is null, so the final field always refers to a real
        // Payload.
        Preconditions.checkNotNull(payload);
        this.payload = payload;
    }
}
