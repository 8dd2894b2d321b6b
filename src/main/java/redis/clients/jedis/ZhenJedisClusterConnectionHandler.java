/*
 * Keeps a second slot cache next to the parent's, filled in the constructor from the first seed
 * node that connects, and serves slot and random-node connections from it. Slot lookups pass the
 * calling thread's query context to the cache, so the pool chosen can depend on what the caller
 * set in ZhenQueryContextHolder beforehand. Both connection getters ping a borrowed connection and
 * return it only on a PONG reply, and return null when no attempt succeeds. The renewSlotCache
 * methods reload the slots, first through a given connection, then through the cached nodes in
 * random order.
 */
package redis.clients.jedis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;
import org.apache.log4j.Logger;

import redis.clients.jedis.exceptions.JedisConnectionException;
import redis.clients.jedis.exceptions.JedisException;

public class ZhenJedisClusterConnectionHandler extends JedisClusterConnectionHandler
{
    public static final Logger LOG = Logger.getLogger(ZhenJedisClusterConnectionHandler.class);
    /**
     * Hides the parent's cache field; super.cache is the parent's cache built from the seed nodes.
     */
    protected final ZhenJedisClusterInfoCache cache;

    public ZhenJedisClusterConnectionHandler(
            Set<HostAndPort> nodes,
            final GenericObjectPoolConfig poolConfig,
            int connectionTimeout,
            int soTimeout,
            String zkConnectionUrl,
            boolean useMasterAsWrite
    )
    {
        super(nodes, poolConfig, connectionTimeout, soTimeout);
        // Built after super() so the parent's seed pools already exist and can serve as entry
        // points for the first discovery.
        this.cache = new ZhenJedisClusterInfoCache(poolConfig, connectionTimeout, soTimeout, zkConnectionUrl, useMasterAsWrite);
        // The parent constructor has already reached the seed nodes; read the slots through one.
        for (JedisPool seedPool : super.cache.getShuffledNodesPool())
        {
            // try-with-resources returns the seed connection even after a successful discovery;
            // only a JedisConnectionException moves on to the next seed, any other exception
            // escapes the constructor.
            try (Jedis jedis = seedPool.getResource())
            {
                cache.discoverClusterSlots(jedis);
                break;
            }
            catch (JedisConnectionException e)
            {
                // try next nodes
            }
        }
    }

    @Override
    Jedis getConnectionFromSlot(int slot)
    {
        // The pool is chosen once, so all ten attempts borrow from the same pool; a thread with no
        // context set passes null to the cache.
        JedisPool connectionPool = cache.getSlotPool(slot, ZhenQueryContextHolder.getInstance().getQueryContext());
        // Up to ten borrow-and-ping attempts; when all fail the method returns null instead of
        // throwing, so callers must check the result.
        for (int i = 0; i < 10; i++)
        {
            // Each attempt closes only the connection it borrowed itself.
            Jedis jedis = null;
            try
            {
                jedis = connectionPool.getResource();
                if (jedis != null)
                {
                    String result = jedis.ping();
                    // Any reply other than PONG, case ignored, discards this connection and the
                    // loop tries again.
                    if (!result.equalsIgnoreCase("pong"))
                    {
                        LOG.info("Close connection in slot: " + slot);
                        jedis.close();
                    }
                    else
                    {
                        return jedis;
                    }
                }
            }
            catch (JedisException e)
            {
                if (jedis != null)
                {
                    LOG.info("Close connection in slot: " + slot);
                    jedis.close();
                }
            }
        }
        return null;
    }

    /**
     * Tries each node of the cache once, in random order, with the same ping check; returns null
     * when the cache has no nodes or none replies PONG.
     */
    Jedis getConnection()
    {
        Map<String, JedisPool> nodes = cache.getNodes();
        List<JedisPool> jedisPools = new ArrayList(nodes.values());
        Collections.shuffle(jedisPools);
        for (JedisPool jedisPool : jedisPools)
        {
            Jedis jedis = null;
            try
            {
                jedis = jedisPool.getResource();
                if (jedis != null)
                {
                    String result = jedis.ping();
                    if (!result.equalsIgnoreCase("pong"))
                    {
                        jedis.close();
                    }
                    else
                    {
                        return jedis;
                    }
                }
            }
            catch (JedisException e)
            {
                if (jedis != null)
                {
                    jedis.close();
                }
            }
        }
        return null;
    }

    public void renewSlotCache()
    {
        // Stops at the first node whose discovery succeeds; the finally block returns each
        // borrowed connection, including after the break, and if every node fails with a
        // connection error nothing is thrown.
        for(JedisPool jp : getShuffledNodesPool()) {
            Jedis jedis = null;
            try {
                jedis = jp.getResource();
                cache.discoverClusterSlots(jedis);
                break;
            } catch (JedisConnectionException e) {
                // try next nodes
            } finally {
                if (jedis != null) {
                    jedis.close();
                }
            }
        }
    }

    public void renewSlotCache(Jedis jedis) {
        try {
            // Uses the caller's connection first and falls back to the cached nodes only on a
            // connection failure; this method does not close jedis.
            cache.discoverClusterSlots(jedis);
        } catch (JedisConnectionException e) {
            renewSlotCache();
        }
    }

    /**
     * Builds a fresh shuffled list of the cached node pools, so callers may change it without
     * touching the cache.
     */
    protected List<JedisPool> getShuffledNodesPool() {
        List<JedisPool> pools = new ArrayList<JedisPool>();
        pools.addAll(cache.getNodes().values());
        Collections.shuffle(pools);
        return pools;
    }

    public Jedis getConnectionFromNode(HostAndPort node) {
        // Borrows from the pool this handler's own cache holds for the node, not the parent's
        // cache.
        return cache.getNode(JedisClusterInfoCache.getNodeKey(node)).getResource();
    }
}
