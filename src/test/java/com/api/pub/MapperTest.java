/*
 * Runs the generated MyBatis mappers of four tables against an in-memory H2 database in MySQL
 * mode, built once from sql/schema.sql. The mappers share one statement set, so a single check
 * routine drives every statement through reflection. It needs only the model class name, the key
 * property, one value column and three distinct values. It inserts, selects, counts, updates and
 * deletes in a fixed order, compares the table after each stage, and ends with the table empty.
 */
package com.api.pub;

import static org.junit.Assert.*;

import com.api.pub.mapper.GtGroupEntityMapper;
import com.api.pub.mapper.GtGroupUserEntityMapper;
import com.api.pub.mapper.GtPresellActivityRecordMapper;
import com.api.pub.mapper.StockLockreleaselogEntityMapper;
import com.api.pub.model.BaseExample;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.io.Resources;
import org.apache.ibatis.jdbc.ScriptRunner;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/** The legacy mappers on H2 with the shipped schema and mapper XML. */
public class MapperTest {

    private static SqlSessionFactory factory;

    @BeforeClass
    public static void setUp() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the script's connection
        // closes; without it the schema would vanish before the mappers run.
        UnpooledDataSource dataSource = new UnpooledDataSource("org.h2.Driver", "jdbc:h2:mem:apipub;MODE=MySQL;DB_CLOSE_DELAY=-1", "sa", "");
        try (java.sql.Connection connection = dataSource.getConnection()) {
            ScriptRunner runner = new ScriptRunner(connection);
            // A null log writer stops the runner from echoing each statement.
            runner.setLogWriter(null);
            runner.runScript(Resources.getResourceAsReader("sql/schema.sql"));
        }
        Configuration configuration = new Configuration(new Environment("test", new JdbcTransactionFactory(), dataSource));
        // addMapper also loads the mapper XML of the same name from the classpath, which holds the
        // statements exercised below.
        configuration.addMapper(GtGroupEntityMapper.class);
        configuration.addMapper(GtGroupUserEntityMapper.class);
        configuration.addMapper(GtPresellActivityRecordMapper.class);
        configuration.addMapper(StockLockreleaselogEntityMapper.class);
        factory = new SqlSessionFactoryBuilder().build(configuration);
    }

    /**
     * Calls the first public method with the given name and argument count. Overloads with equal
     * counts are not told apart, and no match throws NoSuchMethodException.
     */
    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * Upper-cases the first character to form getter, setter and criteria names; an empty name
     * would throw.
     */
    private static String cap(String property) {
        return Character.toUpperCase(property.charAt(0)) + property.substring(1);
    }

    /** Runs every statement of one mapper, checking what the table then holds. */
    private static void check(Class<?> mapperType, String model, String key, String column, Object v1, Object v2, Object v3) throws Exception {
        // Record and example classes are found by name in the model package, so the model argument
        // must match both class names.
        Class<?> recordType = Class.forName("com.api.pub.model." + model);
        Class<?> exampleType = Class.forName("com.api.pub.model." + model + "Example");
        // The session auto-commits, and the table must start empty because every count below
        // assumes only the rows inserted here.
        try (SqlSession session = factory.openSession(true)) {
            Object mapper = session.getMapper(mapperType);
            class Rows {
                /**
                 * Builds a record with only the key and the value column set; a null id leaves the
                 * key unset, which the selective update relies on.
                 */
                Object record(Integer id, Object value) throws Exception {
                    Object record = recordType.newInstance();
                    call(record, "set" + cap(key), id);
                    call(record, "set" + cap(column), value);
                    return record;
                }

                /**
                 * A null property gives an example without criteria, matching all rows. Every
                 * example sorts descending by the key column converted from camelCase to
                 * snake_case, e.g. groupId becomes group_id desc.
                 */
                BaseExample<?> where(String property, Object value) throws Exception {
                    BaseExample<?> example = (BaseExample<?>) exampleType.newInstance();
                    if (property != null) {
                        call(example.createCriteria(), "and" + cap(property) + "EqualTo", value);
                    }
                    example.setOrderByClause(key.replaceAll("([A-Z])", "_$1").toLowerCase() + " desc");
                    return example;
                }

                /**
                 * Lists every row as key=value in that descending order, e.g. 3=null, 2=a, 1=a.
                 */
                List<Object> all() throws Exception {
                    List<Object> rows = new ArrayList<Object>();
                    for (Object row : (List<?>) call(mapper, "selectByExample", where(null, null))) {
                        rows.add(call(row, "get" + cap(key)) + "=" + call(row, "get" + cap(column)));
                    }
                    return rows;
                }
            }
            Rows rows = new Rows();
            // Rows 1 and 2 get v1 through the full and selective inserts; row 3 gets a null value
            // through the selective insert.
            assertEquals(1, call(mapper, "insert", rows.record(1, v1)));
            assertEquals(1, call(mapper, "insertSelective", rows.record(2, v1)));
            assertEquals(1, call(mapper, "insertSelective", rows.record(3, null)));
            assertEquals(Arrays.asList("3=null", "2=" + v1, "1=" + v1), rows.all());
            assertEquals(v1, call(call(mapper, "selectByPrimaryKey", 1), "get" + cap(column)));
            assertNull(call(mapper, "selectByPrimaryKey", 9));

            // Two rows hold v1, and the descending order puts row 2 first.
            List<?> matching = (List<?>) call(mapper, "selectByExample", rows.where(column, v1));
            assertEquals(2, matching.size());
            assertEquals(2, call(matching.get(0), "get" + cap(key)));
            assertEquals(2, call(mapper, "countByExample", rows.where(column, v1)));
            assertEquals(3, call(mapper, "countByExample", rows.where(null, null)));

            // Row 1 gets v2 by full update, and row 3 gets v3 by selective update.
            assertEquals(1, call(mapper, "updateByPrimaryKey", rows.record(1, v2)));
            assertEquals(1, call(mapper, "updateByPrimaryKeySelective", rows.record(3, v3)));
            assertEquals(Arrays.asList("3=" + v3, "2=" + v1, "1=" + v2), rows.all());
            // The full update by example rewrites every column of row 2, key included, so it
            // becomes 4=v2. The selective update then skips the null key and sets v3 on the two
            // rows holding v2, which are 4 and 1.
            assertEquals(1, call(mapper, "updateByExample", rows.record(4, v2), rows.where(key, 2)));
            assertEquals(2, call(mapper, "updateByExampleSelective", rows.record(null, v3), rows.where(column, v2)));
            assertEquals(Arrays.asList("4=" + v3, "3=" + v3, "1=" + v3), rows.all());

            // Deleting row 1 and then the two remaining v3 rows leaves the table empty.
            assertEquals(1, call(mapper, "deleteByPrimaryKey", 1));
            assertEquals(2, call(mapper, "deleteByExample", rows.where(column, v3)));
            assertEquals(0, call(mapper, "countByExample", rows.where(null, null)));
        }
    }

    @Test
    public void groupMapper() throws Exception {
        // Each test passes three distinct values of the column's type: strings here, integers for
        // the numeric columns below.
        check(GtGroupEntityMapper.class, "GtGroupEntity", "groupId", "groupName", "a", "b", "c");
    }

    @Test
    public void groupUserMapper() throws Exception {
        check(GtGroupUserEntityMapper.class, "GtGroupUserEntity", "ruleId", "userId", 10, 20, 30);
    }

    @Test
    public void presellActivityRecordMapper() throws Exception {
        check(GtPresellActivityRecordMapper.class, "GtPresellActivityRecord", "activityId", "activityName", "a", "b", "c");
    }

    @Test
    public void stockLockReleaseLogMapper() throws Exception {
        check(StockLockreleaselogEntityMapper.class, "StockLockreleaselogEntity", "id", "releaseStock", 10, 20, 30);
    }
}
