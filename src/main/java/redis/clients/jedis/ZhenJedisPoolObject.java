/*
 * Describes a slot's nodes by address, one write node plus read nodes, with equality that ignores
 * the order in which read nodes were set and ordering by the write node alone.
 */
package redis.clients.jedis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZhenJedisPoolObject implements Comparable<ZhenJedisPoolObject>
{
    private HostPort writePool;
    private String slot;
    private List<HostPort> readPools = new ArrayList<HostPort>();

    public HostPort getWritePool()
    {
        return writePool;
    }

    public void setWritePool(HostPort writePool)
    {
        this.writePool = writePool;
    }

    public List<HostPort> getReadPools()
    {
        // Sorts the stored list in place on every call, so a list passed to setReadPools is
        // reordered too and must be mutable.
        Collections.sort(readPools);
        return readPools;
    }

    public void setReadPools(List<HostPort> readPools)
    {
        this.readPools = readPools;
    }

    public String getSlot()
    {
        return slot;
    }

    public void setSlot(String slot)
    {
        this.slot = slot;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ZhenJedisPoolObject that = (ZhenJedisPoolObject) o;

        if (writePool != null ? !writePool.equals(that.writePool) : that.writePool != null) return false;
        if (slot != null ? !slot.equals(that.slot) : that.slot != null) return false;
        // Goes through getReadPools so both lists are sorted before comparing; read nodes [b, a]
        // and [a, b] compare equal.
        return getReadPools() != null ? getReadPools().equals(that.getReadPools()) : that.getReadPools() == null;
    }

    @Override
    public int hashCode()
    {
        int result = writePool != null ? writePool.hashCode() : 0;
        result = 31 * result + (slot != null ? slot.hashCode() : 0);
        // Uses the sorted list as equals does, so equal objects get equal hash codes.
        result = 31 * result + (getReadPools() != null ? getReadPools().hashCode() : 0);
        return result;
    }

    @Override
    public int compareTo(ZhenJedisPoolObject o)
    {
        // Orders by write node only; slot and read nodes play no part.
        return writePool.compareTo(o.writePool);
    }
}
