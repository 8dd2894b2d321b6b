package redis.clients.jedis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

/**
 * Slot cache of ZhenJedisClusterConnectionHandler, read from CLUSTER NODES. Each slot has its
 * master's pool for writes and its connected replicas' pools for reads (the master's too when
 * useMasterAsWrite is false). Every pool's connections have sent READONLY, which lets a replica
 * serve reads and changes nothing on a master.
 */
public class ZhenJedisClusterInfoCache
{
    private final GenericObjectPoolConfig poolConfig;
    private final int connectionTimeout;
    private final int soTimeout;
    private final String zkConnectionUrl;
    private final boolean useMasterAsWrite;
    private final Map<String, JedisPool> nodes = new ConcurrentHashMap<String, JedisPool>();
    private volatile Map<Integer, ZhenJedisPool> slots = new HashMap<Integer, ZhenJedisPool>();

    public ZhenJedisClusterInfoCache(GenericObjectPoolConfig poolConfig, int connectionTimeout, int soTimeout, String zkConnectionUrl, boolean useMasterAsWrite)
    {
        this.poolConfig = poolConfig;
        this.connectionTimeout = connectionTimeout;
        this.soTimeout = soTimeout;
        this.zkConnectionUrl = zkConnectionUrl;
        this.useMasterAsWrite = useMasterAsWrite;
    }

    /**
     * Line format: id ip:port@cport flags master ping-sent pong-recv config-epoch link-state slot...
     */
    public synchronized void discoverClusterSlots(Jedis jedis)
    {
        List<ClusterNodeObject> nodeObjects = new ArrayList<ClusterNodeObject>();
        for (String line : jedis.clusterNodes().split("\n"))
        {
            String[] parts = line.trim().split(" ", 9);
            if (parts.length < 8) continue;
            String ipPort = parts[1].split("[@,]")[0];
            // A node that has met no other node may not know its own address yet.
            if (ipPort.startsWith(":")) ipPort = jedis.getClient().getHost() + ipPort;
            nodeObjects.add(new ClusterNodeObject(parts[0], ipPort, parts[2].contains("master"), parts[3], Long.parseLong(parts[4]),
                    Long.parseLong(parts[5]), parts[6], "connected".equals(parts[7]), parts.length > 8 ? parts[8] : ""));
        }
        // Replicas come first, so each master finds its replicas' pools already made.
        Collections.sort(nodeObjects);
        Map<String, List<JedisPool>> replicaPools = new HashMap<String, List<JedisPool>>();
        Map<Integer, ZhenJedisPool> newSlots = new HashMap<Integer, ZhenJedisPool>();
        for (ClusterNodeObject node : nodeObjects)
        {
            JedisPool pool = setupNodeIfNotExist(node.getIpPort());
            if (!node.isMaster())
            {
                if (node.isConnected())
                {
                    if (!replicaPools.containsKey(node.getMasterNodeId())) replicaPools.put(node.getMasterNodeId(), new ArrayList<JedisPool>());
                    replicaPools.get(node.getMasterNodeId()).add(pool);
                }
                continue;
            }
            ZhenJedisPool slotPool = new ZhenJedisPool();
            slotPool.setWritePool(pool);
            if (replicaPools.containsKey(node.getNodeId())) slotPool.setReadPools(replicaPools.get(node.getNodeId()));
            if (!useMasterAsWrite) slotPool.getReadPools().add(pool);
            for (String range : node.getSlot().split(" "))
            {
                // Empty for a master without slots; "[slot->-id]" marks a slot being moved.
                if (range.isEmpty() || range.startsWith("[")) continue;
                String[] bounds = range.split("-");
                int last = Integer.parseInt(bounds[bounds.length - 1]);
                for (int slot = Integer.parseInt(bounds[0]); slot <= last; slot++)
                {
                    newSlots.put(slot, slotPool);
                }
            }
        }
        slots = newSlots;
    }

    private JedisPool setupNodeIfNotExist(String ipPort)
    {
        JedisPool pool = nodes.get(ipPort);
        if (pool == null)
        {
            int colon = ipPort.lastIndexOf(':');
            pool = new JedisPool();
            pool.initPool(poolConfig, new JedisFactory(ipPort.substring(0, colon), Integer.parseInt(ipPort.substring(colon + 1)), connectionTimeout, soTimeout, null, 0, null)
            {
                @Override
                public PooledObject<Jedis> makeObject() throws Exception
                {
                    PooledObject<Jedis> pooled = super.makeObject();
                    pooled.getObject().readonly();
                    return pooled;
                }
            });
            nodes.put(ipPort, pool);
        }
        return pool;
    }

    public Map<String, JedisPool> getNodes()
    {
        return nodes;
    }

    public JedisPool getNode(String nodeKey)
    {
        return nodes.get(nodeKey);
    }

    /**
     * The write pool for a WRITE or missing context; for READ, one of the read pools at random,
     * or the write pool when the slot has none.
     */
    public JedisPool getSlotPool(int slot, ZhenQueryContext queryContext)
    {
        ZhenJedisPool slotPool = slots.get(slot);
        List<JedisPool> readPools = slotPool.getReadPools();
        if (queryContext == null || queryContext.getOperationType() == OperationType.WRITE || readPools.isEmpty())
        {
            return slotPool.getWritePool();
        }
        return readPools.get(ThreadLocalRandom.current().nextInt(readPools.size()));
    }
}
