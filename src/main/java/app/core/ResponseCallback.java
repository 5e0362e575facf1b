/*
 * Forwards a finished network response to its owner together with the tag and headers given at
 * construction.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class ResponseCallback implements ResponseListener {
    public final int kind;
    public final String tag;
    public final ArrayList headers;
    public final ResponseOwner owner;

    public ResponseCallback(ResponseOwner owner, String tag, ArrayList headers, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.headers = headers;
        this.owner = owner;
    }

    @Override
    public final void onComplete(String url, int code, IOException iOException, byte[] data, Map responseHeaders) {
        // Both kinds deliver the same way: the owner gets true, the status code, any IOException
        // and the body bytes, along with this callback's own tag and header list. The url and the
        // response headers are not passed on.
        switch (kind) {
            case 0:
                {
                    ArrayList headers = this.headers;
                    owner.deliver(true, code, iOException, data, tag, headers);
                    return;
                }
            default:
                {
                    ArrayList headers = this.headers;
                    owner.deliver(true, code, iOException, data, tag, headers);
                    return;
                }
        }
    }
}
