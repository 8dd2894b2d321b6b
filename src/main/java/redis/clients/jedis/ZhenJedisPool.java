/*
 * Mutable holder pairing one write pool with a list of read pools; the getters return the stored
 * objects themselves, not copies.
 */
package redis.clients.jedis;

import java.util.ArrayList;
import java.util.List;

public class ZhenJedisPool
{
    private JedisPool writePool;
    private List<JedisPool> readPools = new ArrayList<>();

    public JedisPool getWritePool()
    {
        return writePool;
    }

    public void setWritePool(JedisPool writePool)
    {
        this.writePool = writePool;
    }

    public List<JedisPool> getReadPools()
    {
        return readPools;
    }

    public void setReadPools(List<JedisPool> readPools)
    {
        this.readPools = readPools;
    }
}
