package redis.clients.jedis;

/**
 * Ordering puts masters after replicas: compareTo gives -1 for a replica compared with a master,
 * 1 for a master compared with a replica, and 0 for two nodes of the same kind.
 */
public class ClusterNodeObject implements Comparable<ClusterNodeObject>
{
    private String nodeId;
    private String ipPort;
    private boolean master;
    private String masterNodeId;
    private long pingInterval;
    private long pongTimeMillis;
    private String configurationEpoch;
    private boolean connected;
    private String slot;

    public ClusterNodeObject(String nodeId, String ipPort, boolean master, String masterNodeId, long pingInterval, long pongTimeMillis, String configurationEpoch, boolean connected, String slot)
    {
        this.nodeId = nodeId;
        this.ipPort = ipPort;
        this.master = master;
        this.masterNodeId = masterNodeId;
        this.pingInterval = pingInterval;
        this.pongTimeMillis = pongTimeMillis;
        this.configurationEpoch = configurationEpoch;
        this.connected = connected;
        this.slot = slot;
    }

    public String getNodeId()
    {
        return nodeId;
    }

    public String getIpPort()
    {
        return ipPort;
    }

    public boolean isMaster()
    {
        return master;
    }

    public String getMasterNodeId()
    {
        return masterNodeId;
    }

    public long getPingInterval()
    {
        return pingInterval;
    }

    public long getPongTimeMillis()
    {
        return pongTimeMillis;
    }

    public String getConfigurationEpoch()
    {
        return configurationEpoch;
    }

    public boolean isConnected()
    {
        return connected;
    }

    public String getSlot()
    {
        return slot;
    }

    @Override
    public int compareTo(ClusterNodeObject o)
    {
        // Replicas sort before masters; nodes of the same kind are equal.
        return (this.master==o.master?0:(this.master?1:-1));
    }
}
