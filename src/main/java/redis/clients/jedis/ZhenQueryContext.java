/*
 * Immutable setting holding whether a query reads or writes.
 */
package redis.clients.jedis;

public class ZhenQueryContext
{
    private final OperationType operationType;

    public ZhenQueryContext(OperationType operationType)
    {
        this.operationType = operationType;
    }

    public OperationType getOperationType()
    {
        return operationType;
    }
}
