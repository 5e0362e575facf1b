/* Stand-in for libbox's NetworkInterface (see Libbox.java): one uplink as the platform reports it. */
package io.nekohasekai.libbox;

public final class NetworkInterface {
    public String name;
    public int index;
    public int mtu;
    public int type;
    public int flags;
    public boolean metered;
    public StringIterator addresses;
    public StringIterator dnsServer;

    public void setName(String value) { name = value; }
    public void setIndex(int value) { index = value; }
    public void setMTU(int value) { mtu = value; }
    public void setType(int value) { type = value; }
    public void setFlags(int value) { flags = value; }
    public void setMetered(boolean value) { metered = value; }
    public void setAddresses(StringIterator value) { addresses = value; }
    public void setDNSServer(StringIterator value) { dnsServer = value; }
}
