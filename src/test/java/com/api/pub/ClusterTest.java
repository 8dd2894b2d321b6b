/*
 * Starts two Redis servers in cluster mode, gives one every hash slot and makes the other its
 * replica. It then checks that ZhenJedisCluster routes each command by the OperationType in the
 * current ZhenQueryContext: WRITE and no context go to the master, and READ goes to the replica.
 * It also checks which pools ZhenJedisClusterInfoCache offers for reads with and without the
 * master kept for writes, and how ClusterNodeObject sorts. setUp must finish meeting, replication
 * and readiness polling before any test runs, and each test clears the context when it ends.
 */
package com.api.pub;

import static org.junit.Assert.*;

import com.api.pub.cache.JedisClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.ClusterNodeObject;
import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.OperationType;
import redis.clients.jedis.ZhenJedisCluster;
import redis.clients.jedis.ZhenJedisClusterInfoCache;
import redis.clients.jedis.ZhenQueryContext;
import redis.clients.jedis.ZhenQueryContextHolder;

/** Reads on the replica and writes on the master of a real two-node Redis cluster. */
public class ClusterTest {

    /**
     * Direct connections used to build the cluster and to read command statistics apart from the
     * client under test.
     */
    private static Jedis master;
    private static Jedis replica;
    private static int masterPort;
    private static int replicaPort;

    @BeforeClass
    public static void setUp() throws Exception {
        masterPort = Servers.startRedis("--cluster-enabled", "yes", "--cluster-config-file", "nodes.conf");
        replicaPort = Servers.startRedis("--cluster-enabled", "yes", "--cluster-config-file", "nodes.conf");
        master = new Jedis("127.0.0.1", masterPort);
        replica = new Jedis("127.0.0.1", replicaPort);
        // Every one of the 16384 slots goes to the master, so any key lives there and the cluster
        // can report ok.
        int[] slots = new int[16384];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i;
        }
        master.clusterAddSlots(slots);
        replica.clusterMeet("127.0.0.1", masterPort);
        // The first word of the master's CLUSTER NODES reply is used as its node id, both for the
        // meet check and for replicate.
        String masterId = master.clusterNodes().split(" ")[0];
        // Polls every 100 ms and fails after 100 tries, waiting until each node lists the other;
        // replicate needs a master id the replica already knows.
        for (int i = 0; !replica.clusterNodes().contains(masterId) || !master.clusterNodes().contains(":" + replicaPort); i++) {
            assertTrue("nodes did not meet", i < 100);
            Thread.sleep(100);
        }
        replica.clusterReplicate(masterId);
        // Waits up to 300 polls until both nodes report cluster_state:ok, the replica's link is up
        // and the master lists the replica as its slave. Without this wait, reads sent to the
        // replica could find nothing.
        for (int i = 0; !replica.clusterInfo().contains("cluster_state:ok") || !master.clusterInfo().contains("cluster_state:ok")
                || !replica.info("replication").contains("master_link_status:up")
                || !master.clusterNodes().contains("slave " + masterId); i++) {
            assertTrue("cluster not ready", i < 300);
            Thread.sleep(100);
        }
    }

    @AfterClass
    public static void tearDown() {
        master.close();
        replica.close();
    }

    @After
    public void clearContext() {
        // Clears the query context after each test so an operation type left by one test cannot
        // steer routing in the next.
        ZhenQueryContextHolder.getInstance().clearQueryContext();
    }

    /**
     * Returns the GET call count from INFO commandstats by cutting out the number between calls=
     * and the first comma. The line is absent until a GET has run since the last stats reset,
     * hence the 0.
     */
    private static long gets(Jedis jedis) {
        for (String line : jedis.info("commandstats").split("\r\n")) {
            if (line.startsWith("cmdstat_get:")) {
                return Long.parseLong(line.substring("cmdstat_get:calls=".length(), line.indexOf(',')));
            }
        }
        return 0;
    }

    /**
     * Sets a context for the given type, or a null context, which the test expects to route like a
     * write.
     */
    private static void use(OperationType type) {
        ZhenQueryContextHolder.getInstance().setQueryContext(type == null ? null : new ZhenQueryContext(type));
    }

    @Test
    public void writesGoToTheMasterAndReadsToTheReplica() throws Exception {
        Set<HostAndPort> seeds = Collections.singleton(new HostAndPort("127.0.0.1", masterPort));
        // Only the master is given as a seed, so the replica must be found through discovery. The
        // last flag is true, the setting under which readPools expects only the replica to serve
        // reads.
        try (ZhenJedisCluster cluster = new ZhenJedisCluster(seeds, 2000, 2000, 3, new GenericObjectPoolConfig(), "zk-unused", true)) {
            JedisClient client = new JedisClient(cluster);
            use(OperationType.WRITE);
            assertTrue(client.set("{order}_1", "paid"));
            assertEquals("paid", master.get("{order}_1"));
            // Waits until the replica has the write, so the read below cannot miss it.
            master.waitReplicas(1, 2000);

            // Resetting both servers' stats makes gets() start from zero for the routing checks.
            master.configResetStat();
            replica.configResetStat();
            use(OperationType.READ);
            assertEquals("paid", client.get("{order}_1"));
            assertEquals(1, gets(replica));
            assertEquals(0, gets(master));

            // With no context the read goes to the master, and the replica's count stays at the
            // single read above.
            use(null);
            assertEquals("paid", client.get("{order}_1"));
            assertEquals(1, gets(master));
            assertEquals(1, gets(replica));
        }
    }

    private static Set<JedisPool> readPools(boolean useMasterAsWrite) {
        // Discovers the slot layout from the replica, then samples 64 slots 200 apart, from 0 to
        // 12600, collecting every pool chosen for reads.
        ZhenJedisClusterInfoCache cache = new ZhenJedisClusterInfoCache(new GenericObjectPoolConfig(), 2000, 2000, "zk-unused", useMasterAsWrite);
        cache.discoverClusterSlots(replica);
        Set<JedisPool> pools = new HashSet<JedisPool>();
        for (int i = 0; i < 64; i++) {
            pools.add(cache.getSlotPool(i * 200, new ZhenQueryContext(OperationType.READ)));
        }
        // Writes and a null context must both resolve to the master's pool whatever the flag.
        assertSame(cache.getNode("127.0.0.1:" + masterPort), cache.getSlotPool(5, new ZhenQueryContext(OperationType.WRITE)));
        assertSame(cache.getNode("127.0.0.1:" + masterPort), cache.getSlotPool(5, null));
        assertTrue(pools.contains(cache.getNode("127.0.0.1:" + replicaPort)));
        return pools;
    }

    @Test
    public void theMasterServesReadsOnlyWhenItIsNotKeptForWrites() {
        // With the master kept for writes, only the replica serves reads; otherwise both pools
        // appear.
        assertEquals(1, readPools(true).size());
        assertEquals(2, readPools(false).size());
    }

    @Test
    public void replicasSortBeforeMastersInALargeCluster() {
        // 32 nodes, 20 replicas and 12 masters in mixed order; after sorting, the first 20 must be
        // replicas and the last 12 masters.
        String kinds = "RMRRRRMRMRRRRMRRRMRMMRRRMRMRRMMM";
        List<ClusterNodeObject> nodes = new ArrayList<ClusterNodeObject>();
        for (int i = 0; i < kinds.length(); i++) {
            nodes.add(new ClusterNodeObject("n" + i, "127.0.0.1:" + (7000 + i), kinds.charAt(i) == 'M', "-", 0, 0, "1", true, null));
        }
        Collections.sort(nodes);
        for (int i = 0; i < nodes.size(); i++) {
            assertEquals(i >= 20, nodes.get(i).isMaster());
        }
    }
}
