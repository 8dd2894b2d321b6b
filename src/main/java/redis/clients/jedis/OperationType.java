/*
 * Tags a query as a write or a read for the per-thread query context.
 */
package redis.clients.jedis;

public enum OperationType
{
    WRITE, READ
}
