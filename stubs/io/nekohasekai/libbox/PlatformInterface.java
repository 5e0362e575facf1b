/* Stand-in for libbox's PlatformInterface (see Libbox.java): what the app's platform gives the core. */
package io.nekohasekai.libbox;

public interface PlatformInterface {
    boolean usePlatformAutoDetectInterfaceControl();
    boolean useProcFS();
    void autoDetectInterfaceControl(int fd) throws Exception;
    int openTun(TunOptions options) throws Exception;
    void startDefaultInterfaceMonitor(InterfaceUpdateListener listener) throws Exception;
    void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener) throws Exception;
    boolean includeAllNetworks();
    WIFIState readWIFIState();
    LocalDNSTransport localDNSTransport();
    boolean underNetworkExtension();
    StringIterator systemCertificates();
    void clearDNSCache();
    void sendNotification(Notification notification) throws Exception;
    ConnectionOwner findConnectionOwner(int ipProtocol, String sourceAddress, int sourcePort, String destinationAddress, int destinationPort) throws Exception;
    NetworkInterfaceIterator getInterfaces() throws Exception;
}
