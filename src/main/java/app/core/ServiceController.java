package app.core;

/** What stops the VPN for the account steps (logout stops a running VPN first). */
public interface ServiceController {
    void stop();
}
