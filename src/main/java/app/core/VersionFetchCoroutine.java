package app.core;

import cfd.trafanet.vpn.data.api.VersionResponse;
import cfd.trafanet.vpn.data.api.VpnApiClient;

/**
 * Suspend lambda that requests "/version" and decodes the body into a VersionResponse.
 */
public final class VersionFetchCoroutine extends ContinuationImpl implements SuspendFunction2 {

    public final VpnApiClient api;

    public VersionFetchCoroutine(VpnApiClient api, Continuation continuation) {
        super(2, continuation);
        this.api = api;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VersionFetchCoroutine versionFetchCoroutine = (VersionFetchCoroutine) create((CoroutineScope2) obj, (Continuation) obj2);
        Unit2 unit2 = Unit2.INSTANCE;
        return versionFetchCoroutine.invokeSuspend(unit2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VersionFetchCoroutine(this.api, continuation);
    }

    /**
     * A failed resume result is rethrown here, before any request is sent.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        VpnApiClient vpnApiClient = this.api;
        HttpResponse httpResponse = vpnApiClient.client.newCall(VpnApiClient.buildGetRequest(vpnApiClient.apiUrl("/version"))).execute();
        VersionResponse versionResponse;
        try {
            ResponseBody responseBody = httpResponse.body;
            // A missing body is decoded as empty text rather than passing null to the decoder.
            String bodyText = responseBody != null ? responseBody.string() : null;
            if (bodyText == null) {
                bodyText = "";
            }
            versionResponse = (VersionResponse) vpnApiClient.json.decode(bodyText, VersionResponse.Companion.serializer());
        } catch (Throwable th) {
            // Rethrows the decode failure after closing the response, so the original exception
            // stays primary.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(httpResponse, th);
            }
        }
        // On the success path the response is also closed before the result is returned.
        CloseableKt.closeFinally(httpResponse, null);
        return versionResponse;
    }
}
