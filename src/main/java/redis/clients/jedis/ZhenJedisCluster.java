package redis.clients.jedis;

import java.util.Set;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

/**
 * A JedisCluster whose connections come from a ZhenJedisClusterConnectionHandler, so reads and
 * writes follow the thread's ZhenQueryContext.
 */
public class ZhenJedisCluster extends JedisCluster
{
    public ZhenJedisCluster(Set<HostAndPort> nodes, int connectionTimeout, int soTimeout, int maxAttempts,
            GenericObjectPoolConfig poolConfig, String zkConnectionUrl, boolean useMasterAsWrite)
    {
        super(nodes, connectionTimeout, soTimeout, maxAttempts, poolConfig);
        this.connectionHandler.close();
        this.connectionHandler = new ZhenJedisClusterConnectionHandler(nodes, poolConfig, connectionTimeout, soTimeout, zkConnectionUrl, useMasterAsWrite);
    }
}
