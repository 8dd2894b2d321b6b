/*
 * Value type for a cluster node address. It can serve as a map key or in sorted sets because
 * equals, hashCode and compareTo all use the host and then the port.
 */
package redis.clients.jedis;

/**
 * A node address; equal when host and port are, ordered by host then port.
 */
public class HostPort implements Comparable<HostPort>
{
    private final String host;
    private final int port;

    public HostPort(String host, int port)
    {
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HostPort that = (HostPort) o;
        return port == that.port && host.equals(that.host);
    }

    @Override
    public int hashCode()
    {
        return 31 * host.hashCode() + port;
    }

    @Override
    public int compareTo(HostPort o)
    {
        int result = host.compareTo(o.host);
        return result != 0 ? result : Integer.compare(port, o.port);
    }
}
