/*
 * Process-wide singleton keeping one query context per thread, which the cluster connection
 * handler reads when choosing a slot pool; a thread that never set one gets null.
 */
package redis.clients.jedis;

public class ZhenQueryContextHolder
{
    private static final ZhenQueryContextHolder INSTANCE = new ZhenQueryContextHolder();
    private ThreadLocal<ZhenQueryContext> queryContextThreadLocal;

    private ZhenQueryContextHolder()
    {
        queryContextThreadLocal = new ThreadLocal<>();
    }

    public static ZhenQueryContextHolder getInstance()
    {
        return INSTANCE;
    }

    public void setQueryContext(ZhenQueryContext queryContext)
    {
        queryContextThreadLocal.set(queryContext);
    }

    public ZhenQueryContext getQueryContext()
    {
        return queryContextThreadLocal.get();
    }

    public void clearQueryContext()
    {
        // Sets null rather than calling remove, so later reads on this thread return null just as
        // for a thread that never set a context.
        queryContextThreadLocal.set(null);
    }
}
