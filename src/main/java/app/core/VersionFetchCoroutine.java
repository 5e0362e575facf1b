/*
 * Runs as a coroutine body that fetches the /version endpoint and decodes its JSON body into a
 * VersionResponse. invoke creates a fresh instance for the continuation and runs invokeSuspend
 * once. The HTTP call runs synchronously inside it, and the response is closed on both the success
 * and failure paths.
 */
package app.core;

import cfd.trafanet.vpn.data.api.VersionResponse;
import cfd.trafanet.vpn.data.api.VpnApiClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class VersionFetchCoroutine extends ContinuationImpl implements SuspendFunction2 {

    public final VpnApiClient api;

    public VersionFetchCoroutine(VpnApiClient api, Continuation continuation) {
        super(2, continuation);
        this.api = api;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VersionFetchCoroutine versionFetchCoroutine = (VersionFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        return versionFetchCoroutine.invokeSuspend(unit2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VersionFetchCoroutine(this.api, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        VpnApiClient vpnApiClient = this.api;
        // The URL comes from the client's apiUrl for the /version path, and the GET request is
        // executed on the client's HTTP client.
        Response httpResponse = LibraryNamesKt.executeCall(vpnApiClient.getClient().newCall(VpnApiClient.buildGetRequest(vpnApiClient.apiUrl("/version"))));
        VersionResponse versionResponse;
        try {
            ResponseBody responseBody = httpResponse.body();
            String bodyText = responseBody != null ? LibraryNamesKt.text(responseBody) : null;
            // A missing body becomes an empty string, so decoding still runs and any error it
            // raises goes through the catch below.
            if (bodyText == null) {
                bodyText = "";
            }
            versionResponse = (VersionResponse) vpnApiClient.getJson().decodeFromString(VersionResponse.Companion.serializer(), bodyText);
        } catch (Throwable th) {
            // Rethrowing inside try/finally lets closeFinally close the response and attach any
            // close failure to the original throwable.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(httpResponse, th);
            }
        }
        CloseableKt.closeFinally(httpResponse, null);
        return versionResponse;
    }
}
